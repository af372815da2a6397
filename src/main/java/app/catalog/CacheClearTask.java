/*
 * Runnable that clears the programme cache in EpgController through its CacheClearer. Any
 * exception is logged and does not escape the thread running the task.
 */
package app.catalog;

import android.util.LruCache;

import app.core.AppGlobals;
import app.dialogs.EpgController;
import app.guide.Program;

public final class CacheClearTask implements Runnable {
    @Override
    public final void run() {
        try {
            LruCache<String, N4.d_2<Long, Program>> cache = EpgController.programCache;
            EpgController.CacheClearer.clearCache();
        } catch (Exception e) {
            AppGlobals.logError(e,null);
        }
    }
}
