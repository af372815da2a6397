// Stand-in for A0.c_2, an outside class not identified from its one use: four values that
// MiscUtils.toSettings copies into an A0.f_2.
package A0;

public class c_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object h;
}
