/*
 * Handles clicks on ProviderEditFragment's form. Kind 0 saves: it finds the catalog entry for
 * providerId or builds one from the provider template, then copies the form fields into it, with
 * blank text passed through nullIfBlank. It also adjusts the tag or type from the chosen profile,
 * writes device parameters for protected providers, hides the save control and opens a LogDialog
 * with the entry. Any other kind shows the rows for the device id, serial and second device id and
 * hides the refresh button.
 */
package app.tasks;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.core.ContentCache;
import app.defaults.Catalog;
import app.defaults.Provider;
import app.dialogs.LogDialog;
import app.util.MathUtils;
import app.settings.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class SaveFormClickListener implements View.OnClickListener {
    public final int kind;
    public final ProviderEditFragment owner;

    public SaveFormClickListener(int kind, ProviderEditFragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ProviderEditFragment fragment = this.owner;
        switch (this.kind) {
            case 0: {
                View deleteButton = fragment.deleteButton;
                (deleteButton != null ? deleteButton : null).requestFocus();
                String providerId = fragment.providerId;
                Catalog.ProviderEntry found;
                if (providerId == null) {
                    found = null;
                } else {
                    Catalog catalog = Catalog.INSTANCE;
                    int id = 0;
                    try {
                        // A non-numeric id falls back to 0; e.g. "12" looks up entry 12, while
                        // "abc" looks up entry 0.
                        id = Integer.parseInt(providerId);
                    } catch (NumberFormatException e) {
                        // not a number: look up id 0
                    }
                    found = Catalog.findEntry(id, false);
                }
                Catalog.ProviderEntry entry;
                // No providerId, or no match, creates a new entry from the template's name, its
                // display name and the template itself.
                if (found == null) {
                    Provider provider = fragment.providerTemplate;
                    entry = new Catalog.ProviderEntry((provider != null ? provider : null).name, (provider != null ? provider : null).getDisplayName(), fragment.providerTemplate);
                } else {
                    entry = found;
                }
                // providerId is replaced by the entry's id, so later lookups through this fragment
                // use that id.
                fragment.providerId = String.valueOf(entry.id);
                View idView = fragment.idValue;
                String title;
                // 0 is View.VISIBLE. A visible id field with non-blank text supplies the title;
                // otherwise Logger.describe builds the title from the entry and the url text.
                if ((idView != null ? idView : null).getVisibility() == 0) {
                    TextView idText = fragment.idValue;
                    if (MathUtils.nullIfBlank((idText != null ? idText : null).getText().toString()) != null) {
                        TextView idTextAgain = fragment.idValue;
                        title = MathUtils.nullIfBlank((idTextAgain != null ? idTextAgain : null).getText().toString());
                    } else {
                        TextView urlText = fragment.urlValue;
                        title = Logger.describe(entry, MathUtils.nullIfBlank((urlText != null ? urlText : null).getText().toString()), null, 4);
                    }
                } else {
                    TextView urlText = fragment.urlValue;
                    title = Logger.describe(entry, MathUtils.nullIfBlank((urlText != null ? urlText : null).getText().toString()), null, 4);
                }
                entry.name = title;
                TextView urlView = fragment.urlValue;
                entry.url = MathUtils.nullIfBlank((urlView != null ? urlView : null).getText().toString());
                TextView loginView = fragment.loginValue;
                entry.login = MathUtils.nullIfBlank((loginView != null ? loginView : null).getText().toString());
                TextView passwordView = fragment.passwordValue;
                entry.password = MathUtils.nullIfBlank((passwordView != null ? passwordView : null).getText().toString());
                TextView tokenView = fragment.tokenValue;
                entry.token = MathUtils.nullIfBlank((tokenView != null ? tokenView : null).getText().toString());
                AdapterView profileSpinner = fragment.profileSpinner;
                Object selectedItem = (profileSpinner != null ? profileSpinner : null).getSelectedItem();
                // A null selection gives null here, and only a non-null profile changes the tag or
                // type.
                String profile = MathUtils.nullIfBlank(selectedItem != null ? selectedItem.toString() : null);
                if (profile != null) {
                    Provider template = fragment.providerTemplate;
                    int length = (template != null ? template : null).domains.length;
                    String tag = null;
                    // The tag is found by matching the profile in domains and taking tags at the
                    // same index. The loop never stops early, so with duplicate domains the last
                    // match wins; e.g. domains [a, b], tags [x, y] and profile b give y.
                    for (int i = 0; i < length; i++) {
                        Provider current = fragment.providerTemplate;
                        if (Intrinsics.areEqual(current.domains[i], profile)) {
                            Provider matched = fragment.providerTemplate;
                            tag = matched.tags[i];
                        }
                    }
                    Provider named = fragment.providerTemplate;
                    // For providers other than _xc and _xc1, the tag is stored on the entry. For
                    // those two, the tag chooses the template and entry.type instead: "1" gives
                    // _xc1, and anything else, null included, gives _xc.
                    if (!Intrinsics.areEqual(named.name, "_xc") && !Intrinsics.areEqual(fragment.providerTemplate.name, "_xc1")) {
                        entry.tag = tag;
                    } else if (Intrinsics.areEqual(tag, "1")) {
                        fragment.providerTemplate = Catalog.findProvider(Catalog.INSTANCE, "_xc1");
                        entry.type = "_xc1";
                    } else if (Intrinsics.areEqual(tag, "2")) {
                        fragment.providerTemplate = Catalog.findProvider(Catalog.INSTANCE, "_xc");
                        entry.type = "_xc";
                    } else {
                        fragment.providerTemplate = Catalog.findProvider(Catalog.INSTANCE, "_xc");
                        entry.type = "_xc";
                    }
                }
                entry.enabled = fragment.isFavorite;
                // With no enabled playlist, the entry is saved enabled whatever the
                // toggle says.
                if (!entry.enabled) {
                    Catalog catalog = Catalog.INSTANCE;
                    if (!Catalog.hasProviders()) {
                        entry.enabled = true;
                    }
                }
                Provider activeProvider = fragment.providerTemplate;
                // Device parameters are written only when the current template is protected, under
                // the keys devid, sn and devid2.
                if ((activeProvider != null ? activeProvider : null).isProtected()) {
                    TextView deviceIdView = fragment.deviceIdValue;
                    String deviceId = MathUtils.nullIfBlank((deviceIdView != null ? deviceIdView : null).getText().toString());
                    // A null from nullIfBlank becomes an empty string, so all three device keys
                    // are put into the cache even when left blank.
                    if (deviceId == null) {
                        deviceId = "";
                    }
                    ContentCache<String, String> params = entry.cache;
                    params.put("devid", deviceId);
                    TextView serialView = fragment.serialValue;
                    String serial = MathUtils.nullIfBlank((serialView != null ? serialView : null).getText().toString());
                    if (serial == null) {
                        serial = "";
                    }
                    params.put("sn", serial);
                    TextView deviceId2View = fragment.deviceId2Value;
                    String deviceId2 = MathUtils.nullIfBlank((deviceId2View != null ? deviceId2View : null).getText().toString());
                    if (deviceId2 == null) {
                        deviceId2 = "";
                    }
                    params.put("devid2", deviceId2);
                }
                fragment.setSaveVisible(false);
                Provider savedTemplate = fragment.providerTemplate;
                LogDialog logDialog = new LogDialog(entry, false, savedTemplate != null ? savedTemplate : null, null, 10);
                logDialog.showDialog(fragment.M());
                return;
            }
            default: {
                View deviceIdLabel = fragment.deviceIdLabel;
                if (deviceIdLabel == null) {
                    deviceIdLabel = null;
                }
                // 0 is View.VISIBLE and 8 is View.GONE: the three device rows appear, and the
                // refresh button leaves the layout.
                deviceIdLabel.setVisibility(0);
                View deviceIdValue = fragment.deviceIdValue;
                if (deviceIdValue == null) {
                    deviceIdValue = null;
                }
                deviceIdValue.setVisibility(0);
                View serialLabel = fragment.serialLabel;
                if (serialLabel == null) {
                    serialLabel = null;
                }
                serialLabel.setVisibility(0);
                View serialValue = fragment.serialValue;
                if (serialValue == null) {
                    serialValue = null;
                }
                serialValue.setVisibility(0);
                View deviceId2Label = fragment.deviceId2Label;
                if (deviceId2Label == null) {
                    deviceId2Label = null;
                }
                deviceId2Label.setVisibility(0);
                View deviceId2Value = fragment.deviceId2Value;
                if (deviceId2Value == null) {
                    deviceId2Value = null;
                }
                deviceId2Value.setVisibility(0);
                View macRefreshButton = fragment.macRefreshButton;
                View refreshButton = macRefreshButton != null ? macRefreshButton : null;
                refreshButton.setVisibility(8);
                return;
            }
        }
    }
}
