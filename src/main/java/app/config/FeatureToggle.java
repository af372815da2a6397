package app.config;

/** A switch that starts on and can be turned off at run time. */
public final class FeatureToggle {
    public boolean enabled = true;
}
