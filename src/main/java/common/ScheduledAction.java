package common;

/**
 * A delayed call chosen by kind. Kind 20 hands the argument to the target function (the delayed
 * signature check of AppInitializer.start gets the expected certificate codes).
 */
public final class ScheduledAction implements Z4.a_2 {
    public final Object target;
    public final int kind;
    public final Object argument;

    public ScheduledAction(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object c() {
        switch (kind) {
            default:
                return ((Z4.l_2) target).b(argument);
        }
    }
}
