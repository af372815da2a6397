/*
 * Text span that draws its characters on a rounded rectangle, with 4 units of padding on each
 * side. The constructor takes RGB from the two colours and opacity from two fractions. getSize and
 * draw measure the text the same way, so the width the span reserves matches the box it draws.
 */
package app.actions;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import app.util.MiscUtils;

public final class RoundedBadgeSpan extends ReplacementSpan
{
    public final int padding;
    public final int backgroundColor;
    public final int textColor;
    
    public RoundedBadgeSpan(final int n, final int n2, final double n3, final double n4) {
        this.padding = 4;
        // The low 24 bits of the colour keep its RGB, and the fraction times 255 becomes the top
        // byte; with a fraction of 1.0 the product is 255.0, and the alpha is set from that value.
        this.backgroundColor = ((MiscUtils.doubleToClampedInt(n3 * 255.0) << 24 & 0xFF000000) | (n & 0xFFFFFF));
        this.textColor = ((MiscUtils.doubleToClampedInt(255.0 * n4) << 24 & 0xFF000000) | (n2 & 0xFFFFFF));
    }
    
    @Override
    public final void draw(final Canvas canvas, final CharSequence text, final int n, final int n2, final float n3, final int n4, final int n5, final int n6, final Paint paint) {
        final RectF rectF = new RectF(n3, (float)n4, paint.measureText(text, n, n2) + this.padding * 2 + n3, (float)n6);
        paint.setColor(this.backgroundColor);
        canvas.drawRoundRect(rectF, 2.0f, 2.0f, paint);
        paint.setColor(this.textColor);
        canvas.drawText(text, n, n2, n3 + this.padding, (float)n5, paint);
    }
    
    @Override
    public final int getSize(final Paint paint, final CharSequence text, final int n, final int n2, final Paint.FontMetricsInt fontMetricsInt) {
        // Text 40 units wide reserves 48, the same width that draw gives its box.
        return MiscUtils.roundFloatToInt(paint.measureText(text, n, n2) + this.padding * 2);
    }
}
