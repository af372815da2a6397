package app.tasks;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shows the save button when the user picks a different profile
 * than the initially selected one.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * Position to compare against. A value of -1 makes every selection count as a change.
     */
    public final int initialPosition;
    public final ProviderEditFragment fragment;

    public SpinnerSelectionListener(final int initialPosition, ProviderEditFragment fragment) {
        this.initialPosition = initialPosition;
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Returning to the initial position does not hide the save button again. Once shown, it
        // stays visible.
        if (position != initialPosition) {
            fragment.setSaveVisible(true);
        }
    }

    @Override
    public final void onNothingSelected(final AdapterView<?> parent) {
    }
}
