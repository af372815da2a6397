package app.ui.dialogs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.concurrent.CopyOnWriteArrayList;

import org.msgpack.core.MessagePack;

import app.binary.BinaryReader;
import app.binary.BinaryWriter;
import app.core.AppGlobals;
import app.core.PacketWriter;
import app.stream.ItemReader;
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

    /** Hands the store key, as an ItemReader, to reader; a store never written is not read. */
    public static synchronized void load(Z4.l_2 reader, String key) {
        File file = new File(NavigatorApplication.instance.getFilesDir(), key + ".data");
        if (!file.isFile()) {
            return;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            BinaryReader source = new BinaryReader(MessagePack.newDefaultUnpacker(in));
            reader.b(new ItemReader(source));
        } catch (Exception e) {
            AppGlobals.logError(e, "read " + key);
        }
    }

    /** A store, named by its key. */
    public static class Slot {
        public final String key;

        public Slot(String key) {
            this.key = key;
        }
    }

    /** The store of the VOD folders the user keeps. */
    public static final class DefaultSlot extends Slot {
        public static final DefaultSlot INSTANCE = new DefaultSlot();

        private DefaultSlot() {
            super("vdfd");
        }
    }
}
