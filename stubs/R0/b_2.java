// Stand-in for Fresco's DraweeConfig (obfuscated as R0.b_2): the custom drawable factories.
package R0;

import java.util.List;

public class b_2 {
    public final List<Object> drawableFactories;

    public b_2(a_2 builder) {
        this.drawableFactories = builder.a;
    }

    /** Stand-in for DraweeConfig.Builder. */
    public static class a_2 {
        /** Custom drawable factories, made on first use. */
        public List<Object> a;
    }
}
