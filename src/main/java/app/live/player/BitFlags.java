/*
 * Holds one process-wide bitmask. set() turns the bits of mask on or off and then dispatches a
 * Filter(10) event to the PlaybackNotifier listeners.
 */
package app.live.player;

import java.util.concurrent.CopyOnWriteArrayList;

import app.favorites.Filter;
import app.catalog.PlaybackNotifier;

/** Global bit flags; every change is dispatched to the player event listeners. */
public final class BitFlags
{
  public static volatile int flags;
  public static final BitFlags INSTANCE = new BitFlags();

  public static void set(int mask, boolean enable)
  {
    // Example: flags 0b0101 with set(0b0100, false) gives 0b0001; with enable true, mask 0b0010
    // gives 0b0111.
    flags = enable ? (mask | flags) : (~mask & flags);
    CopyOnWriteArrayList<PlaybackNotifier.PlaybackListener> listeners = PlaybackNotifier.listeners;
    PlaybackNotifier.dispatch(new Filter(10));
  }

  @Override
  public final String toString()
  {
    int value = flags;
    h1.v_2.b(16);
    // Returns the flags as hex text, e.g. 31 gives "1f".
    return Integer.toString(value, 16);
  }
}
