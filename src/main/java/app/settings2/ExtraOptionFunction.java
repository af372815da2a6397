package app.settings2;

/** The title of the guide time-normalising row (EpgSettingsScreen, kind 17). */
public final class ExtraOptionFunction implements Z4.l_2<ScreenState, Object> {
    public final int kind;

    public ExtraOptionFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object b(ScreenState state) {
        return "Normalise programme times";
    }
}
