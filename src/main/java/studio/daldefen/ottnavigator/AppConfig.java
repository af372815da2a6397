package studio.daldefen.ottnavigator;

/** App-wide configuration switches. */
public final class AppConfig {
    /** In simple mode search results are not split by playlist. */
    public static boolean simpleMode;

    private AppConfig() {
    }
}
