package iptv;

/**
 * Matches a text against a pattern in which one token (e.g. "*") stands for any run of
 * characters; compare gives 0 for a match, as a comparator gives 0 for equal.
 */
public final class PatternMatcher {
    public final int compare(String value, String wildcard, String pattern) {
        if (value == null || pattern == null) {
            return value == null && pattern == null ? 0 : 1;
        }
        StringBuilder regex = new StringBuilder();
        int start = 0;
        int at;
        while (wildcard != null && !wildcard.isEmpty() && (at = pattern.indexOf(wildcard, start)) >= 0) {
            regex.append(java.util.regex.Pattern.quote(pattern.substring(start, at))).append(".*");
            start = at + wildcard.length();
        }
        regex.append(java.util.regex.Pattern.quote(pattern.substring(start)));
        return value.matches(regex.toString()) ? 0 : 1;
    }
}
