/*
 * Dispatches a click to one of nine actions picked by the mode, casting target and payload back to
 * the types that action needs. Modes 0 to 2 close dialogs or forward from them. Mode 3 reads a
 * search dialog's input, rewrites some share links, records the entry in history and hands the
 * text on, and mode 4 opens a link in another app. Modes 5 to 7 forward a channel or program to
 * callbacks, and any other mode toggles a VOD control row.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.actions2.ProgramCellView;
import app.actions2.ProgramGuideController;
import app.core.AppGlobals;
import app.dialogs.ChannelInfoDialog;
import app.dialogs.ChannelInfoDialog2;
import app.dialogs.PlaybackController;
import app.dialogs.SearchInputDialog;
import app.favorites.FavoritesPresenter;
import app.grid.GridRow;
import app.guide.Channel;
import app.guide.Program;
import app.cache.io.ConfigHolder;
import app.action.PlayerKeyHandler;
import app.settings.DialogUtils;
import app.settings2.ActionMenuBuilder;
import app.settings2.PlayerAction;
import app.store.Analytics;
import app.store.StoreEntry;
import app.store.StoreGroup;
import app.text.StringUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.VodControls;
import studio.daldefen.ottnavigator.VodPlayActivity;

public final class ClickHandler4 implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object payload;

    /**
     * Shortcut for mode 1: the activity is the target and the channel info dialog is the payload,
     * matching the casts in that branch.
     */
    public ClickHandler4(Activity target, ChannelInfoDialog2 payload) {
        this.mode = 1;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Note the argument order: payload first, then mode, then target.
     */
    public ClickHandler4(Object payload, int mode, Object target) {
        this.mode = mode;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object activity = this.target;
        Object hostContext = this.payload;
        switch (mode) {
            case 0:
                ((Navigator) hostContext).dismissIfShowing();
                ActionMenuBuilder.showStartupDialog((Activity) activity, false);
                return;
            case 1:
                {
                    PlaybackController.Companion companion = PlaybackController.Companion;
                    // Playback starts on the target activity from the program held by the dialog.
                    ConfigHolder item = ((ChannelInfoDialog2) hostContext).program;
                    PlaybackController.Starter.start((Activity) activity, item);
                    return;
                }
            case 2:
                {
                    ((Dialog) hostContext).dismiss();
                    PlayerKeyHandler keyHandler = ((ChannelInfoDialog) activity).host.activity.keyHandler;
                    keyHandler.performAction(PlayerAction.Menu, null);
                    return;
                }
            case 3:
                {
                    SearchInputDialog searchInputDialog = (SearchInputDialog) hostContext;
                    EditText editText = searchInputDialog.inputField;
                    String value = editText.getText().toString();
                    // Share links of known file hosts are turned into direct download links.
                    if (i5.k_2.g0(value, "/", false)) {
                        String afterScheme = i5.k_2.K0(
                                i5.k_2.g0(value, "://", false) ? value : StringUtils.concat("https://", value),
                                "://");
                        String afterHost = i5.k_2.H0(value, "://");
                        // At most one rewrite applies, since the host tests are exclusive and
                        // checked in this order; a value failing the g0 check for "/" skips all of
                        // them.
                        if (i5.k_2.g0(afterHost, "pastebin.com/", false)
                                && !i5.k_2.g0(afterHost, "/raw", false)) {
                            value = i5.h_2.c0(value, "pastebin.com/", "pastebin.com/raw/", false);
                        } else if (i5.k_2.g0(afterHost, "dropbox.com/", false)) {
                            // Both the "?dl=0" and "&dl=0" forms go through c0, which covers the
                            // flag as the first or a later query parameter.
                            value = i5.h_2.c0(value, "?dl=0", "?dl=1", false);
                            value = i5.h_2.c0(value, "&dl=0", "&dl=1", false);
                        } else if (i5.h_2.e0(afterHost, "drive.google.com/file/d/", false)
                                && i5.h_2.Y(value, "/view?usp=sharing", false)) {
                            // fileId comes from H0 on value with the path prefix, then K0 with the
                            // sharing suffix, and is appended after the fixed download query.
                            String fileId = i5.k_2.K0(
                                    i5.k_2.H0(value, "drive.google.com/file/d/"), "/view?usp=sharing");
                            value = StringUtils.concat(afterScheme, "://drive.google.com/uc?export=download&id=", fileId);
                        } else if (i5.h_2.e0(afterHost, "yadi.sk/i/", false)) {
                            // Here afterHost, not value, is appended to the fixed prefix.
                            value = "http://getfile.dokpub.com/yandex/get/".concat(afterHost);
                        }
                    }
                    // History is written only when search logging is on and the q0 check on value
                    // fails. The new value goes first, old entries that Intrinsics.areEqual matches against
                    // value are left out, and the rest is passed with the limit 20 and separator
                    // "^" into one "list" string.
                    if (!i5.k_2.q0(value) && searchInputDialog.searchLogEnabled) {
                        StoreGroup storeGroup = StoreGroup.LastInput;
                        List listOf = Collections.singletonList(value);
                        Iterable iterable = searchInputDialog.history;
                        ArrayList arrayList = new ArrayList();
                        Iterator iterator = iterable.iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            if (!Intrinsics.areEqual((String) next, value)) {
                                arrayList.add(next);
                            }
                        }
                        Map mapOf =
                                Collections.singletonMap(
                                        "list",
                                        O4.n_2.D(
                                                O4.n_2.L(O4.n_2.F(listOf, arrayList), 20),
                                                "^",
                                                null,
                                                null,
                                                null,
                                                62));
                        StoreEntry entry = new StoreEntry(null, mapOf, null, 11);
                        Analytics.save(storeGroup, entry, null);
                    }
                    ((Z4.l_2) activity).b(value);
                    searchInputDialog.dismissIfShowing();
                    return;
                }
            case 4:
                {
                    String url = (String) hostContext;
                    Activity act = (Activity) activity;
                    // Text failing the g0 check for "://" is treated as a bare id and gets the
                    // watch URL prefix; anything thrown while parsing or starting the VIEW intent,
                    // such as no app being able to handle it, is caught and shown as a message
                    // instead.
                    try {
                        String prefix = "https://youtube.com/watch?v=";
                        Uri uri =
                                Uri.parse(!i5.k_2.g0(url, "://", false) ? prefix + url : url);
                        Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
                        act.startActivity(viewIntent);
                    } catch (Exception ignored) {
                        DialogUtils dialogs = DialogUtils.INSTANCE;
                        Context app = NavigatorApplication.instance;
                        String message = app.getString(2131952346);
                        DialogUtils.showMessage(act, message, null);
                    }
                    return;
                }
            // Modes 5 and 6 only forward target to a callback held by the payload: a channel to
            // the favorites presenter, or a program to the cell's long-click handler.
            case 5:
                ((FavoritesPresenter) hostContext).onChannelSelected.b((Channel) activity);
                return;
            case 6:
                ((ProgramCellView) hostContext)
                        .onLongClick.b((Program) activity);
                return;
            case 7:
                {
                    ProgramCellView cellView = (ProgramCellView) hostContext;
                    Channel channel = cellView.channel;
                    // A cell without a channel is ignored; otherwise the controller reloads
                    // programs for that channel against its own current channel list.
                    if (channel != null) {
                        ProgramGuideController controller = (ProgramGuideController) activity;
                        controller.setPrograms(channel, controller.state.channels);
                    }
                    return;
                }
            default:
                // Nothing is done without a view. While the row is enabled and shouldThrottle
                // returns false, only a message is shown and the row is not toggled; in every
                // other case onToggle runs before visibility is read.
                if (view != null) {
                    VodControls.RowState rowState = (VodControls.RowState) hostContext;
                    boolean enabled = rowState.enabled;
                    VodControls.ViewHolder holder = (VodControls.ViewHolder) activity;
                    if (enabled) {
                        NavigatorApplication navigatorApplication = NavigatorApplication.instance;
                        if (!navigatorApplication.shouldThrottle()) {
                            DialogUtils dialogs = DialogUtils.INSTANCE;
                            VodPlayActivity vodActivity = holder.activity;
                            Context app = NavigatorApplication.instance;
                            DialogUtils.showMessage(vodActivity, app.getString(2131952067), null);
                            return;
                        }
                    }
                    rowState.onToggle.c();
                    if (!rowState.visibility.c().booleanValue()) {
                        // 8 is View.GONE, so a hidden row takes no layout space.
                        holder.container.setVisibility(8);
                    } else {
                        // For a shown row, the grid's adapter, when present, is told that all data
                        // changed and the RecyclerView is redrawn; without a grid nothing further
                        // happens.
                        GridRow gridRow = holder.grid;
                        if (gridRow != null) {
                            N4.f_2 handler = AppGlobals.mainHandler;
                            System.currentTimeMillis();
                            RecyclerView recyclerView = gridRow.gridView;
                            RecyclerView.Adapter adapter = recyclerView.getAdapter();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            recyclerView.invalidate();
                        }
                    }
                }
                return;
        }
    }
}
