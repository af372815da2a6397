package app.route;

/** The readable body of a response that came over a route. */
public interface RouteSource {
}
