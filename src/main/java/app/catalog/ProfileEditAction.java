package app.catalog;

import android.app.Activity;

import app.core.Unit;
import app.functions.Supplier;
import app.model.ChannelSource;

/**
 * Cancel action of the PIN dialog. It returns to this profile's menu.
 */
public final class ProfileEditAction implements Supplier {

   public final Activity activity;
   public final ChannelSource profile;
   public final Supplier<Unit> callback;

   public ProfileEditAction(ChannelSource profile, Supplier callback, Activity activity) {
      this.activity = activity;
      this.profile = profile;
      this.callback = callback;
   }

   @Override
   public final Object get() {
      Iterable profiles = ProfileManager.profiles;
      Activity activity = this.activity;
      ChannelSource profile = this.profile;
      Supplier callback = this.callback;
      ProfileManager.showProfileMenu(profile, callback, activity);
      return Unit.INSTANCE;
   }
}
