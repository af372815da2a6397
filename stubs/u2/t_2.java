// Stand-in for ExoPlayer's SeekMap (obfuscated as u2.t_2): c() seekable, d() duration, i() seek points.
package u2;

public interface t_2 {
    boolean c();

    long d();

    a_2 i(long timeUs);

    /** Stand-in for SeekMap.SeekPoints: the points either side of a time (the same one twice when exact). */
    final class a_2 {
        public final u_2 first;
        public final u_2 second;

        public a_2(u_2 first, u_2 second) {
            this.first = first;
            this.second = second;
        }
    }
}
