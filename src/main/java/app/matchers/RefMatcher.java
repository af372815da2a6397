package app.matchers;

/**
 * Tests a word against the text held in a reference (a lower-cased channel name): kind 3 whether
 * the text starts with it, kind 2 whether it ends with it.
 */
public final class RefMatcher implements Z4.l_2<Object, Boolean> {
    public final a5.m_2 text;
    public final int kind;

    public RefMatcher(a5.m_2 text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Boolean b(Object word) {
        String value = (String) text.k;
        if (kind == 3) {
            return value.startsWith((String) word);
        }
        return value.endsWith((String) word);
    }
}
