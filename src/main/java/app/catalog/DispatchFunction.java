/*
 * One function type serves many callbacks: the kind fixed at construction picks the branch of b,
 * and the argument is cast to the type that branch expects. The branches look up stored strings,
 * set a popup item's check mark, filter catalog items by age and type, notify playback listeners,
 * serialize a channel into the store, format a byte as text, supply content-warning labels and
 * parental-control checks, and fill in placeholders from a ShiftState. Any kind outside 0 to 28
 * falls to the default branch. Passing an argument of the wrong type for the kind fails with a
 * ClassCastException.
 */
package app.catalog;

import kotlin.Unit;
import app.core.AppGlobals;
import app.core.PacketWriter;
import buffers.BufferPool;
import buffers.OutputBuffer;
import app.settings.DateFormats;

import app.content.ContentWarning;
import app.content.PlaceholderType;
import app.dialogs.ActionPopup;
import app.util.MathUtils;
import app.guide.Channel;
import app.guide.ItemType;
import app.defaults.Catalog;
import serialization.ChannelSerializer;
import app.settings2.PrefDefinitions;
import app.store.Analytics;
import storage.BinaryValue;
import app.store.StoreEntry;
import app.store.StoreGroup;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;
import vod.parser.CatalogItem;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DispatchFunction implements Z4.l_2 {

    /**
     * Set once in the constructor; every call to b on the same instance takes the same branch.
     */
    public final int kind;

    public DispatchFunction(
            int kind) {
        this.kind = kind;
    }

    /**
     * Branches run only for their side effects and return Unit.INSTANCE. The others return a
     * String, Boolean, pair or null.
     */
    @Override
    public final Object b(Object obj) {
        boolean visible = true;
        NavigatorApplication navigatorApplication = null;
        switch (this.kind) {
            case 0:
                String key = (String) obj;
                String str = Analytics.get(key);
                // Returns null for a missing key rather than a pair holding null, so callers can
                // drop absent keys.
                return str != null ? new N4.d_2<>(key, str) : null;
            case 1:
                ((ActionPopup.Item) obj).setChecked(PrefDefinitions.profileAsk.getBoolean());
                return Unit.INSTANCE;
            case 2:
                // True for any item with a positive addedAt, whatever its age.
                return ((CatalogItem) obj).config.addedAt > 0;
            case 3:
                // addedAt is in seconds, and 0 or less means it is not set. An item that has aged
                // past the window, or has no date, passes only if its type is not Group or Link
                // and is not hidden.
                CatalogItem item = (CatalogItem) obj;
                int addedAt = item.config.addedAt;
                ItemType itemType;
                // Recently added items stay visible whatever their type
                if (addedAt > 0) {
                    // Multiplying by 1000L makes the product a long before the addition, so a
                    // seconds count near the int limit does not wrap.
                    if (MathUtils.millisFor(14) + addedAt * 1000L < System.currentTimeMillis() + AppGlobals.timeOffset) {
                        itemType = item.type;
                        visible = itemType != ItemType.Group && itemType != ItemType.Link && !itemType.hidden;
                    }
                } else {
                    itemType = item.type;
                    visible = itemType != ItemType.Group && itemType != ItemType.Link && !itemType.hidden;
                }
                return visible;
            case 4:
                ((PlaybackNotifier.PlaybackListener) obj).onCompleted();
                return Unit.INSTANCE;
            case 5:
                Channel channel = (Channel) obj;
                // The buffer comes from a pool, and h1.v_2.d is called on it on both the failure
                // path and the success path.
                OutputBuffer buffer = BufferPool.obtain();
                byte[] bytes;
                try {
                    PacketWriter writer = new PacketWriter(new app.binary.BinaryWriter(buffer.packer));
                    // The byte 2 is written ahead of the serialized channel, so it is the first
                    // byte of the stored value.
                    writer.writeByte((byte) 2);
                    ChannelSerializer.write(writer, channel);
                    bytes = buffer.toByteArray();
                } catch (Throwable error) {
                    // close the buffer and rethrow the original error
                    try {
                        throw error;
                    } finally {
                        h1.v_2.d(buffer, error);
                    }
                }
                h1.v_2.d(buffer, null);
                // The bytes are saved under StoreGroup.LastWatchedCh, replacing whatever that
                // group held before.
                Analytics.save(StoreGroup.LastWatchedCh, new StoreEntry(null, null, new BinaryValue(bytes), 7), null);
                return Unit.INSTANCE;
            case 6:
                // The byte is masked to 0..255 and written in base 23. Since 23 × 23 = 529 is more
                // than 255, the result has one or two digits, and a single digit is padded with
                // "0": 5 gives "05", and 255 gives "b2".
                int unsigned = ((Byte) obj).byteValue() & 0xff;
                h1.v_2.b(23);
                String digits = Integer.toString(unsigned, 23);
                int length = digits.length();
                if (length != 1) {
                    if (length != 2) {
                        throw null;
                    }
                } else {
                    digits = "0".concat(digits);
                }
                return digits;
            case 7:
                ContentWarning.WarningFlags warningFlags = (ContentWarning.WarningFlags) obj;
                NavigatorApplication navigatorApplication2 = NavigatorApplication.instance;
                if (navigatorApplication2 != null) {
                    navigatorApplication = navigatorApplication2;
                }
                // The label text comes from the application's string resources through
                // NavigatorApplication.instance, as in kinds 8, 9 and 12.
                return navigatorApplication.getString(R.string.content_warning_flag_porn);
            case 8:
                ContentWarning.WarningFlags warningFlags2 = (ContentWarning.WarningFlags) obj;
                NavigatorApplication navigatorApplication3 = NavigatorApplication.instance;
                if (navigatorApplication3 != null) {
                    navigatorApplication = navigatorApplication3;
                }
                return navigatorApplication.getString(R.string.content_warning_flag_violence);
            case 9:
                ContentWarning.WarningFlags warningFlags3 = (ContentWarning.WarningFlags) obj;
                NavigatorApplication navigatorApplication4 = NavigatorApplication.instance;
                if (navigatorApplication4 != null) {
                    navigatorApplication = navigatorApplication4;
                }
                return navigatorApplication.getString(R.string.content_warning_flag_shock);
            case 10:
                ContentWarning.WarningFlags warningFlags4 = (ContentWarning.WarningFlags) obj;
                // Kinds 10 and 11 ignore their argument and always return opposite answers from
                // the same check.
                return !ParentalControl.isChannelRestricted();
            case 11:
                ContentWarning.WarningFlags warningFlags5 = (ContentWarning.WarningFlags) obj;
                return ParentalControl.isChannelRestricted();
            case 12:
                ContentWarning.WarningFlags warningFlags6 = (ContentWarning.WarningFlags) obj;
                NavigatorApplication navigatorApplication5 = NavigatorApplication.instance;
                if (navigatorApplication5 != null) {
                    navigatorApplication = navigatorApplication5;
                }
                return navigatorApplication.getString(R.string.content_warning_age);
            case 13:
                ContentWarning.WarningFlags warningFlags7 = (ContentWarning.WarningFlags) obj;
                // Always true, whatever flags are passed.
                return Boolean.TRUE;
            case 14:
                return ((PlaceholderType.ShiftState) obj).source.name;
            case 15:
                return String.valueOf(((PlaceholderType.ShiftState) obj).start);
            case 16:
                PlaceholderType.ShiftState shiftState = (PlaceholderType.ShiftState) obj;
                // Duration seconds become milliseconds and are formatted as a clock field. In a
                // zone whose offset is whole hours, a duration of 125 gives "02" here and "05" for
                // kind 17.
                return new SimpleDateFormat("mm", Locale.getDefault()).format(Long.valueOf(shiftState.duration * 1000L));
            case 17:
                PlaceholderType.ShiftState shiftState2 = (PlaceholderType.ShiftState) obj;
                return new SimpleDateFormat("ss", Locale.getDefault()).format(Long.valueOf(shiftState2.duration * 1000L));
            case 18:
                PlaceholderType.ShiftState shiftState3 = (PlaceholderType.ShiftState) obj;
                long startMillis = shiftState3.start * 1000L;
                N4.f_2<SimpleDateFormat> cachedFormat = DateFormats.shortDateFormat;
                // The shared cached format is cloned, so this call never changes or shares the
                // state of the cached SimpleDateFormat instance.
                return ((SimpleDateFormat) cachedFormat.getValue().clone()).format(Long.valueOf(startMillis));
            case 19:
                PlaceholderType.ShiftState shiftState4 = (PlaceholderType.ShiftState) obj;
                long durationMillis = shiftState4.duration * 1000L;
                N4.f_2<SimpleDateFormat> cachedFormat2 = DateFormats.shortDateFormat;
                // The duration is converted to milliseconds and formatted with the same short date
                // pattern as the start time.
                return ((SimpleDateFormat) cachedFormat2.getValue().clone()).format(Long.valueOf(durationMillis));
            case 20:
                PlaceholderType.ShiftState shiftState5 = (PlaceholderType.ShiftState) obj;
                // Current time plus AppGlobals.timeOffset, in whole seconds, cast to int.
                return String.valueOf((int) ((System.currentTimeMillis() + AppGlobals.timeOffset) / 1000));
            case 21:
                PlaceholderType.ShiftState shiftState6 = (PlaceholderType.ShiftState) obj;
                // Seconds elapsed since start, using the same offset clock: now 1000 and start 400
                // give "600".
                return String.valueOf((int) ((System.currentTimeMillis() + AppGlobals.timeOffset) / 1000) - shiftState6.start);
            case 22:
                return ((PlaceholderType.ShiftState) obj).source.password;
            case 23:
                PlaceholderType.ShiftState shiftState7 = (PlaceholderType.ShiftState) obj;
                // Kinds 23 to 26 give the year, month, day and 24-hour hour of the start time. The
                // month, day and hour are padded to two digits in the default locale and time
                // zone.
                return new SimpleDateFormat("yyyy", Locale.getDefault()).format(Long.valueOf(shiftState7.start * 1000L));
            case 24:
                PlaceholderType.ShiftState shiftState8 = (PlaceholderType.ShiftState) obj;
                return new SimpleDateFormat("MM", Locale.getDefault()).format(Long.valueOf(shiftState8.start * 1000L));
            case 25:
                PlaceholderType.ShiftState shiftState9 = (PlaceholderType.ShiftState) obj;
                return new SimpleDateFormat("dd", Locale.getDefault()).format(Long.valueOf(shiftState9.start * 1000L));
            case 26:
                PlaceholderType.ShiftState shiftState10 = (PlaceholderType.ShiftState) obj;
                return new SimpleDateFormat("HH", Locale.getDefault()).format(Long.valueOf(shiftState10.start * 1000L));
            case 27:
                return ((Channel) obj).name;
            case 28:
                return ((Catalog.ProviderEntry) obj).name;
            // Every kind not listed above, including negative values, ends playback on the
            // listener.
            default:
                ((PlaybackNotifier.PlaybackListener) obj).onPlaybackEnd();
                return Unit.INSTANCE;
        }
    }
}
