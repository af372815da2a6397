/*
 * Gives a deferred value for an EPG timeline controller by kind. Kind 0 posts a background job for
 * the controller's current category together with a progress dialog helper. Any other kind
 * resolves a theme attribute from the controller's activity and returns its data.
 */
package app.tasks;

import android.util.TypedValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.action.BackgroundJob;
import app.core.AppGlobals;
import app.dialogs.ProgressDialogHelper;
import app.guide.Category;

public final class SettingsProvider implements Z4.a_2 {
    public final int kind;
    public final EpgTimelineController owner;

    public SettingsProvider(EpgTimelineController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                EpgTimelineController v0 = this.owner;
                Category v1 = v0.currentChannel;
                ProgressDialogHelper v1_1 = new ProgressDialogHelper(v0.activity);
                // The job gets the category, the dialog helper and the controller, with false as
                // its last argument.
                AppGlobals.post(new BackgroundJob(v1, v1_1, v0, false));
                return Unit.INSTANCE;
            default:
                TypedValue v0_3 = new TypedValue();
                // Passing true resolves references, so the returned data is the final value rather
                // than a reference.
                this.owner.activity.getTheme().resolveAttribute(2130968716, v0_3, true);
                return v0_3.data;
        }
    }
}
