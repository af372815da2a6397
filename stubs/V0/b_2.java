// Stand-in for Fresco's PipelineDraweeControllerBuilder (obfuscated as V0.b_2): the request,
// listener and old controller of a controller; build gives the builder itself, which
// SimpleDraweeView.setController shows by its request. The listener is kept, not called.
package V0;

public class b_2 {
    /** The image request. */
    public s1.b_2 d;
    /** The controller listener. */
    public Object f;
    /** The controller being replaced. */
    public Object g;

    /** build. */
    public Object a() {
        return this;
    }
}
