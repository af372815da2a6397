// Stand-in for androidx.leanback.widget.SpeechOrbView: a round orb that turns red while the
// recognizer listens and grows with the sound level.
package androidx.leanback.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SpeechOrbView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean listening;
    // 0..100
    private int soundLevel;

    public SpeechOrbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
    }

    // Shows the listening state.
    public void c() {
        listening = true;
        soundLevel = 0;
        invalidate();
    }

    // Shows the idle state.
    public void d() {
        listening = false;
        soundLevel = 0;
        invalidate();
    }

    public void setSoundLevel(int level) {
        if (!listening) {
            return;
        }
        soundLevel = Math.max(0, Math.min(100, level));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(96 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float max = Math.min(cx, cy);
        float core = max * 0.6f;
        if (listening && soundLevel > 0) {
            paint.setColor(0x55ff4444);
            canvas.drawCircle(cx, cy, core + (max - core) * soundLevel / 100f, paint);
        }
        paint.setColor(listening ? 0xffff4444 : 0xff9e9e9e);
        canvas.drawCircle(cx, cy, core, paint);
    }
}
