// Stand-in for androidx.transition.Transition (obfuscated as t0.f_2), over
// android.transition.Transition: g(m_2) captures the start values, a(d_2) adds a listener.
package t0;

import android.transition.Transition;
import android.transition.TransitionValues;

public abstract class f_2 extends Transition {

    // Transition listener: a start, b end, g cancel, c pause, d resume.
    public interface d_2 {
        void a(f_2 transition);

        void b(f_2 transition);

        void c();

        void d();

        void e(f_2 transition);

        void f(f_2 transition);

        void g(f_2 transition);
    }

    public abstract void g(m_2 transitionValues);

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        g(new m_2(transitionValues));
    }

    // The transition that runs this one; the framework keeps the parent hidden, so this one.
    public f_2 o() {
        return this;
    }

    public f_2 a(d_2 listener) {
        addListener(new TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
                listener.a(f_2.this);
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                listener.b(f_2.this);
            }

            @Override
            public void onTransitionCancel(Transition transition) {
                listener.g(f_2.this);
            }

            @Override
            public void onTransitionPause(Transition transition) {
                listener.c();
            }

            @Override
            public void onTransitionResume(Transition transition) {
                listener.d();
            }
        });
        return this;
    }
}
