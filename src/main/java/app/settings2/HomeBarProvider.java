package app.settings2;

/** The title of the left menu bar row (SettingsCatalog, kind 29). */
public final class HomeBarProvider implements Z4.l_2<ScreenState, Object> {
    public final int kind;

    public HomeBarProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object b(ScreenState state) {
        return "Menu bar on the left";
    }
}
