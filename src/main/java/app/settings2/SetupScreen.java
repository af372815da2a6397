package app.settings2;

/** Switches of the first-run set-up (the playlist source dialog reads them). */
public final class SetupScreen {
    private SetupScreen() {
    }

    public static final class Options {
        /** Whether the example playlists are offered while no playlist is set up. */
        public static boolean available = true;

        private Options() {
        }
    }
}
