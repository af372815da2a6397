/*
 * b() takes the entered text and converts it with z0.d_2.Q. It rebuilds the N4.d_2 pair stored
 * under key.name in owner.config.passwordsByKey, keeping the other half from the previous pair. It
 * then redraws the editor with showDialog(true).
 */
package app.live.player;

import kotlin.Unit;
import java.util.HashMap;
import java.util.Map;

import app.defaults.Provider;
import studio.daldefen.ottnavigator.ServiceConnector;

/** Stores the entered text into one half of the pair kept for the key and redraws the editor. */
public final class ProviderFieldSetter
  implements Z4.l_2
{
  public final int caseIndex;
  public final ServiceConnector owner;
  public final Provider key;

  public ProviderFieldSetter(ServiceConnector owner, Provider key, int caseIndex)
  {
    super();
    this.caseIndex = caseIndex;
    this.owner = owner;
    this.key = key;
  }

  @Override
  public final Object b(Object o)
  {
    switch (caseIndex)
    {
      case 0: {
        String plaintext = (String) o;
        HashMap dns = owner.config.passwordsByKey;
        String keyName = key.name;
        N4.d_2 pair = (N4.d_2) dns.get(keyName);
        // Case 0 keeps the old j and replaces the second half: pair (A, B) with text t becomes (A,
        // Q(t)); with no pair yet, it becomes (null, Q(t)).
        String previous = pair != null ? (String) pair.j : null;
        String novoValue = z0.d_2.Q(plaintext);
        dns.put(keyName, new N4.d_2(previous, novoValue));
        owner.showDialog(true);
        return Unit.INSTANCE;
      }
      default: {
        String plaintext = (String) o;
        Map url = owner.config.passwordsByKey;
        Provider key_ = key;
        String keyName = key_.name;
        String novoValue = z0.d_2.Q(plaintext);
        N4.d_2 pair = owner.config.passwordsByKey.get(key_.name);
        // The default case keeps the old k and replaces the first half: (A, B) becomes (Q(t), B).
        String previous = pair != null ? (String) pair.k : null;
        url.put(keyName, new N4.d_2(novoValue, previous));
        owner.showDialog(true);
        return Unit.INSTANCE;
      }
    }
  }
}
