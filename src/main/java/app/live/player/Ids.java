/*
 * Holds two fixed integer codes in one public static array.
 */
package app.live.player;

public final class Ids
{
  public static final int[] codes = { 7190, 5887 };
}
