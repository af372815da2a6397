package app.catalog;

import android.app.Activity;

import app.core.Unit;
import app.functions.Supplier;
import app.model.ChannelSource;

/**
 * Back action of the key settings popup. It reopens this profile's menu with the same callback.
 */
public final class ProfileMenuAction implements Supplier {

   public final Activity activity;
   public final ChannelSource profile;
   public final Supplier<Unit> callback;

   public ProfileMenuAction(ChannelSource profile, Supplier callback, Activity activity) {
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
