/*
 * A PlaybackNotifier.PlaybackListener whose callbacks are all empty except two, and each of those
 * two posts a new supplier object through AppGlobals.post.
 */
package app.live.player;

import android.app.Activity;

import app.core.AppGlobals;
import app.catalog.PlaybackNotifier;
import app.guide.Program;
import studio.daldefen.ottnavigator.AppState;
import app.actions.BaseActivity;

/** Player event listener that only reacts to onPlaybackEnd and onCompleted. */
public final class ActivityStateListener
  implements PlaybackNotifier.PlaybackListener
{
  @Override
  public final void onAttach(Activity activity)
  {
  }

  @Override
  public final void onRelease()
  {
  }

  @Override
  public final void onReady()
  {
  }

  @Override
  public final void onBuffering()
  {
  }

  @Override
  public final void onCompleted()
  {
    // The post happens only while AppState.active is set; otherwise completion is ignored.
    if (AppState.active)
    {
      AppGlobals.post(new SettingsValueSupplier(18));
    }
  }

  @Override
  public final void onItemChanged(Program channel)
  {
  }

  @Override
  public final void onPlaybackStart()
  {
  }

  @Override
  public final void onPlaybackPause()
  {
  }

  @Override
  public final void onPlaybackEnd()
  {
    // Posts every time, unlike onCompleted, with a ValueSupplier of id 22.
    AppGlobals.post(new ValueSupplier(22));
  }

  @Override
  public final void onTrackChanged(BaseActivity activity)
  {
  }

  @Override
  public final void onError()
  {
  }

  @Override
  public final void onSeek()
  {
  }
}
