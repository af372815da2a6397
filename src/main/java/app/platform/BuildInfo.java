package app.platform;

import studio.daldefen.ottnavigator.AppState;

/** Facts about the running build. */
public final class BuildInfo {
    /** The build's kind as the about line names it: "amazon", "tv" or "phone". */
    public static final N4.f_2<String> variant = new N4.f_2<>(new Z4.a_2<String>() {
        @Override
        public String c() {
            return AppState.isAmazonBuild ? "amazon" : AppState.isTvBuild ? "tv" : "phone";
        }
    });

    private BuildInfo() {
    }
}
