/*
 * Draws a horizontal progress bar as two child views whose weights add up to 100: a filled part
 * and a remaining part. Until it is first updated the split is 40/60. setProgress clamps the value
 * and rewrites both weights. updateFromInfo works out a percentage from the current time and a
 * Program and passes it to setProgress.
 */
package studio.daldefen.ottnavigator.ui.views;

import app.settings.DialogUtils;

import app.core.AppGlobals;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.guide.Program;

import studio.daldefen.ottnavigator.R;

public final class LiveProgressView extends LinearLayout {

  public static final int DEFAULT_STATE = 0;

  public final View filledView;
  public final View remainingView;

  public LiveProgressView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);

    // A margin of one pixel on each side leaves a thin gap around both segments.
    final int offset = 1;

    filledView = new View(context);
    filledView.setAlpha(0.5f);
    filledView.setBackground(new ColorDrawable(DialogUtils.resolveColor(context, R.attr.defaultCursorColor)));
    {
      // A zero width with a weight lets LinearLayout share the width by weight; 40 is only the
      // starting share.
      LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 40f);
      params.setMargins(offset, offset, offset, offset);
      addView(filledView, params);
    }

    remainingView = new View(context);
    remainingView.setAlpha(0.25f);
    remainingView.setBackground(new ColorDrawable(DialogUtils.resolveColor(context, R.attr.cursorBackground)));
    {
      LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 60f);
      params.setMargins(offset, offset, offset, offset);
      addView(remainingView, params);
    }
  }

  public final void updateFromInfo(@NonNull final Program info, final long endUtc) {
    // Seconds from endUtc to the current time, shifted by AppGlobals.timeOffset.
    int i = (int) ((System.currentTimeMillis() + AppGlobals.timeOffset - endUtc) / 1000);
    // Films always show 0; otherwise, with 900 seconds past startSec and a 3600-second programme,
    // the result is 25.
    setProgress(100 * (info.isFilm() ? 0f : (float) (((long) i) - info.startSec) / info.getDurationSec()));
  }

  public final void setProgress(Number progress) {
    // Out-of-range input is clamped, so 130 fills the bar fully and -5 leaves it empty.
    final float f = Math.max(0f, Math.min(100f, progress.floatValue()));
    LayoutParams filledParams = (LayoutParams) filledView.getLayoutParams();
    filledParams.weight = f;
    filledView.setLayoutParams(filledParams);
    LayoutParams remainingParams = (LayoutParams) remainingView.getLayoutParams();
    remainingParams.weight = 100 - f;
    remainingView.setLayoutParams(remainingParams);
  }

}
