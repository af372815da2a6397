// Stand-in for A0.f_2, an outside class not identified from its one use: settings made from four
// values of an A0.c_2.
package A0;

public class f_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public f_2(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
