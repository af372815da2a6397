package app.catalog;

import android.app.Activity;

import app.core.Unit;
import app.functions.Function;
import app.functions.Supplier;
import app.model.ChannelSource;
import app.util.MathUtils;

public final class ProfileRenameAction implements Function {

   public final ChannelSource profile;
   public final Activity activity;
   public final Supplier<Unit> callback;

   public ProfileRenameAction(ChannelSource profile, Supplier callback, Activity activity) {
      this.profile = profile;
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public final Object apply(Object value) {
      // A null normalized name, or one equal to the current name, leaves the profile as it is. The
      // profile menu reopens in every case.
      String name = MathUtils.normalize((String)value);
      ChannelSource profile = this.profile;
      if (name != null && !name.equals(profile.name)) {
         profile.name = name;
         Iterable profiles = ProfileManager.profiles;
         ProfileManager.removeProfile(profile);
      }
      Iterable profiles = ProfileManager.profiles;
      Activity activity = this.activity;
      Supplier callback = this.callback;
      ProfileManager.showProfileMenu(profile, callback, activity);
      return Unit.INSTANCE;
   }
}
