/*
 * Click handler for one number card: it stores the number in the uiBackground preference and
 * clears uiBackgroundUrl. It then refreshes the current browse fragment and dismisses the picker
 * dialog.
 */
package app.actions;

import android.app.Activity;
import android.view.View;

import app.settings2.PrefDefinitions;

import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.BrowseFragment;

public final class NumberClickListener implements View.OnClickListener {
    public final int number;
    public final Activity activity;
    public final ChannelNumberPicker.GridDialog dialog;

    public NumberClickListener(int number, Activity activity, ChannelNumberPicker.GridDialog dialog) {
        this.number = number;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PrefDefinitions.uiBackground.set(Integer.valueOf(this.number));
        PrefDefinitions.uiBackgroundUrl.set(null);
        // Only a MainActivity host with a current fragment gets a refresh; any other activity, or
        // a null fragment, still saves the preference and dismisses.
        MainActivity mainActivity = this.activity instanceof MainActivity ? (MainActivity) this.activity : null;
        if (mainActivity != null) {
            BrowseFragment fragment = mainActivity.currentFragment();
            if (fragment != null) {
                BrowseFragment.refresh(fragment.state);
            }
        }
        this.dialog.dismissIfShowing();
    }
}
