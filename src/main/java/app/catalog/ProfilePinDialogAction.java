/*
 * Opens the PIN dialog for a profile. The input is prefilled with the current PIN, which may be
 * null. The dialog is shown with two actions bound to the same profile, callback and activity.
 */
package app.catalog;

import android.app.Activity;

import kotlin.Unit;
import app.dialogs.SearchInputDialog;
import app.model.ChannelSource;

public final class ProfilePinDialogAction implements Z4.a_2 {

   public final ChannelSource profile;
   public final Activity activity;
   public final Z4.a_2<Unit> callback;

   public ProfilePinDialogAction(ChannelSource profile, Z4.a_2 callback, Activity activity) {
      this.profile = profile;
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public final Object c() {
      String title = "PIN";
      SearchInputDialog dialog = new SearchInputDialog(title, true, null, 12);
      ChannelSource profile = this.profile;
      SearchInputDialog.setTexts(dialog, profile.pin, null, 2);
      Activity activity = this.activity;
      Z4.a_2 callback = this.callback;
      ProfileEditAction cancelAction = new ProfileEditAction(profile, callback, activity);
      // Receives the dialog's value through b(); it validates the PIN, saves it and reopens the
      // menu. ProfileEditAction only reopens the menu.
      ProfilePinSetAction pinAction = new ProfilePinSetAction(profile, callback, activity);
      dialog.show(activity, cancelAction, pinAction);
      return Unit.INSTANCE;
   }
}
