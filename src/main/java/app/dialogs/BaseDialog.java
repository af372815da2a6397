/*
 * Base class for the app's dialogs. showDialog creates a TrackedDialog, sets the layout and then
 * configures the window, and subclasses change behaviour by overriding the layout, key and flag
 * hooks. The dialog field stays null until createDialog runs, so setupWindow, dismissIfShowing and
 * scheduleUpdate depend on it having been called first. Several defaults depend on the subclass
 * type: LogDialog is neither cancelable nor full screen, Navigator is not dimmed, and DimmedDialog
 * gets a translucent content background.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import app.actions.BrightnessHolder;
import app.actions.DispatchAction;
import app.actions.DispatchTask2;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.settings.DialogUtils;
import app.settings.UiThread;
import app.settings2.PlayerAction;
import app.tasks.Navigator;
import app.tasks.ViewLookup;

public abstract class BaseDialog {
    public TrackedDialog dialog;
    public PowerManager.WakeLock wakeLock;
    public final int theme;
    public final DialogUtils.DialogKeyState keyHandler;

    /** Text given as HTML (line breaks as <br>) turned into plain text with '\n' line breaks. */
    public static String format(String html) {
        // Null input yields an empty string instead of failing.
        if (html == null) {
            return "";
        }
        return android.text.Html.fromHtml(html, android.text.Html.FROM_HTML_MODE_LEGACY).toString();
    }

    public BaseDialog(int theme) {
        this.theme = theme;
        this.keyHandler = new DialogUtils.DialogKeyState();
    }

    public final void setupWindow(Activity activity) {
        Dialog dialog = this.dialog;
        // A brightness below 1 adds a shade over the content, while null or a value of 1 or more
        // adds nothing. At 0.7 the shade's alpha is 0.3.
        Number overlayAlpha = BrightnessHolder.brightness;
        if (overlayAlpha != null) {
            float alpha = overlayAlpha.floatValue();
            if (!(alpha >= 1.0F)) {
                // Black overlay drawn at one minus the level, as SearchDialog's.
                View shade = new View(activity);
                shade.setBackgroundColor(-16777216);
                shade.setAlpha(1.0F - alpha);
                dialog.addContentView(shade, new FrameLayout.LayoutParams(-1, -1));
            }
        }
        if (isFullScreen()) {
            Window window = this.dialog.getWindow();
            if (window != null) {
                window.setLayout(-1, -1);
            }
        }
        // From here on, keys go through DialogKeyListener, which consults keyHandler, handleKey
        // and onUnhandledKey.
        this.dialog.setOnKeyListener(new DialogKeyListener(this));
        // This lookup needs the layout to be set already, which is why showDialog sets the content
        // before calling this method. A layout without this id skips the background and dim steps.
        View content = this.dialog.findViewById(getContentViewId());
        if (content != null) {
            if (this instanceof DimmedDialog) {
                content.setBackgroundColor(Color.parseColor("#d0000000"));
            }
            if (isDimmable()) {
                // The view work is posted to the UI thread rather than run inline.
                UiThread.post(new ViewLookup(content, 1));
            }
        }
    }

    public final void createDialog(Activity activity) {
        DispatchAction dismissAction = new DispatchAction(8, this);
        int theme = this.theme;
        TrackedDialog created = this.dialog = new TrackedDialog(activity, theme, dismissAction);
        // Window setup failures are logged and the created dialog is kept, so the dialog field is
        // still set for later calls.
        try {
            Window window = created.getWindow();
            if (window != null) {
                window.addFlags(2);
            }
            Window window1 = this.dialog.getWindow();
            if (window1 != null) {
                window1.setBackgroundDrawable(new ColorDrawable(0));
            }
            this.dialog.setCancelable(!(this instanceof LogDialog));
            this.dialog.requestWindowFeature(1);
            DialogUtils.setupWindow(this.dialog.getWindow());
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }

    /**
     * Returning true for an action makes DialogKeyListener dismiss the dialog. The default false
     * leaves every mapped action unhandled.
     */
    public boolean handleKey(PlayerAction action) {
        return false;
    }

    public boolean isDimmable() {
        return !(this instanceof Navigator);
    }

    public boolean isClosable() {
        return true;
    }

    public boolean isFullScreen() {
        return !(this instanceof LogDialog);
    }

    public int getContentViewId() {
        return 2131428703;
    }

    public void onDialogReady() {
    }

    public void onUnhandledKey(int keyCode, KeyEvent event) {
    }

    public void dismissIfShowing() {
        Dialog dialog = this.dialog;
        if (dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public final void scheduleUpdate(Integer delay) {
        // A null delay throws on unboxing. A delay of zero or less, or a dialog that is not
        // showing, schedules nothing. Otherwise a DispatchTask2 that holds only a weak reference
        // to this dialog runs after the delay.
        if (delay > 0) {
            Dialog dialog = this.dialog;
            if ((dialog.isShowing())) {
                Scheduler.scheduleDelayed(delay, new DispatchTask2(new WeakReference(this), 25, delay));
            }
        }
    }

    public abstract int getLayoutId();

    public int getPreferredLayoutId() {
        return getLayoutId();
    }

    public void showDialog(Activity activity) {
        createDialog(activity);
        Dialog dialog = this.dialog;
        // DialogUtils.usePreferredLayout chooses between the two layout hooks. A subclass that
        // doesn't override getPreferredLayoutId gets the same layout either way.
        dialog.setContentView(DialogUtils.usePreferredLayout(activity) ? this.getPreferredLayoutId() : this.getLayoutId());
        setupWindow(activity);
    }
}
