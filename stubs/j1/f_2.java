// Stand-in for Fresco's ImagePipeline (obfuscated as j1.f_2): fetches decoded images; here nothing
// is decoded, so every fetch finishes at once with no image.
package j1;

public class f_2 {
    /** The bitmap and disk caches, and the encoded and decoded memory caches; nothing is cached here. */
    public final java.util.Map<Object, Object> memoryCache = new java.util.concurrent.ConcurrentHashMap<>();
    public final java.util.Map<Object, Object> diskCache = new java.util.concurrent.ConcurrentHashMap<>();
    public final java.util.Map<Object, Object> encodedCache = new java.util.concurrent.ConcurrentHashMap<>();
    public final java.util.Map<Object, Object> decodedCache = new java.util.concurrent.ConcurrentHashMap<>();

    /** fetchDecodedImage: a finished data source with no result. */
    public O0.d_2<I0.a_2<o1.c_2>> a(s1.b_2 request, Object callerContext, Object lowestLevel,
            Object requestListener, Object uiComponentId) {
        O0.h_2<I0.a_2<o1.c_2>> source = new O0.h_2<>();
        source.setResult(null);
        return source;
    }
}
