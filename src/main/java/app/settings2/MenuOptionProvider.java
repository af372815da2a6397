package app.settings2;

/** The visibility check of the HUD type row (MainSettingsMenu, kind 28): always shown. */
public final class MenuOptionProvider implements Z4.l_2<ScreenState, Object> {
    public final int kind;

    public MenuOptionProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object b(ScreenState state) {
        return Boolean.TRUE;
    }
}
