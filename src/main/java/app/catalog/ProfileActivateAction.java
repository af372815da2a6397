/*
 * Runs a profile switch as a c() action: it hands the stored profile to
 * ProfileManager.activateProfile with a DefaultSupplier(25) callback and returns Unit.INSTANCE.
 * showProfileMenu attaches it to the activate row.
 */
package app.catalog;

import kotlin.Unit;
import app.defaults.DefaultSupplier;
import app.model.ChannelSource;

// Activates a different profile
public final class ProfileActivateAction implements Z4.a_2 {

   public final ChannelSource profile;

   public ProfileActivateAction(ChannelSource profile) {
      this.profile = profile;
   }

   @Override
   public final Object c() {
      Iterable profiles = ProfileManager.profiles;
      DefaultSupplier callback = new DefaultSupplier(25);
      ChannelSource profile = this.profile;
      // Does nothing when ProfileManager.profilesEnabled is false.
      ProfileManager.activateProfile(profile, callback);
      return Unit.INSTANCE;
   }
}
