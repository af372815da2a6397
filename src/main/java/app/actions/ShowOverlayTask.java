/*
 * Callback that applies a brightness level to the given activity and layout, then binds the
 * follow-up action to them.
 */
package app.actions;

import android.app.Activity;
import android.widget.FrameLayout;

import kotlin.Unit;

public final class ShowOverlayTask implements Z4.a_2 {
	public final Activity activity;
	public final FrameLayout layout;
	public final int mode;
	public final Z4.a_2 next;

	public ShowOverlayTask(Activity activity, FrameLayout layout, int mode, Z4.a_2 next) {
		this.activity = activity;
		this.layout = layout;
		this.mode = mode;
		this.next = next;
	}

	@Override
	public final Object c() {
			// Brightness is set before bindAction attaches the next callback.
			BrightnessHolder.setBrightness(activity, layout, mode);
			BrightnessHolder.bindAction(activity, layout, next);
			return Unit.INSTANCE;
	}
}
