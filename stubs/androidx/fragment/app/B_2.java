// Stand-in for androidx.fragment.app.B_2, a holder of four values (a, b, c, d) that the code also uses for its own four-part records.
package androidx.fragment.app;

public final class B_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public B_2(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
