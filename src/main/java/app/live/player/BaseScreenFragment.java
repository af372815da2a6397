/*
 * Final fragment class that adds no members to its base class.
 */
package app.live.player;

public final class BaseScreenFragment extends androidx.fragment.app.k_2 {
}
