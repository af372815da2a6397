// Stand-in for ExoPlayer's util.FlagSet (obfuscated as o3.i_2): a set of int flags.
package o3;

import java.util.BitSet;

public final class i_2 {
    private final BitSet flags;

    i_2(BitSet flags) {
        this.flags = flags;
    }

    /** Stand-in for FlagSet.Builder. */
    public static final class a_2 {
        private final BitSet flags = new BitSet();

        /** build. */
        public i_2 b() {
            return new i_2((BitSet) flags.clone());
        }
    }
}
