package app.actions2;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.guide.Channel;

/**
 * One channel row of the grid guide dialog: the view with the given id in the dialog, and the
 * channel it shows.
 */
public class ProgramCellView {
    public final View root;
    /** Resolves what the cell's programmes point to; set by the guide controller. */
    public Z4.l_2 resolver;
    /** Runs with the programme a long press lands on. */
    public Z4.l_2 onLongClick;
    /** The channel the cell shows; null until it is bound. */
    public Channel channel;

    public ProgramCellView(Dialog dialog, int id) {
        this.root = dialog.findViewById(id);
    }

    /** Shows the channel in the cell: its name goes into the cell's first text view. */
    public void bind(Channel channel, Object guideState) {
        this.channel = channel;
        root.setVisibility(View.VISIBLE);
        TextView name = firstText(root);
        if (name != null) {
            name.setText(channel.getDisplayName());
        }
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
