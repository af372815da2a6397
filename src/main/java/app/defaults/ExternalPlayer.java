package app.defaults;

import app.settings.DialogUtils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.settings2.OptionValueProvider;
import app.settings2.AppSettings;

import app.collections.ListUtils2;
import kotlin.jvm.internal.Intrinsics;
import app.util.MathUtils;
import app.core.AppGlobals;

import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;

import java.util.List;
import java.util.NoSuchElementException;
import app.store.Analytics;

public final class ExternalPlayer {
    /**
     * A lazily built list of player entries; play() looks entries up by name and falls back to the
     * first one.
     */
    public static final N4.f_2 launchers = new N4.f_2(new OptionValueProvider(26));

    /**
     * Adds the title, asks for a result and passes orientation 6 as extras; building and starting
     * the intent come from PlayerLauncher.
     */
    public static final class MxLauncher extends ExternalPlayer.PlayerLauncher {
        @Override
        public final void applyExtras(Intent intent, ExternalPlayer.PlayRequest request) {
            String title = request.title;
            if (title != null) {
                intent.putExtra("title", title);
            }

            intent.putExtra("return_result", true);
            intent.putExtra("orientation", 6);
        }
    }

    /**
     * The ExternalPlayer setting is compared with name; packageName, when not blank, restricts the
     * VIEW intent to that app.
     */
    public static final class PlayerEntry {
        public final String name;
        public final String packageName;
        public final PlayerLauncher launcher;

        public PlayerEntry(String name, String packageName, PlayerLauncher launcher) {
            this.name = name;
            this.packageName = packageName;
            this.launcher = launcher;
        }
    }

    /**
     * Targets the VLC video activity explicitly; if starting it throws SecurityException,
     * startForResult clears the component and retries with the package only.
     */
    public static final class VlcLauncher extends ExternalPlayer.PlayerLauncher {
        @Override
        public final void applyExtras(Intent intent, ExternalPlayer.PlayRequest request) {
            String title = request.title;
            if (title != null) {
                intent.putExtra("title", title);
            }
        }

        @Override
        public final Intent buildIntent(ExternalPlayer.PlayerEntry player) {
            Intent intent = super.buildIntent(player);
            intent.setComponent(new ComponentName(player.packageName, "org.videolan.vlc.gui.video.VideoPlayerActivity"));
            return intent;
        }
    }

    /**
     * Passes the title under the "forcename" extra key.
     */
    public static final class ForceNameLauncher extends ExternalPlayer.PlayerLauncher {
        @Override
        public final void applyExtras(Intent intent, ExternalPlayer.PlayRequest request) {
            String title = request.title;
            if (title != null) {
                intent.putExtra("forcename", title);
            }
        }
    }

    /**
     * Bypasses buildIntent and applyExtras: it always shows the system chooser for the stream,
     * started without a request code, and any failure is logged and reported as false.
     */
    public static final class ChooserLauncher extends ExternalPlayer.PlayerLauncher {
        @Override
        public final boolean launch(ExternalPlayer.PlayerEntry player, ExternalPlayer.PlayRequest request) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW").setDataAndTypeAndNormalize(request.uri, "video/*");
                intent.addFlags(1);
                request.activity.startActivity(Intent.createChooser(intent, null));
                return true;
            } catch (Exception exception) {
                AppGlobals.logError(exception, null);
                return false;
            }
        }
    }

    public static class PlayerLauncher {
        /**
         * Starts the player expecting a result under request code 1004. A SecurityException with
         * an explicit component is retried once with the component cleared; the retry has no
         * component, so a second failure is rethrown. Other exceptions reach the caller.
         */
        public static boolean startForResult(Intent intent, ExternalPlayer.PlayRequest request) {
            try {
                request.activity.startActivityForResult(intent, 1004);
            } catch (SecurityException exception) {
                // Retry without the explicit component
                if (intent.getComponent() != null) {
                    intent.setComponent(null);
                    return startForResult(intent, request);
                }
                throw exception;
            }
            return true;
        }

        /**
         * A blank or null package name leaves the intent open to any app that handles the view
         * action.
         */
        public Intent buildIntent(ExternalPlayer.PlayerEntry player) {
            Intent intent = new Intent("android.intent.action.VIEW");
            String packageName = player.packageName;
            if (MathUtils.nullIfBlank(packageName) != null) {
                intent.setPackage(packageName);
            }
            return intent;
        }

        /**
         * A hook for subclasses; the base class adds no extras.
         */
        public void applyExtras(Intent intent, ExternalPlayer.PlayRequest request) {}

        /**
         * The steps run in order: build the intent, set data and type (which normalizes the URI
         * scheme and MIME type), add extras, grant read access to the URI (flag 1), then start. A
         * missing app shows a message and returns false; any other failure is logged and returns
         * false.
         */
        public boolean launch(ExternalPlayer.PlayerEntry player, ExternalPlayer.PlayRequest request) {
            try {
                Intent intent = buildIntent(player);
                intent.setDataAndTypeAndNormalize(request.uri, "video/*");
                applyExtras(intent, request);
                intent.addFlags(1);
                return startForResult(intent, request);
            } catch (ActivityNotFoundException exception) {
                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                Context context = (Context) NavigatorApplication.instance;
                if (context == null) {
                    context = null;
                }
                String message = context.getString(2131952346);
                DialogUtils.showMessage(request.activity, message, null);
            } catch (Exception exception) {
                AppGlobals.logError(exception, null);
            }
            return false;
        }
    }

    /**
     * Sends a plain VIEW intent with no package, extras or request code, so the system picks the
     * handler.
     */
    public static final class DirectLauncher extends ExternalPlayer.PlayerLauncher {
        @Override
        public final boolean launch(ExternalPlayer.PlayerEntry player, ExternalPlayer.PlayRequest request) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW").setDataAndTypeAndNormalize(request.uri, "video/*");
                intent.addFlags(1);
                request.activity.startActivity(intent);
                return true;
            } catch (Exception exception) {
                AppGlobals.logError(exception, null);
                return false;
            }
        }
    }

    /**
     * Returns true only when a player was started. contentType picks the analytics mode: 0 is
     * live, 1 is archive and anything else is video.
     */
    public static boolean play(ExternalPlayer.PlayRequest play, int contentType) {
        if (play.uri == null) {
            return false;
        }

        // A chooser request ignores the setting and needs an entry named "chooser"; without one,
        // NoSuchElementException is thrown.
        if (play.useChooser) {
            for (ExternalPlayer.PlayerEntry player : (Iterable<ExternalPlayer.PlayerEntry>) launchers.getValue()) {
                if (Intrinsics.areEqual(player.name, "chooser")) {
                    return player.launcher.launch(player, play);
                }
            }
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }

        String extern = AppSettings.ExternalPlayer.getString(true);
        // With "clip", the stream URI is copied instead of played and the method always returns
        // false; phone builds skip even the copy.
        if (Intrinsics.areEqual(extern, "clip")) {
            if (AppState.isPhoneBuild) {
                return false;
            }
            Activity act = play.activity;
            ClipboardManager clipboard = (ClipboardManager) act.getSystemService("clipboard");
            if (clipboard != null) {
                String title = play.title;
                // The clip label falls back to "stream" when the request has no title.
                clipboard.setPrimaryClip(ClipData.newRawUri(title != null ? title : "stream", play.uri));
                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                Context context = (Context) NavigatorApplication.instance;
                if (context == null) {
                    context = null;
                }
                DialogUtils.showMessage(act, context.getString(2131951960), null);
            }
            return false;
        }

        if (extern != null) {
            // Counts only an entry whose name equals the setting and whose launch succeeds; after
            // a failed launch the scan goes on and then falls to the default below.
            for (ExternalPlayer.PlayerEntry player : (List<ExternalPlayer.PlayerEntry>) launchers.getValue()) {
                if (extern.equals(player.name) && player.launcher.launch(player, play)) {
                    String stats;
                    switch (contentType) {
                        case 0: {
                            stats = "live";
                            break;
                        }
                        case 1: {
                            stats = "archive";
                            break;
                        }
                        default: {
                            stats = "video";
                            break;
                        }
                    }
                    Analytics.logEvent("video_file_start", "player", player.name, "installed", "yes", "mode", stats);
                    Analytics.logEvent("use_core_feature", "feature", "play_" + stats);
                    return true;
                }
            }
        }

        // The fallback when there is no setting, the name is unknown or the launch failed: the
        // first entry of launchers.
        ExternalPlayer.PlayerEntry chooser = (ExternalPlayer.PlayerEntry) ListUtils2.first((List) launchers.getValue());
        return chooser.launcher.launch(chooser, play);
    }

    /**
     * When uri is still null, play() returns false before any player is tried.
     */
    public static final class PlayRequest {
        public Uri uri;
        public String title;
        public final Activity activity;
        public final boolean useChooser;

        public PlayRequest(Activity activity, boolean useChooser) {
            this.activity = activity;
            this.useChooser = useChooser;
        }

        public final void setUri(String url) {
            // A null or blank url leaves uri unchanged.
            String value = MathUtils.nullIfBlank(url);
            if (value != null) {
                N4.f_2 shared = AppGlobals.mainHandler;
                this.uri = Uri.parse(value);
            }
        }
    }
}
