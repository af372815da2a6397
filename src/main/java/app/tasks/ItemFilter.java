/*
 * Its b() method fills a caller-owned ArrayList in the way set by the construction mode, and every
 * mode returns Unit.INSTANCE. Mode 0 keeps channels whose EPG is enabled, and mode 1 keeps
 * channels that Dispatcher.accepts. Mode 2 reads an array from an ItemReader. Mode 3 and the
 * default mode parse JSON from a Reader, each with a different object reader.
 */
package app.tasks;

import android.util.JsonReader;

import java.io.Reader;
import java.util.ArrayList;

import app.action.DispatchTask;
import app.actions.TaskDispatcher;
import app.catalog.Dispatcher;
import kotlin.Unit;
import app.guide.Channel;
import app.chars.CharCase;
import app.iptv.ChannelListReader;
import kotlin.jvm.internal.Intrinsics;
import app.core.AppGlobals;
import app.core.JsonUtils;
import app.stream.ItemReader;

public final class ItemFilter implements Z4.l_2 {
public final ArrayList results;
public final int mode;

public ItemFilter(int i, ArrayList arrayList) {
        this.mode = i;
        this.results = arrayList;
        }


@Override
public final Object b(Object obj) {
    ArrayList arrayList = this.results;
    switch (this.mode) {
        case 0:
            Channel channel = (Channel) obj;
            // A null enabled flag counts as not enabled.
            if (Intrinsics.areEqual(channel.getEpg().enabled, Boolean.TRUE)) {
                arrayList.add(channel);
            }
            return Unit.INSTANCE;
        case 1:
            Channel channel2 = (Channel) obj;
            if (Dispatcher.accepts(channel2)) {
                arrayList.add(obj);
            }
            return Unit.INSTANCE;
        case 2:
            ItemReader jsonValue = (ItemReader) obj;
            // The leading int is consumed and dropped, so readArray starts from the position after
            // it.
            jsonValue.unpacker.readInt();
            ArrayList array = jsonValue.readArray(new TaskDispatcher(23, jsonValue));
            if (array != null) {
                arrayList.addAll(array);
            }
            return Unit.INSTANCE;
        case 3:
            Reader reader = (Reader) obj;
            final JsonReader jsonReader = JsonUtils.newReader(reader);
            // The reader is closed with the throwable before it is rethrown when parsing fails, or
            // with null after the try.
            try {
                JsonUtils.readObject(jsonReader, new DispatchTask(jsonReader, 21, arrayList));
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CharCase.closeFinally(jsonReader, th);
                }
            }
            CharCase.closeFinally(jsonReader, null);
            return Unit.INSTANCE;
        default:
            Reader reader2 = (Reader) obj;
            final JsonReader jsonReader2 = JsonUtils.newReader(reader2);
            try {
                try {
                    JsonUtils.readObject(jsonReader2, new ChannelListReader(jsonReader2, arrayList, 1));
                    Unit unit2 = Unit.INSTANCE;
                } catch (IllegalStateException e) {
                    AppGlobals.logError(e, jsonReader2.toString());
                }
            } catch (Throwable th2) {
                try {
                    throw th2;
                } finally {
                    CharCase.closeFinally(jsonReader2, th2);
                }
            }
            CharCase.closeFinally(jsonReader2, null);
            return Unit.INSTANCE;
    }
}
}
