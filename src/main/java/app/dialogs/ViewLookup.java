/*
 * Returns the same view from the wrapped dialog through findViewById for every type, so type does
 * not change the result.
 */
package app.dialogs;


public final class ViewLookup implements Z4.a_2 {
    public final int type;
    public final f.n_2 dialog;

    public ViewLookup(f.n_2 dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final Object c() {
        switch (type) {
            case 0:
                return dialog.findViewById(2131428703);
            default:
                return dialog.findViewById(2131428703);
        }
    }
}
