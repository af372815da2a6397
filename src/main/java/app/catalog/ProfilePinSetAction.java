/*
 * Receives a PIN string through b() and either stores it on the profile or clears it. It then
 * saves the profile with removeProfile and reopens the profile's menu.
 */
package app.catalog;

import android.app.Activity;

import kotlin.Unit;
import app.model.ChannelSource;
import app.util.MathUtils;

public final class ProfilePinSetAction implements Z4.l_2 {

   public final ChannelSource profile;
   public final Activity activity;
   public final Z4.a_2<Unit> callback;

   public ProfilePinSetAction(ChannelSource profile, Z4.a_2 callback, Activity activity) {
      this.profile = profile;
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public final Object b(Object value) {
      String pin = MathUtils.normalize((String)value);
      ChannelSource profile = this.profile;
      // Anything but four digits clears the PIN
      if (pin != null && pin.length() == 4 && MathUtils.isNumeric(pin)) {
         // Example: "0420" is stored, while "123" or "12345" fails the length test and sets the
         // PIN to null.
         profile.pin = pin;
      } else {
         profile.pin = null;
      }
      Iterable profiles = ProfileManager.profiles;
      // The profile object is changed before this call, so the in-memory PIN changes even when the
      // save is skipped (default profile or profiles disabled).
      ProfileManager.removeProfile(profile);
      Activity activity = this.activity;
      Z4.a_2 callback = this.callback;
      ProfileManager.showProfileMenu(profile, callback, activity);
      return Unit.INSTANCE;
   }
}
