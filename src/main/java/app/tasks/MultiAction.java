/*
 * A single-argument callback whose selector picks one of six unrelated jobs: handling a search
 * string, giving a request builder a POST body, saving a downloaded update and queueing its
 * install, forwarding a JSON array to IptvLoader, reading one named field of a JSON playlist entry
 * into a map, and letting an enabled provider fill a list. The four Object slots are cast in each
 * branch to the types that branch expects, so the slots a constructor fills must match the branch.
 * Any Throwable from a branch leaves b() unchecked through rethrow.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.JsonReader;
import android.util.JsonToken;

import app.catalog.Scheduler;
import app.chars.CharCase;
import app.collections.CollectionUtils;
import app.content.M3uParser;
import kotlin.Unit;
import app.defaults.Catalog;
import app.defaults.InstallTask;
import app.defaults.ProviderBase;
import app.defaults.UpdateChecker;
import app.epg2.BatchLoader;
import app.epg2.GuideSettings;
import app.epg2.SourceConfig;
import app.text.StringUtils;
import app.http.BytesRequestBody;
import app.http.MediaType;
import app.http.MultipartBody;
import v5.u_2;
import v5.w_2;
import app.internal.Bounds;
import app.iptv.IptvLoader;
import app.net.RequestBody;
import app.playlist.PlaylistParser;
import app.settings.DialogUtils;
import B1.p_2;
import app.text.StringUtils;
import app.core.AppGlobals;
import app.core.JsonUtils;
import kotlin.text.Charsets;
import app.text.StringExt;
import app.util.MathUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;
import vod.parser.CatalogItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

// One callback class whose behaviour is picked by the selector.
public final class MultiAction implements Z4.l_2 {
    /**
     * 0 is search, 1 request body, 2 update download, 3 IPTV load and 4 playlist field; any other
     * value runs the provider branch.
     */
    public final int selector;
    /**
     * The type each slot holds depends on the selector, and a wrong type fails with
     * ClassCastException only when b() runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * This generic constructor is the only way to set selectors 3, 4 or the provider branch. Its
     * parameters run first, second, fourth, third, so the third argument lands in fourth and the
     * fourth in third.
     */
    public MultiAction(Object first, Object second, Object fourth, Object third, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * Selector 0 receives the text at call time; str goes to third and the second catalog item to
     * fourth.
     */
    public MultiAction(VodBrowseFragment browseFragment, CatalogItem catalogItem, String str, CatalogItem catalogItem2) {
        this.selector = 0;
        this.first = browseFragment;
        this.second = catalogItem;
        this.third = str;
        this.fourth = catalogItem2;
    }

    /**
     * Selector 1 puts content in third and contentType in second, crossing the parameter order.
     */
    public MultiAction(RequestBody body, String content, String contentType, Map formFields) {
        this.selector = 1;
        this.first = body;
        this.third = content;
        this.second = contentType;
        this.fourth = formFields;
    }

    /**
     * Selector 2: first holds the release data and second the checker whose activity shows
     * messages and supplies the files dir. Third holds the current version string shown in the
     * message, and fourth the installer.
     */
    public MultiAction(UpdateChecker.VersionInfo versionInfo, UpdateChecker updateChecker, String str, String str2, UpdateChecker.Installer installer) {
        this.selector = 2;
        this.first = versionInfo;
        this.second = updateChecker;
        this.third = str;
        this.fourth = installer;
    }

    @Override
    public final Object b(Object obj) {
        try {
            switch (this.selector) {
                case 0: {
                    String str = (String) obj;
                    VodBrowseFragment browseFragment = (VodBrowseFragment) this.first;
                    // A blank entry only shows a message on the fragment's activity; otherwise the
                    // search is handed to Scheduler.scheduleDefault as a SearchAction.
                    if (StringExt.isBlank(str)) {
                        androidx.fragment.app.l_2 activity = browseFragment.g();
                        Context applicationContext = NavigatorApplication.instance;
                        DialogUtils.showMessage(activity, applicationContext.getString(2131951996), null);
                    } else {
                        Scheduler.scheduleDefault(new SearchAction((CatalogItem) this.second, str, (String) this.third, browseFragment, (CatalogItem) this.fourth));
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    u_2.a_2 builder = (u_2.a_2) obj;
                    RequestBody body = (RequestBody) this.first;
                    // The body comes from the first non-null source: an explicit body, then text
                    // content, then form fields, then an empty form-typed body.
                    if (body == null) {
                        String content = (String) this.third;
                        if (content != null) {
                            // contentType is parsed first. If it names no charset, the text is
                            // encoded as UTF-8 and "; charset=utf-8" is appended, e.g.
                            // "text/plain" becomes "text/plain; charset=utf-8". If it names one,
                            // e.g. "text/plain; charset=ISO-8859-1", that charset encodes the text
                            // and the type is kept.
                            MediaType mediaType = MediaType.Companion.parse((String) this.second);
                            Charset charset = Charsets.UTF_8;
                            Charset declared = mediaType.charset(null);
                            if (declared == null) {
                                String withCharset = mediaType + "; charset=utf-8";
                                mediaType = null;
                                // If this re-parse throws IllegalArgumentException, the body is
                                // still built, with a null media type.
                                try {
                                    mediaType = MediaType.Companion.parse(withCharset);
                                } catch (IllegalArgumentException unused) {
                                }
                            } else {
                                charset = declared;
                            }
                            byte[] bytes = content.getBytes(charset);
                            int length = bytes.length;
                            Bounds.checkRange(bytes.length, 0, length);
                            body = new BytesRequestBody(mediaType, length, bytes, 0);
                        } else {
                            Map map = (Map) this.fourth;
                            if (map != null) {
                                // Each map entry becomes one form part. Keys and values are cast
                                // to String, so any other type throws ClassCastException.
                                MultipartBody.Builder formBuilder = new MultipartBody.Builder(0);
                                formBuilder.setType(MultipartBody.FORM);
                                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                    formBuilder.addPart((String) entry.getKey(), (String) entry.getValue());
                                }
                                body = formBuilder.build();
                            } else {
                                // With neither content nor a map, an empty byte array is sent
                                // under the form media type, with the same charset handling as the
                                // text case.
                                MediaType formType = MultipartBody.FORM;
                                Charset charset = Charsets.UTF_8;
                                if (formType != null) {
                                    Charset declared = formType.charset(null);
                                    if (declared == null) {
                                        String withCharset = formType + "; charset=utf-8";
                                        formType = null;
                                        try {
                                            formType = MediaType.Companion.parse(withCharset);
                                        } catch (IllegalArgumentException unused) {
                                        }
                                    } else {
                                        charset = declared;
                                    }
                                }
                                byte[] bytes = "".getBytes(charset);
                                int length = bytes.length;
                                Bounds.checkRange(bytes.length, 0, length);
                                body = new BytesRequestBody(formType, length, bytes, 0);
                            }
                        }
                    }
                    // The method is always "POST", whichever source produced the body.
                    builder.b("POST", body.bytes());
                    return Unit.INSTANCE;
                }
                case 2: {
                    w_2 response = (w_2) obj;
                    // Unless response.b() returns true, nothing is shown, downloaded or installed.
                    if (response.b()) {
                        String daysAgo = "";
                        UpdateChecker.VersionInfo versionInfo = (UpdateChecker.VersionInfo) this.first;
                        // Since minVersion is subtracted from the current time in seconds, it is
                        // treated as seconds since the epoch, and AppGlobals.timeOffset corrects
                        // the clock in milliseconds. With daysToMillis(1) at 86,400,000 the
                        // divisor is 86,400, so a gap of 259,200 s gives 3. The absolute value
                        // keeps future times positive, and integer division rounds down.
                        if (versionInfo.minVersion > 0) {
                            daysAgo = StringUtils.concat(Math.abs((int) ((System.currentTimeMillis() + AppGlobals.timeOffset) / 1000) - versionInfo.minVersion)
                                    / (int) (MathUtils.daysToMillis(1) / 1000L), " ", " days ago");
                        }
                        UpdateChecker updateChecker = (UpdateChecker) this.second;
                        Activity activity = updateChecker.activity;
                        Context applicationContext = NavigatorApplication.instance;
                        // The message shows the current version from third, the new releaseName
                        // and latestVersion, and the optional age. It is passed the Long 5000 (5 ×
                        // 1000) and appears before the download begins.
                        DialogUtils.showMessage(activity, StringUtils.concat(applicationContext.getString(2131952088), " v") + ((String) this.third) + " -> v" + versionInfo.releaseName + "(" + versionInfo.latestVersion + daysAgo + ")", Long.valueOf(Integer.valueOf(5).intValue() * 1000));
                        Context context = updateChecker.activity;
                        // The download always goes to update.apk in the app's files dir; opening
                        // FileOutputStream this way truncates any earlier file there.
                        File file = new File(context.getFilesDir(), "update.apk");
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            p_2 responseBody = response.p;
                            // With no body, nothing is written, the empty file fails the length
                            // check below, and no install is queued.
                            if (responseBody != null) {
                                InputStream inputStream = responseBody.k().g0();
                                try {
                                    // Copies in 64 KiB chunks until read returns -1.
                                    byte[] buffer = new byte[65536];
                                    while (true) {
                                        int read = inputStream.read(buffer);
                                        if (read == -1) {
                                            break;
                                        }
                                        fileOutputStream.write(buffer, 0, read);
                                    }
                                } catch (Throwable e) {
                                    // Each stream goes through closeFinally on both paths: with
                                    // the thrown error before that error is rethrown, and with
                                    // null after a normal end.
                                    CharCase.closeFinally(inputStream, e);
                                    throw e;
                                }
                                CharCase.closeFinally(inputStream, null);
                            }
                        } catch (Throwable e) {
                            CharCase.closeFinally(fileOutputStream, e);
                            throw e;
                        }
                        CharCase.closeFinally(fileOutputStream, null);
                        // Only a non-empty file is installed. deleteOnExit marks it for removal
                        // when the virtual machine terminates normally.
                        if (file.exists() && file.length() > 0) {
                            file.deleteOnExit();
                            long delay = Integer.valueOf(-1).longValue();
                            // Holding the context weakly means the queued task does not on its own
                            // keep the activity reachable.
                            WeakReference weakReference = new WeakReference<>(context);
                            UpdateChecker.Installer installer = (UpdateChecker.Installer) this.fourth;
                            InstallTask installTask = new InstallTask(weakReference, installer, updateChecker, file);
                            // Because delay is fixed at -1, this test always picks post, and the
                            // task goes to AppGlobals.mainHandler without delay.
                            if (delay <= 0) {
                                ((Handler) AppGlobals.mainHandler.getValue()).post(installTask);
                            } else {
                                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(installTask, delay);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                // The array goes to IptvLoader.load with second as the catalog item, fourth as the
                // list and third cast to androidx.fragment.app.B_2. The generic constructor's
                // swapped order is what puts them in those slots.
                case 3:
                    ((IptvLoader) this.first).load((JSONArray) obj, (CatalogItem) this.second, (ArrayList) this.fourth, (androidx.fragment.app.B_2) this.third);
                    return Unit.INSTANCE;
                case 4: {
                    PlaylistParser playlistParser = (PlaylistParser) this.first;
                    String name = (String) obj;
                    JsonReader jsonReader = (JsonReader) this.second;
                    // parseKey turns the field name into the key matched below; a null key means
                    // nothing is read or stored here.
                    String key = PlaylistParser.parseKey(name, jsonReader);
                    if (key != null) {
                        switch (key) {
                            // If the peeked token maps to 1 in the parser's JsonToken switch
                            // table, the value is read as an object into headerMap and written
                            // back as one string in HashMap order, e.g. A→1 and B→2 give
                            // {"A":"1","B":"2"}. Otherwise it is read as a string and stored only
                            // when emptyToNull returns non-null.
                            case "headers": {
                                JsonToken jsonTokenPeek = jsonReader.peek();
                                if ((jsonTokenPeek == null ? -1 : PlaylistParser.WhenMappings.$SwitchMap$android$util$JsonToken[jsonTokenPeek.ordinal()]) == 1) {
                                    HashMap<String, String> headerMap = new HashMap<>();
                                    JsonUtils.readObject(jsonReader, new HeaderEntryReader(headerMap, jsonReader, key, playlistParser));
                                    ArrayList<String> entries = new ArrayList<>(headerMap.size());
                                    for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                                        entries.add("\"" + entry.getKey() + "\":\"" + entry.getValue() + "\"");
                                    }
                                    ((HashMap) this.fourth).put(M3uParser.Key.HTTP_HEADERS, "{" + CollectionUtils.joinToString(entries, ",", null, null, null, 62) + "}");
                                } else {
                                    String headers = MathUtils.emptyToNull(JsonUtils.readString(jsonReader, key, playlistParser.parseContext));
                                    if (headers != null) {
                                        ((HashMap) this.fourth).put(M3uParser.Key.HTTP_HEADERS, headers);
                                    }
                                }
                                break;
                            }
                            // The url does not go into the map; it is stored in field k of third.
                            case "url":
                                ((a5.m_2) this.third).k = MathUtils.emptyToNull(JsonUtils.readString(jsonReader, key, playlistParser.parseContext));
                                break;
                            case "epg_id":
                                ((HashMap) this.fourth).put(M3uParser.Key.EPG_ID, JsonUtils.readString(jsonReader, key, playlistParser.parseContext));
                                break;
                            case "epg_name":
                                ((HashMap) this.fourth).put(M3uParser.Key.DISPLAY_NAME, JsonUtils.readString(jsonReader, key, playlistParser.parseContext));
                                break;
                            // epg_shift, number and archive_days are read with nextInt and stored
                            // as decimal strings, so 3 becomes "3". A value nextInt cannot read
                            // makes it throw, and rethrow passes that on.
                            case "epg_shift":
                                ((HashMap) this.fourth).put(M3uParser.Key.SHIFT, String.valueOf(jsonReader.nextInt()));
                                break;
                            case "number":
                                ((HashMap) this.fourth).put(M3uParser.Key.CHANNEL_NUMBER, String.valueOf(jsonReader.nextInt()));
                                break;
                            // Reading the same key twice keeps the later value, since put replaces
                            // the earlier one.
                            case "category":
                                ((HashMap) this.fourth).put(M3uParser.Key.GROUP, JsonUtils.readString(jsonReader, key, playlistParser.parseContext));
                                break;
                            case "name":
                                ((HashMap) this.fourth).put(M3uParser.Key.NAME, JsonUtils.readString(jsonReader, key, playlistParser.parseContext));
                                break;
                            case "type":
                                ((HashMap) this.fourth).put(M3uParser.Key.TYPE, JsonUtils.readString(jsonReader, key, playlistParser.parseContext));
                                break;
                            case "icon":
                                ((HashMap) this.fourth).put(M3uParser.Key.LOGO, JsonUtils.readString(jsonReader, key, playlistParser.parseContext));
                                break;
                            case "user_agent":
                                ((HashMap) this.fourth).put(M3uParser.Key.USER_AGENT, JsonUtils.readString(jsonReader, key, playlistParser.parseContext));
                                break;
                            case "referrer":
                                ((HashMap) this.fourth).put(M3uParser.Key.REFERRER, JsonUtils.readString(jsonReader, key, playlistParser.parseContext));
                                break;
                            case "audio_track":
                                ((HashMap) this.fourth).put(M3uParser.Key.AUDIO_TRACK, JsonUtils.readString(jsonReader, key, playlistParser.parseContext));
                                break;
                            case "video_track":
                                ((HashMap) this.fourth).put(M3uParser.Key.VIDEO_TRACK, JsonUtils.readString(jsonReader, key, playlistParser.parseContext));
                                break;
                            case "drm_type":
                                ((HashMap) this.fourth).put(M3uParser.Key.DRM_TYPE, JsonUtils.readString(jsonReader, key, playlistParser.parseContext));
                                break;
                            case "drm_key":
                                ((HashMap) this.fourth).put(M3uParser.Key.DRM_KEY, JsonUtils.readString(jsonReader, key, playlistParser.parseContext));
                                break;
                            case "drm_url":
                                ((HashMap) this.fourth).put(M3uParser.Key.DRM_URL, JsonUtils.readString(jsonReader, key, playlistParser.parseContext));
                                break;
                            case "drm_data":
                                ((HashMap) this.fourth).put(M3uParser.Key.DRM_DATA, JsonUtils.readString(jsonReader, key, playlistParser.parseContext));
                                break;
                            case "archive_days":
                                ((HashMap) this.fourth).put(M3uParser.Key.CATCHUP_DAYS, String.valueOf(jsonReader.nextInt()));
                                break;
                            case "archive_source":
                                ((HashMap) this.fourth).put(M3uParser.Key.CATCHUP_SOURCE, JsonUtils.readString(jsonReader, key, playlistParser.parseContext));
                                break;
                            case "source_format":
                                ((HashMap) this.fourth).put(M3uParser.Key.SOURCE_FORMAT, JsonUtils.readString(jsonReader, key, playlistParser.parseContext));
                                break;
                            // Unlike the plain string fields, codec is read through
                            // readJoinedString with "," as the separator.
                            case "codec":
                                ((HashMap) this.fourth).put(M3uParser.Key.CODEC, JsonUtils.readJoinedString(jsonReader, ",", key, playlistParser.parseContext));
                                break;
                            case "runtime_attr_url":
                                ((HashMap) this.fourth).put(M3uParser.Key.RUNTIME_ATTR_URL, JsonUtils.readString(jsonReader, key, playlistParser.parseContext));
                                break;
                            default:
                                // Unknown keys have their value skipped, so the reader stays
                                // positioned at the next name.
                                jsonReader.skipValue();
                                break;
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    List list = (List) obj;
                    Catalog.ProviderEntry providerEntry = (Catalog.ProviderEntry) this.second;
                    // A disabled entry leaves the list untouched. An enabled one's provider fills
                    // it, using guideSettings and a new BatchLoader over third and fourth.
                    if (providerEntry.enabled) {
                        ProviderBase provider = providerEntry.provider;
                        GuideSettings guideSettings = (GuideSettings) this.third;
                        SourceConfig index = (SourceConfig) this.fourth;
                        provider.fillItems(list, guideSettings, new BatchLoader(guideSettings, index));
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable e) {
            // Checked exceptions, such as an IOException from the download, leave b() as they are,
            // not wrapped.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable T is erased, so no check happens and any Throwable passes
        // through. The RuntimeException return type only lets callers write throw rethrow(e); the
        // method never returns.
        throw (T) thrown;
    }
}
