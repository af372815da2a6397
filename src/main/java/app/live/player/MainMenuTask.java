/*
 * Runs one deferred BrowseFragment action per instance, selected by the mode fixed at
 * construction. The branches either post work to the main thread, change the fragment's layout, or
 * build and return a dialog-related object from the fragment's activity and views. No state is
 * shared between instances beyond the fragment and the AppGlobals handler.
 */
package app.live.player;

import kotlin.Unit;
import android.os.Handler;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import app.actions.DialogCallback;
import app.core.AppGlobals;
import app.dialogs.ProgressDialogHelper;
import app.epg2.GuideSettings;
import app.settings.DialogUtils;
import app.settings2.EpgLoadTask;
import app.tasks.ActionTask3;

import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.BrowseFragment;

/**
 * A deferred BrowseFragment action chosen by mode. Modes 3 and 4 return built objects; the others
 * return Unit.INSTANCE.
 */
public final class MainMenuTask implements Z4.a_2 {
    /**
     * Values 0 to 5 have their own branches. Any other value falls to the default, which does the
     * same as mode 5.
     */
    public final int mode;
    /**
     * The fragment whose activity, layouts and updateLayout every branch uses.
     */
    public final BrowseFragment host;

    public MainMenuTask(BrowseFragment browseFragment, int i) {
        this.mode = i;
        this.host = browseFragment;
    }

    @Override
    public final Object c() {
        BrowseFragment this_ = this.host;
        switch (this.mode) {
            case 0: {
               Z4.l_2<? super View, Unit> function = BrowseFragment.onViewClick;
               GuideSettings guideSettings = AppState.sessionLiveData.getValue();
               // With no current session value the task ends without loading anything.
               if (guideSettings == null) {
                 return Unit.INSTANCE;
               }
               androidx.fragment.app.l_2 activity = this_.M();
               N4.f_2 handlerLazy = AppGlobals.mainHandler;
               // The delay is -1, so delay <= 0 holds and the load task is posted to the main
               // handler at once rather than delayed.
               long delay = Integer.valueOf(-1).longValue();
               EpgLoadTask loadTask = new EpgLoadTask(activity, guideSettings);
               if (delay <= 0L) {
                   ((Handler) AppGlobals.mainHandler.getValue()).post(loadTask);
               } else {
                   ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(loadTask, delay);
               }
               return Unit.INSTANCE;
            }

            case 1: {
                Z4.l_2<? super View, Unit> function = BrowseFragment.onViewClick;
                // Mode 1 passes (false, true), the reverse of mode 5 and the default.
                this_.updateLayout(false, true);
                return Unit.INSTANCE;
            }

            case 2: {
                Z4.l_2<? super View, Unit> function = BrowseFragment.onViewClick;
                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                androidx.fragment.app.l_2 activityCtx = this_.M();
                ProgressDialogHelper progressHelper = new ProgressDialogHelper(activityCtx);
                // The progress helper is built on the same activity and posted with it in
                // ActionTask3 mode 20, with no callback.
                AppGlobals.post(new ActionTask3((Object) activityCtx, (Object) progressHelper, (Z4.a_2) null, 20));
                return Unit.INSTANCE;
            }

            case 3: {
                Z4.l_2<? super View, Unit> function = BrowseFragment.onViewClick;
                androidx.fragment.app.l_2 activity = this_.M();
                GridLayout gridLayout = this_.gridLayout;
                if (gridLayout == null) {
                    // Null layouts are passed through to DialogCallback as null.
                    gridLayout = null;
                }
                LinearLayout linearLayout = this_.linearLayout;
                if (linearLayout == null) {
                    linearLayout = null;
                }
                // The activity from M() is cast to FragmentActivity; any other type would throw
                // ClassCastException.
                return new DialogCallback((androidx.fragment.app.FragmentActivity) activity, this_, gridLayout, linearLayout);
            }

            case 4: {
                Z4.l_2<? super View, Unit> function = BrowseFragment.onViewClick;
                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                // Returns whatever showInfo produces for the activity, not Unit.INSTANCE.
                return DialogUtils.showInfo(this_.M());
            }

            case 5: {
                Z4.l_2<? super View, Unit> function = BrowseFragment.onViewClick;
                this_.updateLayout(true, false);
                return Unit.INSTANCE;
            }

            default: {
                Z4.l_2<? super View, Unit> function = BrowseFragment.onViewClick;
                // Identical to mode 5.
                this_.updateLayout(true, false);
                return Unit.INSTANCE;
            }
        }
    }
}
