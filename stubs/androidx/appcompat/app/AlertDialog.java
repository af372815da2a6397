// Stand-in for androidx.appcompat.app.AlertDialog: only its Builder is used, and create() hands on to the platform's AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public final class AlertDialog {
    private AlertDialog() {
    }

    /** The dialog's parameters as the builder collects them (AlertController.AlertParams): f is the title. */
    public static final class Params {
        public CharSequence f;
    }

    public static class Builder {
        public final Params a = new Params();
        private final android.app.AlertDialog.Builder platform;

        public Builder(Context context) {
            platform = new android.app.AlertDialog.Builder(context);
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            platform.setNegativeButton(textId, listener);
            return this;
        }

        public android.app.AlertDialog create() {
            platform.setTitle(a.f);
            return platform.create();
        }
    }
}
