package handlers;

import kotlin.Unit;
import android.app.Activity;

import java.net.URI;
import java.util.List;

import app.defaults.Catalog;
import app.defaults.Provider;
import app.defaults.UpdateChecker;
import app.settings.ResourceProvider;
import app.settings2.ScreenState;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

/**
 * The one-argument functions this build plugs in at start (WL), chosen by kind:
 * 16 the provider filter (only the build's own providers are accepted),
 * 17 the update file address for a published version,
 * 20-22 the title, icon and click action of the "updates" settings row.
 */
public final class SetupHandler implements Z4.l_2 {
    public final int kind;

    public SetupHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object b(Object argument) {
        switch (kind) {
            case 16: {
                Catalog.ProviderEntry entry = (Catalog.ProviderEntry) argument;
                for (Object provider : (List) new ResourceProvider(23).c()) {
                    if (((Provider) provider).name.equals(entry.type)) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            }
            case 17: {
                // The package sits next to the version file, named after the release.
                UpdateChecker.VersionInfo info = (UpdateChecker.VersionInfo) argument;
                String versionUrl = UpdateChecker.downloadUrlSupplier == null ? null : UpdateChecker.downloadUrlSupplier.c();
                if (versionUrl == null || info.releaseName == null) {
                    return null;
                }
                try {
                    return URI.create(versionUrl).resolve(info.releaseName + ".apk").toString();
                } catch (IllegalArgumentException e) {
                    return null;
                }
            }
            case 20:
                return NavigatorApplication.instance.getString(R.string.updates);
            case 21:
                return 833;
            case 22: {
                Activity activity = ((ScreenState) argument).activity;
                new UpdateChecker(activity, true, 0);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
