/*
 * Turns a list of discovered renderers into a picker popup and shows it on the activity. The popup
 * has one item per RemoteDisplay, each wired to a MultiTask that carries both callbacks, that
 * display and the activity. Every list element is cast to RemoteDisplay, and an empty list still
 * shows a popup with no items.
 */
package app.settings;

import app.tasks.MultiTask;
import app.dialogs.ActionPopup;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.NavigatorApplication;

public final class RendererDialogListener implements PlayerUtils.RendererListener {
    public final Activity activity;
    public final Z4.a_2<String> first;
    public final Z4.a_2<String> second;

    public RendererDialogListener(Activity activity, Z4.a_2<String> first, Z4.a_2<String> second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onRenderersFound(CopyOnWriteArrayList renderers) {
        Context context = NavigatorApplication.instance;
        ActionPopup popup = new ActionPopup(6, null, context.getString(2131952679), false);
        for (Object item : renderers) {
            PlayerUtils.RemoteDisplay display = (PlayerUtils.RemoteDisplay) item;
            ActionPopup.addItem(popup, display.device.h(), null, null, false, false, null, null, null, null, null, null, false, null, null, null, false, new MultiTask(first, second, display, activity), 65534);
        }
        popup.show(activity);
    }
}
