package app.ui.dialogs;

/** Settings of the app's stored-data formats. */
public final class Formats {
    private Formats() {
    }

    public static final class Encoding {
        private Encoding() {
        }

        /** Text built up while encoding, shared by the steps of one run. */
        public static final class TextSink {
            public final StringBuilder buffer = new StringBuilder();
        }
    }

    /** Which style fields a decoder reads. */
    public static final class StyleFlags {
        public static final StyleFlags standard = new StyleFlags();
    }
}
