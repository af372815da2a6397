/*
 * run() builds an ExternalPlayer.PlayRequest for the host activity with the current title and url.
 * It passes the request to ExternalPlayer.play with 2 and then finishes the activity.
 */
package app.live.player;

import app.defaults.ExternalPlayer;
import studio.daldefen.ottnavigator.OptionsMenu;
import studio.daldefen.ottnavigator.VodPlayController;
import app.core.AppGlobals;

/** Hands the current item over to external playback and closes the activity. */
public final class FinishRunnable
  implements Runnable
{
  public final OptionsMenu host;

  public FinishRunnable(OptionsMenu host)
  {
    super();
    this.host = host;
  }

  @Override
  public final void run()
  {
    OptionsMenu host = this.host;
    try
    {
      N4.f_2 external = ExternalPlayer.launchers;
      ExternalPlayer.PlayRequest request = new ExternalPlayer.PlayRequest(host.activity, false);
      VodPlayController.VodInfo info = host.playerUi.vodInfo;
      request.title = info.title;
      request.setUri(info.url);
      ExternalPlayer.play(request, 2);
      // Reached only when play returns normally; any exception skips finish and is logged, and the
      // activity stays open.
      host.activity.finish();
    }
    catch (Exception e)
    {
      AppGlobals.logError(e, null);
    }
  }
}
