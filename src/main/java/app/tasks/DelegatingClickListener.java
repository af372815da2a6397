/*
 * Adapts a one-argument function to View.OnClickListener: each click passes the clicked view to
 * the target, and every kind, 0 to 4 or any other, takes that same path.
 */
package app.tasks;

import android.view.View;


public final class DelegatingClickListener implements View.OnClickListener {
    public final int kind;
    public final Z4.l_2 target;

    /**
     * The target comes first and the kind second, the reverse of the field order. The kind tells
     * instances apart but does not change what a click does.
     */
    public DelegatingClickListener(Z4.l_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Z4.l_2 voidUnitFunction = this.target;
        switch (this.kind) {
            case 0:
                voidUnitFunction.invoke(view);
                return;
            case 1:
                voidUnitFunction.invoke(view);
                return;
            case 2:
                voidUnitFunction.invoke(view);
                return;
            case 3:
                voidUnitFunction.invoke(view);
                return;
            case 4:
                voidUnitFunction.invoke(view);
                return;
            default:
                voidUnitFunction.invoke(view);
                return;
        }
    }
}
