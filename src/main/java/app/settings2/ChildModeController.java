package app.settings2;

/**
 * Switches of this build that decide whether some settings rows show. They are fixed at start;
 * nothing in the app changes them.
 */
public final class ChildModeController {
    private ChildModeController() {
    }

    /** Row-visibility answers shared by several rows. */
    public static final class Flags {
        /** Rows shown in this build (the multi-view module row). */
        public static final Boolean DEFAULT = Boolean.TRUE;
        /** Rows left out of this build. */
        public static final Boolean ALTERNATE = Boolean.FALSE;

        private Flags() {
        }
    }

    /** State of the build the module and home-screen rows follow. */
    public static final class State {
        /** The Chromecast module row shows. */
        public static Boolean current = Boolean.TRUE;
        /** The system-launcher row shows on non-phone builds. */
        public static boolean enabled = true;
        /** The portrait-player rows show on compact screens. */
        public static boolean active;
        /** The networks row shows. */
        public static Boolean locked = Boolean.FALSE;

        private State() {
        }
    }
}
