package setup;

/**
 * The plug-ins the app hands the image library at start: the app's own image format, the
 * checker that recognises it, its decoder and the factory that turns it into a drawable. The
 * library stand-in shows images through the framework and does not call them.
 */
public final class ReportingSetup {
    public static final e1.c_2 DEFAULT_KEY = new e1.c_2("APP", "app");

    private ReportingSetup() {
    }

    /** Recognises the format from a file's first bytes. */
    public static final class Listener {
    }

    /** Decodes the format. */
    public static final class Handler {
    }

    /** Makes drawables of decoded images of the format. */
    public static final class Filter {
    }
}
