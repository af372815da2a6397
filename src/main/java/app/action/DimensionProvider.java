/*
 * Returns one of two dimension resources as an int, chosen by mode. Mode 0 reads one resource id
 * and any other mode reads the other.
 */
package app.action;

public final class DimensionProvider implements Z4.a_2 {
    public final ValueProviderE owner;
    public final int mode;

    public DimensionProvider(ValueProviderE owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object c() {
        if (mode == 0) {
            float px = owner.context.getResources().getDimension(2131166341);
            // The cast truncates toward zero, so a dimension of 12.9 px yields 12.
            return (int) px;
        }
        float px = owner.context.getResources().getDimension(2131166338);
        return (int) px;
    }
}
