package app.actions;

import android.app.Activity;
import android.widget.FrameLayout;

import base.Unit;
import functions.Supplier;

public final class ShowOverlayTask implements Supplier {
	public final Activity activity;
	public final FrameLayout layout;
	public final int mode;
	public final Supplier next;

	public ShowOverlayTask(Activity activity, FrameLayout layout, int mode, Supplier next) {
		this.activity = activity;
		this.layout = layout;
		this.mode = mode;
		this.next = next;
	}

	@Override
	public final Object execute() {
			// Applies the level given as mode first, then binds next to the layout; the result is
			// always Unit.
			BrightnessHolder.setBrightness(activity, layout, mode);
			BrightnessHolder.bindAction(activity, layout, next);
			return Unit.INSTANCE;
	}
}
