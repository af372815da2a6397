package app.subtitles;

import android.content.Context;
import android.view.View;

import app.settings.DialogUtils;
import app.settings2.AppSettings;

/** Places the subtitles of a player inside the screen margins the Margins setting keeps free. */
public final class SubtitleStyler {
    private SubtitleStyler() {
    }

    public static void apply(Context context, View subtitleView) {
        if (subtitleView == null) {
            return;
        }
        int margin = Math.max(0, DialogUtils.dpToPx((int) AppSettings.Margins.getInt(true)));
        subtitleView.setPadding(margin, margin, margin, margin);
    }
}
