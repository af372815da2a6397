package app.settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stable bytes derived from a device value (the install id): its SHA-256 digest. ProviderFactory
 * turns the first bytes into the MAC address a portal login uses, so the same device always
 * presents the same address.
 */
public final class SettingsLookup {
    /** The digest, made on first use. */
    public static final N4.f_2<MessageDigest> lazyValue = new N4.f_2<>(new Z4.a_2<MessageDigest>() {
        @Override
        public MessageDigest c() {
            try {
                return MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    });

    private SettingsLookup() {
    }

    public static byte[] lookup(String value) {
        MessageDigest digest = lazyValue.getValue();
        synchronized (digest) {
            digest.reset();
            return digest.digest(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
        }
    }
}
