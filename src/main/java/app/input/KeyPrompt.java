package app.input;

/**
 * A code the user has to type to go on: expected is the right answer, and level the protection
 * level the prompt was opened for (a match goes on to the next one).
 */
public final class KeyPrompt {
    public final String expected;
    public final int level;

    public KeyPrompt(String expected, int level) {
        this.expected = expected;
        this.level = level;
    }
}
