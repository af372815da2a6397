package app.route;

/** The target of a connection route: the server a route leads to (compared by identity). */
public final class Address {
}
