// Stand-in for Fresco's image decode options (obfuscated as i1.d_2), set on a request builder.
package i1;

public class d_2 {
}
