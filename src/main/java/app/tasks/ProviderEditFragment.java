/*
 * Lets the user edit one provider entry. onCreateView reads the template key and the optional
 * entry id from the arguments, finds every field view and attaches click handlers. It then calls
 * setupFields, which shows or hides rows and sets labels from the template's capability bits and
 * params, and bindProvider, which fills the values from the stored catalog entry. handleInputUrl
 * classifies free-form input through a fixed sequence of pattern tests and passes the first match
 * to submitProbe, which schedules a search only when no category filter is active. The save
 * button's starting visibility comes from bindProvider; the spinner listener and fillFromXtreamUrl
 * show it again later.
 */
package app.tasks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import app.actions.BaseFragment;
import app.actions.ActionDispatcher;
import app.actions.ConditionalActions;
import app.action.DispatchTask;
import app.catalog.Scheduler;
import app.content.TitleFilter;
import app.defaults.Catalog;
import app.defaults.Provider;
import app.settings.DialogUtils;
import app.settings.UiThread;
import app.settings2.AppFlags;
import app.util.MathUtils;
import app.core.ContentCache;
import app.collections.ListUtils2;
import app.collections.Lists;
import app.text.StringExt;
import app.text.StringMatcher;
import kotlin.jvm.internal.Intrinsics;
import app.chars.CharCase;
import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public final class ProviderEditFragment extends BaseFragment {
    public static final int MODE_DEFAULT = 0;
    /**
     * Entry id taken from the "prov_id" argument. Null means a new provider is being created: the
     * id row is hidden and the catalog lookup in bindProvider is skipped.
     */
    public String providerId;
    /**
     * Catalog template resolved from "prov_tpl". It is assigned before setupFields, bindProvider
     * and getAuthLabel run, and they all read it directly.
     */
    public Provider providerTemplate;
    /**
     * Favourite state drawn by statusIcon. It stays true for new forms and is replaced by
     * catalogEntry.enabled when an existing entry is edited.
     */
    public boolean isFavorite = true;

    // --- Views ---
    public TextView loginValue;
    public TextView passwordValue;
    public TextView deviceIdValue;
    public TextView serialValue;
    public TextView deviceId2Value;
    public MaterialIconView statusIcon;
    public View macRefreshButton;
    public TextView loginLabel;
    public TextView passwordLabel;
    public TextView tokenLabel;
    public TextView deviceIdLabel;
    public TextView serialLabel;
    public TextView deviceId2Label;
    public TextView statusLabel;
    public TextView idValue;
    public TextView urlValue;
    public View debugPanel;
    public View deleteButton;
    public Spinner profileSpinner;
    public View saveButton;
    public TextView idLabel;
    public TextView tokenValue;
    public TextView serverLabel;
    public TextView urlLabel;

    @Override
    public final int getLayoutRes() {
        // TV devices get a separate layout. Both layouts must contain every id looked up in
        // onCreateView, because the results are cast and used directly.
        return DialogUtils.isTv(N()) ? R.layout.tvprovider_edit_fragment2 : R.layout.provider_edit_fragment2;
    }

    @Override
    public final String getScreenName() {
        return "prov_edit";
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        final View root = super.onCreateView(inflater, parent, savedInstanceState);
        // There is nothing to wire up if the base class inflated no view.
        if (root == null) return null;

        final BaseBundle args = getArguments();

        // Resolve provider template from catalog
        final Provider template = Catalog.findProvider(Catalog.INSTANCE, args != null ? args.getString("prov_tpl") : null);
        // An unknown or missing template finishes the host activity. The root is still returned,
        // but without listeners or data.
        if (template == null) {
            final Activity activity = getActivity();
            if (activity != null) activity.finish();
            return root;
        }
        providerTemplate = template;

        providerId = args != null ? args.getString("prov_id") : null;

        // Find views
        idLabel = (TextView) root.findViewById(R.id.id_label);
        idValue = (TextView) root.findViewById(R.id.id_value);
        View idValueRef = this.idValue;

        // Click on ID label/value
        ClickHandler3 clickHandler = new ClickHandler3(0, this);
        idLabel.setOnClickListener(clickHandler);
        idValueRef.setOnClickListener(clickHandler);
        if (providerId == null) {
            idLabel.setVisibility(View.GONE);
            idValueRef.setVisibility(View.GONE);
        }

        urlLabel = (TextView) root.findViewById(R.id.url_label);
        urlValue = (TextView) root.findViewById(R.id.url_value);
        View urlValueRef = this.urlValue;
        ClickHandler3 clickHandler2 = new ClickHandler3(1, this);
        urlLabel.setOnClickListener(clickHandler2);
        urlValueRef.setOnClickListener(clickHandler2);

        loginLabel = (TextView) root.findViewById(R.id.login_label);
        loginValue = (TextView) root.findViewById(R.id.login_value);
        passwordLabel = (TextView) root.findViewById(R.id.password_label);
        passwordValue = (TextView) root.findViewById(R.id.password_value);

        // Each credential row shares a single handler instance between its label and its value.
        // Only the wrapper type and its second argument differ from view to view.
        CredentialsFormHandler credentialsFormHandler1 = new CredentialsFormHandler(0, this);
        this.loginLabel.setOnClickListener(new DelegatingClickListener(credentialsFormHandler1, 1));
        this.loginValue.setOnClickListener(new ClickForwarder(credentialsFormHandler1, 3));

        CredentialsFormHandler credentialsFormHandler2 = new CredentialsFormHandler(1, this);
        this.passwordLabel.setOnClickListener(new ClickForwarder(credentialsFormHandler2, 4));
        this.passwordValue.setOnClickListener(new DelegatingClickListener(credentialsFormHandler2, 2));

        tokenLabel = (TextView) root.findViewById(R.id.token_label);
        tokenValue = (TextView) root.findViewById(R.id.token_value);
        ConfigFieldAction configFieldAction = new ConfigFieldAction(1, this);
        this.tokenLabel.setOnClickListener(new DelegatingClickListener(configFieldAction, 3));
        this.tokenValue.setOnClickListener(new ClickForwarder(configFieldAction, 2));

        deviceIdLabel = (TextView) root.findViewById(R.id.device_id_label);
        deviceIdValue = (TextView) root.findViewById(R.id.device_id_value);
        CredentialsFormHandler credentialsFormHandler3 = new CredentialsFormHandler(3, this);
        this.deviceIdLabel.setOnClickListener(new ClickForwarder(credentialsFormHandler3, 5));
        this.deviceIdValue.setOnClickListener(new ClickForwarder(credentialsFormHandler3, 6));

        serialLabel = (TextView) root.findViewById(R.id.serial_label);
        serialValue = (TextView) root.findViewById(R.id.serial_value);
        CredentialsFormHandler credentialsFormHandler4 = new CredentialsFormHandler(8, this);
        this.serialLabel.setOnClickListener(new ClickForwarder(credentialsFormHandler4, 7));
        this.serialValue.setOnClickListener(new DelegatingClickListener(credentialsFormHandler4, 4));

        deviceId2Label = (TextView) root.findViewById(R.id.device_id2_label);
        deviceId2Value = (TextView) root.findViewById(R.id.device_id2_value);
        ConfigFieldAction configFieldAction2 = new ConfigFieldAction(7, this);
        this.deviceId2Label.setOnClickListener(new DelegatingClickListener(configFieldAction2, 5));
        this.deviceId2Value.setOnClickListener(new ClickForwarder(configFieldAction2, 0));

        serverLabel = (TextView) root.findViewById(R.id.server_label);
        profileSpinner = (Spinner) root.findViewById(R.id.profile_spinner);

        // The favorite_label and favorite_icon views back the status row. Both are bound to
        // ConfigFieldAction mode 0.
        statusLabel = (TextView) root.findViewById(R.id.favorite_label);
        statusIcon = (MaterialIconView) root.findViewById(R.id.favorite_icon);
        ConfigFieldAction configFieldAction3 = new ConfigFieldAction(0, this);
        this.statusLabel.setOnClickListener(new DelegatingClickListener(configFieldAction3, 0));
        this.statusIcon.setOnClickListener(new ClickForwarder(configFieldAction3, 1));

        macRefreshButton = root.findViewById(R.id.mac_refresh_button);

        debugPanel = root.findViewById(R.id.debug_panel);
        View infoIcon = this.debugPanel;
        DialogUtils dialogUtils = DialogUtils.INSTANCE;
        // The debug panel is shown only while AppFlags.enableCache is set. Its click goes to
        // ClickHandler3 mode 2.
        infoIcon.setVisibility(AppFlags.enableCache ? View.VISIBLE : View.GONE);
        debugPanel.setOnClickListener(new ClickHandler3(2, this));

        View saveBtn = root.findViewById(R.id.save_button);

        saveButton = saveBtn;
        saveBtn.setOnClickListener(new SaveFormClickListener(0, this));

        deleteButton = root.findViewById(R.id.delete_button);
        deleteButton.setOnClickListener(new ClickHandler3(3, this));

        // The order matters. setupFields installs the spinner adapter and the row visibilities,
        // and bindProvider then fills the values and selects a position in that adapter.
        setupFields();
        bindProvider();

        // Applies DialogUtils.setupFocusable to every value and action view. Of the labels, only
        // serverLabel is included.
        for (final View view : Lists.toList(new View[]{this.idValue, this.urlValue, this.loginValue, this.passwordValue, this.tokenValue, this.deviceIdValue, this.serialValue, this.deviceId2Value, this.serverLabel, this.statusIcon, this.macRefreshButton, this.saveButton, this.deleteButton, this.debugPanel})) {
            DialogUtils dialogUtils2 = DialogUtils.INSTANCE;
            DialogUtils.setupFocusable(view);
        }
        UiThread.post(new ViewLookup(root, 0));

        return root;
    }

    /**
     * Fills the form from the stored entry, or pre-fills a blank form for a new provider. It then
     * sets the spinner selection and listener, the favourite icon and the save button visibility.
     * It relies on setupFields having run first so the spinner already has its items.
     */
    public final void bindProvider() {
        final Catalog.ProviderEntry catalogEntry;
        if (providerId == null) {
            catalogEntry = null;
        } else {
            final Catalog catalog = Catalog.INSTANCE;
            int parsedId = 0;
            try {
                parsedId = Integer.parseInt(providerId);
            } catch (NumberFormatException ignored) {
                // a non-numeric id falls back to 0
            }
            // findEntry is called with false. A null result leads to the same new-provider branch
            // as a null providerId.
            catalogEntry = Catalog.findEntry(parsedId, false);
        }

        if (catalogEntry != null) {
            isFavorite = catalogEntry.enabled;
            idValue.setText(catalogEntry.name);
            urlValue.setText(catalogEntry.url);
            loginValue.setText(catalogEntry.login);
            passwordValue.setText(catalogEntry.password);

            // Token field — shows MAC address or auth token
            TextView tokenField = this.tokenValue;
            // How the token text is chosen. A token that trimToNull keeps is shown as is.
            // Otherwise, for a protected template, the cached "mac" value is used first, then a
            // login containing ':' (for example "ab:cd"), then a freshly generated MAC for
            // "_stalkermac", and finally the raw token.
            boolean isMacAddress = MathUtils.trimToNull(catalogEntry.token) != null;
            if (!isMacAddress) {
                final ContentCache<String, String> contentCache = catalogEntry.cache;
                Provider provider = catalogEntry.template;
                if ((provider != null ? provider : null).isProtected()) {
                    String macFromCache = MathUtils.trimToNull(contentCache.get("mac"));
                    if (macFromCache == null) {
                        if (catalogEntry.login != null && StringExt.contains(catalogEntry.login, ':')) {
                            macFromCache = catalogEntry.login;
                        } else {
                            // isMacAddress is reused here to hold the "_stalkermac" test; its
                            // earlier meaning is no longer needed at this point.
                            isMacAddress = Intrinsics.areEqual(catalogEntry.template.name, "_stalkermac");
                            // The generated MAC is only placed in the field; nothing in this
                            // method writes it back to the entry.
                            macFromCache = isMacAddress ? CharCase.generateMac() : catalogEntry.token;
                        }
                    }
                    tokenField.setText(macFromCache);
                } else {
                    tokenField.setText(catalogEntry.token);
                }
            } else {
                String tokenText = catalogEntry.token;
                tokenField.setText(tokenText);
            }

            // Populate serial/device fields from cache
            ContentCache<String, String> cache = catalogEntry.cache;
            // The device id, serial and second device id come only from the cache keys "devid",
            // "sn" and "devid2". setupFields keeps these rows GONE in both of its branches.
            deviceIdValue.setText(cache.get("devid"));
            serialValue.setText(cache.get("sn"));
            deviceId2Value.setText(cache.get("devid2"));
        } else {
            // New provider mode — pre-fill MAC if _stalkermac
            if (providerTemplate.isProtected() && Intrinsics.areEqual(providerTemplate.name, "_stalkermac")) {
                tokenValue.setText(CharCase.generateMac());
            }
        }

        // Setup profile spinner
        String profileTag = null;
        if (catalogEntry != null) {
            profileTag = catalogEntry.tag;
        }
        // The template names "_xc" and "_xc1" force the tags "2" and "1", overriding whatever tag
        // is stored on the entry.
        if (Intrinsics.areEqual(providerTemplate.name, "_xc")) {
            profileTag = "2";
        }
        if (Intrinsics.areEqual(providerTemplate.name, "_xc1")) {
            profileTag = "1";
        }

        // The position stays -1 for new forms, and -1 skips setSelection. For an edit, the
        // position of profileTag in the template tags is used; for example, tags {"1","2"} with
        // template "_xc" select position 1.
        int selectedIndex = -1;
        if (catalogEntry != null) {
            selectedIndex = ListUtils2.indexOf(providerTemplate.tags, profileTag);
        }
        if (selectedIndex != -1) {
            profileSpinner.setSelection(selectedIndex);
        }
        final int capturedIndex = selectedIndex;
        // The listener compares each selection with this starting position, so only a different
        // position shows save. With -1, any selection callback counts as a change.
        profileSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(capturedIndex, this));

        // Update favorite icon state
        MaterialIconView favoriteIcon = statusIcon;
        DialogUtils dialogUtils = DialogUtils.INSTANCE;
        // The icon reflects isFavorite as already decided above: the entry's enabled flag, or true
        // for a new form.
        favoriteIcon.setIcon(DialogUtils.favoriteIcon(isFavorite));

        // Show save button for new providers or when the entry allows editing
        setSaveVisible(catalogEntry == null || !catalogEntry.isLocked());
    }

    /**
     * A template param named "token" overrides both default labels. Otherwise protected templates
     * get "MAC" and all others get the login_api_key string.
     */
    public final String getAuthLabel() {
        final String label = providerTemplate.params.get("token");
        if (label != null) return label;
        return providerTemplate.isProtected() ? "MAC" : NavigatorApplication.instance.getString(R.string.login_api_key);
    }

    /**
     * Matches the input against known provider URL patterns and names
     * and starts a probe for the matching provider type.
     *
     * @return true if the URL was handled
     */
    public final boolean handleInputUrl(final String url) {
        // Pattern: domain-only URL
        final var domainPattern = Pattern.compile("^([htps:/]*)([a-z0-9]+)\\.([a-z0-9]+)([.a-z0-9]*)(/*)$");
        final var urlMatcher = domainPattern.matcher(url);
        if (urlMatcher.matches()) {
            submitProbe(this, url, "_ottporg", new ActionDispatcher(9), null, 8);
            return true;
        }

        boolean isAstraPlaylist = StringExt.contains(url, "/playlist.m3u8?auth=", false);
        if (isAstraPlaylist) {
            int colonCount = 0;
            for (int i = 0; i < url.length(); i++) {
                if (url.charAt(i) == ':') colonCount++;
            }
            isAstraPlaylist = 2 <= colonCount && colonCount < 4;
        }
        if (isAstraPlaylist) {
            submitProbe(this, url, "astra", null, new UrlFieldsUpdater(this, url), 4);
            return true;
        }

        // Pattern: domain-like string without path separators → provider name probe
        if (!StringExt.contains(url, '/') && !StringExt.contains(url, '.')) {
            for (final Provider provider : Provider.Catalog.getProviders().values()) {
                boolean cleanName = StringMatcher.matches(StringMatcher.replace(provider.name, "_", "", false), url);
                if (cleanName) {
                    final Provider matchedProvider = provider;
                    final CredentialsFormHandler credentialsFormHandler = new CredentialsFormHandler(7, this);
                    submitProbe(this, url, matchedProvider.name, null, credentialsFormHandler, 4);
                    return true;
                }
            }
        }

        // Pattern: Stalker portal URL "/c/" path
        boolean hasCPath = StringExt.contains(url, "/c/", false);
        if (hasCPath) {
            int colonCount = 0;
            for (int i = 0; i < url.length(); i++) {
                if (url.charAt(i) == ':') colonCount++;
            }
            hasCPath = colonCount == 5;
        }
        if (hasCPath) {
            submitProbe(this, url, "_stalkermac", null, new DispatchTask(this, 2, url), 4);
            return true;
        }

        // Pattern: Xtream Codes get.php URL
        boolean isXtreamUrl = StringExt.contains(url, "get.php", false)
                && StringExt.contains(url, "username", false)
                && StringExt.contains(url, "password", false)
                && StringExt.contains(url, "m3u_plus", false);
        if (isXtreamUrl) {
            submitProbe(this, url, "_xc", null, new UrlFieldsUpdater(url, this), 4);
            return true;
        }

        // Check for a known provider name or keyword match (skipped when isPhoneBuild is set)
        boolean isPhone = AppState.isPhoneBuild;
        String providerName2 = null;
        if (!isPhone) {
            Map<String, Provider> providers = Provider.Catalog.getProviders();
            // Normalize URL: lowercase for comparison
            var normalizedUrl = url;
            // An empty input skips lowercasing. An exact name match is preferred over a keyword
            // match, and each search stops at the first hit in map order.
            if (url.length() != 0) {
                normalizedUrl = url.toLowerCase(Locale.getDefault());
            }
            Provider matchedProvider = null;
            for (final var provider2 : providers.values()) {
                if (Intrinsics.areEqual(provider2.name, normalizedUrl)) {
                    matchedProvider = provider2;
                    break;
                }
            }
            if (matchedProvider != null) {
                providerName2 = matchedProvider.name;
            } else {
                for (final var provider2 : providers.values()) {
                    if (provider2.keywords.contains(normalizedUrl)) {
                        matchedProvider = provider2;
                        break;
                    }
                }
                providerName2 = matchedProvider != null ? matchedProvider.name : null;
            }
        }

        if (providerName2 != null) {
            // An empty input is passed with flags 12, so both defaults apply: mode
            // ActionDispatcher(10) and action ConditionalActions(23).
            submitProbe(this, "", providerName2, null, null, 12);
            return true;
        }

        // Check for an EDEM_TV playlist URL
        boolean isEdemEasterEgg = true;
        // This probe needs three conditions: the build is not a phone build, the catalog holds
        // that exact key, and the input contains "/edem_".
        if (AppState.isPhoneBuild || !Provider.Catalog.getProviders().containsKey("EDEM_TV") || !StringExt.contains(url, "/edem_", false)) {
            isEdemEasterEgg = false;
        }
        String easterEggTarget = isEdemEasterEgg ? "EDEM_TV" : null;
        if (easterEggTarget != null) {
            submitProbe(this, url, easterEggTarget, null, null, 12);
            return true;
        }

        // No pattern matched, and nothing was scheduled.
        return false;
    }

    /**
     * Auto-fills fields from an Xtream Codes get.php URL.
     * Extracts base URL, username, and password from the URL query.
     */
    public final void fillFromXtreamUrl(String url) {
        // If this gate fails, the method changes nothing at all.
        final boolean Gget = StringExt.contains(url, "get.php", false);
        if (StringExt.contains(url, "m3u_plus", false) && StringExt.contains(url, "username", false) && StringExt.contains(url, "password", false) && Gget) {
            var stringExt = Uri.parse(url);
            urlValue.setText(StringExt.substringBefore(url, "get.php"));
            String stringExt2 = stringExt.getQueryParameter("username");
            this.loginValue.setText(stringExt2 == null ? "" : stringExt2);
            String stringExt3 = stringExt.getQueryParameter("password");
            this.passwordValue.setText(stringExt3 == null ? "" : stringExt3);
            // Save is shown after every successful parse, whatever visibility bindProvider chose.
            setSaveVisible(true);
        }
    }

    public final void setSaveVisible(final boolean visible) {
        // INVISIBLE rather than GONE keeps the button's layout space, so neighbouring views do not
        // shift when it toggles.
        saveButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @SuppressLint("SetTextI18n")
    public final void setupFields() {
        final String[] domains = this.providerTemplate.domains;
        // With an empty domains array, the spinner keeps whatever adapter the layout gave it.
        boolean emptyDomains = domains.length == 0;
        if (!emptyDomains) {
            Spinner spinner = this.profileSpinner;
            spinner.setAdapter(new ArrayAdapter<String>(N(), android.R.layout.simple_spinner_dropdown_item, this.providerTemplate.domains));
        }

        // Show/hide fields based on capability flags
        final int capabilities = providerTemplate.capabilities;
        urlLabel.setVisibility((capabilities & 1) == 1 ? View.VISIBLE : View.GONE);
        urlValue.setVisibility(this.urlLabel.getVisibility());

        Provider provider = this.providerTemplate;
        loginLabel.setVisibility((provider.capabilities & 2) == 2 ? View.VISIBLE : View.GONE);
        TextView textView = this.loginLabel;
        // A template param "login" overrides the default username label, and "pass" does the same
        // for the password label below.
        String string = provider.params.get("login");
        if (string == null) {
            string = NavigatorApplication.instance.getString(R.string.username);
        }
        textView.setText(string);
        this.loginValue.setVisibility(this.loginLabel.getVisibility());

        Provider provider2 = this.providerTemplate;
        this.passwordLabel.setVisibility((provider2.capabilities & 2) == 2 ? View.VISIBLE : View.GONE);
        TextView textView2 = this.passwordLabel;
        String string2 = provider2.params.get("pass");
        if (string2 == null) {
            string2 = NavigatorApplication.instance.getString(R.string.password);
        }
        textView2.setText(string2);
        this.passwordValue.setVisibility(this.passwordLabel.getVisibility());

        // Token field — shown for HD, protected (MAC) providers
        this.tokenLabel.setVisibility((providerTemplate.isHd() || providerTemplate.isProtected()) ? View.VISIBLE : View.GONE);
        this.tokenLabel.setText(getAuthLabel());
        this.tokenValue.setVisibility(this.tokenLabel.getVisibility());

        // Serial/device fields — visibility based on protection type
        boolean isProtected = providerTemplate.isProtected();
        // Protected templates get the MAC refresh button, wired to SaveFormClickListener mode 1.
        // The three device rows receive MAC-specific labels, but they stay GONE in both branches.
        if (isProtected) {
            macRefreshButton.setVisibility(View.VISIBLE);
            macRefreshButton.setOnClickListener(new SaveFormClickListener(1, this));
            deviceIdLabel.setVisibility(View.GONE);
            deviceIdLabel.setText("MAC device_id");
            deviceIdValue.setVisibility(View.GONE);
            serialLabel.setVisibility(View.GONE);
            serialLabel.setText("MAC sn (serial number)");
            serialValue.setVisibility(View.GONE);
            deviceId2Label.setVisibility(View.GONE);
            deviceId2Label.setText("MAC device_id2");
            deviceId2Value.setVisibility(View.GONE);
        } else {
            macRefreshButton.setVisibility(View.GONE);
            deviceIdLabel.setVisibility(View.GONE);
            deviceIdValue.setVisibility(View.GONE);
            serialLabel.setVisibility(View.GONE);
            serialValue.setVisibility(View.GONE);
            deviceId2Label.setVisibility(View.GONE);
            deviceId2Value.setVisibility(View.GONE);
        }

        // Server/profile selector — shown when capability bit 8 is set
        int serverVisibility;
        if ((providerTemplate.capabilities & 8) == 8) {
            serverVisibility = View.VISIBLE;
        } else {
            serverVisibility = View.GONE;
        }
        serverLabel.setVisibility(serverVisibility);
        final TextView serverLabelTextView = this.serverLabel;
        // A "server" param overrides the login_server label, matching how "login" and "pass" are
        // handled above.
        String stringExt = this.providerTemplate.params.get("server");
        if (stringExt == null) {
            stringExt = NavigatorApplication.instance.getString(R.string.login_server);
        }
        serverLabelTextView.setText(stringExt);
        this.profileSpinner.setVisibility(this.serverLabel.getVisibility());
    }

    /**
     * Flag bit 4 replaces setMode with ActionDispatcher(10), and bit 8 replaces action with
     * ConditionalActions(23). Flags 12 override both, while flags 8 keep setMode. Nothing is
     * scheduled while TitleFilter.matchedCategory is set, yet handleInputUrl still returns true.
     */
    public static void submitProbe(ProviderEditFragment fragment, String userInput, String providerName, ActionDispatcher setMode, Z4.l_2 action, int flags) {
        final var defaultMode = (flags & 4) != 0 ? new ActionDispatcher(10) : setMode;
        final Z4.l_2 defaultAction = (flags & 8) != 0 ? new ConditionalActions(23) : action;

        if (TitleFilter.matchedCategory == null) {
            Scheduler.scheduleDefault(new SearchAction(defaultMode, userInput, providerName, fragment, defaultAction));
        }
    }
}
