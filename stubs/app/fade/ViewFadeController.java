// Stand-in for the view fade controller of the view library (named app.fade.ViewFadeController in
// the code): a FadeController for one view.
package app.fade;

import android.view.View;

public class ViewFadeController extends FadeController {
    public ViewFadeController(View view) {
        this.view = view;
    }
}
