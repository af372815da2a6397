package player;

/** Whether the libVLC engine is present in this build (the "soft_vlc" decoder needs it). */
public final class VlcSupport {
    private VlcSupport() {
    }

    public static boolean isAvailable() {
        try {
            Class.forName("org.videolan.libvlc.LibVLC");
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
