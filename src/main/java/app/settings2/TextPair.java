package app.settings2;

import app.util.StringUtils;

public final class TextPair {
    public String first;
    public String second;

    @Override
    public final String toString() {
        // Renders as first and second separated by a comma.
        return StringUtils.join(this.first, ",", this.second);
    }
}
