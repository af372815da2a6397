/*
 * Runnable that, when run, opens a SearchInputDialog over the captured ScreenState's activity and
 * hands its result to a MultiActionHandler built from the captured menu item, so showing the
 * dialog can be deferred to whoever runs it.
 */
package app.settings2;

import app.action.MultiActionHandler;
import app.core.AppGlobals;
import app.dialogs.SearchInputDialog;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class ErrorDialogTask implements Runnable
{
    public final ScreenState holder;
    public final PreferenceItem menuItem;

    public ErrorDialogTask(ScreenState holder, PreferenceItem menuItem)
    {
        this.holder = holder;
        this.menuItem = menuItem;
    }

    public static void showDialog(ScreenState screenState, PreferenceItem menuItem)
    {
        // Any exception raised while building or showing the dialog goes to AppGlobals.logError
        // and is swallowed, so run never throws to its caller.
        try
        {
            NavigatorApplication app = NavigatorApplication.instance;
            if (app == null) app = null;
            new SearchInputDialog(app.getString(2131951707), false, null, 14).show(screenState.activity, null, new MultiActionHandler(menuItem, 10, screenState));
        }
        catch (Exception e)
        {
            AppGlobals.logError(e, null);
        }
    }

    @Override
    public final void run()
    {
        showDialog(this.holder, this.menuItem);
    }
}
