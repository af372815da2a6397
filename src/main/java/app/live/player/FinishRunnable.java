package app.live.player;

import app.defaults.ExternalPlayer;
import studio.daldefen.ottnavigator.PlayerUi;
import studio.daldefen.ottnavigator.VodPlayer;
import system.Threads;

/** Hands the current item over to external playback and closes the activity. */
public final class FinishRunnable
  implements Runnable
{
  public final VodPlayer host;

  public FinishRunnable(VodPlayer host)
  {
    super();
    this.host = host;
  }

  @Override
  public final void run()
  {
    VodPlayer host = this.host;
    try
    {
      N4.f_2 external = ExternalPlayer.registry;
      ExternalPlayer.PlayRequest request = new ExternalPlayer.PlayRequest(host.activity, false);
      PlayerUi.VodInfo info = host.playerUi.vodInfo;
      request.title = info.title;
      request.setUri(info.url);
      // The activity finishes only if play returns normally. On any exception the player stays
      // open and the error is reported.
      ExternalPlayer.play(request, 2);
      host.activity.finish();
    }
    catch (Exception e)
    {
      Threads.report(e, null);
    }
  }
}
