/*
 * Base for screens that inflate a layout chosen by subclasses and log a "pause_frg" or
 * "resume_frg" analytics event under the subclass's screen name. When resuming, it also moves
 * focus to its view unless shouldRequestFocus returns false.
 */
package app.actions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.k_2;

import app.store.Analytics;

import studio.daldefen.ottnavigator.BrowseFragment;

public abstract class BaseFragment extends k_2 {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout id of 0, the default from getLayoutRes, means no layout, so null is returned as
        // the fragment view.
        if (getLayoutRes() != 0) {
            return inflater.inflate(getLayoutRes(), container, false);
        }
        return null;
    }

    public abstract String getScreenName();

    @Override
    public void E() {
        this.L = true;
        Analytics.logEvent("pause_frg", getScreenName());
    }

    @Override
    public void F() {
        this.L = true;
        // Focus is requested only when the view held in N exists and the subclass allows it.
        if (shouldRequestFocus()) {
            View view = this.N;
            if (view != null) {
                view.requestFocus();
            }
        }
        Analytics.logEvent("resume_frg", getScreenName());
    }

    public boolean shouldRequestFocus() {
        // BrowseFragment is excluded, so focus is not requested for it here.
        return !(this instanceof BrowseFragment);
    }

    public int getLayoutRes() {
        return 0;
    }

    public boolean isOverlay() {
        return false;
    }

    /** Whether the fragment takes a back press itself; the screens that do override this. */
    public boolean isCancelable() {
        return false;
    }
}
