package studio.daldefen.ottnavigator;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.Presenter;

import java.util.function.Supplier;

import app.grid.GridRow;

import studio.daldefen.icon.IconView;

/**
 * The VOD player's options panel: the entries VodPlayController.showOptionsPanel lists (play or
 * pause, search, tracks, zoom, picture, information, external player), each a title, an icon, an
 * optional state, a test whether it shows and the action a click runs. The entries' functions
 * (app.live.player ActionCallback, DialogAction, PlayerValueGetter, PlayerCallbackProvider) read
 * the screen through this menu's activity and playerUi.
 */
public final class OptionsMenu {
    public final VodPlayActivity activity;
    public final VodPlayController playerUi;

    public OptionsMenu(VodPlayActivity activity, VodPlayController playerUi) {
        this.activity = activity;
        this.playerUi = playerUi;
    }

    /**
     * One entry. title gives its text; icon its icon (a ChoiceOption of the icon set); state, when
     * given, a Boolean (shown as a mark) or a text shown after the title; enabled whether the entry
     * shows (always when not given); onClick runs on a click. mask is the Kotlin default-argument
     * mask; the defaults are the nulls the callers pass.
     */
    public static class OptionItem {
        public final Z4.a_2 title;
        public final Z4.a_2 icon;
        public final Z4.a_2 state;
        public final Supplier<Boolean> enabled;
        public final Z4.a_2 onClick;

        public OptionItem(Z4.a_2 title, Z4.a_2 icon, Z4.a_2 state, Z4.a_2 enabled, Z4.a_2 onClick, int mask) {
            this.title = title;
            this.icon = icon;
            this.state = state;
            this.enabled = enabled != null ? () -> (Boolean) enabled.c() : () -> Boolean.TRUE;
            this.onClick = onClick;
        }

        /** The text shown: the title, then the state (a mark for true, the text for a string). */
        public String text() {
            String text = String.valueOf(title.c());
            Object value = state != null ? state.c() : null;
            if (Boolean.TRUE.equals(value)) {
                return text + " \u2713";
            }
            if (value instanceof String && !((String) value).isEmpty()) {
                return text + " (" + value + ")";
            }
            return text;
        }
    }

    /** Play or pause, marked while playing. */
    public static final class ToggleOption extends OptionItem {
        public ToggleOption(Z4.a_2 title, Z4.a_2 icon, Z4.a_2 state, Z4.a_2 enabled, Z4.a_2 onClick, int mask) {
            super(title, icon, state, enabled, onClick, mask);
        }
    }

    /** Opens the search. */
    public static final class ChoiceOption extends OptionItem {
        public ChoiceOption(Z4.a_2 title, Z4.a_2 icon, Z4.a_2 state, Z4.a_2 enabled, Z4.a_2 onClick, int mask) {
            super(title, icon, state, enabled, onClick, mask);
        }
    }

    /** Opens the tracks menu. */
    public static final class ValueOption extends OptionItem {
        public ValueOption(Z4.a_2 title, Z4.a_2 icon, Z4.a_2 state, Z4.a_2 enabled, Z4.a_2 onClick, int mask) {
            super(title, icon, state, enabled, onClick, mask);
        }
    }

    /** Steps the zoom (scale mode) on. */
    public static final class SliderOption extends OptionItem {
        public SliderOption(Z4.a_2 title, Z4.a_2 icon, Z4.a_2 state, Z4.a_2 enabled, Z4.a_2 onClick, int mask) {
            super(title, icon, state, enabled, onClick, mask);
        }
    }

    /** Opens the picture menu. */
    public static final class ListOption extends OptionItem {
        public ListOption(Z4.a_2 title, Z4.a_2 icon, Z4.a_2 state, Z4.a_2 enabled, Z4.a_2 onClick, int mask) {
            super(title, icon, state, enabled, onClick, mask);
        }
    }

    /** Shows the item's information; only when it has details. */
    public static final class ActionOption extends OptionItem {
        public ActionOption(Z4.a_2 title, Z4.a_2 icon, Z4.a_2 state, Z4.a_2 enabled, Z4.a_2 onClick, int mask) {
            super(title, icon, state, enabled, onClick, mask);
        }
    }

    /** Hands the item to an external player. */
    public static final class ConfigData extends OptionItem {
        public ConfigData(Z4.a_2 title, Z4.a_2 icon, Z4.a_2 state, Z4.a_2 enabled, Z4.a_2 onClick, int mask) {
            super(title, icon, state, enabled, onClick, mask);
        }
    }

    /**
     * Shows OptionItems in the options list: an icon and the text; a click runs the entry and
     * shows its text again (a toggle's mark changes).
     */
    public static final class OptionsPresenter extends Presenter {
        public final Activity activity;
        public final LayoutInflater inflater;
        public final BaseGridView list;
        /** The grid row showing this presenter's items. */
        public GridRow wrappedRow;

        public OptionsPresenter(Activity activity, LayoutInflater inflater, BaseGridView list) {
            this.activity = activity;
            this.inflater = inflater;
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent) {
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setFocusable(true);
            row.setClickable(true);
            int pad = Math.round(8 * activity.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            IconView icon = new IconView(activity, null);
            row.addView(icon, new LinearLayout.LayoutParams(-2, -2));
            TextView text = new TextView(activity);
            text.setPadding(pad, 0, 0, 0);
            row.addView(text, new LinearLayout.LayoutParams(-2, -2));
            return new ViewHolder(row);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, Object item) {
            OptionItem option = (OptionItem) item;
            LinearLayout row = (LinearLayout) viewHolder.a;
            show(row, option);
            row.setOnClickListener(view -> {
                option.onClick.c();
                show(row, option);
            });
        }

        private static void show(LinearLayout row, OptionItem option) {
            IconView icon = (IconView) row.getChildAt(0);
            Object glyph = option.icon != null ? option.icon.c() : null;
            if (glyph instanceof app.options.ChoiceOption) {
                icon.setIcon(((app.options.ChoiceOption) glyph).id);
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }
            ((TextView) row.getChildAt(1)).setText(option.text());
        }

        @Override
        public void onUnbindViewHolder(ViewHolder viewHolder) {
            viewHolder.a.setOnClickListener(null);
        }
    }
}
