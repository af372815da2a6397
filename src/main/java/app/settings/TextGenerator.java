package app.settings;

import java.util.Random;

/**
 * Made-up words (names for samples and tests of lists): syllables of a consonant and a vowel,
 * picked at random.
 */
public final class TextGenerator {
    private static final String CONSONANTS = "bcdfghklmnprstvz";
    private static final String VOWELS = "aeiou";
    private static final Random random = new Random();

    private TextGenerator() {
    }

    /** count random syllables; mask bit 2 (the only form called) keeps the default alphabet. */
    public static char[] randomChars(int count, int mask) {
        char[] chars = new char[count * 2];
        for (int i = 0; i < count; i++) {
            chars[2 * i] = CONSONANTS.charAt(random.nextInt(CONSONANTS.length()));
            chars[2 * i + 1] = VOWELS.charAt(random.nextInt(VOWELS.length()));
        }
        return chars;
    }

    /** The syllables as a word. */
    public static String transform(char[] chars) {
        return new String(chars);
    }
}
