package subtitle;

/** One subtitle cue: its text. */
public final class Cue {
    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }
}
