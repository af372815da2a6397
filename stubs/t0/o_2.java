// Stand-in for androidx.transition.ViewUtils (obfuscated as t0.o_2): a view's transition alpha,
// read and set through a (a, b) and animated through the property b.
package t0;

import android.util.Property;
import android.view.View;

public class o_2 {
    public static final o_2 a = new o_2();

    public static final Property<View, Float> b = new Property<View, Float>(Float.class, "translationAlpha") {
        @Override
        public Float get(View view) {
            return view.getTransitionAlpha();
        }

        @Override
        public void set(View view, Float alpha) {
            view.setTransitionAlpha(alpha);
        }
    };

    public float a(View view) {
        return view.getTransitionAlpha();
    }

    public void b(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }
}
