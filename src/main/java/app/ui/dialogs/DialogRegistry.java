package app.ui.dialogs;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CopyOnWriteArrayList;

import org.msgpack.core.MessagePack;

import app.binary.BinaryWriter;
import app.core.AppGlobals;
import app.core.PacketWriter;
import studio.daldefen.ottnavigator.NavigatorApplication;

/** Small stores of the app, one file "key.data" each in the files folder, written whole. */
public final class DialogRegistry {
    /** The keys written since start. */
    public static final CopyOnWriteArrayList<String> registry = new CopyOnWriteArrayList<>();

    private DialogRegistry() {
    }

    /** Writes the store key through writer, replacing what it held. */
    public static synchronized void register(Z4.l_2 writer, String key) {
        File file = new File(NavigatorApplication.instance.getFilesDir(), key + ".data");
        try (FileOutputStream out = new FileOutputStream(file)) {
            BinaryWriter sink = new BinaryWriter(MessagePack.newDefaultPacker(out));
            writer.b(new PacketWriter(sink));
            sink.close();
            registry.addIfAbsent(key);
        } catch (Exception e) {
            AppGlobals.logError(e, "store " + key);
        }
    }
}
