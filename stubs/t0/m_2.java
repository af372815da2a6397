// Stand-in for androidx.transition.TransitionValues (obfuscated as t0.m_2): a view of an
// android.transition.TransitionValues; a is its values map, b its view.
package t0;

import android.transition.TransitionValues;
import android.view.View;

import java.util.Map;

public final class m_2 {
    public final Map<String, Object> a;
    public final View b;

    public m_2(TransitionValues transitionValues) {
        this.a = transitionValues.values;
        this.b = transitionValues.view;
    }
}
