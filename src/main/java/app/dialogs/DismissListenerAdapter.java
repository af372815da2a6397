/*
 * Forwards a dialog dismiss to the owning TrackedDialog's releaseTracking, matching the cancel
 * path.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class DismissListenerAdapter implements DialogInterface.OnDismissListener {
	public final TrackedDialog owner;

	public DismissListenerAdapter(TrackedDialog trackedDialog) {
		this.owner = trackedDialog;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		this.owner.releaseTracking();
	}
}
