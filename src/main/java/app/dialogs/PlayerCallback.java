/*
 * Two-argument callback that switches the PlayerActivity to a given program on a given channel.
 */
package app.dialogs;

import android.app.Activity;

import app.actions.Bread;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class PlayerCallback implements Z4.p_2 {
    public final Activity activity;

    public PlayerCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object g(Object program, Object channel) {
        Program p = (Program) program;
        Channel c = (Channel) channel;
        // The activity must be a PlayerActivity, or this cast throws.
        PlayerActivity pa = (PlayerActivity) activity;

        // prepareSwitch runs before play. The breadcrumb holds the category's normalized name,
        // which is null when the channel has no category, together with the channel name.
        pa.prepareSwitch(true);
        Category category = c.category;
        PlayerActivity.play(pa, 1, p, c, new Bread(category != null ? category.normalizedName : category != null ? category.normalizedName : null, c.name), 0, 0L, false, 112);
        return Unit.INSTANCE;
    }
}
