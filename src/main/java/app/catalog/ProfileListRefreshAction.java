/*
 * c() reopens ProfileManager.showProfileManager with the stored callback and activity, so the
 * sorted list is rebuilt from the current profiles.
 */
package app.catalog;

import android.app.Activity;

import kotlin.Unit;

// Refreshes the profile list display
public final class ProfileListRefreshAction implements Z4.a_2 {

   public final Activity activity;
   public final Z4.a_2<Unit> callback;

   public ProfileListRefreshAction(Z4.a_2 callback, Activity activity) {
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public final Object c() {
      Iterable profiles = ProfileManager.profiles;
      Activity activity = this.activity;
      Z4.a_2 callback = this.callback;
      // showProfileMenu sets this as the delayedAction its popup is shown with.
      ProfileManager.showProfileManager(callback, activity);
      return Unit.INSTANCE;
   }
}
