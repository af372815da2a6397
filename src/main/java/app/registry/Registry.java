package app.registry;

/** The event transport registry slot Helpers keeps; nothing registers in this build. */
public final class Registry {
}
