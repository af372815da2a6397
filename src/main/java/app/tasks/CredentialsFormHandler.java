/*
 * Provides the click and result callbacks for the credential and URL fields of the provider edit
 * screen, with selector choosing the field. Click branches open a SearchInputDialog prefilled with
 * the field's current text and send the entered text to another handler: login and password go to
 * selectors 4 and 5 of this class, device id and serial to ConfigFieldAction. Result branches
 * write the text into a field and show the save control; the URL branch also cleans the text and
 * may start a host lookup.
 */
package app.tasks;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.actions2.DispatchTask;
import kotlin.Unit;
import app.defaults.Catalog;
import app.defaults.Provider;
import app.dialogs.SearchInputDialog;
import kotlin.jvm.internal.Intrinsics;
import app.core.AppGlobals;
import app.settings.Logger;
import studio.daldefen.ottnavigator.AppState;
import app.text.StringExt;
import app.text.StringMatcher;
import studio.daldefen.ottnavigator.NavigatorApplication;

// Callbacks of the credential fields on the detail screen, chosen by selector.
public final class CredentialsFormHandler implements Z4.l_2 {
    /**
     * 0 login click, 1 password click, 2 URL result, 3 device id click, 4 to 6 login, password and
     * id results, 7 URL clear, and any other value the serial click.
     */
    public final int selector;
    public final ProviderEditFragment screen;

    public CredentialsFormHandler(int selector, ProviderEditFragment screen) {
        this.selector = selector;
        this.screen = screen;
    }

    @Override
    public final Object b(Object obj) {
        boolean handled = false;
        ProviderEditFragment detailFragment = this.screen;
        switch (this.selector) {
            case 0: {
                View view = (View) obj;
                Provider provider = detailFragment.providerTemplate;
                // The dialog title comes from the template's "login" parameter, falling back to a
                // string resource when that entry is absent or null.
                String title = provider.params.get("login");
                if (title == null) {
                    Context context = NavigatorApplication.instance;
                    title = context.getString(2131952455);
                }
                SearchInputDialog searchInputDialog = new SearchInputDialog(title, false, null, 6);
                TextView textView = detailFragment.loginValue;
                SearchInputDialog.setTexts(searchInputDialog, textView.getText(), null, 2);
                // The entered text goes to a new handler with selector 4, which writes it into the
                // login field.
                searchInputDialog.show(detailFragment.M(), null, new CredentialsFormHandler(4, detailFragment));
                return Unit.INSTANCE;
            }
            case 1: {
                View view = (View) obj;
                Provider provider = detailFragment.providerTemplate;
                String title = provider.params.get("pass");
                if (title == null) {
                    Context context = NavigatorApplication.instance;
                    title = context.getString(2131952457);
                }
                SearchInputDialog searchInputDialog = new SearchInputDialog(title, false, null, 6);
                TextView textView = detailFragment.passwordValue;
                SearchInputDialog.setTexts(searchInputDialog, textView.getText(), null, 2);
                // Selector 5 writes the entered password into its field.
                searchInputDialog.show(detailFragment.M(), null, new CredentialsFormHandler(5, detailFragment));
                return Unit.INSTANCE;
            }
            case 2: {
                // Before any other step the text passes through StringMatcher.replace with the
                // pairs ". " to ".", "/ " to "" and ": " to "", and only that result is shown and
                // used below.
                String url = StringMatcher.replace(StringMatcher.replace(StringMatcher.replace((String) obj, ". ", ".", false), "/ ", "", false), ": ", "", false);
                TextView textView = detailFragment.urlValue;
                textView.setText(url);
                detailFragment.setSaveVisible(true);
                try {
                    Provider provider = detailFragment.providerTemplate;
                    String providerName = provider.name;
                    Catalog catalog = Catalog.INSTANCE;
                    // For the provider named by AppState.getString(26), handleInputUrl decides
                    // whether the URL is fully handled; for "_xc" fillFromXtreamUrl runs but
                    // handled stays false, so the host lookup still follows.
                    if (Intrinsics.areEqual(providerName, AppState.getString(26))) {
                        handled = detailFragment.handleInputUrl(url);
                    } else if (Intrinsics.areEqual(providerName, "_xc")) {
                        detailFragment.fillFromXtreamUrl(url);
                    }
                    if (!handled && !StringExt.isBlank(url)) {
                        Logger logger = Logger.INSTANCE;
                        ConfigFieldAction configFieldAction = new ConfigFieldAction(6, detailFragment);
                        // The host is read from the URL as rewritten by Logger.resolveUrl.
                        String host = Uri.parse(Logger.resolveUrl(logger, url)).getHost();
                        if (host != null && !StringExt.isBlank(host)) {
                            N4.f_2 mainHandler = AppGlobals.mainHandler;
                            // A non-blank host goes after 100 ms to a DispatchTask reporting to
                            // ConfigFieldAction selector 6; with a null or blank host that action
                            // is called at once with false.
                            AppGlobals.postDelayed(Integer.valueOf(100).longValue(), new DispatchTask(host, 8, configFieldAction));
                        } else {
                            configFieldAction.b(Boolean.FALSE);
                        }
                    }
                } catch (Exception e) {
                    AppGlobals.logError(e, null);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                View view = (View) obj;
                TextView labelView = detailFragment.deviceIdLabel;
                String label = labelView.getText().toString();
                SearchInputDialog searchInputDialog = new SearchInputDialog(label, false, null, 14);
                TextView valueView = detailFragment.deviceIdValue;
                SearchInputDialog.setTexts(searchInputDialog, valueView.getText(), null, 2);
                // The device id result goes to ConfigFieldAction selector 3, not to a selector of
                // this class.
                searchInputDialog.show(detailFragment.M(), null, new ConfigFieldAction(3, detailFragment));
                return Unit.INSTANCE;
            }
            case 4: {
                String value = (String) obj;
                TextView textView = detailFragment.loginValue;
                textView.setText(value);
                detailFragment.setSaveVisible(true);
                return Unit.INSTANCE;
            }
            case 5: {
                String value = (String) obj;
                TextView textView = detailFragment.passwordValue;
                textView.setText(value);
                detailFragment.setSaveVisible(true);
                return Unit.INSTANCE;
            }
            case 6: {
                String value = (String) obj;
                TextView textView = detailFragment.idValue;
                textView.setText(value);
                detailFragment.setSaveVisible(true);
                return Unit.INSTANCE;
            }
            case 7: {
                String value = (String) obj;
                TextView textView = detailFragment.urlValue;
                // Clears the URL field without changing the save control's visibility, unlike
                // selectors 4 to 6.
                textView.setText("");
                return Unit.INSTANCE;
            }
            default: {
                View view = (View) obj;
                TextView labelView = detailFragment.serialLabel;
                String label = labelView.getText().toString();
                SearchInputDialog searchInputDialog = new SearchInputDialog(label, false, null, 14);
                TextView valueView = detailFragment.serialValue;
                SearchInputDialog.setTexts(searchInputDialog, valueView.getText(), null, 2);
                // The serial result goes to ConfigFieldAction selector 4.
                searchInputDialog.show(detailFragment.M(), null, new ConfigFieldAction(4, detailFragment));
                return Unit.INSTANCE;
            }
        }
    }
}
