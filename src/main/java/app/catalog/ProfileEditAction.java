/*
 * Returns to one profile's menu: c() calls ProfileManager.showProfileMenu with the stored profile,
 * callback and activity. ProfilePinDialogAction hands it to the PIN dialog next to
 * ProfilePinSetAction, which also ends on that menu.
 */
package app.catalog;

import android.app.Activity;

import kotlin.Unit;
import app.model.ChannelSource;

public final class ProfileEditAction implements Z4.a_2 {

   public final Activity activity;
   public final ChannelSource profile;
   public final Z4.a_2<Unit> callback;

   public ProfileEditAction(ChannelSource profile, Z4.a_2 callback, Activity activity) {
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
