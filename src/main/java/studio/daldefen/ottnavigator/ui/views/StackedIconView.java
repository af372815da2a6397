/*
 * Keeps a row of icon views, each identified by its tag, which callers add, hide or remove by that
 * tag. Every lookup scans the children in order and takes the first child whose tag equals the
 * given one, so a later duplicate tag is never reached. Size, margin, padding and default color
 * are applied only when addOrFindIconView creates an icon, so changing them later leaves existing
 * icons unchanged.
 */
package studio.daldefen.ottnavigator.ui.views;

import kotlin.jvm.internal.Intrinsics;
import app.actions.DispatchAction;

import app.live.player.MainMenuTask;

import app.settings.DialogUtils;

import app.tasks.ClickHandler;

import N4.f_2;


import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.steamcrafted.materialiconlib.MaterialIconView;

public final class StackedIconView extends LinearLayout {
    /**
     * Source of the default icon color: getItemColor unboxes its getValue() result, and it is read
     * only for new icons given no explicit color.
     */
    public final f_2 itemColor;
    public int itemMargin;
    public int itemPadding;
    /**
     * Defaults to 46 dp converted to pixels, while itemMargin and itemPadding start at 0 pixels.
     */
    public int itemSize = DialogUtils.dpToPx(46);

    public static final int INITIAL_INDEX = 0;

    public StackedIconView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        itemColor = new f_2<>(new DispatchAction(7, context));
        if (isInEditMode()) {
            // placeholder icon for the layout editor preview
            MaterialIconView item = new MaterialIconView(context);
            item.setIcon(2016);
            item.setColor(Color.WHITE);
            item.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // -1 is MATCH_PARENT for both width and height.
            addView(item, new LinearLayout.LayoutParams(-1, -1));
        }
    }

    private final int getItemColor() {
        return ((Number)itemColor.getValue()).intValue();
    }

    // bits of defaultsMask: 4 = visibility, 8 = iconColor, 16 = onClick fall back to defaults
    public static View addOrFindIconView(StackedIconView stackedIconView, String iconTag, int icon, int visibility, Integer iconColor, MainMenuTask onClick, int defaultsMask) {
        // With bit 4 set, the visibility argument is replaced by 0, which is View.VISIBLE.
        if ((defaultsMask & 4) != 0) {
            visibility = 0;
        }

        if ((defaultsMask & 8) != 0) {
            iconColor = null;
        }

        if ((defaultsMask & 16) != 0) {
            onClick = null;
        }

        View view = null;
        for (int index = 0; index < stackedIconView.getChildCount(); index++) {
            View child = stackedIconView.getChildAt(index);
            // A null child is reported as an IndexOutOfBoundsException rather than skipped.
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            // Intrinsics.areEqual is null-safe, so a null iconTag matches the first child whose
            // tag is null.
            if (Intrinsics.areEqual(child.getTag(), iconTag)) {
                view = child;
                break;
            }
        }
        // An existing icon only gets the new visibility. Its icon, color and click handler stay as
        // they were, so those arguments matter only when the icon is created.
        if (view != null) {
            view.setVisibility(visibility);
        } else {
            MaterialIconView item = new MaterialIconView(stackedIconView.getContext());
            item.setVisibility(visibility);
            item.setTag(iconTag);
            item.setIcon(icon);
            item.setColor(iconColor != null ? iconColor.intValue() : stackedIconView.getItemColor());
            item.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Without onClick the icon stays non-clickable. With one it is clickable but not
            // focusable, so it responds to taps without taking focus.
            if (onClick != null) {
                item.setClickable(true);
                item.setFocusable(false);
                item.setOnClickListener(new ClickHandler(2, onClick));
            }
            int itemPadding = stackedIconView.itemPadding;
            item.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
            view = item;
            int itemSize = stackedIconView.itemSize;
            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(itemSize, itemSize);
            int itemMargin = stackedIconView.itemMargin;
            layoutParams.setMargins(itemMargin, itemMargin, itemMargin, itemMargin);
            // The new icon is appended after all current children, sized itemSize by itemSize
            // pixels with itemMargin on every side.
            stackedIconView.addView(view, layoutParams);
        }
        return view;
    }

    /**
     * Removes only the first child carrying iconTag and does nothing when no child matches.
     */
    public final void removeIconView(String iconTag) {
        View view = null;
        for (int index = 0; index < this.getChildCount(); index++) {
            View child = this.getChildAt(index);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            if (Intrinsics.areEqual(child.getTag(), iconTag)) {
                view = child;
                break;
            }
        }
        if (view != null) {
            this.removeView(view);
        }
    }

    /**
     * Unlike addOrFindIconView, this never creates an icon, so an unknown tag is simply ignored.
     */
    public final void setIconVisibility(int visibility, String iconTag) {
        View view = null;
        for (int index = 0; index < this.getChildCount(); index++) {
            View child = this.getChildAt(index);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            if (Intrinsics.areEqual(child.getTag(), iconTag)) {
                view = child;
                break;
            }
        }
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public final int getItemMarginPx() {
        return this.itemMargin;
    }

    public final int getItemPaddingPx() {
        return this.itemPadding;
    }

    public final int getItemSizePx() {
        return this.itemSize;
    }

    /**
     * The pixel setters affect only icons created afterwards, so call them before
     * addOrFindIconView for the values to take effect.
     */
    public final void setItemMarginPx(int itemMargin) {
        this.itemMargin = itemMargin;
    }

    public final void setItemPaddingPx(int itemPadding) {
        this.itemPadding = itemPadding;
    }

    public final void setItemSizePx(int value) {
        this.itemSize = value;
    }
}
