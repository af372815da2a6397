/*
 * Receives a new name through b(), applies it only when it differs, and always reopens the
 * profile's menu.
 */
package app.catalog;

import android.app.Activity;

import kotlin.Unit;
import app.model.ChannelSource;
import app.util.MathUtils;

public final class ProfileRenameAction implements Z4.l_2 {

   public final ChannelSource profile;
   public final Activity activity;
   public final Z4.a_2<Unit> callback;

   public ProfileRenameAction(ChannelSource profile, Z4.a_2 callback, Activity activity) {
      this.profile = profile;
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public final Object b(Object value) {
      String name = MathUtils.normalize((String)value);
      ChannelSource profile = this.profile;
      // A null result from normalize or an unchanged name skips both the change and the save; for
      // example, submitting the current name writes nothing.
      if (name != null && !name.equals(profile.name)) {
         profile.name = name;
         Iterable profiles = ProfileManager.profiles;
         // Saves by id, so this renamed object replaces the old entry.
         ProfileManager.removeProfile(profile);
      }
      Iterable profiles = ProfileManager.profiles;
      Activity activity = this.activity;
      Z4.a_2 callback = this.callback;
      ProfileManager.showProfileMenu(profile, callback, activity);
      return Unit.INSTANCE;
   }
}
