package app.live.player;

import app.options.ChoiceOption;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

/**
 * Titles and icons of the VOD player's option entries (OptionsMenu), picked by kind: 10 the
 * information title, 11 the external player title, 12 the search icon, 14 the picture title,
 * 15 the play/pause icon, 16 the tracks title, 17 the zoom icon.
 */
public final class PlayerValueGetter implements Z4.a_2 {
    public final int kind;

    public PlayerValueGetter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object c() {
        switch (kind) {
            case 10:
                return NavigatorApplication.instance.getString(R.string.more_info);
            case 11:
                return NavigatorApplication.instance.getString(R.string.setting_player_exo_mail_3);
            case 12:
                return new ChoiceOption(PlayerCallbackProvider.ICON_SEARCH);
            case 14:
                // The title of the picture menu the entry opens.
                return NavigatorApplication.instance.getString(2131952403);
            case 15:
                return new ChoiceOption(PlayerCallbackProvider.ICON_PLAY_PAUSE);
            case 16:
                // The title of the tracks menu the entry opens.
                return NavigatorApplication.instance.getString(2131952224);
            default:
                return new ChoiceOption(PlayerCallbackProvider.ICON_ZOOM);
        }
    }
}
