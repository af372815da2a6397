package app.actions;

import app.live.player.BitFlags;

/** Tells a home section whether it can open yet: kind 15 waits for the VOD catalogue (bit 0x80). */
public final class SectionHandler implements Z4.a_2<Boolean> {
    public final int kind;

    public SectionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Boolean c() {
        return (BitFlags.flags & 0x80) == 0x80;
    }
}
