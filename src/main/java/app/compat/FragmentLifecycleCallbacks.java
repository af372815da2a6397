/*
 * Interface pairing a created callback with a destroyed callback, each taking one argument.
 */
package app.compat;

public interface FragmentLifecycleCallbacks {
    void onFragmentCreated(androidx.fragment.app.t_2 fm);
    void onFragmentDestroyed(androidx.fragment.app.t_2 fm);
}
