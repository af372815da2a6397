// Stand-in for androidx.customview.widget.ViewDragHelper (obfuscated as V.c_2): settling of a
// dragged view.
package V;

public class c_2 {
    /** continueSettling: whether a settle is still running; nothing in the app starts one. */
    public boolean f() {
        return false;
    }
}
