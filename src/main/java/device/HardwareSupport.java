package device;

import app.settings.ConfigProvider;

/**
 * Whether the VLC software decoder (codec 3) can run on this device; ConfigProvider(20) works it
 * out once from the CPU ABI.
 */
public final class HardwareSupport {
    private static final N4.f_2<Boolean> supported = new N4.f_2<>(new ConfigProvider(20));

    private HardwareSupport() {
    }

    public static boolean isSupported() {
        return Boolean.TRUE.equals(supported.getValue());
    }
}
