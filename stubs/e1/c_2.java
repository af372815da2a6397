// Stand-in for Fresco's ImageFormat (obfuscated as e1.c_2): a named image format.
package e1;

public class c_2 {
    public final String name;
    public final String fileExtension;

    public c_2(String name, String fileExtension) {
        this.name = name;
        this.fileExtension = fileExtension;
    }
}
