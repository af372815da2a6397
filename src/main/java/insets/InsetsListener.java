package insets;

import android.view.View;

/** Hears the window insets a view is given. */
public interface InsetsListener {
    WindowInsetsInfo onApplyWindowInsets(View view, WindowInsetsInfo insets);
}
