/*
 * The static initializer wraps ValueProvider instances with ids 21, 21, 22, 22 and 23 in N4.f_2
 * holders; value receives the second one made with 22.
 */
package app.live.player;

import util.ValueProvider;

/** Lazily created values; only the fourth one is kept. */
public final class Presets
{
  /**
   * A plain static flag that this class never sets.
   */
  public static boolean enabled;

  public static final N4.f_2 value;

  static
  {
    ValueProvider initializer = new ValueProvider(21);
    new N4.f_2<>(initializer);
    ValueProvider provider = new ValueProvider(21);
    new N4.f_2<>(provider);
    ValueProvider initializer1 = new ValueProvider(22);
    new N4.f_2<>(initializer1);
    ValueProvider provider1 = new ValueProvider(22);
    value = new N4.f_2<>(provider1);
    ValueProvider initializer2 = new ValueProvider(23);
    new N4.f_2<>(initializer2);
  }
}
