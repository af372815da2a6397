package app.action;

/**
 * A jump to a programme of the session's channel from the archive: the session it plays in and
 * the screen whose runner starts it.
 */
public final class ProgramJumpTask {
    public final HostContext session;
    public final Host host;

    public ProgramJumpTask(HostContext session) {
        this.session = session;
        this.host = new Host(new TaskRunner(session.activity));
    }

    /** The screen side of the jump. */
    public static final class Host {
        public final TaskRunner taskRunner;

        public Host(TaskRunner taskRunner) {
            this.taskRunner = taskRunner;
        }
    }
}
