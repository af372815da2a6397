/*
 * Shows playback status and programme progress as an overlay above the player. The constructor
 * binds the child views, recolours the progress fill and calls applyPosition. applyPosition reads
 * the PlayStatusPos setting and sets compactMode, which decides whether showStatus fills the
 * single status line or the info container, so it must run before showStatus. Both methods hide
 * every section first. updateProgress separately shows the slider row: it uses the cached
 * programInfo when that still matches the channel and time, and otherwise clears the labels and
 * posts a DelayedHudTask.
 */
package studio.daldefen.ottnavigator.ui.views;

import app.settings.TimeFormatter;
import app.settings.DialogUtils;
import app.settings.NetworkFlags;

import app.core.AppGlobals;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ramotion.fluidslider.FluidSlider;

import java.util.Objects;

import kotlin.text.StringsKt;

import app.settings2.AppSettings;

import app.guide.Channel;
import app.guide.Program;

import app.player.listeners.DelayedHudTask;

import studio.daldefen.ottnavigator.R;

public final class HudInfoView extends FrameLayout {

    public static final int DEFAULT_STATE = 0;

    public final TextView singleLineText;
    public final View infoContainer;
    public final TextView nameText;
    public final TextView titleText;
    public final TextView percentText;
    public final LiveProgressView progressBar;

    public final View sliderRow;
    public final TextView timeRangeText;
    public final TextView descriptionText;
    public final FluidSlider slider;

    /**
     * Stays true until applyPosition reads "top" or "btm"; showStatus uses it to pick between the
     * single line and the info container.
     */
    public boolean compactMode = true;

    /**
     * Assigned from outside this class; updateProgress reuses it only while its channelName equals
     * the channel's name and the played time lies within its start and end.
     */
    public Program programInfo;

    public HudInfoView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        final View view = inflate(context, R.layout.view_hud_info, this);
        singleLineText = view.findViewById(R.id.hudStatusTxt);
        infoContainer = view.findViewById(R.id.hudInfoContainer);
        nameText = view.findViewById(R.id.hudInfoNameTxt);
        titleText = view.findViewById(R.id.hudInfoTitleTxt);
        percentText = view.findViewById(R.id.hudInfoPercentTxt);
        progressBar = view.findViewById(R.id.hudInfoProgress);
        // Replaces the defaultCursorColor that LiveProgressView gives its filled segment with
        // mainCursorColor.
        progressBar.filledView.setBackground(new ColorDrawable(DialogUtils.resolveColor(context, R.attr.mainCursorColor)));
        sliderRow = view.findViewById(R.id.hudSliderContainer);
        timeRangeText = view.findViewById(R.id.hudSliderTimeTxt);
        descriptionText = view.findViewById(R.id.hudSliderTitletxt);
        slider = view.findViewById(R.id.hudSlider);

        // The edit-mode check keeps the layout preview from reading settings; with transparent
        // windows on, the status line's background is cleared.
        if (!isInEditMode() && AppSettings.TransparentWindows.getBoolean(true)) {
            singleLineText.setBackgroundColor(0);
        }

        applyPosition();
    }

    /**
     * Hides the four sections that showStatus and applyPosition switch between; updateProgress
     * does not call it, so the slider row stays until one of those runs.
     */
    public final void hideViews() {
        singleLineText.setVisibility(GONE);
        infoContainer.setVisibility(GONE);
        sliderRow.setVisibility(GONE);
        slider.setVisibility(GONE);
    }

    public final void applyPosition() {
        hideViews();

        // In the layout preview compactMode keeps its initial true and the gravity stays as
        // inflated.
        if (isInEditMode()) return;

        final String val = AppSettings.PlayStatusPos.getString(true);

        // Objects.equals accepts a null setting, and any value other than "top" or "btm" means
        // compact mode.
        if (Objects.equals(val, "top")) {
            compactMode = false;
            ((FrameLayout.LayoutParams) infoContainer.getLayoutParams()).gravity = Gravity.TOP;
        } else if (Objects.equals(val, "btm")) {
            compactMode = false;
            ((FrameLayout.LayoutParams) infoContainer.getLayoutParams()).gravity = Gravity.BOTTOM;
        } else {
            compactMode = true;
        }
    }

    public final void showStatus(String text, Integer percent) {
        hideViews();
        if (compactMode) {
            if (percent != null) {
                // For example "Buffering" with 42 gives "Buffering: 42%"; this path does not clamp
                // the percent.
                text += ": " + percent + "%";
            }
            singleLineText.setText(text);
            singleLineText.setVisibility(VISIBLE);
        } else {
            final View infoContainer = this.infoContainer;
            final LiveProgressView progressBar = this.progressBar;
            final TextView percentText = this.percentText;
            final TextView titleText = this.titleText;
            final TextView nameText = this.nameText;

            // Without a percent only the name line is shown; with one, the title, number and bar
            // replace it.
            if (percent == null) {
                infoContainer.setVisibility(VISIBLE);
                nameText.setText(text);
                nameText.setVisibility(VISIBLE);
                titleText.setVisibility(GONE);
                percentText.setVisibility(GONE);
                progressBar.setVisibility(GONE);
            } else {
                infoContainer.setVisibility(VISIBLE);
                nameText.setVisibility(GONE);
                titleText.setText(text);
                titleText.setVisibility(VISIBLE);
                // The text is clamped to 0..100, so 130 reads "100"; setProgress does its own
                // clamping for the bar.
                percentText.setText(String.valueOf(Math.max(0, Math.min(100, percent))));
                percentText.setVisibility(VISIBLE);
                progressBar.setProgress(percent);
                progressBar.setVisibility(VISIBLE);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public final void updateProgress(final long played, final Channel channel) {
        // Returns at once unless isLayoutLocked is true, which requires NetworkFlags.isFeatureG()
        // to be false.
        if (!isLayoutLocked()) return;

        sliderRow.setVisibility(VISIBLE);
        slider.setVisibility(VISIBLE);

        // The cached programme is only usable for the same channel and when it covers the played time.
        Program program = programInfo;
        if (program != null) {
            if (Objects.equals(program.channelName, channel.name)) {
                final long start = program.getStartMillis();
                // Both bounds are inclusive, so played equal to the start or the end still counts
                // as covered.
                if (played > program.getEndMillis() || start > played) {
                    program = null;
                }
            } else {
                program = null;
            }
        }
        if (program != null) {
            // Builds "start — end  ·  played" text; the clock style follows
            // TimeFormatter.twelveHour.
            timeRangeText.setText(
                    TimeFormatter.formatClock(program.getStartMillis(), TimeFormatter.twelveHour) +
                            " \u2014 " +
                            TimeFormatter.formatClock(program.getEndMillis(), TimeFormatter.twelveHour) +
                            "  \u00b7  " + TimeFormatter.formatTime(played)
            );
            descriptionText.setText(program.getFullTitle());
            // Fraction of the programme elapsed: start at 0, played at 15 minutes and 60 minutes
            // long gives 0.25.
            slider.setPosition(((float) (played - program.getStartMillis())) / program.getDurationMillis());
            String time = TimeFormatter.formatTimeHms(played - program.getStartMillis());
            // Drops a leading zero hour, so "0:12:05" becomes "12:05"; substringAfter cuts at the
            // first colon.
            if (StringsKt.startsWith(time, "0:", false)) {
                time = StringsKt.substringAfter(time, ':', time);
            }
            slider.setBubbleText(time);
        } else {
            timeRangeText.setText("");
            descriptionText.setText("");
            slider.setBubbleText("");
            // Stale labels are cleared before the task is posted with this view, the channel and
            // the played time.
            AppGlobals.post(new DelayedHudTask(this, channel, played, 0));
        }
    }

    public static boolean isLayoutLocked() {
        return !NetworkFlags.isFeatureG();
    }
}
