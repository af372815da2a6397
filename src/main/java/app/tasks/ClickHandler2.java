/*
 * Routes every click through one listener class: the id chosen at construction picks a branch of
 * onClick, and target is the object that branch casts and acts on. Most branches close or dismiss
 * a dialog or popup. The others clear a search field, toggle password masking, open a category
 * picker, or start playback. Each branch returns right after its work, so at most one branch runs
 * per click. Any id above 16 falls to the default branch.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.ui.views.FollowingShowView;
import app.actions.DispatchTask;
import app.actions.Bread;
import app.dialogs.ActionPopup;
import app.dialogs.LogDialog;
import app.dialogs.PlaybackPreviewDialog;
import app.dialogs.PlaybackStarter;
import app.dialogs.TrackedDialog;
import app.dialogs.ChannelDialog;
import app.dialogs.GuideItem;
import app.dialogs.ItemDetailDialog;
import app.dialogs.CarouselPresenter;
import app.dialogs.SearchListUpdater;
import app.live.player.LivePlayerFragment;
import app.guide.Category;
import app.guide.Channel;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.defaults.ChannelList;
import app.action.HostContext;
import app.settings.DialogUtils;

public final class ClickHandler2 implements View.OnClickListener {

    /**
     * Fixed for the listener's lifetime; 0 to 16 select a case and any other value runs the
     * default branch.
     */
    public final int id;
    /**
     * Must be the type the selected branch casts it to, otherwise onClick throws
     * ClassCastException on the first click.
     */
    public final Object target;

    public ClickHandler2(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((PickerDialog) obj).dismissIfShowing();
                return;
            case 1:
                // Builds a picker with one row per category loaded from Scheduler.loader, titled
                // with the controller's current title text.
                EpgTimelineController epgTimelineController = (EpgTimelineController) obj;
                String title = epgTimelineController.titleView.getText().toString();
                ActionPopup actionPopup = new ActionPopup(6, null, title, false);
                for (Category category : (List<Category>) ChannelRepository.getCategories(Scheduler.loader, false, false, false, 7)) {
                    String str = category.name;
                    Category category2 = epgTimelineController.currentChannel;
                    // Intrinsics.areEqual treats two null names as equal, so a category with no
                    // normalizedName is marked when the current one has none too.
                    boolean same = Intrinsics.areEqual(category.normalizedName, category2.normalizedName);
                    // Choosing a row runs DispatchTask with code 12 against the controller and the
                    // chosen category; this branch itself does not change the selection.
                    DispatchTask dispatchTask = new DispatchTask(epgTimelineController, 12, category);
                    ActionPopup.addItem(actionPopup, str, null, null, false, false, null, null, null, null, null, same, false, null, null, null, false, dispatchTask, 64510);
                }
                // The popup is shown only after every category row has been added, so it never
                // appears half-filled.
                actionPopup.show(epgTimelineController.activity);
                return;
            case 2:
                ((VodBrowseFragment) obj).navigateBack();
                return;
            case 3:
                FollowingShowView followingShowView = (FollowingShowView) obj;
                HostContext hostContext = followingShowView.currentChannel;
                // When the host context is already ready, only a message is shown and playback is
                // not restarted.
                if ((hostContext == null ? null : hostContext).isReady) {
                    DialogUtils dialogUtils = DialogUtils.INSTANCE;
                    PlayerActivity playerActivity = (hostContext == null ? null : hostContext).activity;
                    Context navigatorApplication = NavigatorApplication.instance;
                    DialogUtils.showMessage(playerActivity, (navigatorApplication == null ? null : navigatorApplication).getString(2131952495), null);
                    return;
                }
                HostContext hostContext2 = hostContext == null ? null : hostContext;
                Channel channel = (hostContext == null ? null : hostContext).channel;
                // Starts playback of the host's current channel. The HUD is hidden only after
                // start has been called on the host activity.
                PlaybackStarter playbackStarter = new PlaybackStarter(hostContext2, 5, null, channel, 12);
                HostContext hostContext3 = followingShowView.currentChannel;
                playbackStarter.start((hostContext3 == null ? null : hostContext3).activity);
                HostContext hostContext4 = followingShowView.currentChannel;
                (hostContext4 == null ? null : hostContext4).activity.setHudVisible(false);
                return;
            case 4:
                LogDialog logDialog = (LogDialog) obj;
                TrackedDialog trackedDialog = logDialog.dialog;
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed. A null listener simply ends the click.
                trackedDialog.dismiss();
                Z4.a_2 listener = logDialog.listener;
                if (listener != null) {
                    listener.c();
                    return;
                }
                return;
            case 5:
                ((ActionPopup) obj).scheduleDismiss();
                return;
            case 6:
                ((f.n_2) obj).dismiss();
                return;
            case 7:
                SearchListUpdater searchListUpdater = (SearchListUpdater) obj;
                TextView textView = searchListUpdater.searchInput;
                // An empty field returns without touching it, which avoids an extra updateResults
                // call. For "abc" the text is cleared and the results are refreshed once.
                if ((textView == null ? null : textView).getText().length() > 0) {
                    TextView textView2 = searchListUpdater.searchInput;
                    (textView2 == null ? null : textView2).setText("");
                    searchListUpdater.updateResults(false);
                    return;
                }
                return;
            case 8:
                ((Dialog) obj).dismiss();
                return;
            case 9:
                ((PlaybackPreviewDialog) obj).dismissIfShowing();
                return;
            case 10:
                ((CarouselPresenter) obj).moveSelection(false);
                return;
            case 11:
                ChannelDialog channelDialog = (ChannelDialog) obj;
                TrackedDialog trackedDialog2 = channelDialog.dialog;
                trackedDialog2.dismiss();
                return;
            case 12:
                GuideItem guideItem = (GuideItem) obj;
                TrackedDialog trackedDialog3 = guideItem.dialog;
                (trackedDialog3 == null ? null : trackedDialog3).dismiss();
                return;
            case 13:
                ((ItemDetailDialog) obj).dismissIfShowing();
                return;
            case 14:
                int i2 = StudioActivity.screenMode;
                ((StudioActivity) obj).showMain();
                return;
            case 15:
                LivePlayerFragment livePlayerFragment = (LivePlayerFragment) obj;
                N4.d_2 pair = livePlayerFragment.nowPlaying;
                // Nothing happens until nowPlaying holds a pair whose j field is a Category,
                // possibly null, and whose k field is a Channel.
                if (pair != null) {
                    Category category3 = (Category) pair.j;
                    Channel channel2 = (Channel) pair.k;
                    ChannelList loader = livePlayerFragment.pendingLoader;
                    if (loader != null) {
                        // Stops any pending loader before the new launch so its results cannot
                        // arrive after the switch.
                        loader.stop();
                    }
                    SurfaceView surfaceView = livePlayerFragment.surfaceView;
                    if (surfaceView != null) {
                        // Making the surface fully transparent hides the current frame while the
                        // next channel starts.
                        surfaceView.setAlpha(0.0f);
                    }
                    // The breadcrumb's first part prefers the pair's category, then the channel's
                    // own category, then null. For example, a null pair category with a channel in
                    // "news" gives the normalizedName of "news".
                    HostContext.Launcher.launch(livePlayerFragment.g(), 0, channel2, null, new Bread(category3 != null ? category3.normalizedName : channel2.category != null ? channel2.category.normalizedName : null, channel2.name), 0L, null, false, false, 0, 992);
                    return;
                }
                return;
            case 16:
                x4.c_2 searchBox = (x4.c_2) obj;
                EditText editText = searchBox.i;
                // When the EditText is null the whole branch is skipped, including the follow-up
                // q() call.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    searchBox.q();
                    return;
                }
                return;
            default:
                x4.p_2 passwordField = (x4.p_2) obj;
                TextView textView3 = passwordField.f;
                if (textView3 != null) {
                    // The caret position is saved first because swapping the transformation method
                    // can move the selection.
                    int selectionEnd = textView3.getSelectionEnd();
                    TextView textView4 = passwordField.f;
                    // Toggles masking: a field currently shown as password dots becomes plain
                    // text, and any other field becomes masked.
                    if (textView4 != null && (textView4.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordField.f.setTransformationMethod(null);
                    } else {
                        passwordField.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no selection, so the caret is
                    // restored only for a real position.
                    if (selectionEnd >= 0) {
                        passwordField.f.setSelection(selectionEnd);
                    }
                    passwordField.q();
                    return;
                }
                return;
        }
    }
}
