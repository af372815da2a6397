/*
 * Holds two mutable strings, unset until assigned; toString hands both, with "," between, to
 * StringUtils.concat.
 */
package app.settings2;

import app.text.StringUtils;

public final class TextPair {
    public String first;
    public String second;

    @Override
    public final String toString() {
        return StringUtils.concat(this.first, ",", this.second);
    }
}
