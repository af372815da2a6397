/*
 * Fills an ActionPopup.Item from a PreferenceItem when b is called with that item, using kind to
 * choose how the title and checked state are found. Kind 0 takes the title from titleProvider and
 * the checked state from settingKey. Any other kind takes the title from titleProvider, falls back
 * to the listener's nameSupplier, and reads the checked state from the listener. Both paths
 * upper-case a lowercase first title character, fill secondaryText from subtitleProvider and
 * return Unit.INSTANCE.
 */
package app.settings2;

import java.util.Locale;

import app.chars.CharCase;
import kotlin.Unit;
import app.prefs.ChannelSource;
import app.text.StringBuilderUtils;
import app.dialogs.ActionPopup;

public final class ItemTextBinder implements Z4.l_2 {
    /**
     * 0 selects the settingKey path; every other value selects the listener path.
     */
    public final int kind;
    public final PreferenceItem item;
    public final ScreenState host;

    public ItemTextBinder(PreferenceItem item, ScreenState host, int kind) {
        this.kind = kind;
        this.item = item;
        this.host = host;
    }

    @Override
    public final Object b(Object obj) {
        ScreenState screenState = this.host;
        PreferenceItem preferenceItem = this.item;
        // The argument must be an ActionPopup.Item, otherwise the cast throws ClassCastException.
        ActionPopup.Item popupItem = (ActionPopup.Item) obj;
        switch (this.kind) {
            case 0: {
                Z4.l_2<ScreenState, String> titleProvider = preferenceItem.titleProvider;
                String str;
                if (titleProvider != null && (str = titleProvider.b(screenState)) != null) {
                    if (str.length() > 0) {
                        // Upper-case the first letter
                        StringBuilder builder = new StringBuilder();
                        char first = str.charAt(0);
                        // Only a lowercase first character is converted, using titlecase for the
                        // default locale, so "volume" becomes "Volume" while "Volume" or "4K" keep
                        // their first character.
                        str = StringBuilderUtils.appendRemainder(builder,
                                Character.isLowerCase(first) ? CharCase.titlecase(first, Locale.getDefault())
                                : String.valueOf(first), str, 1);
                    }
                } else {
                    str = null;
                }
                popupItem.text = str;
                // Reads settingKey with argument true, the same call ToggleAction's kind 0 makes
                // before flipping, so the check mark matches what a click will invert.
                popupItem.setChecked(preferenceItem.settingKey.getBoolean(true));
                Z4.l_2<ScreenState, CharSequence> subtitleProvider = preferenceItem.subtitleProvider;
                popupItem.secondaryText = subtitleProvider != null ? subtitleProvider.b(screenState) : null;
                return Unit.INSTANCE;
            }
            default: {
                Z4.l_2<ScreenState, String> titleProvider = preferenceItem.titleProvider;
                // The listener is used below without a null check, so items bound with a non-zero
                // kind need one.
                ChannelSource source = preferenceItem.listener;
                String str;
                resolved: {
                    if (titleProvider != null) {
                        str = titleProvider.b(screenState);
                        if (str != null) {
                            if (str.length() > 0) {
                                // Upper-case the first letter
                                StringBuilder builder = new StringBuilder();
                                char first = str.charAt(0);
                                str = StringBuilderUtils.appendRemainder(builder,
                                        Character.isLowerCase(first) ? CharCase.titlecase(first, Locale.getDefault())
                                        : String.valueOf(first), str, 1);
                            }
                            if (str != null) {
                                break resolved;
                            }
                        }
                    }
                    // Reached only when titleProvider is null or returns null; an empty title is
                    // not null, so it leaves the block before this point and is shown empty
                    // instead of falling back.
                    Z4.a_2<String> fallback = source.nameSupplier;
                    if (fallback != null && (str = fallback.c()) != null) {
                        if (str.length() > 0) {
                            // Upper-case the first letter
                            StringBuilder builder = new StringBuilder();
                            char first = str.charAt(0);
                            str = StringBuilderUtils.appendRemainder(builder,
                                    Character.isLowerCase(first) ? CharCase.titlecase(first, Locale.getDefault())
                                    : String.valueOf(first), str, 1);
                        }
                    } else {
                        str = null;
                    }
                }
                popupItem.text = str;
                // The checked state comes from the same listener boolean that ToggleAction's
                // non-zero kind flips.
                popupItem.setChecked(source.getBoolean());
                Z4.l_2<ScreenState, CharSequence> subtitleProvider = preferenceItem.subtitleProvider;
                popupItem.secondaryText = subtitleProvider != null ? subtitleProvider.b(screenState) : null;
                return Unit.INSTANCE;
            }
        }
    }
}
