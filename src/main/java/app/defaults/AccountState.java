package app.defaults;

/**
 * The signed-in account: its user name and session token, both null while nobody is signed in.
 */
public final class AccountState {
    public static String username;
    public static String token;

    private AccountState() {
    }
}
