/*
 * Builds and shows a configuration popup for one provider chosen by profileKey and collects the
 * entered values into a shared Config. On submit it copies those values onto the provider's
 * catalog entry, enables the entry and posts a channel refresh. The constructor resolves the
 * provider, builds the config from its existing catalog entry, gathers a list of extra providers
 * and seeds their stored login pairs, then shows the dialog at once. showDialog adds rows only for
 * the inputs the provider needs, and submit checks those same inputs in the same order.
 * ServiceSelector offers a separate popup for choosing among several provider keys.
 */
package studio.daldefen.ottnavigator;

import app.actions.CallbackDispatcher2;

import app.tasks.MenuActionTask;

import app.settings.SwitchTask;
import app.settings.DialogUtils;


import kotlin.Unit;

import B6.ConfigFactory;

import C6.PreferenceList;

import app.dialogs.ActionPopup;

import app.actions2.DispatchTask;

import app.collections.Lists;
import app.collections.ListUtils2;

import app.core.AppGlobals;

import kotlin.jvm.internal.Intrinsics;

import app.options.ChoiceOption;

import app.live.player.ServerActionCallback;
import app.live.player.SettingsCallback;
import app.live.player.RefreshChannelsTask;
import app.live.player.ChannelDialogTask;

import app.defaults.Catalog;
import app.defaults.Catalog.ProviderEntry;
import app.defaults.Provider;
import app.defaults.ProviderBase;

import app.text.StringExt;
import app.text.StringMatcher;

import app.util.MathUtils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ServiceConnector<Cfg extends ServiceConnector.Config> {

	/**
	 * Mutable holder of the values entered in the dialog; showDialog and submit both read the same
	 * instance through the config field.
	 */
	public static final class Config {
		public String serviceName;
		public String username;
		public String password;
		public String secret;
		/**
		 * Keyed by provider name; each pair holds the login in j and the password in k, as seeded
		 * in the constructor and read back in showDialog.
		 */
		public HashMap<String, N4.d_2<String, String>> passwordsByKey;
		/**
		 * submit reads this map only for the keys devid, sn and devid2.
		 */
		public HashMap<String, String> headers;
		public String url;

		public Config() {
			throw null;
		}

		public Config(int unused) {}
	}

	public static final class ServiceSelector {

		/**
		 * Lists each key that resolves to a catalog provider, skipping unknown keys without a
		 * message. Each row gets a ChannelDialogTask holding the provider, its matching active
		 * entry or null, the full key list and the completion callback.
		 */
		public static void showSelection(Activity activity, List<String> keys, boolean autoContinue, Z4.a_2<Unit> onComplete) {
			ActionPopup actionPopup = new ActionPopup(4, onComplete, NavigatorApplication.instance.getString(2131952565), false);
			for (String string : keys) {
				Provider provider = Catalog.findProvider(Catalog.INSTANCE, string);
				if (provider == null) {
					continue;
				}

				// First enabled entry of this provider whose implementation reports custom headers
				ProviderEntry activeEntry = null;
				for (ProviderEntry pe : Catalog.activeProviders) {
					Provider entryProvider = pe.template;
					if (!Intrinsics.areEqual(entryProvider.name, string)) {
						continue;
					}
					ProviderBase providerBase = pe.provider;
					if (providerBase.hasCustomHeaders()) {
						activeEntry = pe;
						break;
					}
				}

				// The flag passed in the twelfth argument is true only when a matching active
				// entry was found above.
				ActionPopup.addItem(actionPopup, provider.getDisplayName(), null, null, false, false, null, null, null, null, null, activeEntry != null, false, null,
						null, null, false, new ChannelDialogTask(autoContinue, activeEntry, provider, activity, string, keys, onComplete), 64510);
			}
			actionPopup.show(activity);
		}
	}

	public final Activity activity;
	public final String profileKey;
	public final Z4.q_2<ServiceConnector<Cfg>, ActionPopup, Cfg, Unit> preConfigurator;
	public final Z4.q_2<ServiceConnector<Cfg>, ActionPopup, Cfg, Unit> postConfigurator;
	/**
	 * Last check in submit; a false result reopens the form without a message and returns before
	 * the entry is enabled.
	 */
	public final Z4.p_2<Cfg, ProviderEntry, Boolean> validator;
	/**
	 * When true, submit disables every other active entry after enabling the chosen one.
	 */
	public final boolean resetOthers;
	public final Z4.a_2<Unit> onComplete;
	/**
	 * Polled by ServiceConnectorRefresher; the dialog is redrawn only while this returns true.
	 */
	public final Z4.a_2<Boolean> canRefresh;

	public final Provider service;
	public final Cfg config;
	public final List<Provider> services;

	/**
	 * This constructor sets both configurators to null and resetOthers to false, so those branches
	 * in showDialog and submit do nothing for instances built here.
	 */
	public ServiceConnector(Activity activity, String profileKey, Z4.a_2<Unit> onComplete) {
		ConfigFactory configFactory = new ConfigFactory(1, false);

		CallbackDispatcher2 validator = new CallbackDispatcher2(19);
		MenuActionTask canRefresh = new MenuActionTask(activity, 1);

		this.activity = activity;
		this.profileKey = profileKey;
		this.preConfigurator = null;
		this.postConfigurator = null;
		this.validator = validator;
		this.resetOthers = false;
		this.onComplete = onComplete;
		this.canRefresh = canRefresh;

		this.service = Catalog.findProvider(Catalog.INSTANCE, profileKey);

		// Linear scan for the first catalog entry whose type equals profileKey; null is passed to
		// the factory when none matches.
		ProviderEntry providerEntry = null;
		for (ProviderEntry pe : Catalog.providers) {
			if (Intrinsics.areEqual(pe.type, this.profileKey)) {
				providerEntry = pe;
				break;
			}
		}
		this.config = (Cfg) configFactory.create(providerEntry);

		// LinkedHashMap keeps the catalog's iteration order, so the extra providers appear in the
		// dialog in that order.
		Map<String, Provider> entries = Provider.Catalog.getProviders();
		LinkedHashMap<String, Provider> visibleEntries = new LinkedHashMap<>();
		for (Map.Entry<String, Provider> provEnt : entries.entrySet()) {
			if (provEnt.getValue().isHidden()) {
				visibleEntries.put(provEnt.getKey(), provEnt.getValue());
			}
		}
		ArrayList<Provider> list = new ArrayList<>(visibleEntries.size());
		for (Map.Entry<String, Provider> provEnt : visibleEntries.entrySet()) {
			list.add(provEnt.getValue());
		}
		this.services = list;

		// Seeds the stored login and password of each extra provider that already has a catalog
		// entry; a provider without one gets no map key, so its rows show empty.
		for (Provider s : this.services) {
			ProviderEntry entry = null;
			for (ProviderEntry pe : Catalog.providers) {
				if (Intrinsics.areEqual(pe.type, s.name)) {
					entry = pe;
					break;
				}
			}

			if (entry != null) {
				this.config.passwordsByKey.put(s.name, new N4.d_2<>(entry.login, entry.password));
			}
		}

		// The dialog opens as soon as the object is built, with auto-submit off.
		showDialog(false);
	}

	/**
	 * Used by submit to redraw the form after a failed check, always without auto-submit.
	 */
	public static void refreshDialog(ServiceConnector connector) {
		connector.showDialog(false);
	}

	/**
	 * Checks the dialog values in a fixed order: login, then password, then secret, then the
	 * validator. The first failure reopens the form; for the first three it also shows a message
	 * naming the missing field.
	 */
	public final void submit() {
		// Read before the entry is touched and handed to the refresh task at the end.
		boolean isDetailedRefresh = Catalog.hasProviders();

		ProviderEntry entry = null;
		for (ProviderEntry pe : Catalog.providers) {
			if (Intrinsics.areEqual(pe.type, this.profileKey)) {
				entry = pe;
				break;
			}
		}

		// With no existing entry a new one is built from the service, so first-time setup and
		// edits share the rest of this path.
		if (entry == null) {
			entry = new ProviderEntry(this.service.name, this.service.getDisplayName(), this.service);
		}

		// With fewer than two settings, or no setting chosen, the tag falls back to the first
		// settings key. For example, a settings map with one key gives that key, and an empty map
		// leaves the tag unchanged.
		if (this.service.settings.size() < 2 || this.config.serviceName == null) {
			String defaultSetting = ListUtils2.firstOrNull(this.service.settings.keySet());

			if (defaultSetting != null) {
				entry.tag = defaultSetting;
			}
		} else {
			entry.tag = this.config.serviceName;
		}

		// Bit 0x02 of capabilities gates the login block; a blank username is reported before the
		// password is looked at.
		if (((this.service.capabilities & 0x02) == 0x02)) {
			if (this.config.username != null && !StringExt.isBlank(this.config.username)) {
				if (this.config.password == null || StringExt.isBlank(this.config.password)) {
					refreshDialog(this);
					DialogUtils.showMessage(this.activity, NavigatorApplication.instance.getString(2131952457), null);
					return;
				}
				entry.login = this.config.username;
				entry.password = this.config.password;
			} else {
				refreshDialog(this);
				DialogUtils.showMessage(this.activity, NavigatorApplication.instance.getString(2131952455), null);
				return;
			}
		}

		// The secret is required for either kind of provider, and the message reuses the label
		// showDialog gives that row.
		if (this.service.isHd() || this.service.isProtected()) {
			if (this.config.secret == null || StringExt.isBlank(this.config.secret)) {
				refreshDialog(this);
				DialogUtils.showMessage(this.activity, this.service.isHd() ? NavigatorApplication.instance.getString(2131952459) : "MAC", null);
				return;
			}
			entry.token = this.config.secret;
		}

		// All three keys are always written, with blank or missing values stored as null, so
		// values from an earlier save are overwritten.
		if ((this.service.capabilities & 0x40) == 0x40) {
			for (String header : Lists.of(new String[]{"devid", "sn", "devid2"})) {
				String headerValue = this.config.headers.get(header);
				headerValue = headerValue != null ? MathUtils.nullIfBlank(headerValue) : null;

				if (headerValue != null) {
					entry.headers.put(header, headerValue);
				} else {
					entry.headers.put(header, null);
				}
			}
		}

		// Runs after every field has been copied, so the validator sees the finished entry.
		if (!this.validator.invoke(this.config, entry).booleanValue()) {
			refreshDialog(this);
			return;
		}

		entry.enabled = true;
		if (this.resetOthers) {
			// Other entries are gathered into a separate list first and only then disabled.
			ArrayList<ProviderEntry> others = new ArrayList<>();
			for (ProviderEntry e : Catalog.activeProviders) {
				if (!Intrinsics.areEqual(e.type, entry.type)) {
					others.add(e);
				}
			}
			for (ProviderEntry e : others) {
				e.enabled = false;
			}
		}

		DialogUtils.showMessage(this.activity, NavigatorApplication.instance.getString(2131952168), null);

		// The refresh is posted through AppGlobals with this connector, after the confirmation
		// message is shown.
		AppGlobals.post(new RefreshChannelsTask(entry, this, isDetailedRefresh));
	}

	/**
	 * Rebuilds the whole popup from config each time, so a reopened form shows the current values.
	 * Passwords and secrets appear as one star per character; for example, a six-character
	 * password shows ******, and an empty one shows no value.
	 */
	public final void showDialog(boolean autoSubmit) {
		ActionPopup actionPopup = new ActionPopup(6, null, NavigatorApplication.instance.getString(2131952565), false);
		Cfg provOpts = this.config;

		if (this.preConfigurator != null) {
			this.preConfigurator.f(this, actionPopup, provOpts);
		}

		Provider provider = this.service;

		// The service row appears only with at least two settings to choose from, matching the
		// fallback rule in submit.
		if (provider.settings.size() >= 2) {
			ActionPopup.addItem(actionPopup, "Service", provider.settings.get(provOpts.serviceName), null, false, false, null, 1162, null, null, null, null, false, null,
					null, null, false, new SettingsCallback(this, 5), 65468);
		}

		if ((provider.capabilities & 0x02) == 0x02) {
			ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(2131952455), MathUtils.nullIfBlank(provOpts.username), null, false, false,
					new ChoiceOption(25), null, null, null, null, null, false, null, null, null, false, new ServerActionCallback(this, 3), 65500);

			String text = NavigatorApplication.instance.getString(2131952457);
			int length = provOpts.password != null ? provOpts.password.length() : 0;
			String stars = StringMatcher.repeat("*", length);
			ActionPopup.addItem(actionPopup, text, MathUtils.nullIfBlank(stars), null, false, false, null, 2035,
					null, null, null, null, false, null, null, null, false, new SettingsCallback(this, 6), 65468);
		}

		if (provider.isHd() || provider.isProtected()) {
			String text = provider.isHd() ? NavigatorApplication.instance.getString(2131952459) : "MAC";
			int length = provOpts.secret != null ? provOpts.secret.length() : 0;
			String stars = StringMatcher.repeat("*", length);
			ActionPopup.addItem(actionPopup, text, MathUtils.nullIfBlank(stars), null, false, false, null, 2035,
					null, null, null, null, false, null, null, null, false, new SwitchTask(text, 7, this), 65468);
		}

		if ((provider.capabilities & 0x40) == 0x40) {
			PreferenceList prefList = new PreferenceList(actionPopup, 2, this);
			prefList.add("MAC device_id", "devid");
			prefList.add("MAC sn (serial number)", "sn");
			prefList.add("MAC device_id2", "devid2");
		}

		// For each extra provider a header plus a login row and a password row are added, both
		// read from passwordsByKey.
		if (!this.services.isEmpty()) {
			for (Provider entry : this.services) {
				String displayName = entry.getDisplayName();
				// The header suffix prefers the cached vod string and falls back to a resource
				// string.
				String vodLabel = NavigatorApplication.settingsCache.get("vod");
				if (vodLabel == null) {
					vodLabel = NavigatorApplication.instance.getString(2131952534);
				}
				actionPopup.addHeader(displayName + " (" + vodLabel + ")");

				String text = NavigatorApplication.instance.getString(2131952455);
				N4.d_2<String, String> passwords = provOpts.passwordsByKey.get(entry.name);
				String value = passwords != null ? passwords.j : null;
				String decodedValue = value != null ? MathUtils.nullIfBlank(value) : null;
				ActionPopup.addItem(actionPopup, text, decodedValue, null, false, false, new ChoiceOption(25), null, null, null, null, null, false, null,
						null, null, false, new SwitchTask(this, 8, entry), 65500);

				String text2 = NavigatorApplication.instance.getString(2131952457);
				N4.d_2<String, String> passwordsp = provOpts.passwordsByKey.get(entry.name);
				String passwordp = passwordsp != null ? passwordsp.k : null;
				String decodedPassword = passwordp != null ? MathUtils.nullIfBlank(passwordp) : null;
				int length = decodedPassword != null ? decodedPassword.length() : 0;
				String stars = StringMatcher.repeat("*", length);
				ActionPopup.addItem(actionPopup, text2, MathUtils.nullIfBlank(stars), null, false, false, null, 2035, null, null,
						null, null, false, null, null, null, false, new DispatchTask(this, 16, entry), 65468);
			}
		}

		if (this.postConfigurator != null) {
			this.postConfigurator.f(this, actionPopup, provOpts);
		}

		// Auto-submit skips the popup only when exactly one item is present; otherwise the final
		// button is appended and the popup is shown.
		if (autoSubmit && actionPopup.items.size() == 1) {
			submit();
		} else {
			ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(2131952566), null, null, false, false, null, 402, null, null, null, null, false, null, null, null,
					false, new ServerActionCallback(this, 0), 65470);
			actionPopup.show(this.activity);
		}
	}
}
