package app.ui.dialogs;

/**
 * Sign-in to the backup service with the code the user typed (and the password the input dialog
 * put in options.value). How the service signs a device in is not known here, so no sign-in
 * succeeds: the answer is always 1 ("no result").
 */
public final class AuthChecker {
    private AuthChecker() {
    }

    /** 0 signed in, 2 ask for the code again, 3 sign-in still pending, anything else no result. */
    public static int check(String code, DialogOptions options, String url) {
        return 1;
    }
}
