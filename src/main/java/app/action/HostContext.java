package app.action;

public final class HostContext {
}
