package app.dialogs;

import android.view.View;

/**
 * Used on the info panel's main container, so a tap there is taken by the container itself.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Consumes the click without doing anything
    }
}
