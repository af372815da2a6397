// Stand-in for kotlin.internal.jdk8.JDK8PlatformImplementations (obfuscated as W4.a_2): a_3.a is the Android SDK level, or null off Android.
package W4;

public class a_2 {
    public static final class a_3 {
        public static final Integer a = sdkVersion();

        private static Integer sdkVersion() {
            try {
                Object v = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                return v instanceof Integer ? (Integer) v : null;
            } catch (Throwable e) {
                return null;
            }
        }
    }
}
