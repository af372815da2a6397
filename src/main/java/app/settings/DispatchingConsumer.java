/*
 * Adapts one delegate to several input kinds, chosen by the kind code fixed at construction. b
 * casts its argument according to the kind. It may then wrap it, as a MessagePack packer over an
 * OutputStream or a JSON reader over a Reader, and hands the result to the delegate. Every branch
 * returns Unit.INSTANCE, so callers get nothing back. The argument, and for kind 4 the delegate,
 * must have the type that kind expects, or a cast throws ClassCastException.
 */
package app.settings;

import app.core.JsonUtils;
import app.core.PacketWriter;
import kotlin.Unit;
import app.iptv.JsonConsumer;
import app.iptv.JsonEntryHandler;
import org.msgpack.core.MessagePack;
import app.binary.BinaryWriter;
import sync.SyncClient;
import app.chars.CharCase;

import android.util.JsonReader;

import java.io.OutputStream;
import java.io.Reader;

import org.msgpack.core.buffer.OutputStreamBufferOutput;

public final class DispatchingConsumer implements Z4.l_2 {
    public final int kind;
    public final Z4.l_2 delegate;

    public DispatchingConsumer(Z4.l_2 delegate2, int kind2) {
        this.kind = kind2;
        this.delegate = delegate2;
    }

    @Override
    public final Object b(Object value) {
        // str is never assigned, so it is null wherever it is used below.
        String str = null;
        switch (this.kind) {
            case 0:
                this.delegate.b((String) value);
                return Unit.INSTANCE;
            case 1: {
                OutputStream stream = (OutputStream) value;
                // Kinds 1 and 2 run the same code: a packer with MessagePack's default config
                // writes into the stream, and the delegate writes through a PacketWriter wrapped
                // around it.
                MessagePack.PackerConfig settings = MessagePack.DEFAULT_PACKER_CONFIG;
                BinaryWriter packer = new BinaryWriter(settings.newPacker(stream));
                try {
                    this.delegate.b(new PacketWriter(packer));
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CharCase.closeFinally(packer, th);
                    }
                }
                CharCase.closeFinally(packer, null);
                return Unit.INSTANCE;
            }
            case 2: {
                OutputStream stream = (OutputStream) value;
                MessagePack.PackerConfig settings = MessagePack.DEFAULT_PACKER_CONFIG;
                BinaryWriter packer = new BinaryWriter(settings.newPacker(stream));
                try {
                    this.delegate.b(new PacketWriter(packer));
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CharCase.closeFinally(packer, th);
                    }
                }
                CharCase.closeFinally(packer, null);
                return Unit.INSTANCE;
            }
            case 3:
                this.delegate.b((Reader) value);
                return Unit.INSTANCE;
            case 4: {
                Reader reader = (Reader) value;
                // Kind 4 reads one JSON object, and a JsonEntryHandler feeds its entries to the
                // delegate, which must be a JsonConsumer. The JSON reader is closed on both paths,
                // the same way as the packers.
                JsonReader jsonReader = JsonUtils.newReader(reader);
                try {
                    JsonUtils.readObject(jsonReader, new JsonEntryHandler(jsonReader, (JsonConsumer) this.delegate, 1));
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CharCase.closeFinally(jsonReader, th);
                    }
                }
                CharCase.closeFinally(jsonReader, null);
                return Unit.INSTANCE;
            }
            case 5: {
                SyncClient.SyncResult remote = (SyncClient.SyncResult) value;
                // Kind 5 forwards the result's code only when success is set; otherwise the
                // delegate receives null.
                String name = remote.success ? remote.code : str;
                this.delegate.b(name);
                return Unit.INSTANCE;
            }
            default:
                // Any kind other than 0 to 5 passes the argument through as a Reader, the same as
                // kind 3.
                this.delegate.b((Reader) value);
                return Unit.INSTANCE;
        }
    }
}
