// Stand-in for the fade transition helper of the view library (named app.fade.FadeController in
// the code): the view whose alpha a fade animates.
package app.fade;

import android.view.View;

public class FadeController {
    public View view;
}
