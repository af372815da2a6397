/*
 * Applies one profile's stored values. For each key the PluginQuery returns, it passes the value
 * Analytics.valueFor holds for this profile's id to Analytics.invalidate, with null as the third
 * argument; ProfileDeleteAction passes the id in that place instead. Analytics.store is reset once
 * all keys are done.
 */
package app.catalog;

import android.content.Context;

import kotlin.Unit;
import app.dialogs.ActionDispatcher;
import app.model.ChannelSource;
import app.core.ContentCache;
import app.store.Analytics;

import java.util.List;

public final class ProfileApplyAction implements Z4.a_2 {

   public final ChannelSource profile;

   public ProfileApplyAction(ChannelSource profile) {
      this.profile = profile;
   }

   @Override
   public final Object c() {
      Context ctx = Analytics.context;
      String profileId = String.valueOf(this.profile.id);
      ContentCache<String, app.prefs.ChannelSource> registry = app.prefs.ChannelSource.registry;

      for (app.prefs.ChannelSource key : (List<app.prefs.ChannelSource>) app.prefs.ChannelSource.PluginQuery.query(new ActionDispatcher(28))) {
         Analytics.invalidate(key.key, Analytics.valueFor(key.key, profileId), null);
      }

      Analytics.store.reset();
      return Unit.INSTANCE;
   }
}
