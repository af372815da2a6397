/*
 * One listener class serves two vertical seek bars, chosen by mode. Brightness writes the window's
 * screenBrightness. Volume goes to the player or to the system music stream, depending on
 * manualVolume. Each change also calls fadeOutSeekBar for the bar it came from, with that bar's
 * token.
 */
package app.live.player;

import android.app.Activity;
import android.media.AudioManager;
import android.view.WindowManager;

import studio.daldefen.ottnavigator.VodPlayController;
import app.store.Analytics;
import studio.daldefen.ottnavigator.VodPlayController;
import studio.daldefen.ottnavigator.ui.widget.VerticalSeekBar;
import app.actions.BrightnessHolder;

/** Seek bar listener: mode 0 sets the window brightness, any other mode sets the volume.
 *  Both paths schedule hiding of the matching bar afterwards. */
public final class SeekBarListener
  implements VerticalSeekBar.Listener
{
  public final int mode;

  public final VodPlayController.PlayerViews settings;

  public final VodPlayController host;

  public SeekBarListener(VodPlayController.PlayerViews settings, VodPlayController host, int mode)
  {
    super();
    this.mode = mode;
    this.settings = settings;
    this.host = host;
  }

  @Override
  public final void onProgressChanged(int value)
  {
    switch (this.mode)
    {
      case 0: {
        // Clamped to 20..255 and then divided by 255: 300 gives 1.0, 5 gives 20/255, and 128 gives
        // about 0.50. The result is also stored in BrightnessHolder.brightness.
        int brightness = Math.max(20, Math.min(value, 255));
        VodPlayController.PlayerViews.fadeOutSeekBar(settings.brightnessBar, settings.brightnessToken);
        Activity activity = host.activity;
        android.view.WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = brightness / (float) 0xFF;
        BrightnessHolder.brightness = params.screenBrightness;
        activity.getWindow().setAttributes(params);
        return;
      }
      default: {
        if (settings.manualVolume) {
          // Clamped to 0..100, logged to Analytics under "121", and applied as a fraction: 75
          // gives 0.75.
          int volume = Math.max(0, Math.min(100, value));
          Analytics.set("121", Integer.toString(volume));
          l2.V_2 player = host.player;
          if (player != null) {
            player.setVolume(volume / 100.0f);
          }
        } else {
          // setStreamVolume may throw SecurityException; the exception is ignored, so the fade
          // below still runs.
          try {
            Activity activity = host.activity;
            AudioManager audioManager = (AudioManager) activity.getSystemService("audio");
            // Stream 3 is AudioManager.STREAM_MUSIC. The value is capped at that stream's max and
            // set with flags 0, so no system volume UI is shown.
            int volume2 = Math.max(0, Math.min(value, audioManager.getStreamMaxVolume(3)));
            audioManager.setStreamVolume(3, volume2, 0);
          } catch (SecurityException e) {
          }
        }
        VodPlayController.PlayerViews.fadeOutSeekBar(settings.volumeBar, settings.volumeToken);
        return;
      }
    }
  }
}
