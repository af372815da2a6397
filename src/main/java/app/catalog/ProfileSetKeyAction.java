/*
 * Sets the profile's key to the chosen string, saves it via removeProfile and reopens the
 * profile's menu. ProfileSettingsMenuAction creates one of these per key of
 * ProfileManager.timeoutsByKey.
 */
package app.catalog;

import android.app.Activity;

import kotlin.Unit;
import app.model.ChannelSource;

public final class ProfileSetKeyAction implements Z4.a_2 {

   public final ChannelSource profile;
   public final String key;
   public final Activity activity;
   public final Z4.a_2<Unit> callback;

   public ProfileSetKeyAction(ChannelSource profile, String key, Activity activity, Z4.a_2<Unit> callback) {
      this.profile = profile;
      this.key = key;
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public final Object c() {
      String key = this.key;
      ChannelSource profile = this.profile;
      // This key is what timeoutFor looks up, so the int shown on the profile's rows follows this
      // choice.
      profile.key = key;
      Iterable profiles = ProfileManager.profiles;
      ProfileManager.removeProfile(profile);
      Activity activity = this.activity;
      Z4.a_2 callback = this.callback;
      ProfileManager.showProfileMenu(profile, callback, activity);
      return Unit.INSTANCE;
   }
}
