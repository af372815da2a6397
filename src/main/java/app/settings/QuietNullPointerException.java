package app.settings;

// Skips capturing a stack trace.
public final class QuietNullPointerException extends NullPointerException {

    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }
}
