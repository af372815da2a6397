/*
 * Turns a three-value choice into an action by kind, with target holding the context for that
 * kind. Kind 0 casts target to Activity and plays the archived programme. Kind 1 treats target as
 * a GuideItem, dismisses its dialog if enabled and forwards the values. Any other kind opens the
 * channel at the programme's event in a StudioActivity. Argument order differs: kind 0 expects
 * category, channel, program; kind 1 expects program, channel, category.
 */
package app.dialogs;

import android.app.Activity;

import app.cache.io.ConfigHolder;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import app.settings.PlayerUtils;
import kotlin.Unit;
import studio.daldefen.ottnavigator.StudioActivity;

public final class ResultHandler implements Z4.q_2 {
    public final int kind;
    public final Object target;

    public ResultHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                Category category = (Category) obj;
                Channel channel = (Channel) obj2;
                Program program = (Program) obj3;
                PlayerUtils.playArchive((Activity) target, channel, program, category);
                return Unit.INSTANCE;
            }
            case 1: {
                Program program = (Program) obj;
                Channel channel = (Channel) obj2;
                Category category = (Category) obj3;
                GuideItem guideDialog = (GuideItem) target;
                // When the guide item is not enabled the dismiss is skipped, but onAction still
                // runs.
                if (guideDialog.enabled) {
                    guideDialog.dialog.dismiss();
                }
                guideDialog.onAction.invoke(program, channel, category);
                return Unit.INSTANCE;
            }
            default: {
                // The first argument is not used in this branch; 4 is passed unchanged to
                // openChannel.
                Channel channel = (Channel) obj2;
                Program program = (Program) obj3;
                ConfigHolder event = program.toEvent();
                StudioActivity.openChannel((StudioActivity) target, channel, event, 4);
                return Unit.INSTANCE;
            }
        }
    }
}
