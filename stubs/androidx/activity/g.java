// Stand-in for androidx.activity.ComponentDialog (obfuscated as androidx.activity.g): the dialog base of AppCompat's dialog (f.n_2).
package androidx.activity;

import android.app.Dialog;
import android.content.Context;

public class g extends Dialog {
    public g(Context context, int theme) {
        super(context, theme);
    }

    /** The back-press fallback: the platform dialog's own back handling (cancel when cancelable). */
    public static void c(g dialog) {
        dialog.platformBack();
    }

    private void platformBack() {
        super.onBackPressed();
    }
}
