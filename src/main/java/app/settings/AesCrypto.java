/*
 * Decrypts a byte array with AES using a string key that is first cut or padded to a fixed length.
 * The cipher transformation name is read from the shared transformation holder. decrypt only runs
 * the cipher when KeyMode.isShortKey(1) is true, which it always is because it compares 1 with 1.
 * On any exception the result is null and the error is logged.
 */
package app.settings;

import app.dialogs.ConfigValueProvider;
import kotlin.text.Charsets;
import app.text.StringMatcher;
import app.text.StringSlicer;
import app.core.AppGlobals;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCrypto {
    public static final N4.f_2 transformation = new N4.f_2<>(new ConfigValueProvider(18));

    public static byte[] decrypt(String str, byte[] bArr) {
        if (KeyMode.isShortKey(1)) {
            try {
                String key = AesCrypto.normalizeKey(str);
                SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(Charsets.UTF_8), "AES");
                IvParameterSpec ivParameterSpec = new IvParameterSpec(key.getBytes(Charsets.UTF_8));
                Cipher instance = Cipher.getInstance((String) transformation.getValue());
                // Mode 2 is Cipher.DECRYPT_MODE. The IV is built from the same normalized key
                // bytes as the secret key, so both have the key's length.
                instance.init(2, secretKeySpec, ivParameterSpec);
                bArr = instance.doFinal(bArr);
            } catch (Exception e) {
                bArr = null;
                AppGlobals.logError(e, null);
            }
        }
        return bArr;
    }

    // Truncates or pads the key to the AES key length.
    public static String normalizeKey(String str) {
        // Always 16 here, since isShortKey(1) compares 1 with 1. For example, a 20-character key
        // keeps its first 16 characters, and a 10-character key is padded at the end to 16.
        int i = KeyMode.isShortKey(1) ? 16 : 32;
        if (str.length() != i) {
            if (str.length() > i) {
                return StringSlicer.take(i, str);
            }
            return StringSlicer.take(i, StringMatcher.padEnd(str, i));
        }
        return str;
    }

    public static final class KeyMode {
        public static final boolean isShortKey(int mode) {
            return 1 == mode;
        }
    }
}
