/*
 * Opens a text-input dialog for adding a source and sends the typed text to a SourceUrlHandler
 * that shares this object's list. Mode 0 feeds the EPG list and also gives the dialog a
 * DialogCallback that reopens the EPG sources dialog. Any other mode feeds the VOD list and passes
 * no second callback.
 */
package app.settings2;

import android.content.Context;

import java.util.ArrayList;

import kotlin.Unit;
import app.dialogs.SearchInputDialog;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class EpgSourceSelectAction implements Z4.a_2 {
    public final int mode;
    public final ScreenState screen;
    /**
     * The same list instance is handed to SourceUrlHandler, which appends the new entry to it
     * before saving, so the caller's list changes as well.
     */
    public final ArrayList urls;

    public EpgSourceSelectAction(ScreenState screenState, ArrayList list, int i) {
        mode = i;
        screen = screenState;
        urls = list;
    }

    @Override
    public final Object c() {
        switch (mode) {
            case 0: {
                Context appContext = NavigatorApplication.instance;
                SearchInputDialog searchInputDialog = new SearchInputDialog((appContext == null ? null : appContext).getString(2131951663), false, null, 14);
                ScreenState screenState = screen;
                // The (list, screen) constructor order gives SourceUrlHandler kind 0, which is the
                // EPG branch.
                searchInputDialog.show(screenState.activity, new DialogCallback(screenState, 0), new SourceUrlHandler(urls, screenState));
                return Unit.INSTANCE;
            }
            default: {
                Context appContext = NavigatorApplication.instance;
                SearchInputDialog searchInputDialog2 = new SearchInputDialog((appContext == null ? null : appContext).getString(2131951663), false, null, 14);
                ScreenState screenState2 = screen;
                // The (screen, list) constructor order gives SourceUrlHandler kind 1, which is the
                // VOD branch and checks for the "portal::" prefix.
                searchInputDialog2.show(screenState2.activity, null, new SourceUrlHandler(screenState2, urls));
                return Unit.INSTANCE;
            }
        }
    }
}
