// Stand-in for ExoPlayer's MediaMetadata (obfuscated as l2.B_2), built from its Builder (a_2).
package l2;

public final class B_2 {
    public final CharSequence title;

    public B_2(a_2 builder) {
        this.title = builder.a;
    }

    /** Stand-in for MediaMetadata.Builder: a is the title. */
    public static final class a_2 {
        public CharSequence a;
    }
}
