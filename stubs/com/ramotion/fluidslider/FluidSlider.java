// Stand-in for ramotion's FluidSlider: a horizontal slider with a position from 0 to 1, a text
// bubble on its thumb and listeners told when a drag begins, moves and ends.
package com.ramotion.fluidslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class FluidSlider extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float position;
    private String bubbleText = "";
    private Function1<? super Float, ?> positionListener;
    private Function0<?> beginTrackingListener;
    private Function0<?> endTrackingListener;

    public FluidSlider(Context context) {
        this(context, null);
    }

    public FluidSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.rgb(0x60, 0x7d, 0x8b));
        thumbPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0f,
                context.getResources().getDisplayMetrics()));
    }

    public float getPosition() {
        return position;
    }

    /** Sets the position, kept between 0 and 1 (NaN counts as 0). */
    public void setPosition(float position) {
        this.position = Float.isNaN(position) ? 0.0f : Math.max(0.0f, Math.min(1.0f, position));
        invalidate();
    }

    public void setBubbleText(String text) {
        this.bubbleText = text == null ? "" : text;
        invalidate();
    }

    public void setPositionListener(Function1<? super Float, ?> listener) {
        this.positionListener = listener;
    }

    public void setBeginTrackingListener(Function0<?> listener) {
        this.beginTrackingListener = listener;
    }

    public void setEndTrackingListener(Function0<?> listener) {
        this.endTrackingListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float radius = height / 2.0f;
        canvas.drawRoundRect(0.0f, 0.0f, getWidth(), height, radius, radius, barPaint);
        float x = radius + position * Math.max(0.0f, getWidth() - 2.0f * radius);
        canvas.drawCircle(x, radius, radius * 0.9f, thumbPaint);
        canvas.drawText(bubbleText, x, radius - (textPaint.ascent() + textPaint.descent()) / 2.0f, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (beginTrackingListener != null) {
                    beginTrackingListener.invoke();
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(event.getX());
                if (endTrackingListener != null) {
                    endTrackingListener.invoke();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        float radius = getHeight() / 2.0f;
        float track = getWidth() - 2.0f * radius;
        setPosition(track <= 0.0f ? 0.0f : (x - radius) / track);
        if (positionListener != null) {
            positionListener.invoke(position);
        }
    }
}
