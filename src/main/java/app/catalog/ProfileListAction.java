/*
 * Reopens the profile manager with the stored callback and activity. showProfileMenu first sets it
 * as the popup's delayedAction, then replaces it with ProfileListRefreshAction before showing.
 */
package app.catalog;

import android.app.Activity;

import kotlin.Unit;

public final class ProfileListAction implements Z4.a_2 {

   public final Activity activity;
   public final Z4.a_2<Unit> callback;

   public ProfileListAction(Z4.a_2 callback, Activity activity) {
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public final Object c() {
      Iterable profiles = ProfileManager.profiles;
      Activity activity = this.activity;
      ProfileManager.showProfileManager(this.callback, activity);
      return Unit.INSTANCE;
   }
}
