/*
 * Shows the key choices for one profile in a popup. The popup's title uses the settings row's
 * string resource, and it is built with a ProfileMenuAction for the same profile. It holds one row
 * per entry of ProfileManager.timeoutsByKey, labelled with the key and carrying the entry's int
 * value. Each row leads to a ProfileSetKeyAction for its key.
 */
package app.catalog;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import app.dialogs.ActionPopup;
import app.model.ChannelSource;
import kotlin.jvm.internal.Intrinsics;

import studio.daldefen.ottnavigator.NavigatorApplication;

import java.util.Iterator;
import java.util.Map;

public final class ProfileSettingsMenuAction implements Z4.a_2 {

   public final Activity activity;
   public final ChannelSource profile;
   public final Z4.a_2<Unit> callback;

   public ProfileSettingsMenuAction(ChannelSource profile, Z4.a_2 callback, Activity activity) {
      this.activity = activity;
      this.profile = profile;
      this.callback = callback;
   }

   @Override
   public final Object c() {
      Context ctx = NavigatorApplication.instance;
      String title = ((ctx != null) ? ctx : null).getString(2131951915);
      Activity activity = this.activity;
      ChannelSource profile = this.profile;
      Z4.a_2<Unit> callback = this.callback;
      ProfileMenuAction backAction = new ProfileMenuAction(profile, callback, activity);
      ActionPopup popup = new ActionPopup(4, backAction, title, false);
      // Rows follow the map's own iteration order; no sorting is applied.
      Iterator iterator = ((Map) ProfileManager.timeoutsByKey.getValue()).entrySet().iterator();

      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry) iterator.next();
         String key = (String) entry.getKey();
         int timeout = ((Number) entry.getValue()).intValue();
         // Intrinsics.areEqual is null-safe, so a profile with a null key gets no checked row. At
         // most one row is checked, since map keys are distinct.
         boolean selected = Intrinsics.areEqual(profile.key, key);
         ProfileSetKeyAction action = new ProfileSetKeyAction(profile, key, activity, callback);
         ActionPopup.addItem(popup, key, null, null, selected, false, null, timeout, null, null, null, null, false, null, null, null, false, action, 65462);
      }

      popup.show(activity);
      return Unit.INSTANCE;
   }
}
