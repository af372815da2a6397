package app.scale;

/** The picture's resize modes, numbered 1..count as ScaleLayoutUtils.applyScaling takes them. */
public final class ScaleModes {
    public final int count = 8;
}
