// Stand-in for kotlin.reflect.KClass (obfuscated as g5.a_2): a class reference; a5.a_2 gives its Java class.
package g5;

public interface a_2<T> {
}
