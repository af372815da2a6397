// Stand-in for the Cast SDK's internal status callback (obfuscated as t3.I_2): d is its client.
package t3;

public class I_2 {
    public final J_2 d;

    public I_2(J_2 client) {
        this.d = client;
    }
}
