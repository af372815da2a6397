/*
 * Shows a grid dialog for choosing a palette setting, in a mode picked by the flags: theme styles,
 * text colour, highlight colour or a fixed palette setting. showDialog looks up the layout's views
 * and builds a three-column GridRow whose items PaletteStylePresenter draws. It fills the grid
 * with item keys for the mode, then posts a delayed task that selects the stored value.
 * resolvePalette turns a style key back into a ThemeVariant. onDialogReady reapplies the palette
 * theme, clears the DialogUtils cache and runs the dismiss callback.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.VerticalGridView;

import app.actions.ActionDispatcher;
import app.actions.BaseActivity;
import app.actions.SwitchLambda;
import app.collections.CollectionUtils;
import app.collections.ListUtils2;
import app.collections.Lists;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.core.AppGlobals;
import app.settings.DialogUtils;
import app.settings2.AppSettings;
import app.settings2.ThemeVariant;
import app.grid.GridRow;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class PaletteStyleDialog extends BaseDialog {
    public final boolean showStyles;
    public final boolean showText;
    public final boolean showHighlight;
    /**
     * Setting whose stored value is preselected when no flag is set; the presenter also uses a
     * non-null value to colour items by their accent colour.
     */
    public final AppSettings fixedPalette;
    public final Z4.a_2<Unit> onDismissCallback;

    // Each set bit in defaultMask makes the matching argument fall back to its default value.
    public PaletteStyleDialog(boolean showStyles, boolean showText, boolean showHighlight, AppSettings fixedPalette, Z4.a_2<Unit> onDismissCallback, int defaultMask) {
        super(7);
        // For example, a mask of 5 (bits 1 and 4) forces showStyles and showHighlight to false and
        // keeps the passed showText, fixedPalette and callback.
        this.showStyles = (defaultMask & 1) != 0 ? false : showStyles;
        this.showText = (defaultMask & 2) != 0 ? false : showText;
        this.showHighlight = (defaultMask & 4) != 0 ? false : showHighlight;
        this.fixedPalette = (defaultMask & 8) != 0 ? null : fixedPalette;
        this.onDismissCallback = (defaultMask & 16) != 0 ? null : onDismissCallback;
    }

    public VerticalGridView paletteGrid;
    public TextView firstLabel;
    public TextView secondLabel;
    public TextView thirdLabel;
    public TextView fourthLabel;
    public TextView fifthLabel;
    
    /**
     * Maps the four random tokens to pickVariant with Integer.MIN_VALUE, -1, 0 or 1 in turn; any
     * other key is looked up by label among the variants. Returns null when no label matches, so
     * callers must handle null, as the presenter does by skipping the bind.
     */
    public static ThemeVariant resolvePalette(Object object) {
        if (Intrinsics.areEqual(object, "rnd")) {
            return AppSettings.Companion.pickVariant(Integer.MIN_VALUE, false);
        } else if (Intrinsics.areEqual(object, "rnds")) {
            return AppSettings.Companion.pickVariant(-1, false);
        } else if (Intrinsics.areEqual(object, "rndg")) {
            return AppSettings.Companion.pickVariant(0, false);
        } else if (Intrinsics.areEqual(object, "rndt")) {
            return AppSettings.Companion.pickVariant(1, false);
        } else {
            Iterable<ThemeVariant> iterableLike = (Iterable<ThemeVariant>) ThemeVariant.keyLazy.getValue();
            Object matched = null;
            for (ThemeVariant item : iterableLike) {
                if (!Intrinsics.areEqual(item.label, object)) {
                    continue;
                }
                matched = item;
                break;
            }
            return (ThemeVariant) matched;
        }
    }

    @Override
    public final boolean isDimmable() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_palette_style;
    }

    @Override
    public final void onDialogReady() {
        BaseActivity.PaletteTheme.applyPaletteTheme(dialog.activity.getTheme());
        DialogUtils.cache.evictAll();
        Z4.a_2<Unit> onDismissCallback = this.onDismissCallback;
        if (onDismissCallback != null) {
            onDismissCallback.invoke();
        }
    }

    @Override
    public final void showDialog(Activity activity) {
        // Views are read from dialog only after the base showDialog has run, and the dialog is
        // shown at the very end, once the grid has items and the selection task is queued.
        super.showDialog(activity);
        firstLabel = dialog.findViewById(R.id.first);
        secondLabel = dialog.findViewById(R.id.second);
        thirdLabel = dialog.findViewById(R.id.third);
        fourthLabel = dialog.findViewById(R.id.fourth);
        fifthLabel = dialog.findViewById(R.id.fifth);
        paletteGrid = dialog.findViewById(R.id.grid_view);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The presenter receives this dialog so that each bind can read the mode flags.
        GridRow<Object> gridRow = new GridRow<>(
            paletteGrid,
            new PaletteStylePresenter(inflater, this, activity),
            null,
            null,
            new SwitchLambda(13, this),
            null,
            true,
            new ActionDispatcher(14),
            0, 0, 3308
        );
        gridRow.setColumns(3, !paletteGrid.isInTouchMode());
        // Style mode lists the four random tokens first, then each variant's label in variant
        // order; resolvePalette and the presenter look these same strings up again.
        if (showStyles) {
            List<String> tokenKeys = Lists.of(new String[]{"rnd", "rnds", "rndg", "rndt"});
            Iterable<ThemeVariant> variants = (Iterable<ThemeVariant>) ThemeVariant.keyLazy.getValue();
            ArrayList<String> labels = new ArrayList<>(CollectionUtils.sizeOrDefault(variants));
            for (ThemeVariant variant : variants) {
                labels.add(variant.label);
            }
            List items = ListUtils2.plus(tokenKeys, ListUtils2.toList(labels));
            gridRow.setItems(items);
        } else {
            // Every other mode lists a localized cycling entry first, then the keys of colorsLazy;
            // when that entry is not also a map key, the presenter gives it its default colours.
            Context nav = NavigatorApplication.instance;
            String cyclingLabel = (nav == null ? null : nav).getString(R.string.settings_list_palette_cycling);
            List<String> cycling = Collections.singletonList(cyclingLabel);
            List<String> palettes = ListUtils2.toList(((Map<String, ?>) ThemeVariant.colorsLazy.getValue()).keySet());
            List items = ListUtils2.plus(cycling, palettes);
            gridRow.setItems(items);
            // The preview labels take the current theme's colours only in this branch; in style
            // mode they keep the layout's colours.
            firstLabel.setBackgroundColor(DialogUtils.resolveColor(activity, R.attr.colorSelectedBackground));
            firstLabel.setTextColor(DialogUtils.resolveColor(activity, R.attr.colorMarkedTextAccent));
            thirdLabel.setBackgroundColor(DialogUtils.resolveColor(activity, R.attr.colorPopupBackground));
            thirdLabel.setTextColor(DialogUtils.resolveColor(activity, R.attr.colorMarkedTextAccent));
            secondLabel.setBackgroundColor(DialogUtils.resolveColor(activity, R.attr.colorPopupBackgroundTransparent));
            secondLabel.setTextColor(DialogUtils.resolveColor(activity, R.attr.colorMarkedTextAccent2));
            fourthLabel.setBackgroundColor(DialogUtils.resolveColor(activity, R.attr.colorPopupBackground));
            fourthLabel.setTextColor(DialogUtils.resolveColor(activity, R.attr.colorMarkedTextAccent));
        }
        // Selects the current value after a short delay.
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                try {
                    // The flags are checked in the same order as in the presenter, so the first
                    // set flag decides which setting is preselected; with no flag and no
                    // fixedPalette nothing is selected. Exceptions are logged instead of thrown.
                    if (showStyles) {
                        Iterable<ThemeVariant> items = (Iterable<ThemeVariant>) ThemeVariant.keyLazy.getValue();
                        Object selected = null;
                        for (ThemeVariant item : items) {
                            // The match is made on the variant name against the stored style, but
                            // the selection uses the label, because the grid items are labels.
                            if (!Intrinsics.areEqual(item.name, AppSettings.PaletteStyle.getString(true))) {
                                continue;
                            }
                            selected = item;
                            break;
                        }
                        ThemeVariant variant = (ThemeVariant) selected;
                        gridRow.select(variant != null ? variant.label : null, null);
                    } else if (showText) {
                        gridRow.select(AppSettings.PaletteText.getString(true), null);
                    } else if (showHighlight) {
                        gridRow.select(AppSettings.PaletteHighlight.getString(true), null);
                    } else if (fixedPalette != null) {
                        gridRow.select(fixedPalette.getString(true), null);
                    }
                } catch (Exception error) {
                    AppGlobals.logError(error, null);
                }
            }
        };
        // The delay is the constant 50, so the postDelayed branch is the one that runs.
        long delay = 50;
        if (delay <= 0L) {
            ((Handler) AppGlobals.mainHandler.getValue()).post(runnable);
        } else {
            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(runnable, delay);
        }
        dialog.show();
    }

    /**
     * Holds the item view's label, found once by id, so each bind only recolours and retitles it.
     */
    public static final class PaletteViewHolder extends Presenter.ViewHolder {
        public final TextView labelView;

        public PaletteViewHolder(View view) {
            super(view);
            this.labelView = (TextView) view.findViewById(R.id.label);
        }
    }
}
