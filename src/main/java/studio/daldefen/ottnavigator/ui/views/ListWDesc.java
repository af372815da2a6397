/*
 * Lays out a central vertical grid between two description panels by giving them LinearLayout
 * weights that add up to 100. The constructor binds the grid and heading views, then picks the
 * list's share of the width: 55 in the layout preview, 100 on TV, otherwise the listSize
 * preference. It then picks a position mode: -1 in the preview or on TV, otherwise listPos. The
 * remaining share goes to the right side, both sides or the left side. It shows at most one
 * description panel, and only on a side wide enough for it, then writes the changed params back.
 * The getters expose the grid and heading views to callers.
 */
package studio.daldefen.ottnavigator.ui.views;

import app.settings.DialogUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;

import app.settings2.PrefDefinitions;
import app.settings2.AppSettings;

import studio.daldefen.ottnavigator.R;

public final class ListWDesc extends FrameLayout {

    public final ShowDescriptionView leftDescription;
    public final ShowDescriptionView rightDescription;

    public final VerticalGridView grid;
    public final View listHeadingContainer;
    public final View listHeading;
    public final View listHeadingLeft;
    public final View listHeadingRight;
    public final TextView listHeadingText;

    public ListWDesc(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        final View view = inflate(context, R.layout.view_list_w_desc, this);

        leftDescription = view.findViewById(R.id.descriptionLeft);
        rightDescription = view.findViewById(R.id.descriptionRight);

        final View centerList = view.findViewById(R.id.centerList);
        grid = view.findViewById(R.id.grid);

        listHeadingContainer = view.findViewById(R.id.listHeadingContainer);
        listHeading = view.findViewById(R.id.listHeading);
        listHeadingLeft = view.findViewById(R.id.listHeadingLeft);
        listHeadingRight = view.findViewById(R.id.listHeadingRight);
        listHeadingText = view.findViewById(R.id.listHeadingText);

        // TV detection works from the activity found through the context, not from the context
        // itself.
        final boolean isTv = DialogUtils.isTv(DialogUtils.findActivity(context));

        // The list's share of a total weight of 100; the description panels split what is left.
        final int centerListSizePercent;
        if (isInEditMode()) {
            centerListSizePercent = 55;
        } else if (isTv) {
            centerListSizePercent = 100;
        } else {
            centerListSizePercent = PrefDefinitions.listSize.getInt();
        }
        // -1 puts the spare width on the right, 0 splits it evenly and 1 puts it on the left; any
        // other value leaves the inflated weights untouched.
        final int layout;
        if (isInEditMode() || isTv) {
            layout = -1;
        } else {
            layout = PrefDefinitions.listPos.getInt();
        }

        final LinearLayout.LayoutParams centerListParams = (LinearLayout.LayoutParams) centerList.getLayoutParams();
        final LinearLayout.LayoutParams descLeftParams = (LinearLayout.LayoutParams) leftDescription.getLayoutParams();
        final LinearLayout.LayoutParams descRightParams = (LinearLayout.LayoutParams) rightDescription.getLayoutParams();

        switch (layout) {
            case -1:
                descLeftParams.weight = 0f;
                descRightParams.weight = 100f - centerListSizePercent;
                centerListParams.weight = centerListSizePercent;
                break;
            case 0:
                // With a list size of 40 each side gets (100 − 40) / 2 = 30.
                descLeftParams.weight = descRightParams.weight = (100f - centerListSizePercent) / 2f;
                centerListParams.weight = centerListSizePercent;
                break;
            case 1:
                descLeftParams.weight = 100f - centerListSizePercent;
                descRightParams.weight = 0f;
                centerListParams.weight = centerListSizePercent;
                break;
        }

        // A description panel is only shown on a side that takes at least 30% of the width.
        if (isInEditMode() || (AppSettings.ListShowDesc.getBoolean(true) && !isTv)) {
            // When both sides reach 30, for example mode 0 with size 40, only the right panel is
            // shown.
            boolean hasDescLeft = (descLeftParams.weight >= 30);
            boolean hasDescRight = (descRightParams.weight >= 30);
            if (hasDescLeft || hasDescRight) {
                if (hasDescRight) {
                    leftDescription.setVisibility(INVISIBLE);
                    rightDescription.setVisibility(VISIBLE);
                } else {
                    leftDescription.setVisibility(VISIBLE);
                    rightDescription.setVisibility(INVISIBLE);
                }
            } else {
                // INVISIBLE rather than GONE keeps each panel's space, so the weights still shape
                // the list's width.
                leftDescription.setVisibility(INVISIBLE);
                rightDescription.setVisibility(INVISIBLE);
            }
        } else {
            leftDescription.setVisibility(INVISIBLE);
            rightDescription.setVisibility(INVISIBLE);
        }

        // Setting the params again requests a new layout so the changed weights take effect.
        centerList.setLayoutParams(centerListParams);
        leftDescription.setLayoutParams(descLeftParams);
        rightDescription.setLayoutParams(descRightParams);
    }

    public final VerticalGridView getGrid() {
        return grid;
    }

    public final View getListHeading() {
        return listHeading;
    }

    public final View getListHeadingLeft() {
        return listHeadingLeft;
    }

    public final View getListHeadingRight() {
        return listHeadingRight;
    }

    public final TextView getListHeadingText() {
        return listHeadingText;
    }

}
