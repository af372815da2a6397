/*
 * Activity base class that keeps its own lifecycle registry and sends key events through the M.i_2
 * helpers before the normal Activity dispatch. The registry is created in the constructor, exposed
 * through v(), and set to CREATED when instance state is saved. f(KeyEvent) offers a path back
 * into the plain superclass dispatch.
 */
package app.compat;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

public class BaseActivity extends Activity implements androidx.lifecycle.k_2, M.i_2.a_2 {
    /**
     * Created once per activity and returned by v(); onSaveInstanceState changes its state.
     */
    public final androidx.lifecycle.l_2 lifecycleRegistry;

    public BaseActivity() {
        new q.i_2();
        this.lifecycleRegistry = new androidx.lifecycle.l_2(this);
    }

    @Override // android.app.Activity, android.view.Window.Callback
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        View decorView = getWindow().getDecorView();
        // A true result from the decor-view check consumes the event before any further handling.
        if (M.i_2.a(decorView, keyEvent)) {
            return true;
        }
        // Otherwise the activity is passed both as the receiver and as the M.i_2.a_2
        // implementation whose f method runs the superclass dispatch.
        return M.i_2.b(this, decorView, this, keyEvent);
    }

    @Override // android.app.Activity, android.view.Window.Callback
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        if (M.i_2.a(getWindow().getDecorView(), keyEvent)) {
            return true;
        }
        // Shortcut events skip the second helper call and go straight to the superclass.
        return super.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public final boolean f(KeyEvent keyEvent) {
        // Calls super directly and bypasses the override above, so this path cannot loop back into
        // the helper.
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int k = androidx.lifecycle.t_2.k;
        androidx.lifecycle.t_2.b_2.b(this);
    }

    @Override // android.app.Activity
    public void onSaveInstanceState(Bundle bundle) {
        // The state is set before super.onSaveInstanceState, so the registry already reports
        // CREATED while the bundle is written.
        androidx.lifecycle.f_2.b_2 state = androidx.lifecycle.f_2.b_2.CREATED;
        androidx.lifecycle.l_2 registry = this.lifecycleRegistry;
        registry.d("setCurrentState");
        registry.f(state);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public androidx.lifecycle.l_2 v() {
        return this.lifecycleRegistry;
    }
}
