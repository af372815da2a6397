// Stand-in for androidx.fragment.app.t_2: the code names it only as a parameter type of listener interfaces nothing implements.
package androidx.fragment.app;

public abstract class t_2 {
}
