/*
 * Opens the rename dialog. Its title uses the same string resource as the rename row in
 * showProfileMenu, and the input starts with the profile's current name.
 */
package app.catalog;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import app.dialogs.SearchInputDialog;
import app.model.ChannelSource;

import studio.daldefen.ottnavigator.NavigatorApplication;

public final class ProfileRenameDialog implements Z4.a_2 {

   public final ChannelSource profile;
   public final Activity activity;
   public final Z4.a_2<Unit> callback;

   public ProfileRenameDialog(ChannelSource profile, Z4.a_2 callback, Activity activity) {
      this.profile = profile;
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public final Object c() {
      Context ctx = NavigatorApplication.instance;
      String title = ((ctx != null) ? ctx : null).getString(2131951905);
      SearchInputDialog dialog = new SearchInputDialog(title, false, null, 14);
      ChannelSource profile = this.profile;
      SearchInputDialog.setTexts(dialog, profile.name, null, 2);
      Z4.a_2 callback = this.callback;
      Activity activity = this.activity;
      ProfileRenameAction renameAction = new ProfileRenameAction(profile, callback, activity);
      // Null sits where ProfilePinDialogAction passes ProfileEditAction, so only
      // ProfileRenameAction is supplied; it saves a change and reopens the profile's menu.
      dialog.show(activity, null, renameAction);
      return Unit.INSTANCE;
   }
}
