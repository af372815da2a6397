// Stand-in for com.google.android.gms.tasks.OnCompleteListener (obfuscated as U3.b_2).
package U3;

public interface b_2<T> {
    /** onComplete. */
    void F(l_2<T> task);
}
