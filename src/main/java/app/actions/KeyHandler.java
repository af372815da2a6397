/*
 * Handles key presses on a home menu item and reports whether each one was consumed. A primary
 * key's first auto-repeat acts as a long press: it runs the item's own long-press callback or, if
 * it has none, a settings-access check. Fresh digit presses are appended to a shared buffer. When
 * the buffer passes the check against the presets value, the presets flag toggles; otherwise the
 * buffer goes to the title filter while presets are off. Releasing key code 172 opens either the
 * new or the classic guide, depending on a setting, and any other key is left unconsumed.
 */
package app.actions;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import app.settings2.AppSettings;
import app.live.player.Presets;

import app.catalog.ParentalControl;
import app.content.TitleFilter;
import app.settings.KeyCodes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.BrowseFragment;

public final class KeyHandler implements View.OnKeyListener {
    public final a5.m_2 searchBuffer;
    public final DialogCallback.MenuItem item;
    public final DialogCallback host;
    public KeyHandler(DialogCallback.MenuItem item, DialogCallback host, a5.m_2 searchBuffer) {
        this.item = item;
        this.host = host;
        this.searchBuffer = searchBuffer;
    }
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean consumed = true;
        boolean isPrimary = KeyCodes.primaryKeys.contains(Integer.valueOf(keyCode));
        DialogCallback outer = this.host;
        // Action 0 is ACTION_DOWN, and a repeat count of exactly 1 means the key has been held
        // long enough to repeat once, so this fires once per hold rather than on every repeat.
        if (isPrimary && event.getAction() == 0 && event.getRepeatCount() == 1) {
            DialogCallback.MenuItem menuItem = this.item;
            Z4.p_2<Activity, BrowseFragment, Unit> longPress = menuItem.onLongClick;
            if (longPress != null) {
                longPress.invoke(outer.activity, outer.host);
            } else {
                Activity activity = outer.activity;
                ParentalControl.INSTANCE.checkSettingsAccess(new TaskDispatcher(1, outer), activity);
            }
        } else if (7 <= keyCode && keyCode < 17 && event.getAction() == 0 && event.getRepeatCount() == 0) {
            // Digit keys build up a code; a match toggles the presets flag
            a5.m_2 holder = this.searchBuffer;
            // Key codes 7 to 16 are KEYCODE_0 to KEYCODE_9, and adding 41 maps them to the
            // characters '0' to '9'; for example, 7 + 41 = 48, which is '0'.
            char letter = (char)(keyCode + 41);
            String ext = "" + holder.k + letter;
            holder.k = ext;
            boolean enabled;
            // When the check passes, the flag flips and enabled is forced true, so the title
            // filter is skipped on that press even if the flag has just turned off.
            if (i5.h_2.Y(ext, (String)Presets.value.getValue(), false)) {
                Presets.enabled ^= true;
                enabled = true;
            } else {
                enabled = Presets.enabled;
            }
            if (!enabled) {
                Integer filter = TitleFilter.matchedCategory;
                String title = (String)holder.k;
                TitleFilter.checkTitle(title);
            }
        } else if (keyCode == 172) {
            // 172 is KEYCODE_GUIDE. Only the release (action 1) acts, so the key-down is still
            // consumed but does nothing.
            if (event.getAction() == 1) {
                boolean flagSet = AppSettings.TvGuide.getBoolean(true);
                if (flagSet) {
                    BrowseFragment browseFragment = outer.host;
                    Function1<? super View, Unit> clickListener = BrowseFragment.onViewClick;
                    browseFragment.openGuide(null, null);
                } else {
                    outer.host.openClassicGuide();
                }
            }
        } else {
            consumed = false;
        }
        return consumed;
    }
}
