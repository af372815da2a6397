package app.settings;

import android.content.res.Configuration;

import studio.daldefen.ottnavigator.NavigatorApplication;

/**
 * What keeps player keys and the Cast entry from being offered: isBound is true while a full
 * keyboard is attached (F1-F12 then keep the keyboard's own meaning and bind no player action);
 * isBusy is true on devices without Google Cast support (Amazon devices).
 */
public final class ItemRepository {
    private ItemRepository() {
    }

    public static boolean isBound() {
        NavigatorApplication app = NavigatorApplication.instance;
        return app != null && app.getResources().getConfiguration().keyboard == Configuration.KEYBOARD_QWERTY;
    }

    public static boolean isBusy() {
        return Boolean.TRUE.equals(NetworkFlags.isAmazonDevice.getValue());
    }
}
