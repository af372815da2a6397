package app.catalog;

import android.app.Activity;

import app.core.Unit;
import app.functions.Supplier;
import app.model.ChannelSource;

/**
 * Sets the profile's key to the chosen one and then reopens the profile menu. The key comes from
 * timeoutsByKey.
 */
public final class ProfileSetKeyAction implements Supplier {

   public final ChannelSource profile;
   public final String key;
   public final Activity activity;
   public final Supplier<Unit> callback;

   public ProfileSetKeyAction(ChannelSource profile, String key, Activity activity, Supplier<Unit> callback) {
      this.profile = profile;
      this.key = key;
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public final Object get() {
      String key = this.key;
      ChannelSource profile = this.profile;
      profile.key = key;
      Iterable profiles = ProfileManager.profiles;
      ProfileManager.removeProfile(profile);
      Activity activity = this.activity;
      Supplier callback = this.callback;
      ProfileManager.showProfileMenu(profile, callback, activity);
      return Unit.INSTANCE;
   }
}
