// Stand-in for androidx.lifecycle.LifecycleOwner (obfuscated as androidx.lifecycle.k_2): v() gives the owner's lifecycle registry.
package androidx.lifecycle;

public interface k_2 {
    l_2 v();
}
