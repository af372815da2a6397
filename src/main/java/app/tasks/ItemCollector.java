/*
 * Its b() method collects values into a caller-owned ArrayList, or tests against it, as set by the
 * mode given at construction. Modes 0 and 1 gather channels, modes 2 and 3 read arrays from an
 * ItemReader, and mode 4 parses a JSON channel list from a Reader. The default mode only checks
 * whether a channel is already in the list.
 */
package app.tasks;

import android.util.JsonReader;

import java.io.Reader;
import java.util.ArrayList;

import kotlin.Unit;
import app.guide.Channel;
import app.settings.SwitchTask;
import app.chars.CharCase;
import app.iptv.ChannelListReader;
import app.binary.BinaryReader;
import org.msgpack.value.ValueType;
import kotlin.jvm.internal.Intrinsics;
import app.core.JsonUtils;
import app.stream.ItemReader;

public final class ItemCollector implements Z4.l_2 {
public final ArrayList results;
public final int mode;

public ItemCollector(int i, ArrayList arrayList) {
        this.mode = i;
        this.results = arrayList;
        }


@Override
public final Object b(Object obj) {
    ArrayList arrayList = this.results;
    switch (this.mode) {
        case 0:
            Channel channel = (Channel) obj;
            // Comparing with Boolean.TRUE treats a null marked flag as unmarked.
            if (Intrinsics.areEqual(channel.getEpg().marked, Boolean.TRUE)) {
                arrayList.add(channel);
            }
            return Unit.INSTANCE;
        case 1:
            arrayList.add((Channel) obj);
            return Unit.INSTANCE;
        case 2:
            ItemReader jsonValue = (ItemReader) obj;
            ArrayList array = jsonValue.readOptional();
            // A null array from readOptional adds nothing.
            if (array != null) {
                arrayList.addAll(array);
            }
            return Unit.INSTANCE;
        case 3:
            ItemReader jsonValue2 = (ItemReader) obj;
            a5.k_2 intRef = new a5.k_2();
            // The value stays -1 unless a boolean comes first. In that case the boolean is read
            // and dropped, and the int after it replaces -1 before intRef goes to SwitchTask for
            // the element reads.
            intRef.j = -1;
            if (jsonValue2.unpacker.peekType() == ValueType.BOOLEAN) {
                BinaryReader tokenReader = jsonValue2.unpacker;
                tokenReader.readBool();
                intRef.j = tokenReader.readInt();
            }
            ArrayList array2 = jsonValue2.readArray(new SwitchTask(
                    jsonValue2,
                    11,
                    intRef
            ));
            if (array2 != null) {
                arrayList.addAll(array2);
            }
            return Unit.INSTANCE;
        case 4:
            Reader reader = (Reader) obj;
            final JsonReader jsonReader2 = JsonUtils.newReader(reader);
            // The reader is closed in both paths: with the throwable before it is rethrown, or
            // with null after a successful parse.
            try {
                JsonUtils.readObject(jsonReader2, new ChannelListReader(jsonReader2, arrayList, 0));
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CharCase.closeFinally(jsonReader2, th);
                }
            }
            CharCase.closeFinally(jsonReader2, null);
            return Unit.INSTANCE;
        default:
            Channel otherChannel = (Channel) obj;
            // Returns a Boolean rather than Unit: true when the channel is not yet in the list, as
            // decided by equals.
            return !arrayList.contains(otherChannel);
    }
}
}
