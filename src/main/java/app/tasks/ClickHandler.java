/*
 * Routes clicks from many screens through one listener type: the constructor stores a variant
 * number and a target object, and onClick switches on the variant, casts the target to the type
 * that branch expects and calls into it. Callers must pair each variant with the matching target
 * type, since a mismatched pair fails with ClassCastException at click time. The branches dismiss
 * dialogs, move selections, toggle panels or edit the search text, and variant 0 builds a popup of
 * time-shift entries.
 */
package app.tasks;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.Iterator;

import app.action.HostContext;
import app.action.TimeShiftAction;
import app.dialogs.ActionPopup;
import app.dialogs.CarouselPresenter;
import app.dialogs.ChannelInfoDialog2;
import app.dialogs.EpgController;
import app.dialogs.ItemDetailDialog;
import app.dialogs.PinDialog;
import app.dialogs.PlaybackController;
import app.dialogs.SearchListUpdater;
import app.dialogs.TrackedDialog;
import app.settings.TimeFormatter;
import app.settings2.ActionMenuBuilder;
import app.util.MathUtils;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.VodPlayController;
import studio.daldefen.ottnavigator.VodPlayController.PlayerViews;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;
import studio.daldefen.ottnavigator.ui.views.StackedIconView;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the onClick branch: 0 to 13 each have their own case, and any other value falls to the
     * default branch.
     */
    public final int variant;
    /**
     * Object the chosen branch casts and acts on.
     */
    public final Object target;

    public ClickHandler(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Offer jumps of several hours forwards and backwards
                EpgTimelineController epgTimelineController = (EpgTimelineController) obj;
                // The popup is created first, gets one entry per offset inside the loop, and is
                // shown on the controller's activity only after the loop ends.
                ActionPopup actionPopup = new ActionPopup(6, null, null, false);
                Iterator it = O4.i_2.g(new Integer[]{2, 4, 8, -2, -4, -8}).iterator();
                while (it.hasNext()) {
                    int iIntValue = ((Number) it.next()).intValue();
                    // Offsets are whole hours and are written as sign plus absolute value, so -4
                    // gives "-" and 4.
                    String str = iIntValue > 0 ? "+" : "-";
                    int iAbs = Math.abs(iIntValue);
                    Context context = NavigatorApplication.instance;
                    StringBuilder sb = new StringBuilder();
                    sb.append(str);
                    sb.append(iAbs);
                    sb.append(' ');
                    sb.append((context != null ? context : null).getString(R.string.next_hours_suffix));
                    sb.append(" [");
                    // Day and clock are both taken at baseTime shifted by the offset; for offset
                    // 2, both format baseTime + hoursToMillis(2).
                    sb.append(TimeFormatter.formatRelativeDay(MathUtils.hoursToMillis(iIntValue) + epgTimelineController.baseTime));
                    sb.append(", ");
                    // The clock text follows the TimeFormatter.twelveHour setting.
                    sb.append(TimeFormatter.formatClock(MathUtils.hoursToMillis(iIntValue) + epgTimelineController.baseTime, TimeFormatter.twelveHour));
                    sb.append(']');
                    // Each entry is bound to a TimeShiftAction for this controller and this
                    // offset; the other arguments are fixed for every entry.
                    ActionPopup.addItem(actionPopup, sb.toString(), null, null, false, false, null, null, null, null, null, null, false, null, null, null, false, new TimeShiftAction(epgTimelineController, iIntValue, 1), 65534);
                }
                actionPopup.show(epgTimelineController.activity);
                break;
            case 1:
                HostContext hostContext = ((PlayerLayerOverlayView) obj).hostContext;
                if (hostContext == null) {
                    hostContext = null;
                }
                hostContext.activity.toggleHud(true);
                break;
            case 2:
                int i2 = StackedIconView.INITIAL_INDEX;
                ((Z4.a_2) obj).c();
                break;
            case 3:
                ((ActionPopup) obj).scheduleDismiss();
                break;
            case 4:
                ((ChannelInfoDialog2) obj).dismissIfShowing();
                break;
            case 5:
                // Removes the last character of the search input
                SearchListUpdater searchListUpdater = (SearchListUpdater) obj;
                TextView textView = searchListUpdater.searchInput;
                if (textView == null) {
                    textView = null;
                }
                CharSequence editableText = textView.getText();
                // An empty field is left unchanged, so clicking on it does not refresh the
                // results.
                if (editableText.length() > 0) {
                    TextView textView2 = searchListUpdater.searchInput;
                    if (textView2 == null) {
                        textView2 = null;
                    }
                    textView2.setText(i5.l_2.S0(editableText, editableText.length() - 1));
                    // Results are refreshed only after the text has actually been shortened.
                    searchListUpdater.updateResults(false);
                }
                break;
            case 6:
                TrackedDialog trackedDialog = ((PinDialog) obj).dialog;
                if (trackedDialog == null) {
                    trackedDialog = null;
                }
                trackedDialog.dismiss();
                break;
            case 7:
                TrackedDialog trackedDialog2 = ((PlaybackController) obj).dialog;
                if (trackedDialog2 == null) {
                    trackedDialog2 = null;
                }
                trackedDialog2.dismiss();
                break;
            case 8:
                ((CarouselPresenter) obj).moveSelection(true);
                break;
            case 9:
                EpgController.navigate((EpgController) obj, 0, false, true, 3);
                break;
            case 10:
                ((ItemDetailDialog) obj).dismissIfShowing();
                break;
            case 11:
                BrowseFragment browseFragment = (BrowseFragment) obj;
                // The prompt appears only while the fragment has a status; without one the click
                // does nothing.
                if (browseFragment.status != null) {
                    ActionMenuBuilder.showStatusPrompt(browseFragment.M());
                }
                break;
            case 12:
                VodPlayController vodPlayController = (VodPlayController) obj;
                PlayerViews playerViews = vodPlayController.views;
                if (playerViews == null) {
                    playerViews = null;
                }
                // Visibility 0 is View.VISIBLE: a shown options list is set to 8 (View.GONE),
                // otherwise showOptionsPanel opens it, so repeated clicks toggle the panel.
                if (playerViews.optionsList.getVisibility() == 0) {
                    PlayerViews playerViews2 = vodPlayController.views;
                    (playerViews2 != null ? playerViews2 : null).optionsList.setVisibility(8);
                } else {
                    VodPlayController.showOptionsPanel(vodPlayController);
                }
                break;
            case 13:
                com.google.android.material.datepicker.p_2 picker = (com.google.android.material.datepicker.p_2) obj;
                // T0's enabled state is taken from T().j() before R0 is toggled.
                picker.T0.setEnabled(picker.T().j());
                picker.R0.toggle();
                // G0 alternates: 1 becomes 0 and any other value becomes 1, and X(R0) and W() then
                // run with the new value.
                picker.G0 = picker.G0 == 1 ? 0 : 1;
                picker.X(picker.R0);
                picker.W();
                break;
            default:
                ((x4.h_2) obj).u();
                break;
        }
    }
}
