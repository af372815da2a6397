/*
 * Supplies an object for PlayerActivity by index: index 0 looks up a SimpleDraweeView by id in the
 * activity, and every other index builds a PipController from the activity's host and the
 * activity.
 */
package app.live.player;

import com.facebook.drawee.view.SimpleDraweeView;

import Z4.a_2;
import app.action.HostContext;
import app.actions.PipController;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class ViewOrAdapterSupplier implements a_2 {
    public final int index;
    public final PlayerActivity activity;

    public ViewOrAdapterSupplier(PlayerActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object c() {
        switch (index) {
            case 0:
                return (SimpleDraweeView) this.activity.findViewById(2131429012);
            default:
                HostContext fragmentHost = this.activity.host;
                if (fragmentHost == null) {
                    fragmentHost = null;
                }
                // Each call creates a new controller; none is cached here.
                return new PipController(fragmentHost, this.activity);
        }
    }
}
