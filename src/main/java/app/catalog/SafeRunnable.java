package app.catalog;

import app.functions.Supplier;
import app.core.AppGlobals;

/**
 * Runs the callback and logs any Exception instead of letting it propagate.
 */
public final class SafeRunnable implements Runnable {

   public final Supplier callback;

   public SafeRunnable(Supplier callback) {
      this.callback = callback;
   }

   @Override
   public final void run() {
      try {
         this.callback.get();
      } catch (Exception e) {
         AppGlobals.logError(e, null);
      }
   }
}
