/*
 * Supplier for an ActionPopup. Kind 0 returns the list view's parent when it is a ViewGroup and
 * null otherwise. Any other kind returns a list of four colours built around the theme accent.
 */
package app.dialogs;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.settings.DialogUtils;

import kotlin.jvm.functions.Function0;

public final class ParentOrColorsSupplier implements Z4.a_2 {
    public final int kind;
    public final ActionPopup popup;

    public ParentOrColorsSupplier(ActionPopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final Object c() {
        switch (kind) {
            case 0:
                ActionPopup.Views views = popup.views;
                ViewParent parent = views.list.getParent();
                return parent instanceof ViewGroup ? (ViewGroup) parent : null;
            default:
                Activity activity = popup.activity;
                int accent = DialogUtils.resolveColor(activity, 2130969187);
                // The last colour keeps the accent's RGB and forces its alpha to 0xA0, so
                // 0xFF336699 becomes 0xA0336699.
                return O4.i_2.g(new Integer[]{accent, -6229856, -1007456, (int) (accent & 0xffffffL | 0xa0000000L)});
        }
    }
}
