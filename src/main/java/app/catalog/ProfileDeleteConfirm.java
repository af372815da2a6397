/*
 * Asks for confirmation before a profile is deleted. c() loads the title from a string resource.
 * It then hands ActionPopup.ConfirmPrompts.showConfirm two actions built on the same profile,
 * callback and activity.
 */
package app.catalog;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import app.dialogs.ActionPopup;
import app.model.ChannelSource;

import studio.daldefen.ottnavigator.NavigatorApplication;

public final class ProfileDeleteConfirm implements Z4.a_2 {

   public final Activity activity;
   public final ChannelSource profile;
   public final Z4.a_2<Unit> callback;

   public ProfileDeleteConfirm(ChannelSource profile, Z4.a_2 callback, Activity activity) {
      this.activity = activity;
      this.profile = profile;
      this.callback = callback;
   }

   @Override
   public final Object c() {
      Context ctx = NavigatorApplication.instance;
      String title = (ctx != null ? ctx : null).getString(2131951704);
      Activity activity = this.activity;
      ChannelSource profile = this.profile;
      Z4.a_2 cb = this.callback;
      // One of the two choices reopens this profile's menu. The other, ProfileDeleteAction,
      // removes the profile and reopens the profile manager.
      ProfileOptionsAction opts = new ProfileOptionsAction(profile, cb, activity);
      ProfileDeleteAction del = new ProfileDeleteAction(profile, cb, activity);
      ActionPopup.ConfirmPrompts.showConfirm(activity, title, null,
              null, null, opts,
              del, 28);
      return Unit.INSTANCE;
   }
}
