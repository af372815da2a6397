// Stand-in for an unknown library class (obfuscated as X5.l_2): the code only declares one local of
// this type (ValueSupplier reads PrefDefinitions.pattern into it and does not use it).
package X5;

public class l_2 {
}
