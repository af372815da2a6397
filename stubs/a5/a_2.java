// Stand-in for kotlin.jvm.internal.ClassBasedDeclarationContainer (obfuscated as a5.a_2): a KClass that gives its Java class as a().
package a5;

public interface a_2 {
    Class<?> a();
}
