/*
 * Handles text typed into a source input dialog, adds it to the shared list, saves that list, and
 * reopens the matching dialog. Kind 0 stores EPG URLs in UserEpgs and reopens the EPG sources
 * dialog. Kind 1 stores VOD entries in UserVods as TextPair objects and reopens the VOD dialog.
 * The list is the one held by the dialog that created this handler, so the append also changes
 * that dialog's list.
 */
package app.settings2;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import app.collections.ListUtils2;
import kotlin.Unit;
import app.settings.DialogUtils;
import app.settings.Logger;
import app.text.StringExt;
import app.text.StringMatcher;
import app.util.MathUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class SourceUrlHandler implements Z4.l_2 {
    public final ScreenState screen;
    public final ArrayList urls;
    public final int kind;

    @Override
    public final Object b(Object obj) {
        switch (kind) {
            case 0:
                // Blank or whitespace-only input becomes null and is not added, but the dialog
                // below is still reopened.
                String Q = MathUtils.trimToNull((String) obj);
                if (Q != null) {
                    ArrayList arrayList = urls;
                    arrayList.add(Q);
                    // The whole list is joined with ';' and saved; for example, ["a"] with input "
                    // b " saves "a;b".
                    AppSettings.Companion.set(AppSettings.companion, AppSettings.UserEpgs, MathUtils.trimToNull(ListUtils2.joinToString(arrayList, ";", null, null, null, 62)));
                }
                EpgSourcesDialog.show(screen);
                return Unit.INSTANCE;
            default:
                String Q2 = MathUtils.trimToNull((String) obj);
                if (Q2 != null) {
                    // Input starting with "portal::" is not stored; a message is shown and the VOD
                    // dialog is reopened.
                    if (StringMatcher.startsWith(Q2, "portal::", false)) {
                        DialogUtils dialogUtils = DialogUtils.INSTANCE;
                        Activity activity = screen.activity;
                        Context appContext = NavigatorApplication.instance;
                        if (appContext == null) {
                            appContext = null;
                        }
                        DialogUtils.showMessage(activity, appContext.getString(2131952232), null);
                        UserVodsDialog.show(screen);
                        return Unit.INSTANCE;
                    }
                    // an entry is "url[,name]"; without a name a known one is looked up
                    String I0 = StringExt.substringBefore(Q2, ',', Q2);
                    String Q3 = MathUtils.trimToNull(StringExt.substringAfter(Q2, ',', ""));
                    if (Q3 == null) {
                        Logger logger = Logger.INSTANCE;
                        String e = logger.lookup(I0);
                        // The name falls back to the URL itself when the lookup finds nothing.
                        Q3 = e != null ? e : I0;
                    }
                    // The pair holds the URL first and the name second.
                    TextPair textPair = new TextPair();
                    textPair.first = I0;
                    textPair.second = Q3;
                    ArrayList arrayList2 = urls;
                    arrayList2.add(textPair);
                    // Each pair is written into the ';'-joined string through its own string form,
                    // so TextPair decides how an entry is saved.
                    AppSettings.Companion.set(AppSettings.companion, AppSettings.UserVods, MathUtils.trimToNull(ListUtils2.joinToString(arrayList2, ";", null, null, null, 62)));
                }
                UserVodsDialog.show(screen);
                return Unit.INSTANCE;
        }
    }

    /**
     * The (screen, list) argument order selects kind 1, the VOD branch.
     */
    public SourceUrlHandler(ScreenState screenState, ArrayList arrayList) {
        this.kind = 1;
        this.screen = screenState;
        this.urls = arrayList;
    }

    /**
     * The (list, screen) argument order selects kind 0, the EPG branch.
     */
    public SourceUrlHandler(ArrayList arrayList, ScreenState screenState) {
        this.kind = 0;
        this.urls = arrayList;
        this.screen = screenState;
    }
}
