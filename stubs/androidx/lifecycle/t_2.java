// Stand-in for androidx.lifecycle.ReportFragment (obfuscated as androidx.lifecycle.t_2): b_2.b(activity) makes the activity's lifecycle follow the platform's callbacks.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class t_2 {
    /** A static the code reads when it hooks an activity; it carries nothing. */
    public static int k;

    private t_2() {
    }

    public static final class b_2 {
        /** injectIfNeededIn: from now on the activity's registry (if it owns one) gets each lifecycle event. */
        public static void b(Activity activity) {
            activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityPostCreated(Activity a, Bundle state) {
                    dispatch(a, f_2.a_2.ON_CREATE);
                }

                @Override
                public void onActivityPostStarted(Activity a) {
                    dispatch(a, f_2.a_2.ON_START);
                }

                @Override
                public void onActivityPostResumed(Activity a) {
                    dispatch(a, f_2.a_2.ON_RESUME);
                }

                @Override
                public void onActivityPrePaused(Activity a) {
                    dispatch(a, f_2.a_2.ON_PAUSE);
                }

                @Override
                public void onActivityPreStopped(Activity a) {
                    dispatch(a, f_2.a_2.ON_STOP);
                }

                @Override
                public void onActivityPreDestroyed(Activity a) {
                    dispatch(a, f_2.a_2.ON_DESTROY);
                }

                @Override
                public void onActivityCreated(Activity a, Bundle state) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle state) {
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                }
            });
        }

        private static void dispatch(Activity activity, f_2.a_2 event) {
            if (activity instanceof k_2) {
                ((k_2) activity).v().e(event);
            }
        }
    }
}
