// Stand-in for Fresco's ImagePipelineConfig (obfuscated as j1.g): the context, downsample mode and
// decoder config.
package j1;

import android.content.Context;

public class g {
    public final Context context;
    public final c_2 downsampleMode;
    public final m1.d_2 decoderConfig;

    public g(a_2 builder) {
        this.context = builder.a;
        this.downsampleMode = builder.b;
        this.decoderConfig = builder.c;
    }

    /** Stand-in for ImagePipelineConfig.Builder. */
    public static class a_2 {
        final Context a;
        /** Downsample mode. */
        public c_2 b;
        /** Decoder config. */
        public m1.d_2 c;

        public a_2(Context context) {
            this.a = context;
        }
    }
}
