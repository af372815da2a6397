package app.settings;

/**
 * The form in which the install id is shown (system-info QR code) and announced (EventBus). The
 * app's own encoding is not reproduced: encode hands the id on as it is. No check depends on it.
 */
public final class InstallIdCodec {
    public static final N4.f_2<InstallIdCodec> lazyInstance = new N4.f_2<>((Z4.a_2<InstallIdCodec>) InstallIdCodec::new);

    private InstallIdCodec() {
    }

    public static String encode(String installId) {
        return installId;
    }
}
