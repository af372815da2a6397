package app.live.player;

import app.options.ChoiceOption;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

/**
 * Icons and texts of the VOD player's option entries (OptionsMenu), picked by kind: 16 the
 * information icon, 17 the external player icon, 18 the search title, 19 the zoom entry's state
 * text, 20 the picture icon, 21 the tracks icon.
 */
public final class PlayerCallbackProvider implements Z4.a_2 {
    /**
     * Indexes in the app's icon set: search, zoom, picture and tracks are the ones the app's
     * other menus show for those; the other three are picked here.
     */
    static final int ICON_SEARCH = 1044;
    static final int ICON_ZOOM = 1220;
    static final int ICON_PICTURE = 222;
    static final int ICON_TRACKS = 2328;
    static final int ICON_PLAY_PAUSE = 1687;
    static final int ICON_INFO = 1033;
    static final int ICON_EXTERNAL = 1264;

    public final int kind;

    public PlayerCallbackProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object c() {
        switch (kind) {
            case 16:
                return new ChoiceOption(ICON_INFO);
            case 17:
                return new ChoiceOption(ICON_EXTERNAL);
            case 18:
                return NavigatorApplication.instance.getString(R.string.search);
            case 19:
                return NavigatorApplication.instance.getString(R.string.resize_zoom);
            case 20:
                return new ChoiceOption(ICON_PICTURE);
            default:
                return new ChoiceOption(ICON_TRACKS);
        }
    }
}
