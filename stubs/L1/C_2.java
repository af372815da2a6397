// Stand-in for media3's Format (obfuscated as L1.C_2): k is the sample MIME type.
package L1;

public class C_2 {
    public String k;
}
