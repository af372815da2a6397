package app.catalog;

import android.app.Activity;

import app.core.Unit;
import app.dialogs.InputDialog;
import app.functions.Supplier;
import app.model.ChannelSource;

/**
 * Opens the PIN input prefilled with the current PIN. Cancel goes to ProfileEditAction and confirm
 * goes to ProfilePinSetAction.
 */
public final class ProfilePinDialogAction implements Supplier {

   public final ChannelSource profile;
   public final Activity activity;
   public final Supplier<Unit> callback;

   public ProfilePinDialogAction(ChannelSource profile, Supplier callback, Activity activity) {
      this.profile = profile;
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public final Object get() {
      String title = "PIN";
      InputDialog dialog = new InputDialog(title, true, null, 12);
      ChannelSource profile = this.profile;
      InputDialog.setTexts(dialog, profile.pin, null, 2);
      Activity activity = this.activity;
      Supplier callback = this.callback;
      ProfileEditAction cancelAction = new ProfileEditAction(profile, callback, activity);
      ProfilePinSetAction pinAction = new ProfilePinSetAction(profile, callback, activity);
      dialog.show(activity, cancelAction, pinAction);
      return Unit.INSTANCE;
   }
}
