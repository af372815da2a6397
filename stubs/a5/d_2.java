// Stand-in for kotlin.jvm.internal.FunctionAdapter (obfuscated as a5.d_2): a wrapper that gives the function it wraps as a().
package a5;

public interface d_2 {
    kotlin.Function<?> a();
}
