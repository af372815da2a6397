package session;

/** Refers to the session a call belongs to. */
public final class SessionHandle {
    public final BaseSession session;

    public SessionHandle(BaseSession session) {
        this.session = session;
    }
}
