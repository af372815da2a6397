/*
 * run() calls ProfileManager.activateProfile with a DeferredActionTask built on the same activity
 * as its callback.
 */
package app.catalog;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.model.ChannelSource;
import app.core.AppGlobals;
import app.tasks.DeferredActionTask;

// Switches the active profile, logging any failure
public final class ProfileActivateTask implements Runnable {

   public final ChannelSource profile;
   public final Activity activity;

   public ProfileActivateTask(ChannelSource profile, FragmentActivity activity) {
      this.profile = profile;
      this.activity = activity;
   }

   @Override
   public final void run() {
      try {
         Iterable profiles = ProfileManager.profiles;
         ChannelSource profile = this.profile;
         // The cast cannot fail, because the constructor only accepts a FragmentActivity.
         DeferredActionTask callback = new DeferredActionTask(2, (FragmentActivity) this.activity);
         ProfileManager.activateProfile(profile, callback);
      } catch (Exception e) {
         // Any Exception from the switch is logged and swallowed, so run() never passes it to its
         // caller.
         AppGlobals.logError(e, null);
      }
   }
}
