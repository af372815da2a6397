package app.settings2;

/**
 * Values of the resize rows of the player settings, chosen by kind: 16 the icon of the resize
 * group and of its resize-mode row.
 */
public final class OptionSource implements Z4.l_2 {
    public final int kind;

    public OptionSource(int kind) {
        this.kind = kind;
    }

    @Override
    public Object b(Object state) {
        switch (kind) {
            case 16:
                return 1771;
            default:
                throw new IllegalArgumentException("OptionSource kind " + kind);
        }
    }
}
