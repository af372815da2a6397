/*
 * Implements one callback whose behaviour is fixed at construction by an integer kind, with three
 * captured objects whose roles change from kind to kind. Most kinds are per-member handlers for
 * JsonUtils.readObject. Each call gets one JSON member name, reads the value of a recognised name
 * or skips an unrecognised one, and stores what it reads into a model object such as a VOD record,
 * season, episode, catalog item, channel state or category metadata. Nested arrays and objects are
 * read by building new instances of this class with another kind: 19 leads to 17 and 17 to 18, 22
 * leads to the default branch, and 20 calls itself for submenus. The other kinds handle dialog and
 * settings callbacks, a cache filter, a digest comparison that picks one of two callbacks, and
 * whole-document parses that start from a Reader. Every branch returns Unit.INSTANCE except kind
 * 10, and any throwable that leaves a branch is rethrown as it is.
 */
package app.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import app.tasks.ChannelLoader;
import app.tasks.DialogAction2;
import app.tasks.Navigator;

import app.dialogs.ActionPopup;
import app.dialogs.Dispatcher;
import app.dialogs.LogDialog;
import app.dialogs.ProgressDialogHelper;

import android.app.Activity;
import android.util.Base64;
import android.util.JsonReader;
import android.util.JsonToken;
import android.view.View;
import android.widget.TextView;

import app.core.AppGlobals;
import app.core.JsonUtils;
import app.store.Analytics;
import app.defaults.Catalog;
import app.defaults.Provider;
import app.headers.HeadersParser;
import app.ui.dialogs.DialogHelper;
import app.actions2.DispatchTask;
import app.media.SourceFormat;
import app.dialogs.BaseDialog;
import app.settings.SettingsMenu;
import app.guide.ItemType;
import app.guide.ListType;
import app.live.player.PlaylistEntryParser;
import app.playlist.PlaylistParser;
import app.playlist.StreamEntry;
import app.settings2.AppSettings;
import app.settings2.PreferenceItem;
import app.settings2.ActionMenuBuilder;
import app.settings2.ScreenState;
import app.settings2.TextPair;
import app.settings2.UserVodsDialog;
import app.store.StoreEntry;
import app.store.StoreGroup;
import sync.LabelMapper;
import sync.SyncClient;
import app.text.StringUtils;

import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.iptv.ChannelInfo;
import app.iptv.VodApi;
import app.iptv.VodCache;

import org.json.JSONObject;

import app.catalog.CatalogManager;
import app.catalog.ChannelState;
import app.catalog.FieldHandler;

import vod.parser.CatalogItem;
import vod.parser.CategoryParser;
import vod.parser.VodInfoParser;
import vod.readers.NestedFieldReader;

/**
 * Shared callback; {@link #kind} selects which of the captured objects are used and how.
 */
public final class JsonFieldReader implements Z4.l_2 {
    /**
     * Selects the branch in b. Kinds 0 to 22 have their own cases, and any other value, such as
     * the 23 built by readStreamField, runs the default metadata branch.
     */
    public final int kind;
    /**
     * The first captured object. For the JSON field kinds 17, 18 and 20 it is the object being
     * filled, for 21, 22 and default it is the CategoryParser, and for 19 it is the JsonReader
     * itself, so its type depends on kind.
     */
    public final Object target;
    /**
     * The second captured object. It is the JsonReader for most field kinds, but for 19 it is the
     * VodInfo being filled and for UI kinds it is an Activity, key, state or callback.
     */
    public final Object source;
    /**
     * The third captured object, often the parent parser or a result collection. Kind 20 passes it
     * unchanged to every nested submenu reader.
     */
    public final Object holder;

    /**
     * The argument order is target, source, holder, kind. Callers such as the seasons reader rely
     * on this order to put the reader in the right slot for the chosen kind.
     */
    public JsonFieldReader(Object target, Object source, Object holder, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.holder = holder;
    }

    /**
     * Handles one member of a VOD record for kind 19. Here target is the JsonReader, source is the
     * VodInfo and holder is the VodInfoParser. Exactly one value is consumed for every name,
     * whether it is known or not.
     */
    private final Object readItemField(Object o1) throws IOException {
        String field = (String) o1;
        int hash = field.hashCode();
        // Array fields keep this empty list when peek reports end of input, so genres, files or
        // seasons are then set to an empty list rather than left unchanged.
        List list = EmptyList.INSTANCE;
        JsonReader reader = (JsonReader) this.target;
        VodInfoParser.VodInfo vodInfo = (VodInfoParser.VodInfo) this.source;
        VodInfoParser parser = (VodInfoParser) this.holder;
        // A case that handles its value leaves with break handled and so skips the final
        // reader.skipValue(). A plain break, from a failed equals check or from default, falls
        // through to that skip so the unknown value is consumed.
        handled: {
            ArrayList items;
            // The switch is on the name's hashCode, and each case then checks equals. A different
            // name with the same hash fails the check and is skipped instead of being read as the
            // wrong field.
            switch (hash) {
                case -1724546052:
                    if (!field.equals("description")) {
                        break;
                    }
                    vodInfo.description = i5.k_2.N0(reader.nextString()).toString();
                    break handled;
                case -1422944994:
                    if (!field.equals("actors")) {
                        break;
                    }
                    vodInfo.actors = i5.k_2.N0(reader.nextString()).toString();
                    break handled;
                case -1249499312: {
                    if (!field.equals("genres")) {
                        break;
                    }
                    genres: {
                        // peek is called only to detect the end of input. If it throws
                        // EOFException, the genres list stays empty and no array is read.
                        try {
                            reader.peek();
                        } catch (EOFException e) {
                            break genres;
                        }
                        items = new ArrayList<>();
                        list = items;
                        // Each array element is an object read into a new Genre by
                        // NestedFieldReader with kind 4. The elements are added in document order,
                        // and endArray must follow the loop to leave the reader after the closing
                        // bracket.
                        reader.beginArray();
                        while (reader.hasNext()) {
                            VodInfoParser.Genre genre = new VodInfoParser.Genre();
                            JsonUtils.readObject(reader, new NestedFieldReader(genre, 4, reader));
                            items.add(genre);
                        }
                        reader.endArray();
                    }
                    vodInfo.genres = list;
                    break handled;
                }
                case -982450867:
                    if (!field.equals("poster")) {
                        break;
                    }
                    vodInfo.poster = i5.k_2.N0(reader.nextString()).toString();
                    break handled;
                case -938102371:
                    if (!field.equals("rating")) {
                        break;
                    }
                    vodInfo.rating = i5.k_2.N0(reader.nextString()).toString();
                    break handled;
                case -411285786:
                    if (!field.equals("data_provider")) {
                        break;
                    }
                    // data_provider, id and original_name are skipped on purpose and then leave
                    // with break handled. Falling through as well would skip a second value, that
                    // of the next member.
                    reader.skipValue();
                    break handled;
                case 3355:
                    if (!field.equals("id")) {
                        break;
                    }
                    reader.skipValue();
                    break handled;
                case 96511:
                    if (!field.equals("age")) {
                        break;
                    }
                    vodInfo.age = i5.k_2.N0(reader.nextString()).toString();
                    break handled;
                case 3373707:
                    if (!field.equals("name")) {
                        break;
                    }
                    vodInfo.title = i5.k_2.N0(reader.nextString()).toString();
                    break handled;
                case 3560141:
                    if (!field.equals("time")) {
                        break;
                    }
                    vodInfo.time = i5.k_2.N0(reader.nextString()).toString();
                    break handled;
                case 3704893:
                    if (!field.equals("year")) {
                        break;
                    }
                    vodInfo.year = i5.k_2.N0(reader.nextString()).toString();
                    break handled;
                case 50511102:
                    if (!field.equals("category")) {
                        break;
                    }
                    // Unlike the other text fields, category is stored in key exactly as read,
                    // without going through i5.k_2.N0.
                    vodInfo.key = reader.nextString();
                    break handled;
                case 92659968:
                    if (!field.equals("added")) {
                        break;
                    }
                    // nextInt accepts a JSON number or a numeric string. Any other value makes
                    // JsonReader throw, and that exception leaves b through sneakyThrow.
                    vodInfo.added = reader.nextInt();
                    break handled;
                case 92676538:
                    if (!field.equals("adult")) {
                        break;
                    }
                    // Only the value 1 sets adult. With 0 or any other integer the field keeps
                    // whatever it held before, so it is never reset to false here.
                    if (reader.nextInt() == 1) {
                        vodInfo.adult = true;
                    }
                    break handled;
                case 97434231: {
                    if (!field.equals("files")) {
                        break;
                    }
                    files: {
                        try {
                            reader.peek();
                        } catch (EOFException e) {
                            break files;
                        }
                        items = new ArrayList<>();
                        list = items;
                        reader.beginArray();
                        while (reader.hasNext()) {
                            VodInfoParser.FileEntry file = new VodInfoParser.FileEntry();
                            JsonUtils.readObject(reader, new NestedFieldReader(file, 3, reader));
                            items.add(file);
                        }
                        reader.endArray();
                    }
                    vodInfo.files = list;
                    break handled;
                }
                case 246043532:
                    if (!field.equals("director")) {
                        break;
                    }
                    vodInfo.director = i5.k_2.N0(reader.nextString()).toString();
                    break handled;
                case 957831062:
                    if (!field.equals("country")) {
                        break;
                    }
                    vodInfo.country = i5.k_2.N0(reader.nextString()).toString();
                    break handled;
                case 1863197753:
                    if (!field.equals("original_name")) {
                        break;
                    }
                    reader.skipValue();
                    break handled;
                case 1968370160: {
                    if (!field.equals("seasons")) {
                        break;
                    }
                    seasons: {
                        try {
                            reader.peek();
                        } catch (EOFException e) {
                            break seasons;
                        }
                        items = new ArrayList<>();
                        list = items;
                        reader.beginArray();
                        while (reader.hasNext()) {
                            VodInfoParser.Season season = new VodInfoParser.Season();
                            // Each season is read by a new reader of kind 17 with target season,
                            // source reader and holder parser, which matches the casts in case 17.
                            JsonUtils.readObject(reader, new JsonFieldReader(season, reader, parser, 17));
                            items.add(season);
                        }
                        reader.endArray();
                    }
                    vodInfo.seasons = list;
                    break handled;
                }
                default:
                    break;
            }
            reader.skipValue();
        }
        // The member loop in JsonUtils.readObject gets Unit whether the name was used or skipped.
        return Unit.INSTANCE;
    }

    /**
     * Handles one member of a stream or series entry for kind 22. Target is the CategoryParser,
     * source is the JsonReader and holder is the SeriesInfo being filled.
     */
    private final Object readStreamField(Object o1) throws IOException {
        String key = (String) o1;
        CategoryParser parser = (CategoryParser) this.target;
        JsonReader reader = (JsonReader) source;
        // The raw key is first passed to CategoryParser.parseKey, and only its result is matched
        // below. When it returns null the method returns at once and reads nothing from the reader
        // itself.
        String field = CategoryParser.parseKey(key, reader);
        if (field == null) return Unit.INSTANCE;
        CategoryParser.SeriesInfo info = (CategoryParser.SeriesInfo) this.holder;
        // In this switch every failed equals check calls skipValue before break. The value is
        // therefore consumed on every path, including a hash collision.
        switch (field.hashCode()) {
            case -1544438277:
                if (!field.equals("episode")) {
                    reader.skipValue();
                    break;
                }
                // The JSON member episode fills sequence, while part fills season a few cases
                // below. Only JSON integers or numeric strings are accepted.
                info.sequence = reader.nextInt();
                break;
            case -1323417504:
                if (!field.equals("drmkey")) {
                    reader.skipValue();
                    break;
                }
                // Text fields here are read through JsonUtils.readString with the member name and
                // parser.headersKey, not with nextString. drmkey, drm, drmdata and, in the
                // metadata branch, trailer and backdrop are also passed through emptyToNull.
                info.drmKey = StringUtils.emptyToNull(JsonUtils.readString(reader, field, parser.headersKey));
                break;
            case -1181867352:
                if (!field.equals("runtime_attr_url")) {
                    reader.skipValue();
                    break;
                }
                info.runtimeAttrUrl = JsonUtils.readString(reader, field, parser.headersKey);
                break;
            case -130398053:
                if (!field.equals("source_format")) {
                    reader.skipValue();
                    break;
                }
                // The string read here is converted by SourceFormat.Companion.fromString, and the
                // result is stored as info.type.
                info.type = SourceFormat.Companion.fromString(JsonUtils.readString(reader, field, parser.headersKey));
                break;
            case 99743:
                if (!field.equals("drm")) {
                    reader.skipValue();
                    break;
                }
                info.drmType = StringUtils.emptyToNull(JsonUtils.readString(reader, field, parser.headersKey));
                break;
            case 3237038: {
                if (!field.equals("info")) {
                    reader.skipValue();
                    break;
                }
                CategoryParser.ItemMeta meta = new CategoryParser.ItemMeta();
                // The nested info object is read into a new ItemMeta by a reader of kind 23, which
                // lands in the default branch of b. It is assigned to info only after the whole
                // object has been read.
                JsonUtils.readObject(reader, new JsonFieldReader(parser, reader, meta, 23));
                info.meta = meta;
                break;
            }
            case 3373707:
                if (!field.equals("name")) {
                    reader.skipValue();
                    break;
                }
                info.title = i5.k_2.N0(JsonUtils.readString(reader, field, parser.headersKey)).toString();
                break;
            case 3433459:
                if (!field.equals("part")) {
                    reader.skipValue();
                    break;
                }
                info.season = reader.nextInt();
                break;
            case 112202875:
                if (!field.equals("video")) {
                    reader.skipValue();
                    break;
                }
                info.episodes = i5.k_2.N0(JsonUtils.readString(reader, field, parser.headersKey)).toString();
                break;
            case 795307910:
                if (!field.equals("headers")) {
                    reader.skipValue();
                    break;
                }
                // headers is handed to HeadersParser.Reader.read with the same name and headersKey
                // arguments, and that call is responsible for consuming the value.
                info.headers = HeadersParser.Reader.read(reader, field, parser.headersKey);
                break;
            case 1923517897:
                if (!field.equals("drmdata")) {
                    reader.skipValue();
                    break;
                }
                info.drmData = StringUtils.emptyToNull(JsonUtils.readString(reader, field, parser.headersKey));
                break;
            default:
                reader.skipValue();
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the branch chosen by kind with the single argument o1. o1's type depends on kind: a
     * member name, a dialog item, a Reader, a result object and so on. Every throwable goes to the
     * outer catch and is rethrown unchanged.
     */
    @Override
    public final Object b(Object o1) {
        try {
            // This empty list is shared by the array readers in cases 17, 18 and default as the
            // value to use when peek reports end of input.
            List emptyList = EmptyList.INSTANCE;
            Object target = this.target;
            Object source = this.source;
            Object holder = this.holder;
            switch (kind) {
                case 0: {
                    // Updates one row of a multi-choice popup. The row is checked when the
                    // dialog's selected collection contains the captured source object, and the
                    // popup message then shows the counts.
                    ActionPopup.Item item = (ActionPopup.Item) o1;
                    ChoiceDialog vp = (ChoiceDialog) target;
                    item.setChecked(vp.selected.contains(source));
                    // For example, 2 selected of 5 items gives the text "2 / 5". The text always
                    // contains the separator, so the message is made visible whenever this branch
                    // runs.
                    String text = vp.selected.size() + " / " + vp.items.size();
                    ActionPopup.Views views = ((ActionPopup) holder).views;
                    TextView messageView = views.messageView;
                    messageView.setVisibility(StringUtils.emptyToNull(text) != null ? View.VISIBLE : View.GONE);
                    messageView.setText(text);
                    return Unit.INSTANCE;
                }
                case 1: {
                    // Opens a LogDialog for the chosen provider entry on the captured Activity.
                    // The captured Navigator is wrapped in a DialogAction2 of kind 2 and passed to
                    // the dialog.
                    Catalog.ProviderEntry provider = (Catalog.ProviderEntry) o1;
                    Navigator dialog = (Navigator) holder;
                    DialogAction2 call = new DialogAction2(dialog, 2);
                    Provider prov = (Provider) target;
                    new LogDialog(provider, false, prov, call, 2).showDialog((Activity) source);
                    return Unit.INSTANCE;
                }
                case 2: {
                    // Stores a text setting in the captured map under the captured key.
                    String value = (String) o1;
                    String nullable = StringUtils.emptyToNull(value);
                    Map map = (Map) target;
                    String key = (String) source;
                    // An empty input removes the key rather than storing an empty string, so a
                    // cleared field leaves no entry in the map.
                    if (nullable == null) {
                        map.remove(key);
                    } else {
                        map.put(key, value);
                    }
                    // The map is cast to LinkedHashMap before it is handed to DispatchTask, so a
                    // target of any other Map type fails here with ClassCastException.
                    LinkedHashMap map2 = (LinkedHashMap) map;
                    SettingsMenu menu = (SettingsMenu) holder;
                    DispatchTask task = new DispatchTask(menu, 4, map2);
                    // Saving and reloading happens after each single change, so the menu is
                    // rebuilt every time this callback runs.
                    SettingsMenu.saveAndReload(task);
                    return Unit.INSTANCE;
                }
                case 3: {
                    // Exports one stored entry of a StoreGroup into the captured JSONObject as
                    // Base64 text. The entry is looked up by the key in o1.
                    StoreGroup group = (StoreGroup) target;
                    JSONObject obj = (JSONObject) holder;
                    String key = (String) o1;
                    try {
                        // A key with no entry adds nothing to the JSONObject.
                        Object entry = Analytics.find(group, key);
                        if (entry == null) {
                            return Unit.INSTANCE;
                        }
                        // The optional transform in source may be null. When it is present it can
                        // replace the entry, or drop it by returning null.
                        Z4.p_2 transform = (Z4.p_2) source;
                        if (transform != null) {
                            entry = transform.g(group, entry);
                            if (entry == null) {
                                return Unit.INSTANCE;
                            }
                        }
                        byte[] bytes;
                        // Only StoreEntry and String values produce bytes. Any other type is
                        // silently left out of the export.
                        if (entry instanceof StoreEntry) {
                            bytes = ((StoreEntry) entry).toBytes();
                        } else if (entry instanceof String) {
                            bytes = ((String) entry).getBytes(i5.a_2.b);
                        } else {
                            bytes = null;
                        }
                        if (bytes == null) {
                            return Unit.INSTANCE;
                        }
                        // Base64.DEFAULT wraps long output with line breaks and ends it with a
                        // newline, so those characters become part of the stored value.
                        String encoded = StringUtils.emptyToNull(Base64.encodeToString(bytes, Base64.DEFAULT));
                        if (encoded == null) {
                            return Unit.INSTANCE;
                        }
                        boolean none = Intrinsics.areEqual(key, "<none>");
                        String name = group.name();
                        obj.put(!none ? "PS" + key + "/" + name : name, encoded);
                    } catch (Exception ex) {
                        AppGlobals.logError(ex, null);
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    // Writes a preference value, logs a settings_change event with the setting's
                    // key, and then refreshes the menu row.
                    String nullable = StringUtils.emptyToNull((String) o1);
                    AppSettings.Companion playMap = AppSettings.companion;
                    PreferenceItem item = (PreferenceItem) target;
                    // The value goes through emptyToNull before it is stored, so an empty input is
                    // passed to AppSettings as null.
                    AppSettings.Companion.set(playMap, item.settingKey, nullable);
                    Analytics.logEvent("settings_change", "key", item.settingKey.key);
                    ScreenState state = (ScreenState) source;
                    // The item's optional onSwitchAction runs only after the new value has been
                    // stored, so it sees the updated setting, and before the row is rebuilt.
                    Z4.l_2<ScreenState, Unit> listener = item.onSwitchAction;
                    if (listener != null) {
                        listener.b(state);
                    }
                    // The row is rebuilt from the captured ScreenState, using holder as the parent
                    // preference item.
                    ActionMenuBuilder.buildItem(state, (PreferenceItem) holder, item, null);
                    return Unit.INSTANCE;
                }
                case 5: {
                    // Edits the text of one user VOD entry and then stores the whole list in
                    // AppSettings.UserVods.
                    String value = (String) o1;
                    // For an empty input nothing is changed or stored, but the dialog below is
                    // still shown again.
                    if (StringUtils.emptyToNull(value) != null) {
                        String trimmed = i5.k_2.N0(value).toString();
                        ((TextPair) target).first = trimmed;
                        // The captured list is passed to O4.n_2.D with ";" as the separator
                        // argument. The result goes through emptyToNull before it is stored, so an
                        // empty result becomes null.
                        AppSettings.Companion.set(AppSettings.companion, AppSettings.UserVods,
                                StringUtils.emptyToNull(O4.n_2.D((ArrayList) source, ";", null, null, null, 62)));
                    }
                    // The dialog is shown again on both paths so the list on screen is refreshed
                    // after an edit.
                    UserVodsDialog.show((ScreenState) holder);
                    return Unit.INSTANCE;
                }
                case 6: {
                    // Passes the message to DialogHelper.showResult with the helper's own
                    // Activity, the captured text and the progress helper.
                    String msg = (String) o1;
                    DialogHelper helper = (DialogHelper) target;
                    helper.showResult(helper.activity, (String) source, msg, (ProgressDialogHelper) holder);
                    return Unit.INSTANCE;
                }
                case 7: {
                    // Like kind 6, but shows a status message on the captured Activity through
                    // showStatus.
                    String msg = (String) o1;
                    ((DialogHelper) target).showStatus((Activity) source, msg, (ProgressDialogHelper) holder);
                    return Unit.INSTANCE;
                }
                case 8: {
                    // Parses a whole channel document from a Reader. ChannelLoader with kind 1
                    // fills the captured result list, using the channel info and category map.
                    ArrayList result = (ArrayList) target;
                    ChannelInfo info = (ChannelInfo) source;
                    HashMap cats = (HashMap) holder;
                    Reader reader = (Reader) o1;
                    // The JsonReader is created here, so this branch owns it. Both paths below
                    // pass it to h1.v_2.d.
                    JsonReader json = JsonUtils.newReader(reader);
                    try {
                        JsonUtils.readObject(json, new ChannelLoader(json, result, info, cats, 1));
                    } catch (Throwable e) {
                        // On failure, h1.v_2.d gets the reader and the throwable in the finally
                        // block, and the throwable still propagates out of b. Rethrowing inside
                        // try ensures the finally call happens before it leaves.
                        try {
                            throw e;
                        } finally {
                            h1.v_2.d(json, e);
                        }
                    }
                    // This call runs only on success, with null as the throwable.
                    h1.v_2.d(json, null);
                    return Unit.INSTANCE;
                }
                case 9: {
                    // Only the member named data is parsed, by a Dispatcher with kind 7. Every
                    // other member's value is skipped so the reader stays aligned.
                    boolean isData = Intrinsics.areEqual((String) o1, "data");
                    JsonReader json = (JsonReader) target;
                    if (isData) {
                        ChannelInfo info = (ChannelInfo) source;
                        String name = (String) holder;
                        JsonUtils.readObject(json, new Dispatcher(info, json, name, 7));
                    } else {
                        json.skipValue();
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    // Works as a filter. The result object is returned when VodCache.count, given
                    // source, the result's j field and holder, is above zero, and null is returned
                    // otherwise.
                    N4.d_2 result = (N4.d_2) o1;
                    String key = (String) result.j;
                    return ((VodCache) target).count((String) source, key, (String) holder) > 0 ? result : null;
                }
                case 11: {
                    // Handles one member of a VodApi.ChannelInfo for kind 11. As elsewhere, each
                    // failed equals check skips the value.
                    String name = (String) o1;
                    VodApi.ChannelInfo info = (VodApi.ChannelInfo) target;
                    JsonReader json = (JsonReader) source;
                    // Both release_date and releaseDate fill the same field, so whichever appears
                    // later in the object wins.
                    switch (name.hashCode()) {
                        case -1965855514:
                            if (!name.equals("release_date")) {
                                json.skipValue();
                                break;
                            }
                            info.streamType = json.nextString();
                            break;
                        case -938102371: {
                            if (!name.equals("rating")) {
                                json.skipValue();
                                break;
                            }
                            // An empty rating is treated as absent and leaves info.rating
                            // unchanged.
                            String value = StringUtils.emptyToNull(json.nextString());
                            if (value != null) {
                                char c = value.charAt(0);
                                // The value must start with a character from '0' to '9' (':' is
                                // the next character after '9') and be shorter than 10 characters.
                                // For example, "7,5" passes and "N/A" is dropped.
                                if ('0' > c || c >= ':' || value.length() >= 10) {
                                    value = null;
                                }
                                if (value != null) {
                                    // A comma is replaced by a dot before conversion, so "7,5"
                                    // reaches i5.g.V as "7.5".
                                    info.rating = i5.g.V(value.replace(',', '.'));
                                }
                            }
                            break;
                        }
                        case -922846610:
                            if (!name.equals("backdrop_path")) {
                                json.skipValue();
                                break;
                            }
                            info.tags = VodApi.readBackdrop(json);
                            break;
                        case -569586717:
                            if (!name.equals("series_id")) {
                                json.skipValue();
                                break;
                            }
                            info.streamId = json.nextInt();
                            break;
                        case -28366254:
                            if (!name.equals("last_modified")) {
                                json.skipValue();
                                break;
                            }
                            info.language = json.nextString();
                            break;
                        case 3046207:
                            if (!name.equals("cast")) {
                                json.skipValue();
                                break;
                            }
                            info.icon = json.nextString();
                            break;
                        case 3373707:
                            if (!name.equals("name")) {
                                json.skipValue();
                                break;
                            }
                            info.name = json.nextString();
                            break;
                        case 3443937:
                            if (!name.equals("plot")) {
                                json.skipValue();
                                break;
                            }
                            info.category = json.nextString();
                            break;
                        case 3704893: {
                            if (!name.equals("year")) {
                                json.skipValue();
                                break;
                            }
                            // The year text is converted with base 10. A null result or a value of
                            // 0 or less leaves info.number unchanged.
                            Number num = i5.g.W(10, json.nextString());
                            if (num != null) {
                                int y = num.intValue();
                                if (y > 0) {
                                    info.number = y;
                                }
                            }
                            break;
                        }
                        case 94852023:
                            if (!name.equals("cover")) {
                                json.skipValue();
                                break;
                            }
                            info.epgChannelId = json.nextString();
                            break;
                        case 98240899:
                            if (!name.equals("genre")) {
                                json.skipValue();
                                break;
                            }
                            info.containerExt = json.nextString();
                            break;
                        case 110371416: {
                            if (!name.equals("title")) {
                                json.skipValue();
                                break;
                            }
                            // A non-empty title overrides name, while an empty title keeps the
                            // name already read. Member order in the object therefore decides the
                            // final name.
                            String value = StringUtils.emptyToNull(json.nextString());
                            info.name = value == null ? info.name : value;
                            break;
                        }
                        case 212873301:
                            if (!name.equals("releaseDate")) {
                                json.skipValue();
                                break;
                            }
                            info.streamType = json.nextString();
                            break;
                        case 246043532:
                            if (!name.equals("director")) {
                                json.skipValue();
                                break;
                            }
                            info.url = json.nextString();
                            break;
                        case 1121358871:
                            if (!name.equals("youtube_trailer")) {
                                json.skipValue();
                                break;
                            }
                            info.description = StringUtils.emptyToNull(json.nextString());
                            break;
                        case 1537780732:
                            if (!name.equals("category_id")) {
                                json.skipValue();
                                break;
                            }
                            info.directSource = json.nextString();
                            break;
                        default:
                            json.skipValue();
                            break;
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    VodApi api = (VodApi) target;
                    CatalogManager.LoadProgress progress = (CatalogManager.LoadProgress) source;
                    ArrayList result = (ArrayList) holder;
                    Reader reader = (Reader) o1;
                    JsonReader json = JsonUtils.newReader(reader);
                    try {
                        JsonUtils.readObject(json, new ChannelLoader(api, progress, json, result, 11));
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            h1.v_2.d(json, e);
                        }
                    }
                    h1.v_2.d(json, null);
                    return Unit.INSTANCE;
                }
                case 13: {
                    String name = (String) o1;
                    // Handles one member of a saved channel state for kind 13. Known names return
                    // straight from their case. Every other name breaks out to the generic
                    // handling below, with holder as the map of extras.
                    ChannelState result = (ChannelState) target;
                    JsonReader json = (JsonReader) source;
                    switch (name.hashCode()) {
                        // Boolean members go through JsonUtils.readBoolean, and integer members
                        // use nextInt, which throws for values that are not numeric. resize is
                        // read with null name and key arguments and passed through emptyToNull.
                        case -2089800981: if (name.equals("subTrack")) { result.subTrack = json.nextInt(); return Unit.INSTANCE; } break;
                        case -1812524583: if (name.equals("soundSoft")) { result.soundSoft = JsonUtils.readBoolean(json); return Unit.INSTANCE; } break;
                        case -1297282981: if (name.equals("restricted")) { result.restricted = JsonUtils.readBoolean(json); return Unit.INSTANCE; } break;
                        case -934437708: if (name.equals("resize")) { result.resize = StringUtils.emptyToNull(JsonUtils.readString(json, null, null)); return Unit.INSTANCE; } break;
                        case 3355: if (name.equals("id")) { result.id = json.nextString(); return Unit.INSTANCE; } break;
                        case 3718: if (name.equals("tz")) { result.timeZone = json.nextInt(); return Unit.INSTANCE; } break;
                        case 98665: if (name.equals("cnt")) { result.count = json.nextInt(); return Unit.INSTANCE; } break;
                        case 101147: if (name.equals("fav")) { result.favorite = JsonUtils.readBoolean(json); return Unit.INSTANCE; } break;
                        case 109446: if (name.equals("num")) { result.number = json.nextInt(); return Unit.INSTANCE; } break;
                        case 3095058: if (name.equals("dup1")) { result.duplicate = JsonUtils.readBoolean(json); return Unit.INSTANCE; } break;
                        case 3202370: if (name.equals("hide")) { result.hidden = JsonUtils.readBoolean(json); return Unit.INSTANCE; } break;
                        case 3373707: if (name.equals("name")) { result.name = json.nextString(); return Unit.INSTANCE; } break;
                        case 3744723: if (name.equals("zoom")) { result.zoom = json.nextInt(); return Unit.INSTANCE; } break;
                        case 50511102: if (name.equals("category")) { result.category = json.nextString(); return Unit.INSTANCE; } break;
                        case 94631196: if (name.equals("child")) { result.child = JsonUtils.readBoolean(json); return Unit.INSTANCE; } break;
                        case 94834710: if (name.equals("codec")) { result.codec = json.nextInt(); return Unit.INSTANCE; } break;
                        case 106006350: if (name.equals("order")) { result.order = json.nextInt(); return Unit.INSTANCE; } break;
                        case 1523983181: if (name.equals("audioDelay")) { result.audioDelay = json.nextInt(); return Unit.INSTANCE; } break;
                        case 1539136277: if (name.equals("audioTrack")) { result.audioTrack = json.nextInt(); return Unit.INSTANCE; } break;
                        case 2027119047: if (name.equals("logoFile")) { result.logoFile = json.nextString(); return Unit.INSTANCE; } break;
                        case 92902992: if (name.equals("alias")) { result.customValue = json.nextString(); return Unit.INSTANCE; } break;
                        case -1097452790: if (name.equals("locked")) { result.locked = JsonUtils.readBoolean(json); return Unit.INSTANCE; } break;
                        case -1081306068: if (name.equals("marked")) { result.marked = JsonUtils.readBoolean(json); return Unit.INSTANCE; } break;
                        case 3344077: if (name.equals("mark")) { result.mark = json.nextInt(); return Unit.INSTANCE; } break;
                        case -988146728: if (name.equals("pinned")) { result.pinned = JsonUtils.readBoolean(json); return Unit.INSTANCE; } break;
                        default: break;
                    }
                    // Fields without a dedicated slot go through the registered handlers; other text is kept as an extra.
                    FieldHandler handler = (FieldHandler) ((Map) ChannelState.handlers.getValue()).get(name);
                    // The handler table is looked up by the exact member name. A registered parser
                    // receives the extras map and the reader and must consume the value itself.
                    if (handler != null) {
                        handler.parser.g((HashMap) holder, json);
                    } else if (json.peek() == JsonToken.STRING) {
                        ((HashMap) holder).put(name, json.nextString());
                    } else {
                        json.skipValue();
                    }
                    return Unit.INSTANCE;
                }
                case 14: {
                    // Compares a code from a sync result with a digest built from the captured
                    // text. Depending on the outcome, exactly one of the two captured callbacks,
                    // source or holder, is run.
                    SyncClient.SyncResult sync = (SyncClient.SyncResult) o1;
                    // The MD5 input is a fixed prefix joined to the target string, encoded with
                    // the charset i5.a_2.b. getInstance declares a checked exception, which leaves
                    // through sneakyThrow.
                    String key = O4.h_2.h(MessageDigest.getInstance("MD5")
                            .digest(("SALT_PLACEHOLDER" + (String) target).getBytes(i5.a_2.b)),
                            new LabelMapper(0));
                    // A code equal to the digest result runs the source callback and returns at
                    // once.
                    boolean matches = Intrinsics.areEqual(sync.code, key);
                    Z4.a_2 getCode = (Z4.a_2) source;
                    if (matches) {
                        getCode.c();
                        return Unit.INSTANCE;
                    }
                    String payload = sync.code;
                    // Otherwise a code that meets the i5.h_2.e0 check with "ua" has a number taken
                    // from it. The source callback runs only when that number is greater than the
                    // current time in seconds. The holder callback runs in every other case.
                    if (i5.h_2.e0(payload, "ua", false)) {
                        Integer until = i5.g.W(10, i5.l_2.T0(10, i5.k_2.H0(payload, "ua")));
                        int seconds = until != null ? until.intValue() : 0;
                        // The clock is System.currentTimeMillis plus AppGlobals.timeOffset,
                        // divided by 1000 and cast to int. An unreadable number counts as 0 and so
                        // always falls through to the holder callback.
                        if (seconds > (int) ((System.currentTimeMillis() + AppGlobals.timeOffset) / 1000)) {
                            getCode.c();
                            return Unit.INSTANCE;
                        }
                    }
                    ((Z4.a_2) holder).c();
                    return Unit.INSTANCE;
                }
                case 15: {
                    // Reads one member as text through JsonUtils.readString, with the captured Set
                    // as the third argument.
                    String key = (String) o1;
                    // Only non-empty values are put in the holder map, so empty values leave no
                    // key.
                    String value = StringUtils.emptyToNull(JsonUtils.readString((JsonReader) target, key, (Set) source));
                    if (value != null) {
                        ((HashMap) holder).put(key, value);
                    }
                    return Unit.INSTANCE;
                }
                case 16: {
                    // Reads one playlist object for the given URL. A StreamEntry is added to the
                    // holder list only when the object supplied a name.
                    String url = (String) o1;
                    PlaylistParser parser = (PlaylistParser) target;
                    // These holders are filled by PlaylistEntryParser while the object is read,
                    // and their k and j fields are used after readObject returns.
                    a5.m_2 name = new a5.m_2();
                    a5.m_2 playlistName = new a5.m_2();
                    a5.m_2 genre = new a5.m_2();
                    a5.j_2 adult = new a5.j_2();
                    JsonReader json = (JsonReader) source;
                    JsonUtils.readObject(json, new PlaylistEntryParser(parser, json, name, playlistName, genre, adult, url));
                    Object nameValue = name.k;
                    StreamEntry entry;
                    // Without a name no entry is created, so the object leaves no trace in the
                    // result list.
                    if (nameValue == null) {
                        entry = null;
                    } else {
                        String k = (String) nameValue;
                        String logo = (String) playlistName.k;
                        boolean adultValue = adult.j;
                        String g = (String) genre.k;
                        ListType type;
                        if (g == null) {
                            type = null;
                        } else {
                            // The genre is lowercased with the default locale before matching. For
                            // example, "Sport" becomes "sport" and maps to SPORTS.
                            if (g.length() != 0) {
                                g = g.toLowerCase(Locale.getDefault());
                            }
                            // An empty or unlisted genre gives a null type, and the entry is still
                            // added.
                            switch (g) {
                                case "foreign": type = ListType.FOREIGN; break;
                                case "edu": type = ListType.EDUCATIONAL; break;
                                case "game": type = ListType.GAMES; break;
                                case "news": type = ListType.NEWS; break;
                                case "adult": type = ListType.ADULT; break;
                                case "child": type = ListType.CHILDREN; break;
                                case "movie": type = ListType.MOVIES; break;
                                case "music": type = ListType.MUSIC; break;
                                case "radio": type = ListType.RADIO; break;
                                case "sport": type = ListType.SPORTS; break;
                                default: type = null; break;
                            }
                        }
                        // The URL from o1 becomes the entry's first argument, with the name,
                        // playlistName value, adult flag and list type after it.
                        entry = new StreamEntry(url, k, logo, adultValue, type);
                    }
                    if (entry != null) {
                        ((ArrayList) holder).add(entry);
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    // Handles one member of a season for kind 17. Target is the Season, source is
                    // the JsonReader and holder is the VodInfoParser.
                    String name = (String) o1;
                    VodInfoParser.Season season = (VodInfoParser.Season) target;
                    JsonReader json = (JsonReader) source;
                    switch (name.hashCode()) {
                        // number, series and name are the only members read. Every other name,
                        // including a hash collision, has its value skipped.
                        case -1034364087:
                            if (name.equals("number")) {
                                season.index = json.nextInt();
                            } else {
                                json.skipValue();
                            }
                            break;
                        case -905838985:
                            if (name.equals("series")) {
                                VodInfoParser parser = (VodInfoParser) holder;
                                List v;
                                series: {
                                    try {
                                        // When peek reports end of input, episodes is set to the
                                        // shared empty list and no array is read.
                                        json.peek();
                                    } catch (EOFException e) {
                                        v = emptyList;
                                        break series;
                                    }
                                    ArrayList items = new ArrayList<>();
                                    v = items;
                                    json.beginArray();
                                    while (json.hasNext()) {
                                        VodInfoParser.Episode episode = new VodInfoParser.Episode();
                                        // Each episode object is read by a reader of kind 18 with
                                        // the same reader and parser.
                                        JsonUtils.readObject(json, new JsonFieldReader(episode, json, parser, 18));
                                        items.add(episode);
                                    }
                                    json.endArray();
                                }
                                season.episodes = v;
                            } else {
                                json.skipValue();
                            }
                            break;
                        case 3373707:
                            if (name.equals("name")) {
                                season.name = i5.k_2.N0(json.nextString()).toString();
                            } else {
                                json.skipValue();
                            }
                            break;
                        default:
                            json.skipValue();
                            break;
                    }
                    return Unit.INSTANCE;
                }
                case 18: {
                    // Handles one member of an episode for kind 18, with the Episode as target and
                    // the JsonReader as source.
                    String name = (String) o1;
                    VodInfoParser.Episode episode = (VodInfoParser.Episode) target;
                    JsonReader json = (JsonReader) source;
                    switch (name.hashCode()) {
                        case -1034364087:
                            if (name.equals("number")) {
                                episode.index = json.nextInt();
                            } else {
                                json.skipValue();
                            }
                            break;
                        case 3373707:
                            if (name.equals("name")) {
                                episode.name = i5.k_2.N0(json.nextString()).toString();
                            } else {
                                json.skipValue();
                            }
                            break;
                        case 97434231:
                            // Episode files are read like the top-level files array: each object
                            // becomes a FileEntry through NestedFieldReader with kind 3.
                            if (name.equals("files")) {
                                List v;
                                files: {
                                    try {
                                        json.peek();
                                    } catch (EOFException e) {
                                        v = emptyList;
                                        break files;
                                    }
                                    ArrayList items = new ArrayList<>();
                                    v = items;
                                    json.beginArray();
                                    while (json.hasNext()) {
                                        VodInfoParser.FileEntry file = new VodInfoParser.FileEntry();
                                        JsonUtils.readObject(json, new NestedFieldReader(file, 3, json));
                                        items.add(file);
                                    }
                                    json.endArray();
                                }
                                episode.files = v;
                            } else {
                                json.skipValue();
                            }
                            break;
                        default:
                            json.skipValue();
                            break;
                    }
                    return Unit.INSTANCE;
                }
                case 19:
                    // The VOD record branch is in readItemField, where target and source hold the
                    // reader and the record in the opposite order from kinds 17 and 18.
                    return readItemField(o1);
                case 20: {
                    // Handles one member of a catalog menu item for kind 20. Holder is a string
                    // passed unchanged to every nested submenu reader.
                    String name = (String) o1;
                    CatalogItem item = (CatalogItem) target;
                    JsonReader json = (JsonReader) source;
                    switch (name.hashCode()) {
                        case -1867795553: {
                            // A submenu array adds one child per element. If peek reports end of
                            // input, the switch exits without reading anything.
                            if (!name.equals("submenu")) {
                                json.skipValue();
                                break;
                            }
                            try {
                                json.peek();
                            } catch (EOFException e) {
                                break;
                            }
                            json.beginArray();
                            while (json.hasNext()) {
                                // Each child is created with the current item and ItemType.Video,
                                // and is filled by a reader of kind 20 before it is added to
                                // children.
                                CatalogItem sub = new CatalogItem(item, ItemType.Video);
                                String base = (String) holder;
                                JsonUtils.readObject(json, new JsonFieldReader(sub, json, base, 20));
                                item.children.add(sub);
                            }
                            json.endArray();
                            break;
                        }
                        case -1194425296:
                            if (!name.equals("stream_url")) {
                                json.skipValue();
                                break;
                            }
                            // A stream_url sets the type to Stream as well as the url, whatever
                            // type the item had before.
                            item.type = ItemType.Stream;
                            item.url = json.nextString();
                            break;
                        case -1189657148:
                            if (!name.equals("logo_30x30")) {
                                json.skipValue();
                                break;
                            }
                            item.config.imageUrl = json.nextString();
                            break;
                        case 100049392:
                            if (!name.equals("ident")) {
                                json.skipValue();
                                break;
                            }
                            // ident is recognised only so that its value is skipped, the same
                            // result as an unknown name.
                            json.skipValue();
                            break;
                        case 110371416: {
                            if (!name.equals("title")) {
                                json.skipValue();
                                break;
                            }
                            // The title is passed through BaseDialog.format and then to i5.k_2.B0
                            // with a newline delimiter. Only non-empty parts are kept, and they
                            // are passed to O4.n_2.D with " " to build the title that is set.
                            Iterable parts = i5.k_2.B0(BaseDialog.format(json.nextString()), new String[]{"\n"}, 0, 6);
                            ArrayList filtered = new ArrayList<>();
                            for (String part : (Iterable<String>) parts) {
                                String line = StringUtils.emptyToNull(part);
                                if (line != null) {
                                    filtered.add(line);
                                }
                            }
                            item.setTitle(O4.n_2.D(filtered, " ", null, null, null, 62));
                            break;
                        }
                        case 580533634: {
                            if (!name.equals("playlist_url")) {
                                json.skipValue();
                                break;
                            }
                            String str = json.nextString();
                            // The value "submenu" marks the item as Lazy and leaves url unchanged.
                            // Any other value becomes the item's url.
                            if (Intrinsics.areEqual(str, "submenu")) {
                                item.type = ItemType.Lazy;
                                break;
                            }
                            item.url = str;
                            break;
                        }
                        default:
                            json.skipValue();
                            break;
                    }
                    return Unit.INSTANCE;
                }
                case 21: {
                    // Handles one member of a category node for kind 21. After
                    // CategoryParser.parseKey, only bg, icon and name are read, through readString
                    // with parser.headersKey.
                    String key = (String) o1;
                    CategoryParser parser = (CategoryParser) target;
                    JsonReader reader = (JsonReader) source;
                    String field = CategoryParser.parseKey(key, reader);
                    if (field == null) return Unit.INSTANCE;
                    CategoryParser.CategoryNode node = (CategoryParser.CategoryNode) holder;
                    switch (field.hashCode()) {
                        case 3141:
                            if (field.equals("bg")) {
                                node.background = i5.k_2.N0(JsonUtils.readString(reader, field, parser.headersKey)).toString();
                            } else {
                                reader.skipValue();
                            }
                            break;
                        case 3226745:
                            if (field.equals("icon")) {
                                node.icon = i5.k_2.N0(JsonUtils.readString(reader, field, parser.headersKey)).toString();
                            } else {
                                reader.skipValue();
                            }
                            break;
                        case 3373707:
                            if (field.equals("name")) {
                                node.name = i5.k_2.N0(JsonUtils.readString(reader, field, parser.headersKey)).toString();
                            } else {
                                reader.skipValue();
                            }
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                    return Unit.INSTANCE;
                }
                case 22:
                    // The stream entry branch is in readStreamField, which creates kind 23 readers
                    // for nested info objects.
                    return readStreamField(o1);
                default: {
                    // Handles one member of item metadata for kind 23 and any other unlisted kind.
                    // Target is the CategoryParser, source is the JsonReader and holder is the
                    // ItemMeta.
                    String key = (String) o1;
                    CategoryParser parser = (CategoryParser) target;
                    JsonReader reader = (JsonReader) source;
                    // As in kinds 21 and 22, a null from parseKey returns without reading anything
                    // here.
                    String field = CategoryParser.parseKey(key, reader);
                    if (field == null) return Unit.INSTANCE;
                    CategoryParser.ItemMeta meta = (CategoryParser.ItemMeta) holder;
                    switch (field.hashCode()) {
                        case -1992012396:
                            if (!field.equals("duration")) {
                                reader.skipValue();
                                break;
                            }
                            // duration, ttl, year and added are integers read with nextInt, so a
                            // non-numeric value throws rather than being skipped.
                            meta.duration = reader.nextInt();
                            break;
                        case -1067215565:
                            if (!field.equals("trailer")) {
                                reader.skipValue();
                                break;
                            }
                            meta.trailer = StringUtils.emptyToNull(JsonUtils.readString(reader, field, parser.headersKey));
                            break;
                        case -982450867:
                            if (!field.equals("poster")) {
                                reader.skipValue();
                                break;
                            }
                            meta.poster = i5.k_2.N0(JsonUtils.readString(reader, field, parser.headersKey)).toString();
                            break;
                        case -938102371:
                            if (!field.equals("rating")) {
                                reader.skipValue();
                                break;
                            }
                            meta.rating = i5.k_2.N0(JsonUtils.readString(reader, field, parser.headersKey)).toString();
                            break;
                        case 3141:
                            if (!field.equals("bg")) {
                                reader.skipValue();
                                break;
                            }
                            meta.background = i5.k_2.N0(JsonUtils.readString(reader, field, parser.headersKey)).toString();
                            break;
                        case 115180:
                            if (!field.equals("ttl")) {
                                reader.skipValue();
                                break;
                            }
                            meta.ttl = reader.nextInt();
                            break;
                        case 3046207: {
                            if (!field.equals("cast")) {
                                reader.skipValue();
                                break;
                            }
                            List v;
                            cast: {
                                try {
                                    // The cast, genre, director and country members are each read
                                    // as arrays of strings. On end of input the field gets the
                                    // shared empty list.
                                    reader.peek();
                                } catch (EOFException e) {
                                    v = emptyList;
                                    break cast;
                                }
                                ArrayList items = new ArrayList<>();
                                v = items;
                                reader.beginArray();
                                while (reader.hasNext()) {
                                    // Each element goes through readString with the member name
                                    // and headersKey, is passed to i5.k_2.N0, and its toString is
                                    // added in order.
                                    items.add(i5.k_2.N0(JsonUtils.readString(reader, field, parser.headersKey)).toString());
                                }
                                reader.endArray();
                            }
                            meta.cast = v;
                            break;
                        }
                        case 3443937:
                            if (!field.equals("plot")) {
                                reader.skipValue();
                                break;
                            }
                            meta.plot = i5.k_2.N0(JsonUtils.readString(reader, field, parser.headersKey)).toString();
                            break;
                        case 3704893:
                            if (!field.equals("year")) {
                                reader.skipValue();
                                break;
                            }
                            meta.year = reader.nextInt();
                            break;
                        case 92659968:
                            if (!field.equals("added")) {
                                reader.skipValue();
                                break;
                            }
                            meta.added = reader.nextInt();
                            break;
                        case 92676538:
                            if (!field.equals("adult")) {
                                reader.skipValue();
                                break;
                            }
                            // adult goes through JsonUtils.readBoolean here, unlike the VOD record
                            // reader, which only recognises the integer 1.
                            meta.adult = JsonUtils.readBoolean(reader);
                            break;
                        case 98240899: {
                            if (!field.equals("genre")) {
                                reader.skipValue();
                                break;
                            }
                            List v;
                            genres: {
                                try {
                                    reader.peek();
                                } catch (EOFException e) {
                                    v = emptyList;
                                    break genres;
                                }
                                ArrayList items = new ArrayList<>();
                                v = items;
                                reader.beginArray();
                                while (reader.hasNext()) {
                                    items.add(i5.k_2.N0(JsonUtils.readString(reader, field, parser.headersKey)).toString());
                                }
                                reader.endArray();
                            }
                            meta.genres = v;
                            break;
                        }
                        case 246043532: {
                            if (!field.equals("director")) {
                                reader.skipValue();
                                break;
                            }
                            List v;
                            directors: {
                                try {
                                    reader.peek();
                                } catch (EOFException e) {
                                    v = emptyList;
                                    break directors;
                                }
                                ArrayList items = new ArrayList<>();
                                v = items;
                                reader.beginArray();
                                while (reader.hasNext()) {
                                    items.add(i5.k_2.N0(JsonUtils.readString(reader, field, parser.headersKey)).toString());
                                }
                                reader.endArray();
                            }
                            meta.directors = v;
                            break;
                        }
                        case 957831062: {
                            if (!field.equals("country")) {
                                reader.skipValue();
                                break;
                            }
                            List v;
                            countries: {
                                try {
                                    reader.peek();
                                } catch (EOFException e) {
                                    v = emptyList;
                                    break countries;
                                }
                                ArrayList items = new ArrayList<>();
                                v = items;
                                reader.beginArray();
                                while (reader.hasNext()) {
                                    items.add(i5.k_2.N0(JsonUtils.readString(reader, field, parser.headersKey)).toString());
                                }
                                reader.endArray();
                            }
                            meta.countries = v;
                            break;
                        }
                        case 2121427030:
                            if (!field.equals("backdrop")) {
                                reader.skipValue();
                                break;
                            }
                            meta.backdrop = StringUtils.emptyToNull(JsonUtils.readString(reader, field, parser.headersKey));
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable from any branch, checked or not, is rethrown as the same object.
            // Only kind 3 catches its own exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the readers without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at run time, so the original throwable
        // is thrown as it is. At the call site T is inferred as RuntimeException, so no throws
        // clause is needed, and the outer throw statement is never reached.
        throw (T) thrown;
    }
}
