package app.settings;

import app.dialogs.ConfigValueProvider;
import app.dialogs.DeviceInfoProvider;

import core.Lazy;

import util.HostUrl;

import android.net.Uri;

/**
 * Each field wraps a provider and its kind, and the kind picks the value. For example,
 * ResourceProvider(8) gives "player_api.php" and ConfigProvider(2) gives "get_live_streams".
 */
public final class UrlKeys {
    public static final Lazy mainSection;
    public static final Lazy playerSection;
    public static final Lazy playlistUrl;
    public static final Lazy premiumTag;
    public static final Lazy deviceInfo = new Lazy(new DeviceInfoProvider(26));
    public static final Lazy deviceInfoB = new Lazy(new DeviceInfoProvider(27));
    public static final Lazy xtreamCodes = new Lazy(new ResourceProvider(5));
    public static final Lazy midnightStreamer = new Lazy(new ConfigProvider(6));
    public static final Lazy macPortal = new Lazy(new ResourceProvider(6));
    public static final Lazy apiVersion = new Lazy(new ConfigProvider(7));
    public static final Lazy bannedStatuses = new Lazy(new ConfigProvider(8));
    public static final Lazy playerApiPath = new Lazy(new ResourceProvider(8));
    public static final Lazy liveStreamsAction = new Lazy(new ConfigProvider(2));
    public static final Lazy simpleDataTableAction = new Lazy(new ResourceProvider(7));
    public static final Lazy timeshiftPath = new Lazy(new ConfigProvider(9));
    public static final Lazy xmltvPath = new Lazy(new ResourceProvider(9));
    public static final Lazy seriesAction = new Lazy(new ConfigProvider(10));
    public static final Lazy seriesInfoAction = new Lazy(new ResourceProvider(10));
    public static final Lazy vodStreamsAction = new Lazy(new ConfigProvider(11));
    public static final Lazy liveCategoriesAction = new Lazy(new ResourceProvider(11));
    public static final Lazy vodCategoriesAction = new Lazy(new ConfigProvider(12));
    public static final Lazy configValue = new Lazy(new ConfigValueProvider(27));
    public static final Lazy configValueB = new Lazy(new ConfigValueProvider(28));
    public static final Lazy deviceInfoC = new Lazy(new DeviceInfoProvider(28));
    public static final Lazy configValueC = new Lazy(new ConfigValueProvider(29));
    public static final Lazy deviceInfoD = new Lazy(new DeviceInfoProvider(29));
    public static final Lazy internetProvider = new Lazy(new ResourceProvider(1));
    public static final Lazy privacyPolicy = new Lazy(new ResourceProvider(2));
    public static final Lazy providersSection = new Lazy(new ResourceProvider(4));

    static {
        new Lazy(new ConfigProvider(4));
        premiumTag = new Lazy(new ConfigProvider(3));
        new Lazy(new ResourceProvider(3));
        new Lazy(new ConfigProvider(5));
        playlistUrl = new Lazy(new ConfigProvider(1));
        playerSection = new Lazy(new ResourceProvider(0));
        mainSection = new Lazy(new ConfigProvider(0));
    }

    public static Uri effectUri(String name) {
        // The result is the host's base plus app/viewer/effect/<name>. For example, "fade" ends in
        // /app/viewer/effect/fade.
        Uri.Builder builder = HostUrl.Factory.create("mirror-two.example", null, 4, true).builder;
        builder.appendPath("app");
        builder.appendPath("viewer");
        builder.appendPath("effect");
        // appendPath encodes the name as one segment, so a "/" inside it does not add a level.
        builder.appendPath(name);
        return builder.build();
    }

    public static String imgurPngUrl(String path) {
        HostUrl hostUrl = HostUrl.Factory.create("i.imgur.com", null, 4, true);
        // ".png" is always appended, so "abc" becomes the path segment "abc.png" on i.imgur.com.
        String fileName = path.concat(".png");
        Uri.Builder builder = hostUrl.builder;
        builder.appendPath(fileName);
        // This returns the builder's string form, not a built Uri.
        return builder.toString();
    }
}
