// Stand-in for androidx.activity.ComponentActivity: the activity base whose a() gives the back-press dispatcher.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    private OnBackPressedDispatcher backDispatcher;

    /** getOnBackPressedDispatcher: with no callbacks added, b() falls back to the platform's back handling. */
    public final OnBackPressedDispatcher a() {
        if (backDispatcher == null) {
            backDispatcher = new OnBackPressedDispatcher(() -> super.onBackPressed());
        }
        return backDispatcher;
    }

    /** The report-fully-drawn executor's holder of the runnable still to run (k). */
    public static final class e_2 {
        public Runnable k;
    }
}
