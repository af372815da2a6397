/*
 * Immutable pair of an Activity and a Provider callback, both exposed as public final fields.
 */
package app.catalog;

import android.app.Activity;

import app.defaults.Provider;

public final class ActivityHolder {
    public final Activity activity;
    public final Provider callback;

    public ActivityHolder(Activity activity, Provider callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
