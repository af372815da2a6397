/*
 * Supplier with two modes, chosen by the order of the constructor arguments. (activity,
 * controller) builds an options popup, and (controller, activity) shows the playback controller.
 * The popup is given a mode-1 task, which leads back to the controller. Its items are a settings
 * entry followed by numbered entries 1 to 10.
 */
package app.dialogs;

import android.app.Activity;

import java.util.Locale;

import app.text.StringBuilderUtils;
import app.tasks.TaskRunner2;
import app.text.StringUtils;

import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntProgression;

import studio.daldefen.ottnavigator.NavigatorApplication;

public final class OptionsDialogTask implements Z4.a_2 {
    // 0 builds the options popup, 1 hands over to the controller.
    public final int mode;
    public final PlaybackController controller;
    public final Activity activity;

    public OptionsDialogTask(PlaybackController controller, Activity activity) {
        this.mode = 1;
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public final Object c() {
        switch (mode) {
            case 0: {
                String title = NavigatorApplication.instance.getString(2131951787);
                // The header text is the title followed by a second string in parentheses.
                String msg = StringUtils.concat(title, " (", NavigatorApplication.instance.getString(2131952166), ")");
                PlaybackController controller = this.controller;
                Activity activity = this.activity;
                OptionsDialogTask reopenTask = new OptionsDialogTask(controller, activity);
                ActionPopup aP = new ActionPopup(4, reopenTask, msg, false);

                String settings = NavigatorApplication.instance.getString(2131951714);
                // An empty label is left unchanged. Otherwise a lowercase first character goes
                // through h1.v_2.o with the default locale, and the rest of the label is appended
                // after it.
                if (settings.length() > 0) {
                    StringBuilder sb = new StringBuilder();
                    char first = settings.charAt(0);
                    settings = StringBuilderUtils.appendRemainder(sb,
                            Character.isLowerCase(first) ? h1.v_2.o(first, Locale.getDefault())
                            : String.valueOf(first), settings, 1);
                }
                ActionPopup.addItem(aP, settings, null, null, false, false, null, null, null, null, null, null, false, null, null, null, false, new SettingsMenuTask(controller, activity, 1), 65534);

                // The progression is inclusive, so it gives ten entries. Each entry passes day > 1
                // as a flag, which is false only for the first, and runs a TaskRunner2 with its
                // number.
                IntIterator n = new IntProgression(1, 10, 1).iterator();
                while (n.hasNext()) {
                    int day = n.nextInt();
                    ActionPopup.addItem(aP, String.valueOf(day), null, null, false, day > 1, null, null, null, null, null, null, false, null, null, null, false, new TaskRunner2(day, 3, controller, activity), 65518);
                }
                aP.show(activity);
                return Unit.INSTANCE;
            }
            default:
                this.controller.show(this.activity);
                return Unit.INSTANCE;
        }
    }

    public OptionsDialogTask(Activity activity, PlaybackController controller) {
        this.mode = 0;
        this.activity = activity;
        this.controller = controller;
    }
}
