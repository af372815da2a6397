// Stand-in for the Cast SDK's CastSession (renamed session.CastingSession): a session with a cast
// receiver; it keeps the outcome of the last receiver call reported to it.
package session;

public class CastingSession extends BaseSession {
    /** The receiver call last reported (e.g. "launchApplication") and its result. */
    public String lastCall;
    public Object lastResult;

    /** Records the result of a receiver call made for session. */
    public static void reportResult(BaseSession session, String call, Object result) {
        if (session instanceof CastingSession) {
            ((CastingSession) session).lastCall = call;
            ((CastingSession) session).lastResult = result;
        }
    }
}
