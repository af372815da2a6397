/*
 * Passes a result list and a ProgramKey to the picker's showSearchResults from run(), and logs any
 * Exception through AppGlobals.logError instead of letting it escape.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.List;

import app.core.AppGlobals;
import app.epg2.ProgramHolder;

public final class ListTaskRunnable implements Runnable {
    public final ProviderPicker processor;
    public final List items; 
    public final ProgramHolder.ProgramKey callback; 

    public ListTaskRunnable(ProviderPicker processor, ArrayList items,ProgramHolder.ProgramKey callback) {
        this.processor = processor; 
        this.items = items;
        this.callback = callback; 
    } 

    @Override public final void run() {
        try {
            // The list is stored as a List and cast back to ArrayList here; the third argument is
            // null.
            processor.showSearchResults((ArrayList)this.items, this.callback,null);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }

    } 
}
