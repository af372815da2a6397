/*
 * Forwards a dialog cancel to the owning TrackedDialog's releaseTracking, the same call made on
 * dismiss.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class CancelListenerAdapter implements DialogInterface.OnCancelListener {
	public final TrackedDialog owner;

	public CancelListenerAdapter(TrackedDialog trackedDialog) {
		this.owner = trackedDialog;
	}

	@Override
	public final void onCancel(DialogInterface dialogInterface) {
		this.owner.releaseTracking();
	}
}
