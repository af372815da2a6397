package app.catalog;

import android.app.Activity;

import app.core.Unit;
import app.functions.Supplier;

// Refreshes the profile list display
public final class ProfileListRefreshAction implements Supplier {

   public final Activity activity;
   public final Supplier<Unit> callback;

   public ProfileListRefreshAction(Supplier callback, Activity activity) {
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public final Object get() {
      Iterable profiles = ProfileManager.profiles;
      Activity activity = this.activity;
      Supplier callback = this.callback;
      ProfileManager.showProfileManager(callback, activity);
      return Unit.INSTANCE;
   }
}
