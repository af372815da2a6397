package session;

/** Hears the steps of cast sessions. */
public interface DialogBuilder {
    void ensureSession(BaseSession session, String sessionId);

    void onSessionEnding(BaseSession session);

    void endSession(BaseSession session, String sessionId);

    void endSessionWithFlag(BaseSession session, boolean wasSuspended);

    void startSession(BaseSession session);

    void pauseSession(BaseSession session, int reason);

    void stopSession(BaseSession session, int reason);

    void resumeSession(BaseSession session, int reason);

    void suspendSession(BaseSession session, int reason);
}
