/*
 * Runs a callback's c() and discards its result. Any Exception it throws is logged through
 * AppGlobals.logError instead of reaching the caller.
 */
package app.catalog;

import app.core.AppGlobals;

public final class SafeRunnable implements Runnable {

   public final Z4.a_2 callback;

   public SafeRunnable(Z4.a_2 callback) {
      this.callback = callback;
   }

   @Override
   public final void run() {
      try {
         this.callback.c();
      } catch (Exception e) {
         AppGlobals.logError(e, null);
      }
   }
}
