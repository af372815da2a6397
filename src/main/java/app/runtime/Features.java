package app.runtime;

import app.config.FeatureToggle;

/**
 * Build-wide feature switches: enabled is set by the application at start (off in this build);
 * toggle can be switched off by a remote command.
 */
public final class Features {
    public static boolean enabled = true;
    public static final FeatureToggle toggle = new FeatureToggle();

    private Features() {
    }
}
