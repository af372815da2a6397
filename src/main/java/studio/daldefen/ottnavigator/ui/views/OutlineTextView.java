/*
 * Draws text with an outline by running onDraw twice: first a stroke pass in the outline colour,
 * then a fill pass in the normal text colours. The outline width, the extra-width switch and the
 * outline colour come from three N4.f_2 holders built around providers. While the stroke pass
 * runs, the isDrawingOutline flag makes invalidate ignore the redraw requests that setTextColor
 * makes. onMeasure can widen the view by about one average character.
 */
package studio.daldefen.ottnavigator.ui.views;

import app.actions.DispatchAction;

import app.settings.NetworkFlags;


import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.player.listeners.OutlineStateProvider;

public class OutlineTextView extends AppCompatTextView {

  public static final int DEFAULT_STATE = 0;

  public final N4.f_2<Float> outlineWidth = new N4.f_2<>(new OutlineStateProvider(this, 1));
  public final N4.f_2<Boolean> extraWidthEnabled = new N4.f_2<>(new OutlineStateProvider(this, 0));
  public final N4.f_2<ColorStateList> outlineColor = new N4.f_2<>(new DispatchAction(5, this));
  /**
   * True from the stroke setup until the text colours are restored, which covers both setTextColor
   * calls in onDraw.
   */
  public boolean isDrawingOutline;

  public OutlineTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  @Override
  public final void invalidate() {
    // Drops the invalidations caused by changing colours inside onDraw, which would otherwise
    // schedule another draw again and again.
    if (isDrawingOutline) return;
    super.invalidate();
  }

  @Override
  public final void onDraw(@NonNull Canvas canvas) {
    // Plain drawing is used for empty text, an outline thinner than 1, featureA set outside the
    // preview, or Spannable text.
    if (getText().length() == 0 || outlineWidth.getValue() < 1.0f || (!isInEditMode() && (Boolean) NetworkFlags.featureA.getValue()) || (getText() instanceof Spannable)) {
      super.onDraw(canvas);
      return;
    }

    isDrawingOutline = true;

    // First pass strokes the outline in the outline colour, second pass fills the text on top.
    final ColorStateList currentTextColor = getTextColors();
    final Paint paint = getPaint();
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeJoin(Paint.Join.ROUND);
    // Round joins smooth the corners of thick strokes; the miter limit matters only for miter
    // joins.
    paint.setStrokeMiter(10.0f);

    setTextColor(outlineColor.getValue());
    paint.setStrokeWidth(outlineWidth.getValue());

    super.onDraw(canvas);

    paint.setStyle(Paint.Style.FILL);
    setTextColor(currentTextColor);

    // Cleared only after the colour is restored, so that setTextColor call's invalidate is also
    // ignored.
    isDrawingOutline = false;

    super.onDraw(canvas);
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    if (!extraWidthEnabled.getValue()) return;

    int originalWidth = getMeasuredWidth();
    int length = getText().length();

    // Re-measure with room for about one more average character.
    if (length > 0) {
      // For example 200 pixels for 10 characters adds 20, giving 220.
      int newWidth = originalWidth + (int) (1 * ((float) originalWidth / (float) length));
      int measuredHeight = getMeasuredHeight();
      // Measures again at exactly the new width, keeping the height from the first pass.
      super.onMeasure(MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
    }
  }

  public OutlineTextView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /** mask marks omitted arguments (bit 2 attrs, bit 4 defStyleAttr), which then take defaults. */
  public OutlineTextView(@NonNull Context context, @Nullable AttributeSet attrs, int mask, int defStyleAttr) {
    // For example mask 6 passes a null attrs and defStyleAttr 0, whatever values were given.
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

}
