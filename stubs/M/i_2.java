// Stand-in for androidx.core.view.KeyEventDispatcher (obfuscated as M.i_2): key dispatch for components that keep the platform's own
// dispatch reachable through a_2.f.
package M;

import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class i_2 {
    private i_2() {
    }

    /** KeyEventDispatcher.Component: f is superDispatchKeyEvent. */
    public interface a_2 {
        boolean f(KeyEvent event);
    }

    /** dispatchBeforeHierarchy: from API 28 the platform runs the unhandled-key listeners itself, so nothing is taken here. */
    public static boolean a(View root, KeyEvent event) {
        return false;
    }

    /** dispatchKeyEvent: hands the event to the component's platform dispatch. */
    public static boolean b(a_2 component, View root, Window.Callback callback, KeyEvent event) {
        if (component == null) {
            return false;
        }
        return component.f(event);
    }
}
