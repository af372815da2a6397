// Stand-in for the Cast SDK's SessionManager (obfuscated as u3.h_2): a is its binder, c its logger.
package u3;

public final class h_2 {
    public static final y3.b_2 c = new y3.b_2("SessionManager");

    public final v_2 a;

    public h_2(v_2 binder) {
        this.a = binder;
    }
}
