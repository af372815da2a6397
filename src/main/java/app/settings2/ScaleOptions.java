/*
 * Scale factors paired by index with their labels, e.g. index 5 gives 1.75 and "1.75×".
 */
package app.settings2;

public interface ScaleOptions {
    double[] scaleValues = {1.0d, 1.1d, 1.2d, 1.3d, 1.5d, 1.75d, 2.0d, 0.9d, 0.75d, 0.5d};
    String[] scaleLabels = {"1×", "1.1×", "1.2×", "1.3×", "1.5×", "1.75×", "2×", "0.9×", "0.75×", "0.5×"};
}
