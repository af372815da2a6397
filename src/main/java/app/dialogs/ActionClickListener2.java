/*
 * Forwards a click to the owning EpgController's handleAction with the stored pair, but only while
 * the controller's state is not busy; otherwise the click is dropped.
 */
package app.dialogs;

import android.view.View;


public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final EpgController owner;
    public final N4.d_2 pair;

    public ActionClickListener2(EpgController epgController, N4.d_2 pair, int i) {
        this.kind = i;
        this.owner = epgController;
        this.pair = pair;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EpgController epgController = this.owner;
                // The busy flag is read at click time, so a click that arrives during work is
                // ignored rather than queued.
                if (!epgController.state.busy) {
                    epgController.handleAction(this.pair);
                    return;
                }
                return;
            default:
                EpgController epgController2 = this.owner;
                if (!epgController2.state.busy) {
                    epgController2.handleAction(this.pair);
                    return;
                }
                return;
        }
    }
}
