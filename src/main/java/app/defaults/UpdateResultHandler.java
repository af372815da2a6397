/*
 * Callback for the manifest download. It reads the response body, parses it into a VersionInfo and
 * compares the newest version with the installed one. A newer version is mapped to a package URL
 * and downloaded with a MultiAction. Otherwise the user is told only if they asked for the check,
 * and a noUpdate flag that is on gets cleared.
 */
package app.defaults;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.net.HttpClient;

import app.prefs.ChannelSource;

import app.settings.DialogUtils;

import app.settings2.PrefDefinitions;

import app.tasks.MultiAction;

import studio.daldefen.ottnavigator.NavigatorApplication;

import v5.w_2;

public final class UpdateResultHandler implements Z4.l_2 {

    public UpdateResultHandler(
        int versionCode,
        UpdateChecker checker,
        String releaseName,
        UpdateChecker.Installer installer
    ) {
        this.versionCode = versionCode;
        this.checker = checker;
        this.fileName = releaseName;
        this.installer = installer;
    }

    @Override
    public final Object b(Object o) {
        w_2 response = (w_2) o;
        // An unsuccessful response, a missing body, unreadable text or missing version info each
        // end quietly with nothing shown, even for user-requested checks.
        if (!response.b()) {
            return Unit.INSTANCE;
        }
        B1.p_2 media = response.p;
        if (media == null) {
            return Unit.INSTANCE;
        }
        String body = z0.d_2.Q(media.o());
        if (body == null) {
            return Unit.INSTANCE;
        }
        UpdateChecker.VersionInfo vi = (UpdateChecker.VersionInfo) UpdateChecker.versionParser.b(body);
        if (vi == null) {
            return Unit.INSTANCE;
        }
        if (vi.latestVersion > versionCode) {
            Z4.l_2 urlMapper = UpdateChecker.urlMapper;
            String updateUrl = urlMapper != null ? (String) urlMapper.b(vi) : null;
            if (updateUrl == null) {
                return Unit.INSTANCE;
            }
            // A mandatory update turns noUpdate on, which makes later checks skip the automatic
            // throttle until a check finds no newer version and clears the flag.
            if (vi.mandatory) {
                PrefDefinitions.noUpdate.set("on");
            }
            HttpClient.download(new MultiAction(vi, checker, fileName, updateUrl, installer), updateUrl);
        } else {
            // An equal or older version counts as up to date: for example, installed 120 and
            // latest 120 takes this branch.
            if (checker.userRequested) {
                DialogUtils dlg = DialogUtils.INSTANCE;
                NavigatorApplication app = NavigatorApplication.instance;
                DialogUtils.showMessage(checker.activity, (app != null ? app : null).getString(2131952342), null);
            }
            ChannelSource noUpdate = PrefDefinitions.noUpdate;
            if (Intrinsics.areEqual(noUpdate.getValue(), "on")) {
                noUpdate.set(null);
            }
        }
        return Unit.INSTANCE;
    }

    public final int versionCode;
    public final UpdateChecker checker;
    public final String fileName;
    public final UpdateChecker.Installer installer;
}
