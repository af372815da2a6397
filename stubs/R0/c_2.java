// Stand-in for Fresco's Fresco class (obfuscated as R0.c_2): initialization and the supplier of
// controller builders.
package R0;

import android.content.Context;
import java.util.function.Supplier;

public final class c_2 {
    /** Supplies a new controller builder each time; null until initialized. */
    public static Supplier<V0.b_2> a;

    /** initialize: sets up the pipeline factory (default config when null). */
    public static synchronized void a(Context context, j1.g pipelineConfig, b_2 draweeConfig) {
        j1.g config = pipelineConfig != null ? pipelineConfig : new j1.g(new j1.g.a_2(context));
        j1.j_2.u = new j1.j_2(config);
        a = V0.b_2::new;
    }
}
