/*
 * Checks the app's signing certificates against an expected hash, and can show those hashes in a
 * dialog. Both paths digest each signature with the algorithm from UrlKeys.digestAlgorithm,
 * Base64-encode the digest and hash that text with CharCase.hashOf and a fixed string. The values
 * the dialog shows are therefore the ones isSignatureValid compares. Setting gate to -1 skips both
 * methods. createXmlParser is a separate helper that builds a relaxed pull parser.
 */
package app.settings;

import app.collections.CollectionUtils;
import app.core.AppGlobals;
import app.dialogs.ActionDispatcher;
import app.chars.CharCase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Xml;

import androidx.appcompat.app.AlertDialog;

import java.io.Reader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import studio.daldefen.ottnavigator.NavigatorApplication;

public final class SignatureCheck {
    // Seconds since the epoch at class load; -1 turns the checks off.
    public static volatile int gate = (int) ((System.currentTimeMillis() + AppGlobals.timeOffset) / 1000);

    @SuppressLint("PackageManagerGetSignatures")
    public static boolean isSignatureValid(Context context, int[] appSgnHashes) {
        if (gate == -1) {
            return true;
        }
        // An empty array of expected hashes counts as valid. Only the first entry is ever
        // compared.
        if (appSgnHashes.length == 0) {
            return true;
        }
        int appSgnHash = appSgnHashes[0];
        try {
            PackageManager pManager = context.getPackageManager();
            PackageInfo packageSignature = pManager.getPackageInfo(context.getPackageName(), 64);
            List<Integer> appSgnCompatibles = new ArrayList<>();
            // Each signature whose hash equals the expected one is collected. The check passes
            // only when exactly one matches, so no match fails, and so do two signatures that both
            // match.
            for (Signature signature : packageSignature.signatures) {
                String algorithm = (String) UrlKeys.digestAlgorithm.getValue();
                MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                messageDigest.update(signature.toByteArray());
                String pSignature = Base64.encodeToString(messageDigest.digest(), 0);
                NavigatorApplication navigatorApplication = NavigatorApplication.instance;
                // A null application instance throws here, and the catch below turns that into
                // false.
                Objects.requireNonNull(navigatorApplication);
                int cHash = CharCase.hashOf(pSignature, "giganavigator");
                if (appSgnHash == cHash) {
                    appSgnCompatibles.add(cHash);
                }
            }
            return appSgnCompatibles.size() == 1;
        } catch (Exception e) {
            AppGlobals.logError(e, null);
            return false;
        }
    }

    @SuppressLint("PackageManagerGetSignatures")
    public static void showSignatureDialog(Context context) throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        if (gate == -1) {
            return;
        }
        // Unlike isSignatureValid, failures in the package lookup or the digest are thrown to the
        // caller.
        PackageManager pManager = context.getPackageManager();
        PackageInfo packageSignature = pManager.getPackageInfo(context.getPackageName(), 64);
        List<N4.d_2> lines = new ArrayList<>();
        for (Signature signature : packageSignature.signatures) {
            String algorithm = (String) UrlKeys.digestAlgorithm.getValue();
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(signature.toByteArray());
            String pSignature = Base64.encodeToString(messageDigest.digest(), 0);
            NavigatorApplication navigatorApplication = NavigatorApplication.instance;
            Objects.requireNonNull(navigatorApplication);
            int cHash = CharCase.hashOf(pSignature, "giganavigator");
            // Each line pairs the Base64 digest with its hash value, the same value
            // isSignatureValid compares.
            lines.add(new N4.d_2(pSignature, Integer.valueOf(cHash)));
        }
        AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
        NavigatorApplication nApp = NavigatorApplication.instance;
        Objects.requireNonNull(nApp);
        builder2.a.f = "Giga Navigator";
        // The pairs are joined one per line; that text then overwrites the name assigned just
        // before.
        String result = CollectionUtils.joinToString(lines, "\n", null, null, new ActionDispatcher(23), 30);
        builder2.a.f = result;
        builder2.setNegativeButton(2131951697, new DismissClickListener()).create().show();
    }

    public static XmlPullParser createXmlParser(Reader input) throws XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        // Relaxed mode lets the parser accept input that is not strictly well-formed XML.
        parser.setFeature("http://xmlpull.org/v1/doc/features.html#relaxed", true);
        parser.setInput(input);
        return parser;
    }
}
