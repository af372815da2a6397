/*
 * Deletes a profile and then always reopens the profile manager. Deletion happens only while
 * ProfileManager.profilesEnabled is true and the profile is not a default one. If the profile is
 * the active one, the first default profile in the list, or a fresh one, becomes active first.
 * After removal, the list is saved to StoreGroup.Profiles. A null entry is saved under the
 * profile's id for each group the iterator yields, and every key from the PluginQuery is
 * invalidated for that id.
 */
package app.catalog;

import android.app.Activity;

import app.collections.ListUtils2;
import kotlin.Unit;
import app.dialogs.ActionDispatcher;
import app.favorites.Filter;
import app.model.ChannelSource;
import kotlin.jvm.internal.Intrinsics;
import app.core.ContentCache;
import app.store.Analytics;
import app.store.StoreValue;
import app.store.StoreEntry;
import app.store.StoreGroup;



import java.util.Iterator;

public final class ProfileDeleteAction implements Z4.a_2 {

   public final ChannelSource profile;
   public final Activity activity;
   public final Z4.a_2<Unit> callback;

   public ProfileDeleteAction(ChannelSource profile, Z4.a_2 callback, Activity activity) {
      this.profile = profile;
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public final Object c() {
      if (ProfileManager.profilesEnabled) {
         ChannelSource profile = this.profile;
         if (!profile.isDefault) {
            if (Intrinsics.areEqual(ProfileManager.activeProfile, profile)) {
               // The active profile goes away: fall back to the default one
               Iterator candidates = ProfileManager.profiles.iterator();
               Object found = null;

               while (candidates.hasNext()) {
                  Object element = candidates.next();
                  ChannelSource p = (ChannelSource) element;
                  if (p.isDefault) {
                     found = element;
                     break;
                  }
               }

               ChannelSource fallback = (ChannelSource) found;
               // When the list has no default, for example a stored list of only custom profiles,
               // a new default ChannelSource is built with the same arguments load uses.
               ProfileManager.activeProfile = fallback == null ? new ChannelSource(0, 24, "default", true) : fallback;
            }
            // remove(Object) matches with ChannelSource.equals, whereas removeProfile compares
            // ids.
            ProfileManager.profiles.remove(profile);
            Analytics.save(StoreGroup.Profiles, new StoreEntry(null, null, new StoreValue(ListUtils2.toList(ProfileManager.profiles)), 7), null);
            String profileId = String.valueOf(profile.id);
            h5.f_2 groups = h5.o_2.c(new M.I_2(2, StoreGroup.entries), new ActionDispatcher(27));
            h5.f_2$a groupIterator = new h5.f_2$a(groups);

            while (groupIterator.hasNext()) {
               StoreGroup group = (StoreGroup) groupIterator.next();
               Analytics.save(group, null, profileId);
            }

            ContentCache<String, app.prefs.ChannelSource> registry = app.prefs.ChannelSource.registry;
            Iterator keys = app.prefs.ChannelSource.PluginQuery.query(new Filter(7)).iterator();

            while (keys.hasNext()) {
               app.prefs.ChannelSource key = (app.prefs.ChannelSource) keys.next();
               Analytics.invalidate(key.key, null, profileId);
            }
         }
      }

      Iterable profiles = ProfileManager.profiles;
      Activity activity = this.activity;
      Z4.a_2 callback = this.callback;
      // Reached on every path, so a skipped delete (default profile or profiles disabled) still
      // returns to the list.
      ProfileManager.showProfileManager(callback, activity);
      return Unit.INSTANCE;
   }
}
