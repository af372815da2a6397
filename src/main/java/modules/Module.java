package modules;

/** A feature module this build adds at start; the registry lists them. */
public interface Module {
}
