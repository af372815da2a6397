package scheduling;

/** Runs a task (a function of no arguments) by kind; kind 2 runs it and ignores the result. */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Z4.a_2 action;

    public TaskRunnable(int kind, Z4.a_2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void run() {
        action.c();
    }
}
