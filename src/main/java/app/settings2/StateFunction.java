package app.settings2;

/** The default visibility check of a settings row (kind 28): every row is shown. */
public final class StateFunction implements Z4.l_2<ScreenState, Boolean> {
    public final int kind;

    public StateFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean b(ScreenState state) {
        return Boolean.TRUE;
    }
}
