// Stand-in for com.google.android.gms.tasks.Task (obfuscated as U3.l_2): the result of an
// asynchronous operation.
package U3;

public abstract class l_2<T> {
    /** getResult. */
    public abstract T c();
}
