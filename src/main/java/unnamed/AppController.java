package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Date;

/**
 * The build's integrity record: its revision, the certificate data the signature check compares
 * with, and the earliest clock time the build accepts. This build carries no recorded certificate,
 * so the signature check never finds a match.
 */
public final class AppController {
    public static final AppController instance = new AppController();
    /** The build time; a device clock before it is treated as wrong. */
    public static final Date clock = new Date(1753395226693L);

    private Context context;
    private boolean valid = true;

    private AppController() {
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The store key under which the value named key is kept (keys are stored as given). */
    public String keyFor(String key) {
        return key;
    }

    /** The installed package's version code, or 0 before init or when it cannot be read. */
    public int getRevision() {
        if (context == null) {
            return 0;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= 28 ? (int) info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The recorded signing-certificate data: none in this build, which matches no certificate. */
    public byte[] getData() {
        return valid ? new byte[0] : null;
    }

    /** Drops the record after a failed check. */
    public void invalidate() {
        valid = false;
    }
}
