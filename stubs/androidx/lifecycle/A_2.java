// Stand-in for androidx.lifecycle.ViewModel (obfuscated as androidx.lifecycle.A_2): the code only names it as the type a factory makes.
package androidx.lifecycle;

public abstract class A_2 {
}
