/*
 * Binds each palette grid item for PaletteStyleDialog. It picks preview colours according to the
 * dialog's mode flags, sets the item text and attaches a click handler that carries the item back
 * to the dialog. Items are the strings the dialog puts in the grid: either style tokens and
 * variant labels, or colour-map keys. onCreateViewHolder builds an item view that can take focus
 * and clicks in touch mode too.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import app.actions.ClickHandler2;
import app.collections.Lists;
import kotlin.jvm.internal.Intrinsics;
import app.ranges.IntRange;
import app.settings.DialogUtils;
import app.settings2.ThemeVariant;
import app.util.MathUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

import java.util.Map;

public final class PaletteStylePresenter extends Presenter {
  public final LayoutInflater inflater;
public final PaletteStyleDialog owner;
public final Activity activity;

public PaletteStylePresenter(LayoutInflater inflater, PaletteStyleDialog owner, Activity activity) {
    
    this.inflater = inflater;
    this.owner = owner;
    this.activity = activity;

}

  @SuppressLint("ResourceType")
  @Override
  public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object palette) {
      // Both colours stay null unless a branch sets them, and a null colour leaves the label's
      // current colour untouched, so a mode can change the text colour alone.
      Number background = null;
        Number text = null;
        if (owner.showStyles) {
            // An item with no matching variant returns before any text, colour or click listener
            // is set for it.
            ThemeVariant tv = PaletteStyleDialog.resolvePalette(palette);
            if (tv == null) {
                return;
            }
            // Reads the popup background and accent text colour from the variant's style, falling
            // back to opaque black and white when an attribute is missing; the TypedArray is
            // recycled right after.
            TypedArray ta = activity.obtainStyledAttributes(tv.index, new int[]{R.attr.colorPopupBackground, R.attr.colorMarkedTextAccent});
            background = ta.getColor(0, 0xFF000000);
            text = ta.getColor(1, 0xFFFFFFFF);
            ta.recycle();
        } else if (owner.showText) {
            // Starts from the current theme's accent colour, which is replaced by the accent from
            // the entry's lightColor style when the key has a colour entry.
            text = DialogUtils.resolveColor(activity, R.attr.colorMarkedTextAccent);
            ThemeVariant.ThemeColors.ColorEntry ce = (ThemeVariant.ThemeColors.ColorEntry)((Map<String, ThemeVariant.ThemeColors.ColorEntry>)ThemeVariant.colorsLazy.getValue()).get(palette);
            if (ce != null) {
                TypedArray ta = ((PaletteStyleDialog)owner).dialog.activity.obtainStyledAttributes(ce.lightColor, new int[]{R.attr.colorMarkedTextAccent});
                text = ta.getColor(0, 0xFFFFFFFF);
                ta.recycle();
            }
        } else if (owner.showHighlight) {
            // Works like text mode, but uses the second accent attribute and the entry's darkColor
            // style.
            text = DialogUtils.resolveColor(activity, R.attr.colorMarkedTextAccent2);
            ThemeVariant.ThemeColors.ColorEntry ce = (ThemeVariant.ThemeColors.ColorEntry)((Map<String, ThemeVariant.ThemeColors.ColorEntry>)ThemeVariant.colorsLazy.getValue()).get(palette);
            if (ce != null) {
                TypedArray ta = ((PaletteStyleDialog)owner).dialog.activity.obtainStyledAttributes(ce.darkColor, new int[]{R.attr.colorMarkedTextAccent2});
                text = ta.getColor(0, 0xFFFFFFFF);
                ta.recycle();
            }
        } else if (owner.fixedPalette != null) {
            // Fixed mode takes the entry's accentColor as is, or 0xF0F0F0 when the key has no
            // entry, and converts it with MathUtils.toColor.
            ThemeVariant.ThemeColors.ColorEntry ce = (ThemeVariant.ThemeColors.ColorEntry)((Map<String, ThemeVariant.ThemeColors.ColorEntry>)ThemeVariant.colorsLazy.getValue()).get(palette);
            int colorVal = ce != null ? ce.accentColor : 0xF0F0F0;
            text = MathUtils.toColor(colorVal);
        }
        PaletteStyleDialog.PaletteViewHolder ph = (PaletteStyleDialog.PaletteViewHolder) viewHolder;
        if (background != null) {
            ph.labelView.setBackgroundColor(background.intValue());
        }
        if (text != null) {
            ph.labelView.setTextColor(text.intValue());
        }
        CharSequence labelText;
        // Each random token shows the localized random label plus a suffix ("*", "solid", "glass"
        // or "transparent"), styled by DialogUtils.styledText with the second accent and
        // transparent popup colours; other items show their string value, and null becomes "null".
        if (Intrinsics.areEqual(palette, "rnd")) {
            Context nav = NavigatorApplication.instance;
            String randomText = (nav == null ? null : nav).getString(R.string.settings_list_palette_random);
            java.util.List<String> list = Lists.of(new String[]{randomText, "*"});
            labelText = DialogUtils.styledText(list, null, DialogUtils.resolveColor(activity, R.attr.colorMarkedTextAccent2), DialogUtils.resolveColor(activity, R.attr.colorPopupBackgroundTransparent), null, null, new IntRange(1, Integer.MAX_VALUE, 1), 114);
        } else if (Intrinsics.areEqual(palette, "rnds")) {
            Context nav = NavigatorApplication.instance;
            String randomText = (nav == null ? null : nav).getString(R.string.settings_list_palette_random);
            java.util.List<String> list = Lists.of(new String[]{randomText, "solid"});
            labelText = DialogUtils.styledText(list, null, DialogUtils.resolveColor(activity, R.attr.colorMarkedTextAccent2), DialogUtils.resolveColor(activity, R.attr.colorPopupBackgroundTransparent), null, null, new IntRange(1, Integer.MAX_VALUE, 1), 114);
        } else if (Intrinsics.areEqual(palette, "rndg")) {
            Context nav = NavigatorApplication.instance;
            String randomText = (nav == null ? null : nav).getString(R.string.settings_list_palette_random);
            java.util.List<String> list = Lists.of(new String[]{randomText, "glass"});
            labelText = DialogUtils.styledText(list, null, DialogUtils.resolveColor(activity, R.attr.colorMarkedTextAccent2), DialogUtils.resolveColor(activity, R.attr.colorPopupBackgroundTransparent), null, null, new IntRange(1, Integer.MAX_VALUE, 1), 114);
        } else if (Intrinsics.areEqual(palette, "rndt")) {
            Context nav = NavigatorApplication.instance;
            String randomText = (nav == null ? null : nav).getString(R.string.settings_list_palette_random);
            java.util.List<String> list = Lists.of(new String[]{randomText, "transparent"});
            labelText = DialogUtils.styledText(list, null, DialogUtils.resolveColor(activity, R.attr.colorMarkedTextAccent2), DialogUtils.resolveColor(activity, R.attr.colorPopupBackgroundTransparent), null, null, new IntRange(1, Integer.MAX_VALUE, 1), 114);
        } else {
            labelText = String.valueOf(palette);
        }
        ph.labelView.setText(labelText);
        // Each completed bind installs a new ClickHandler2 for the item it just bound.
        viewHolder.a.setOnClickListener(new ClickHandler2(owner, palette, activity, 1));
    
  }

  @Override
  public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
  }

  @Override
  public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
    
    View view = inflater.inflate(R.layout.item_palette_style, parent, false);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setClickable(true);
        return new PaletteStyleDialog.PaletteViewHolder(view);

  }

}
