/*
 * Exposes named wrappers, one per provider kind, for API actions, paths and labels taken from
 * ConfigProvider, ResourceProvider and two dialog providers. It also has two helpers that build
 * addresses on fixed hosts through UrlBuilder. Field initializers run in textual order, and then
 * the static block assigns the four finals declared without a value.
 */
package app.settings;

import app.dialogs.ConfigValueProvider;
import app.dialogs.DeviceInfoProvider;


import app.core.UrlBuilder;

import android.net.Uri;

public final class UrlKeys {
    public static final N4.f_2 mainSection;
    public static final N4.f_2 playerSection;
    public static final N4.f_2 playlistUrl;
    public static final N4.f_2 premiumTag;
    public static final N4.f_2 digestAlgorithm = new N4.f_2(new DeviceInfoProvider(26));
    public static final N4.f_2 deviceInfoB = new N4.f_2(new DeviceInfoProvider(27));
    public static final N4.f_2 xtreamCodes = new N4.f_2(new ResourceProvider(5));
    public static final N4.f_2 midnightStreamer = new N4.f_2(new ConfigProvider(6));
    public static final N4.f_2 macPortal = new N4.f_2(new ResourceProvider(6));
    public static final N4.f_2 apiVersion = new N4.f_2(new ConfigProvider(7));
    public static final N4.f_2 bannedStatuses = new N4.f_2(new ConfigProvider(8));
    public static final N4.f_2 playerApiPath = new N4.f_2(new ResourceProvider(8));
    public static final N4.f_2 liveStreamsAction = new N4.f_2(new ConfigProvider(2));
    public static final N4.f_2 simpleDataTableAction = new N4.f_2(new ResourceProvider(7));
    public static final N4.f_2 timeshiftPath = new N4.f_2(new ConfigProvider(9));
    public static final N4.f_2 xmltvPath = new N4.f_2(new ResourceProvider(9));
    public static final N4.f_2 seriesAction = new N4.f_2(new ConfigProvider(10));
    public static final N4.f_2 seriesInfoAction = new N4.f_2(new ResourceProvider(10));
    public static final N4.f_2 vodStreamsAction = new N4.f_2(new ConfigProvider(11));
    public static final N4.f_2 liveCategoriesAction = new N4.f_2(new ResourceProvider(11));
    public static final N4.f_2 vodCategoriesAction = new N4.f_2(new ConfigProvider(12));
    public static final N4.f_2 seriesCategoriesAction = new N4.f_2(new ConfigValueProvider(27));
    public static final N4.f_2 vodInfoAction = new N4.f_2(new ConfigValueProvider(28));
    public static final N4.f_2 stalkerPortal = new N4.f_2(new DeviceInfoProvider(28));
    public static final N4.f_2 vodSection = new N4.f_2(new ConfigValueProvider(29));
    public static final N4.f_2 deviceInfoD = new N4.f_2(new DeviceInfoProvider(29));
    public static final N4.f_2 internetProvider = new N4.f_2(new ResourceProvider(1));
    public static final N4.f_2 privacyPolicy = new N4.f_2(new ResourceProvider(2));
    public static final N4.f_2 providersSection = new N4.f_2(new ResourceProvider(4));

    static {
        new N4.f_2(new ConfigProvider(4));
        premiumTag = new N4.f_2(new ConfigProvider(3));
        new N4.f_2(new ResourceProvider(3));
        new N4.f_2(new ConfigProvider(5));
        playlistUrl = new N4.f_2(new ConfigProvider(1));
        playerSection = new N4.f_2(new ResourceProvider(0));
        mainSection = new N4.f_2(new ConfigProvider(0));
    }

    /**
     * Four path segments are appended to a fixed host: for example, "glow" gives the path
     * /app/viewer/effect/glow. appendPath encodes each segment, so a "/" inside the name is
     * escaped rather than starting a new segment.
     */
    public static Uri effectUri(String name) {
        Uri.Builder builder = UrlBuilder.Factory.create("mirror-two.example", null, 4, true).builder;
        builder.appendPath("app");
        builder.appendPath("viewer");
        builder.appendPath("effect");
        builder.appendPath(name);
        return builder.build();
    }

    /**
     * The key and ".png" become one path segment, so "abc" ends in "/abc.png". The builder's
     * string form is returned rather than a Uri, which is why ConfigProvider kind 5 parses it
     * back.
     */
    public static String imgurPngUrl(String path) {
        UrlBuilder hostUrl = UrlBuilder.Factory.create("i.imgur.com", null, 4, true);
        String fileName = path.concat(".png");
        Uri.Builder builder = hostUrl.builder;
        builder.appendPath(fileName);
        return builder.toString();
    }
}
