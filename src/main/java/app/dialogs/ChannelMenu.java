/*
 * Builds and shows an action popup for one programme: a title, a line with the date and time
 * range, then entries that depend on whether the programme has ended and whether providers are
 * configured. Each entry's action is an ActionCallable or PromptAction that holds this menu and an
 * index, so those classes read item and activity back from it when the entry is chosen.
 */
package app.dialogs;

import android.app.Activity;

import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.defaults.Catalog;
import app.guide.Program;
import app.settings.TimeFormatter;
import app.text.StringUtils;
import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class ChannelMenu {
    public final Program item;
    public final Activity activity;
    /**
     * The only constructor sets this to null, so the popup is given no dismiss action.
     */
    public final Z4.a_2 onDismiss;

    public ChannelMenu(Program item, Activity activity) {
        this.item = item;
        this.activity = activity;
        this.onDismiss = null;
    }

    public final void show() {
        String title = item.getFullTitle();
        Z4.a_2 supplier = onDismiss;
        ActionPopup popup = new ActionPopup(4, supplier, title, false);
        // The line reads as short date, a space, start clock, a dash, end clock; both clocks use
        // the shared twelveHour setting.
        ActionPopup.addMessage(popup, StringUtils.concat(TimeFormatter.formatShortDate(item.getStartMillis()), " ", TimeFormatter.formatClock(item.getStartMillis(), TimeFormatter.twelveHour), "-", TimeFormatter.formatClock(item.getEndMillis(), TimeFormatter.twelveHour)), null, 2);
        // Recording entries appear only when the programme ends after the current time shifted by
        // AppGlobals.timeOffset, so a programme that has already ended gets none.
        if (item.getEndMillis() > System.currentTimeMillis() + AppGlobals.timeOffset) {
            // If the renderer can record the event, one entry uses ActionCallable 0. Otherwise two
            // entries are added: one goes to PromptAction 0, which calls Scheduler.renderer.apply
            // with true, and a profile variant goes to ActionCallable 1.
            if (Scheduler.renderer.canRecord(item.toEvent())) {
                ActionPopup.addItem(popup, NavigatorApplication.instance.getString(R.string.one_time_record), null, null, false, false, null, null, null, null, null, Boolean.TRUE, false, null, null, null, false, new ActionCallable(this, 0), 64510);
            } else {
                ActionPopup.addItem(popup, NavigatorApplication.instance.getString(R.string.one_time_record), null, null, false, false, null, null, null, null, null, Boolean.FALSE, false, null, null, null, false, new PromptAction(this, 0), 64510);
                ActionPopup.addItem(popup, NavigatorApplication.instance.getString(R.string.one_time_record_profile), null, null, false, true, null, null, null, null, null, Boolean.FALSE, false, null, null, null, false, new ActionCallable(this, 1), 64494);
            }
        }
        if (Catalog.hasProviders()) {
            ActionPopup.addItem(popup, NavigatorApplication.instance.getString(R.string.cancel_upload), null, null, false, false, null, 840, null, null, null, null, false, null, null, null, false, new PromptAction(this, 1), 65470);
        }
        // The source-menu entry also requires a build that is not a phone build.
        if (Catalog.hasProviders() && !AppState.isPhoneBuild) {
            ActionPopup.addItem(popup, NavigatorApplication.instance.getString(R.string.show_source_menu), null, null, false, true, null, 1676, null, null, null, null, false, null, null, null, false, new ActionCallable(this, 2), 65454);
        }
        popup.show(this.activity);
    }
}
