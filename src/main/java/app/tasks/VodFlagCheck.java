/*
 * Singleton condition that is true when bit 0x80 of BitFlags.flags is set; for example, flags 0x81
 * give true.
 */
package app.tasks;

import app.live.player.BitFlags;

public final class VodFlagCheck implements Z4.a_2 {
    public static final VodFlagCheck instance;

    static {
        instance = new VodFlagCheck();
    }

    @Override
    public final Object c() {
        return (BitFlags.flags & 0x80) == 128;
    }
}
