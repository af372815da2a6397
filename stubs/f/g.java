// Stand-in for AppCompat's locale-sync task (obfuscated as f.g(context, kind)): kind 1 hands locales AppCompat stored for the app
// to the platform's per-app locales when the platform has none.
package f;

import android.app.LocaleManager;
import android.content.Context;
import android.os.LocaleList;
import android.util.Xml;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

public final class g implements Runnable {
    private static final String RECORD_FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";

    private final Context context;
    private final int kind;

    public g(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            throw new IllegalArgumentException("kind " + kind);
        }
        LocaleManager locales = context.getSystemService(LocaleManager.class);
        if (locales == null || !locales.getApplicationLocales().isEmpty()) {
            return;
        }
        String tags = null;
        try (InputStream in = context.openFileInput(RECORD_FILE)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG && "locales".equals(parser.getName())) {
                    tags = parser.getAttributeValue(null, "application_locales");
                    break;
                }
            }
        } catch (Exception noRecord) {
            return;
        }
        if (tags != null && !tags.isEmpty()) {
            locales.setApplicationLocales(LocaleList.forLanguageTags(tags));
        }
    }
}
