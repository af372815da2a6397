// Stand-in for k0.e_2, an outside class not identified from its one use: a nested object whose
// int field n is reset to -1 (no position) from a posted task.
package k0;

public class e_2 {
    public static class c_2 {
        public int n;
    }
}
