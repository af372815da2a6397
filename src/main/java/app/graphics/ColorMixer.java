package app.graphics;

/** Mixes colours channel by channel, alpha included. */
public final class ColorMixer {
    private ColorMixer() {
    }

    /** ratio of first and the rest of second: 1 gives first, 0 gives second. */
    public static int blend(float ratio, int first, int second) {
        float rest = 1f - ratio;
        int a = Math.round((first >>> 24) * ratio + (second >>> 24) * rest);
        int r = Math.round(((first >> 16) & 0xFF) * ratio + ((second >> 16) & 0xFF) * rest);
        int g = Math.round(((first >> 8) & 0xFF) * ratio + ((second >> 8) & 0xFF) * rest);
        int b = Math.round((first & 0xFF) * ratio + (second & 0xFF) * rest);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
