package app.catalog;

import android.app.Activity;

import app.core.Unit;
import app.functions.Supplier;

/**
 * Delayed action of the profile menu. It reopens the profile manager with the original callback.
 */
public final class ProfileListAction implements Supplier {

   public final Activity activity;
   public final Supplier<Unit> callback;

   public ProfileListAction(Supplier callback, Activity activity) {
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public final Object get() {
      Iterable profiles = ProfileManager.profiles;
      Activity activity = this.activity;
      ProfileManager.showProfileManager(this.callback, activity);
      return Unit.INSTANCE;
   }
}
