// Stand-in for the Cast SDK's Cast (obfuscated as t3.e_2): its Listener (c_2).
package t3;

public final class e_2 {
    private e_2() {
    }

    /** Stand-in for Cast.Listener: every callback does nothing unless overridden. */
    public static class c_2 {
        /** Active input state changed. */
        public void a(int activeInputState) {
        }

        /** Application metadata changed. */
        public void c(Object applicationMetadata) {
        }

        /** Application status changed. */
        public void d() {
        }

        /** Standby state changed. */
        public void e(int standbyState) {
        }

        /** Volume or mute changed. */
        public void f() {
        }
    }
}
