/*
 * Forwards a view click to a stored one-argument callback, passing the clicked view.
 */
package app.tasks;

import android.view.View;


public final class ClickForwarder implements View.OnClickListener {
    public final int index;
    public final Z4.l_2 action;

    /**
     * The callback comes first and the index second, the reverse of the field order.
     */
    public ClickForwarder(Z4.l_2 function, int i) {
        this.index = i;
        this.action = function;
    }

    @Override
    public final void onClick(View view) {
        // Every branch, including default, makes the same call, so the index does not change what
        // a click does.
        switch (this.index) {
            case 0:
                this.action.invoke(view);
                return;
            case 1:
                this.action.invoke(view);
                return;
            case 2:
                this.action.invoke(view);
                return;
            case 3:
                this.action.invoke(view);
                return;
            case 4:
                this.action.invoke(view);
                return;
            case 5:
                this.action.invoke(view);
                return;
            case 6:
                this.action.invoke(view);
                return;
            default:
                this.action.invoke(view);
                return;
        }
    }
}
