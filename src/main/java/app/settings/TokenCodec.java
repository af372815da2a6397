package app.settings;

/**
 * The encoding of the install id that the premium "hello" request sends as its token. Not
 * reproduced: written only so that its caller (PremiumRefresher) compiles. encode gives an empty
 * token, which no server accepts, so the premium check fails closed.
 */
public final class TokenCodec {
    /** The codec's key; none here. */
    public static final N4.f_2<String> key = new N4.f_2<>((Z4.a_2<String>) () -> null);

    private TokenCodec() {
    }

    public static String encode(String installId) {
        return "";
    }
}
