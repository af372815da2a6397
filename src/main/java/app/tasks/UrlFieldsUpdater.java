/*
 * Writes parts of a playlist URL into the fields of the provider edit screen when called with a
 * string. Selector 0 sets the URL field from the stored URL up to "/playlist", and the token field
 * from the "auth" parameter of the string received. Selector 1 works only from the stored URL: the
 * part before "get.php" goes to the URL field, and its "username" and "password" parameters go to
 * login and password.
 */
package app.tasks;

import android.net.Uri;
import android.widget.TextView;

import kotlin.Unit;
import app.settings.Logger;
import app.text.StringExt;

// Fills the detail screen's fields from a playlist URL.
public final class UrlFieldsUpdater implements Z4.l_2 {
    public final int selector;
    public final ProviderEditFragment screen;
    public final String url;

    public UrlFieldsUpdater(ProviderEditFragment detailFragment, String str) {
        this.selector = 0;
        this.screen = detailFragment;
        this.url = str;
    }

    @Override
    public final Object b(Object obj) {
        String value = (String) obj;
        switch (this.selector) {
            case 0: {
                // Query lookups run on the text after Logger.resolveUrl, and getQueryParameter
                // yields null for a missing parameter.
                Uri parse = Uri.parse(Logger.resolveUrl(Logger.INSTANCE, value));
                ProviderEditFragment detailFragment = this.screen;
                TextView urlView = detailFragment.urlValue;
                urlView.setText(StringExt.trim(StringExt.substringBefore(this.url, "/playlist")).toString());
                TextView tokenView = detailFragment.tokenValue;
                tokenView.setText(parse.getQueryParameter("auth"));
                return Unit.INSTANCE;
            }
            default: {
                Uri parse = Uri.parse(Logger.resolveUrl(Logger.INSTANCE, this.url));
                ProviderEditFragment detailFragment = this.screen;
                TextView urlView = detailFragment.urlValue;
                urlView.setText(StringExt.substringBefore(this.url, "get.php"));
                TextView loginView = detailFragment.loginValue;
                // For a stored URL ending in "get.php?username=a&password=b", login gets "a" and
                // password gets "b".
                loginView.setText(parse.getQueryParameter("username"));
                TextView passwordView = detailFragment.passwordValue;
                passwordView.setText(parse.getQueryParameter("password"));
                return Unit.INSTANCE;
            }
        }
    }

    public UrlFieldsUpdater(String str, ProviderEditFragment detailFragment) {
        this.selector = 1;
        this.url = str;
        this.screen = detailFragment;
    }
}
