/*
 * Reopens the stored profile's menu through ProfileManager.showProfileMenu. ProfileDeleteConfirm
 * hands it to the confirm prompt alongside ProfileDeleteAction. Unlike that action, it changes
 * nothing and leads to the profile's menu rather than to the profile manager.
 */
package app.catalog;

import android.app.Activity;

import kotlin.Unit;
import app.model.ChannelSource;

public final class ProfileOptionsAction implements Z4.a_2 {

   public final Activity activity;
   public final ChannelSource profile;
   public final Z4.a_2<Unit> callback;

   public ProfileOptionsAction(ChannelSource profile, Z4.a_2 callback, Activity activity) {
      this.activity = activity;
      this.profile = profile;
      this.callback = callback;
   }

   @Override
   public final Object c() {
      Iterable profiles = ProfileManager.profiles;
      Activity activity = this.activity;
      ChannelSource profile = this.profile;
      Z4.a_2 callback = this.callback;
      ProfileManager.showProfileMenu(profile, callback, activity);
      return Unit.INSTANCE;
   }
}
