/*
 * Stores a category, activity and optional callback, and acts on them only when c() is called.
 * Mode 0 opens the difficulty menu and mode 1 the restrict prompt with the callback. Any other
 * mode updates the category in Scheduler.loader, runs the callback and then builds a
 * SourcePickerDialog.
 */
package app.tasks;

import kotlin.Unit;
import android.app.Activity;

import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.guide.Category;

/**
 * Deferred category action chosen by mode; c() always returns Unit.INSTANCE.
 */
public final class ActivityTask2 implements Z4.a_2 {
    public final int mode;
    public final Category item; 
    public final Z4.a_2 callback; 
    public final Activity activity; 

    /**
     * This constructor fixes mode 2, so c() always takes the update-and-picker branch.
     */
    public ActivityTask2(Z4.a_2 callback, Activity activity, Category item) {
        this.mode = 2;
        this.item = item; 
        this.callback = callback; 
        this.activity = activity; 
    } 

    @Override public final Object c() {
        switch (mode) {
            case 0: {
                Activity activity = this.activity;
                Category category = this.item;
                Z4.a_2 callback = this.callback;

                ChannelMenus.showDifficultyMenu(callback, activity, category);

                return Unit.INSTANCE;
            }

            case 1: {
                Activity activity = this.activity;
                Z4.a_2 callback = this.callback;
                ChannelMenus.showRestrictPromptDefaults(item, activity, callback, 8);

                return Unit.INSTANCE;
            }

            default: {

                {
                    ChannelRepository repo = Scheduler.loader;
                    Category category = item;

                    // The repository update runs first, then the callback if it is set, so the
                    // callback runs before the picker dialog is built.
                    ChannelRepository.update(repo, category, null, true, 2);
                }

                Z4.a_2 callback = this.callback;

                if (callback != null) {
                    callback.c();
                }

                Category target = this.item;
                Z4.a_2 callback2 = this.callback;

                // The same category and callback go into both the SourceFactoryJ and the
                // SourcePickerDialog, and isTypeSwitch is false.
                SourceFactoryJ itemFactory = new SourceFactoryJ(target, callback2,0);

                Activity activity = this.activity;
                Category category = this.item;
                Z4.a_2 callback3 = this.callback;

                {
                    boolean isTypeSwitch = false;
                    new SourcePickerDialog(activity, null, category, callback3, isTypeSwitch,itemFactory, 18);
                }

                return Unit.INSTANCE;

            }
        }
    }

    /**
     * Takes the mode explicitly. Values 0 and 1 pick the menu branches, and any other value
     * behaves like the three-argument constructor.
     */
    public ActivityTask2(Category item, Activity activity, Z4.a_2 callback, int mode) {
        this.mode = mode;
        this.item = item;
        this.activity = activity;
        this.callback = callback;
    }

}
