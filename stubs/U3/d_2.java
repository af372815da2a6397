// Stand-in for com.google.android.gms.tasks.OnSuccessListener (obfuscated as U3.d_2).
package U3;

public interface d_2<T> {
    /** onSuccess. */
    void H(T result);
}
