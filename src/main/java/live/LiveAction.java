package live;

import android.net.Uri;

import app.net.HttpClient;
import app.settings2.PrefDefinitions;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

/**
 * The one-argument functions this build plugs in at start (WL), chosen by kind:
 * 2 the picture for a number of the picture picker (a bundled asset),
 * 10 the subtitle of the "updates" settings row (the running version),
 * 11 whether that row is checked (an update is waiting to be installed).
 */
public final class LiveAction implements Z4.l_2 {
    public final int kind;

    public LiveAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object b(Object argument) {
        switch (kind) {
            case 2:
                return Uri.parse("file:///android_asset/backgrounds/" + argument + ".jpg");
            case 10:
                return NavigatorApplication.instance.getString(R.string.version) + " " + HttpClient.appVersion;
            case 11:
                return "on".equals(PrefDefinitions.noUpdate.getValue());
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
