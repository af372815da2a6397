/*
 * Looks up the programme-guide dialog's widgets once, by resource id, in the constructor, and
 * keeps them in final fields so the controller can use them without repeated lookups. The two rows
 * of channel cells are built from fixed id lists. Four ids make the cells on one side of the info
 * view and nine make the cells on the other. Each id is wrapped in a ProgramCellView tied to the
 * same dialog.
 */
package app.actions2;

import app.dialogs.TrackedDialog;

import app.collections.CollectionUtils;
import app.collections.Lists;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class GuideViews {
    public final Dialog dialog;

    public final TextView currentTimeView;
    public final View timeline;
    public final LinearLayout timeHeader;
    /**
     * Cells for the channels before the selected one, in the order of ids cell0 to cell3. The
     * controller binds index 0 to the channel just above the selection.
     */
    public final ArrayList leftCells;
    public final InfoView infoView;
    /**
     * Nine cells for the channels after the selected one. Index 0 receives the channel right after
     * the selection.
     */
    public final ArrayList rightCells;
    public final View progressHead;
    public final View progressBar;
    public final ShowDescriptionView descriptionView;
    public final View rewindButton;
    public final View backButton;
    public final TextView channelNameView;
    public final View forwardButton;
    public final View fastForwardButton;

    public GuideViews(TrackedDialog dialog) {
        this.dialog = dialog;
        this.currentTimeView = (TextView) dialog.findViewById(R.id.txt_current_time);
        this.timeline = dialog.findViewById(R.id.tv_guide_menu);
        this.timeHeader = (LinearLayout) dialog.findViewById(R.id.timehdr);
        Iterable leftIds = Lists.of(new Integer[]{R.id.cell0, R.id.cell1, R.id.cell2, R.id.cell3});
        // Pre-sizes the list from the id list's size, which is four here.
        ArrayList leftCells = new ArrayList<>(CollectionUtils.sizeOrDefault(leftIds));
        for (Number number : (Iterable<Number>) leftIds) {
            leftCells.add(new ProgramCellView(this.dialog, number.intValue()));
        }
        this.leftCells = leftCells;
        this.infoView = new InfoView(this.dialog);
        Iterable rightIds = Lists.of(new Integer[]{R.id.cellA, R.id.cellB, R.id.cellC, R.id.cellD, R.id.cellE,
                R.id.cellF, R.id.cellG, R.id.cellH, R.id.cellI});
        ArrayList rightCells = new ArrayList<>(CollectionUtils.sizeOrDefault(rightIds));
        for (Number number : (Iterable<Number>) rightIds) {
            rightCells.add(new ProgramCellView(this.dialog, number.intValue()));
        }
        this.rightCells = rightCells;
        this.progressHead = this.dialog.findViewById(R.id.timeline_head);
        this.progressBar = this.dialog.findViewById(R.id.timeline_bar);
        this.descriptionView = (ShowDescriptionView) this.dialog.findViewById(R.id.tvg_description);
        this.rewindButton = this.dialog.findViewById(R.id.buttonRewind);
        this.backButton = this.dialog.findViewById(R.id.buttonBack);
        this.channelNameView = (TextView) this.dialog.findViewById(R.id.channel_name);
        this.forwardButton = this.dialog.findViewById(R.id.buttonForward);
        this.fastForwardButton = this.dialog.findViewById(R.id.buttonFastForward);
    }
}
