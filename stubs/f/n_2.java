// Stand-in for androidx.appcompat.app.AppCompatDialog (obfuscated as f.n_2): a dialog on the platform's; theme 0 takes the context's dialog theme.
package f;

import android.content.Context;

public class n_2 extends androidx.activity.g {
    public n_2(Context context, int theme) {
        super(context, theme);
    }
}
