package app.catalog;

import android.app.Activity;

import app.core.Unit;
import app.functions.Function;
import app.functions.Supplier;
import app.model.ChannelSource;
import app.util.MathUtils;

/**
 * Takes the entered PIN and then returns to the profile menu.
 */
public final class ProfilePinSetAction implements Function {

   public final ChannelSource profile;
   public final Activity activity;
   public final Supplier<Unit> callback;

   public ProfilePinSetAction(ChannelSource profile, Supplier callback, Activity activity) {
      this.profile = profile;
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public final Object apply(Object value) {
      String pin = MathUtils.normalize((String)value);
      ChannelSource profile = this.profile;
      // Anything but four digits clears the PIN
      if (pin != null && pin.length() == 4 && MathUtils.isNumeric(pin)) {
         profile.pin = pin;
      } else {
         profile.pin = null;
      }
      Iterable profiles = ProfileManager.profiles;
      ProfileManager.removeProfile(profile);
      Activity activity = this.activity;
      Supplier callback = this.callback;
      ProfileManager.showProfileMenu(profile, callback, activity);
      return Unit.INSTANCE;
   }
}
