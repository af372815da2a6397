/*
 * Compares a SHA digest of the app's first signing certificate with a SHA digest of bytes held by
 * AppController. Each digest is Base64-encoded, compared with the same constant through
 * CharCase.compare and multiplied by 13. When the two reduced values differ and the controller's
 * value is nonzero, it resets state if the application is ready, invalidates the controller and
 * sets AppState.signatureMismatch. A SignatureCheck.gate of -1 skips the check entirely. Any
 * exception is rethrown unchecked through sneakyThrow.
 */
package app.content;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.Signature;
import android.util.Base64;

import app.settings.SignatureCheck;
import app.settings.StateReset;

import studio.daldefen.ottnavigator.AppState;

import app.chars.CharCase;

import java.security.MessageDigest;
import java.util.NoSuchElementException;

import studio.daldefen.ottnavigator.NavigatorApplication;

import unnamed.AppController;

public final class SignatureChecker implements Runnable {
    @Override
    @SuppressLint("PackageManagerGetSignatures")
    public final void run() {
        try {
            if (SignatureCheck.gate == -1) {
                return;
            }
            Context context = NavigatorApplication.instance;
            // Flag 64 is PackageManager.GET_SIGNATURES, which fills the signatures array.
            Signature[] signaturesCompat = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
            int signature_result = 0;
            int expected_hash_sig;
            // Compare the installed signing certificate with the value held by the controller
            if (signaturesCompat.length > 0) {
                Signature signature;
                try {
                    signature = signaturesCompat[0];
                } catch (ArrayIndexOutOfBoundsException e) {
                    throw new NoSuchElementException(e.getMessage());
                }
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Flag 0 is Base64.DEFAULT, which ends the encoding with a newline; the same flag
                // is used on both sides so they stay comparable.
                String encode = Base64.encodeToString(md.digest(), 0);
                expected_hash_sig = CharCase.compare(encode, "giganavigator") * 13;
            } else {
                // No signatures yields 0, the same value the controller side keeps when it has no
                // data.
                expected_hash_sig = 0;
            }

            MessageDigest md = MessageDigest.getInstance("SHA");
            AppController controller = AppController.instance;
            byte[] session_hash = controller.getData();
            // Null data leaves signature_result at 0, so the mismatch branch below is skipped.
            if (session_hash != null) {
                md.update(session_hash);
                String encode = Base64.encodeToString(md.digest(), 0);
                signature_result = CharCase.compare(encode, "giganavigator") * 13;
            }
            if ((expected_hash_sig - signature_result) != 0) {
                // A zero controller value never triggers the reset, even when the two values
                // differ.
                if (signature_result != 0) {
                    if (NavigatorApplication.instance.isReady) {
                        StateReset.reset();
                    }
                    controller.invalidate();
                    AppState.signatureMismatch = true;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so a checked Throwable leaves run without being wrapped. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
