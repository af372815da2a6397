/*
 * Horizontal row for the following program, inflating its layout and holding its time, action and
 * title texts. Clicks on the action text go to a ClickHandler2 that receives this view.
 * currentChannel is not set here and must be assigned by the owner before the handler needs it.
 */
package studio.daldefen.ottnavigator.ui.views;

import app.action.HostContext;

import app.tasks.ClickHandler2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import studio.daldefen.ottnavigator.R;

public final class FollowingShowView extends LinearLayout {
    public HostContext currentChannel;
    public final TextView timeText;
    public final TextView actionText;
    public final TextView titleText;

    public FollowingShowView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // 0 is HORIZONTAL.
        this.setOrientation(0);
        inflate(context, 2131624072, this);
        this.timeText = (TextView) this.findViewById(R.id.followingTimeText);
        TextView action = (TextView) this.findViewById(R.id.actionText);
        this.actionText = action;
        // The handler gets this view, so it can read currentChannel when clicked.
        action.setOnClickListener(new ClickHandler2(3, this));
        this.titleText = (TextView) this.findViewById(R.id.titleText);
    }
}
