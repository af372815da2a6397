/*
 * Static layout helpers for the player screen. applyScaling works out the video view and root
 * frame sizes for a numbered scaling mode from the display size, the margin setting and the video
 * aspect ratio, then posts the new layout params to the main handler. applyOverlayPosition maps a
 * position code to a FrameLayout gravity and picks one of two text sizes for the overlay.
 * getAspectRatioLabel turns a scaling mode number into the label shown for it.
 */
package app.player.listeners;

import app.settings.DialogUtils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.core.AppGlobals;
import app.settings2.AppSettings;
import app.text.StringUtils;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.NavigatorApplication;

public final class ScaleLayoutUtils {
    /**
     * ratio is the video's width/height, and displayWidth and displayHeight are the available area
     * in pixels. previousWidth and previousHeight act as divisors for the video view size, so they
     * must be nonzero. Sizes of 1 or less return without any change.
     */
    public static void applyScaling(int videoWidth, int videoHeight, int previousWidth, int previousHeight, double ratio, double displayWidth, double displayHeight, int scaleMode, Z4.p_2 postScale, View video, FrameLayout root) {
        if (videoWidth <= 1 || videoHeight <= 1) {
            return;
        }

        // вычитаем отступы экрана (сейчас нулевые)
        displayWidth -= 0.0 + 0.0;
        displayHeight -= 0.0 + 0.0;
        // The display ratio is taken before the margins are subtracted, so mode 1 compares against
        // the unmargined screen shape.
        double displayRatio = displayWidth / displayHeight;

        // The Margins setting is in dp and converted to pixels; a non-positive value is ignored.
        // Otherwise it is removed from both sides: a 16 px margin turns 1920x1080 into 1888x1048.
        Number appYGap = DialogUtils.dpToPx((int) AppSettings.Margins.getInt(true));
        if (!(appYGap.intValue() > 0)) {
            appYGap = null;
        }
        if (appYGap != null) {
            displayWidth -= appYGap.intValue() * 2;
            displayHeight -= appYGap.intValue() * 2;
        }

        double scaledWidth = displayWidth, scaledHeight = displayHeight;
        switch (scaleMode) {
            case 1:
                // оригинальное отношение сторон
                scaledWidth = displayWidth;
                scaledHeight = displayHeight;
                // Mode 1 fits the whole picture. A display narrower than the video limits by
                // width: 1920x1080 (about 1.78) with ratio 2.0 gives 1920x960. Otherwise height
                // limits.
                if (displayRatio < ratio) {
                    scaledHeight = scaledWidth / ratio;
                } else {
                    scaledWidth = scaledHeight * ratio;
                }
                break;
            case 2:
                scaledWidth = displayWidth;
                scaledHeight = displayHeight;
                break;
            case 3:
                scaledWidth = displayWidth;
                scaledHeight = displayHeight;
                // Mode 3 fills the width and derives the height from the ratio, so tall video can
                // end up taller than the display.
                scaledHeight = scaledWidth / ratio;
                break;
            case 4:
                scaledWidth = displayWidth;
                scaledHeight = displayHeight;
                scaledHeight = scaledWidth / ratio;

                // Mode 4 is mode 3 enlarged by 20 percent; 1920 wide with ratio 16/9 becomes
                // 2304x1296.
                scaledWidth *= 1.2;
                scaledHeight *= 1.2;
                break;
            case 5:
                // Mode 5 adds 280 px per 1920 px of width and keeps the ratio: a 1920 display
                // gives 2200 wide and 2200/ratio tall.
                double extraWidth = displayWidth / 1920 * 280.0;
                scaledWidth = displayWidth + extraWidth;
                scaledHeight = extraWidth / ratio + displayWidth / ratio;
                break;
            case 6:
                // Mode 6 adds 340 px per 1080 px of height, and the width grows by a third of that
                // extra times the ratio.
                double extraHeight = displayHeight / 1080 * 340.0;
                scaledWidth = extraHeight / 3 * ratio + displayWidth;
                scaledHeight = displayHeight + extraHeight;
                break;
            case 7:
                // Mode 7 stretches without keeping the ratio, by 240 px per 1920 wide and 120 px
                // per 1080 tall.
                scaledWidth = displayWidth + displayWidth / 1920 * 240;
                scaledHeight = displayHeight + displayHeight / 1080 * 120;
                break;
            case 8:
                scaledWidth = displayWidth * 0.8;
                scaledHeight = displayHeight * 0.8;
                break;
            default:
                // Any mode outside 1 to 8 throws instead of leaving the size unchanged.
                throw new IllegalArgumentException(StringUtils.concat(scaleMode, " is unsupported as scaling mode"));
        }
        if (postScale != null) {
            // The optional postScale function can replace both dimensions; its result holds the
            // new width in j and the new height in k.
            final N4.d_2 scale = (N4.d_2) postScale.g(scaledWidth, scaledHeight);
            scaledWidth = ((Number) scale.j).doubleValue();
            scaledHeight = ((Number) scale.k).doubleValue();
        }
        final ViewGroup.LayoutParams videoViewLayoutParams = video.getLayoutParams();
        // The video view size is scaled by the ratio of the current to the previous video size and
        // rounded up; equal sizes leave scaledWidth unchanged apart from ceil.
        int previousViewScaledWidth = (int) Math.ceil(scaledWidth * videoWidth / previousWidth);
        int previousViewScaledHeight = (int) Math.ceil(scaledHeight * videoHeight / previousHeight);
        videoViewLayoutParams.width = previousViewScaledWidth;
        videoViewLayoutParams.height = previousViewScaledHeight;

        // выравнивание по центру, подразумевающее, что контентный вьюер
        //      может переполнить весь экран, ограничиваем размер
        final FrameLayout.LayoutParams rootLayoutParams = (FrameLayout.LayoutParams) root.getLayoutParams();
        // The root frame never exceeds the margined display. Its height is also reduced by the
        // height change times the ratio and by the VideoCutout setting.
        rootLayoutParams.width = (int) Math.floor(Math.min(displayWidth, scaledWidth));
        rootLayoutParams.height = (int) Math.floor(Math.min(displayHeight, scaledHeight - Math.ceil(Math.abs(videoHeight - previousHeight) * ratio)))
                - (int) AppSettings.VideoCutout.getInt(true);
        rootLayoutParams.leftMargin = 0;
        rootLayoutParams.topMargin = 0;
        rootLayoutParams.rightMargin = 0;
        rootLayoutParams.bottomMargin = 0;
        rootLayoutParams.gravity = Gravity.CENTER;

        final View finalVideoView = video;
        // The delay is always -1, so the layout task is posted without delay.
        Integer switchTime = -1;
        long animDelay = switchTime.longValue();
        final WeakReference<View> videoViewWeak = new WeakReference<>(video);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    // The weak reference is never null here; the real check is whether the view
                    // was collected or detached, in which case the params are not applied.
                    boolean isUtilized = videoViewWeak != null;
                    if (isUtilized) {
                        final View videoView = videoViewWeak.get();
                        if (videoView == null) return;
                        if (!videoView.isAttachedToWindow()) return;
                    }
                    // The root is resized before the video view so that the video is laid out
                    // inside the new frame.
                    root.setLayoutParams(rootLayoutParams);
                    finalVideoView.setLayoutParams(videoViewLayoutParams);
                    video.invalidate();
                } catch (Exception ex) {
                    AppGlobals.logError(ex, null);
                }
            }
        };
        if (animDelay <= 0) {
            ((Handler) AppGlobals.mainHandler.getValue()).post(task);
        } else {
            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, animDelay);
        }
    }

    @SuppressLint("RtlHardcoded")
    public static void applyOverlayPosition(TextView overlay, int overlayPosition) {
        // Position 0 hides the overlay and returns before any gravity or size change.
        if (overlayPosition == 0) {
            overlay.setVisibility(View.GONE);
            return;
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) overlay.getLayoutParams();
        // Codes outside 1 to 6 keep whatever gravity the params already had.
        switch (overlayPosition) {
            case 1:
                params.gravity = Gravity.TOP | Gravity.RIGHT;
                break;
            case 2:
                params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
            case 3:
                params.gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case 4:
                params.gravity = Gravity.TOP | Gravity.LEFT;
                break;
            case 5:
                params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                break;
            case 6:
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
        }
        overlay.setLayoutParams(params);

        // The ShowClockInPlHuge setting chooses which of two theme dimensions, resolved in pixels,
        // sets the text size.
        boolean isHugeOverlay = AppSettings.ShowClockInPlHuge.getBoolean(true);
        if (isHugeOverlay) {
            overlay.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.resolveDimension(overlay.getContext(), 2130969241));
        } else {
            overlay.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.resolveDimension(overlay.getContext(), 2130969242));
        }
    }

    /**
     * Modes 5 to 7 return literal ratio strings, and the other modes use string resources; unknown
     * values get the same label as mode 1.
     */
    public static String getAspectRatioLabel(int preferredAR) {
        switch (preferredAR) {
            case 1:
                return NavigatorApplication.instance.getString(2131952390);
            case 2:
                return NavigatorApplication.instance.getString(2131952389);
            case 3:
                return NavigatorApplication.instance.getString(2131952392);
            case 4:
                return NavigatorApplication.instance.getString(2131952393);
            case 5:
                return "16:9";
            case 6:
                return "21:9";
            case 7:
                return "18:9";
            case 8:
                return NavigatorApplication.instance.getString(2131951900);
            default:
                return NavigatorApplication.instance.getString(2131952390);
        }
    }
}
