// Stand-in for Material's PasswordToggleEndIconDelegate (obfuscated as x4.p_2): the password field
// (f); q refreshes the eye icon, which the stand-in fields do not draw.
package x4;

import android.widget.EditText;

public class p_2 {
    public EditText f;

    public void q() {
    }
}
