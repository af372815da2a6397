package app.content;

/** The streaming server behind a provider, which decides the form of its catch-up addresses. */
public enum ServerType {
    Generic,
    Flussonic
}
