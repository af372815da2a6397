/*
 * Horizontal row that shows a program's start-end time and, for recordings, a progress view; it
 * hides itself for a null program or a film. getLayoutId is overridable, and the constructor
 * inflates whatever it returns before looking up timeText and progress. A subclass override runs
 * before the subclass's own fields are set, and its layout must contain both ids.
 */
package studio.daldefen.ottnavigator.ui.views;

import app.settings.TimeFormatter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.guide.Program;

import studio.daldefen.ottnavigator.R;

public class CurrentShowView extends LinearLayout {
    public final LiveProgressView progressView;
    public final TextView timeText;

    public int getLayoutId() {
        return 2131624030;
    }

    @SuppressLint({"SetTextI18n"})
    public final void bindShow(Program program, boolean isRecord) {

        // Films and missing programs hide the whole row instead of showing a time range.
        if (program == null || program.isFilm()) {
            this.setVisibility(View.GONE);
        } else {

            this.setVisibility(View.VISIBLE);
            TextView textView = this.timeText;

            // Both ends use the same twelveHour flag, so they share one clock format.
            String time = TimeFormatter.formatClock(program.getStartMillis(), TimeFormatter.twelveHour);
            String formattedTimeRange = TimeFormatter.formatClock(program.getEndMillis(), TimeFormatter.twelveHour);
            // The two times are joined by a hyphen without spaces.
            textView.setText(time + '-' + formattedTimeRange);

            if (isRecord) {
                // The progress view is refreshed and shown only for recordings; otherwise it is
                // hidden.
                this.progressView.updateFromInfo(program, 0L);
                this.progressView.setVisibility(View.VISIBLE);
            } else {
                this.progressView.setVisibility(View.GONE);
            }

        }
    }

    public CurrentShowView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CurrentShowView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // 0 is HORIZONTAL.
        this.setOrientation(0);
        inflate(context, this.getLayoutId(), this);

        this.timeText = (TextView) this.findViewById(R.id.timeText);

        this.progressView = (LiveProgressView) this.findViewById(R.id.progress);

    }

}
