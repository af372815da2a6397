/*
 * Launcher.launch checks the feature flag, the provider type and the entry's lock, and keeps the
 * caller's Navigator in providerRef. It then starts ProviderActivity with a prov_tpl extra, plus
 * prov_id for an existing entry. onCreate copies those extras into a new ProviderEditFragment's
 * arguments and puts the fragment in a transaction targeting android.R.id.content.
 * attachBaseContext first wraps the context in the current locale.
 */
package app.live.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.defaults.Catalog;
import app.defaults.Provider;
import app.tasks.Navigator;
import app.tasks.ProviderEditFragment;
import studio.daldefen.ottnavigator.NavigatorApplication;
import app.settings2.AppFlags;
import app.actions.BaseActivity;
import app.settings.LocaleHelper;
import app.settings.UrlKeys;
import app.settings.DialogUtils;

/** Hosts the provider setup screen. */
public final class ProviderActivity
  extends BaseActivity
{
  /** Listener handed over by launch to the next started instance. */
  public static WeakReference<Navigator> providerRef;
  /** The companion object: launch is called through it (ProviderActivity.Companion.launch). */
  public static final Launcher Companion = new Launcher();

  @Override
  public final void attachBaseContext(Context base)
  {
    super.attachBaseContext(LocaleHelper.wrap(base, LocaleHelper.currentLocale(base), false));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // When AppFlags.isEnabled is false, the activity stays without a fragment.
    if (!AppFlags.isEnabled)
    {
      return;
    }
    Bundle extras = getIntent().getExtras();
    androidx.fragment.app.k_2 fragment = new ProviderEditFragment();
    // Extras may be absent. Each key is copied into args only when present, so a launch without an
    // entry carries no prov_id.
    final String tplId = extras != null ? extras.getString("prov_tpl") : null;
    final String id = extras != null ? extras.getString("prov_id") : null;
    Bundle args = new Bundle();
    if (tplId != null)
    {
      args.putString("prov_tpl", tplId);
    }
    if (id != null)
    {
      args.putString("prov_id", id);
    }
    fragment.Q(args);
    androidx.fragment.app.v_2 fragmentManager = s();
    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
    transaction.d(android.R.id.content, fragment);
    transaction.f(true);
  }

  @Override
  public final String getScreenName()
  {
    return (String) UrlKeys.providersSection.getValue();
  }

  public static final class Launcher
  {
    public static void launch(Activity activity, Provider type, Catalog.ProviderEntry entry, Navigator fragment)
    {
      if (!AppFlags.isEnabled)
      {
        return;
      }
      if (type == null)
      {
        return;
      }
      // A locked entry only shows message 2131951722 and starts nothing.
      if (entry != null && entry.isLocked())
      {
        DialogUtils.showMessage(activity, NavigatorApplication.instance.getString(2131951722), null);
        return;
      }
      // Cleared first so a listener from an earlier launch is not kept when this call passes no
      // Navigator.
      providerRef = null;
      if (fragment != null)
      {
        providerRef = new WeakReference<>(fragment);
      }
      Intent intent = new Intent(activity, ProviderActivity.class);
      Bundle args = new Bundle();
      args.putString("prov_tpl", type.name);
      if (entry != null)
      {
        // Example: entry id 42 becomes the string "42".
        args.putString("prov_id", String.valueOf(entry.id));
      }
      intent.putExtras(args);
      activity.startActivity(intent);
    }
  }
}
