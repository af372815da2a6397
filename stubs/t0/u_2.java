// Stand-in for androidx.transition.Visibility (obfuscated as t0.u_2): captures a view's visibility,
// parent and place on screen; J is the mode (1 appearing, 2 disappearing, 3 both).
package t0;

import android.transition.TransitionValues;
import android.view.View;

public abstract class u_2 extends f_2 {
    public int J = 3;

    public static void H(m_2 transitionValues) {
        View view = transitionValues.b;
        transitionValues.a.put("android:visibility:visibility", view.getVisibility());
        transitionValues.a.put("android:visibility:parent", view.getParent());
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        transitionValues.a.put("android:visibility:screenLocation", location);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        H(new m_2(transitionValues));
    }
}
