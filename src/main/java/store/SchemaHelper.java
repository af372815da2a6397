package store;

/** Creates and upgrades the event store database. */
public final class SchemaHelper {
}
