package app.live.player;

import android.app.Activity;

import events.Core;
import events.PlayerEvents;
import model.Channel;
import studio.daldefen.ottnavigator.FeatureFlags;
import app.actions.BaseActivity;

/** Player event listener that only reacts to onPlaybackEnd and onCompleted. */
public final class ActivityStateListener
  implements PlayerEvents.Listener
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
    // Completion is posted only while FeatureFlags.active is set.
    if (FeatureFlags.active)
    {
      Core.post(new CompletionAction(18));
    }
  }

  @Override
  public final void onItemChanged(Channel channel)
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
    // Playback end is always posted, unconditionally. Every other callback does nothing.
    Core.post(new DeferredAction(22));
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
