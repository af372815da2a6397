// Stand-in for Fresco's ImagePipelineFactory (obfuscated as j1.j_2): the pipeline made at
// initialization.
package j1;

public class j_2 {
    /** The instance; null until Fresco is initialized (R0.c_2.a). */
    public static j_2 u;

    public final g config;
    private final f_2 pipeline = new f_2();

    public j_2(g config) {
        this.config = config;
    }

    /** getImagePipeline. */
    public f_2 e() {
        return pipeline;
    }
}
