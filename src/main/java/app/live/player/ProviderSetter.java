package app.live.player;

import kotlin.Unit;
import studio.daldefen.ottnavigator.ServiceConnector;

/** Stores the entered text into a provider config field and redraws the editor. */
public final class ProviderSetter
  implements Z4.l_2
{
  public final int caseIndex;
  public final ServiceConnector owner;

  public ProviderSetter(ServiceConnector owner, int caseIndex)
  {
    super();
    this.caseIndex = caseIndex;
    this.owner = owner;
  }

  @Override
  public final Object b(Object o)
  {
    switch (caseIndex)
    {
      // Case 0 writes the password. Every other caseIndex writes the secret.
      case 0: {
        String plaintext = (String) o;
        ServiceConnector owner = this.owner;
        owner.config.password = z0.d_2.Q(plaintext);
        // The editor is redrawn after the store, so it shows the converted value.
        owner.showDialog(true);
        return Unit.INSTANCE;
      }
      default: {
        String plaintext = (String) o;
        ServiceConnector owner = this.owner;
        owner.config.secret = z0.d_2.Q(plaintext);
        owner.showDialog(true);
        return Unit.INSTANCE;
      }
    }
  }
}
