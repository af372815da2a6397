/*
 * NullPointerException whose fillInStackTrace does nothing, so instances carry no stack frames.
 */
package app.catalog;

public final class StacklessNullPointerException extends NullPointerException {
    @Override
    public Throwable fillInStackTrace() {
        return this;
    }
}
