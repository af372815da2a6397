/*
 * Interface pairing an attach callback with a detach callback, each taking one argument.
 */
package app.compat;

public interface FragmentAttachListener {
    void onFragmentAttached(androidx.fragment.app.s_2 fragment);

    void onFragmentDetached(androidx.fragment.app.s_2 fragment);
}
