package helpers;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** One-way hash of identifiers (SHA-256 as lower-case hex), so raw ids are never handed on. */
public final class HashHelper {
    public static final N4.f_2<MessageDigest> digester = new N4.f_2<>(() -> {
        try {
            return MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    });

    private HashHelper() {
    }

    public static String hash(String value) {
        byte[] digest;
        MessageDigest md = digester.getValue();
        synchronized (md) {
            digest = md.digest(value.getBytes(StandardCharsets.UTF_8));
        }
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }
}
