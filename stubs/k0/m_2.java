// Stand-in for k0.m_2, an outside class not identified from its uses: a nested object whose b()
// is run from a posted task. Nothing in the app shows what b() does, so it does nothing.
package k0;

public class m_2 {
    public static class f_2 {
        public void b() {
        }
    }
}
