/*
 * Reads and writes ConfigHolder entries as a MessagePack-style value stream. readEntries
 * decompresses the input and reads an optional format byte and an entry count, then calls
 * readEntry once per entry. readEntry must consume fields in exactly the order writeEntry emits
 * them. The format value decides whether priority and position are present. Read failures produce
 * an empty list or the entries read so far, never an exception from readEntries.
 */
package app.cache.io;

import kotlin.collections.EmptyList;
import kotlin.Unit;
import J5.b_2;
import J5.c_2;
import J5.d_2;
import J5.g;
import J5.i_2;
import J5.k_2;

import N4.f_2;


import app.core.AppGlobals;
import app.core.Format;
import app.runtime.Helpers;
import app.util.MiscUtils;

import h1.v_2;

import i5.a_2;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class EntryCodec {
    public static final Format FORMAT_DEFAULT = Format.DEFAULT;

    /**
     * Returns the empty list in these cases: decompression yields null, the header read fails, the
     * count is zero or negative, or an exception reaches the outer catch. Every entry is decoded
     * with the same format value.
     */
    public static List readEntries(BufferedInputStream input) {
        EmptyList emptyList = EmptyList.INSTANCE;
        try {
            InputStream decompressed = MiscUtils.sniffDecompress(input);
            if (decompressed == null) {
                return emptyList;
            }
            k_2 reader = g.b(decompressed);
            Throwable failure = null;
            try {
                // A leading boolean marks a format byte; without it the format is -1.
                byte format;
                try {
                    if (reader.k() == b_2.BOOLEAN) {
                        reader.X();
                        format = reader.Z();
                    } else {
                        format = -1;
                    }
                } catch (d_2 ignored) {
                    f_2 delegate = AppGlobals.mainHandler;
                    return emptyList;
                }
                int size = reader.V();
                if (size <= 0) {
                    Unit unit = Unit.INSTANCE;
                    return emptyList;
                }
                ArrayList list = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    try {
                        // Fields are sequential, so after a failed entry the reader's position is
                        // unknown and later entries can't be aligned.
                        list.add(readEntry(reader, format));
                    } catch (Exception e) {
                        // keeps the entries read so far
                        f_2 delegate = AppGlobals.mainHandler;
                        break;
                    }
                }
                return list;
            } catch (Throwable t) {
                failure = t;
                // The failure is recorded so the finally block can pass it along. An Exception
                // rethrown here reaches the outer catch, which logs it and returns the empty list.
                throw t;
            } finally {
                // closes the reader, passing on any failure
                v_2.d(reader, failure);
            }
        } catch (Exception e) {
            AppGlobals.logError(e, null);
            return emptyList;
        }
    }

    /**
     * Reads a string field that may be nil or stored as raw bytes. Raw bytes are decoded with the
     * same a_2.b charset writeEntry uses for title and subtitle. A null type falls back to a plain
     * string read.
     */
    public static String readString(k_2 reader) {
        b_2 type = reader.k();
        if (type == null) {
            return reader.n0();
        }
        // ordinal 4 is read as nil, 7 to 9 as raw bytes
        switch (type.ordinal()) {
            case 4:
                reader.l0();
                return null;
            case 7:
            case 8:
            case 9:
                byte[] bytes = new byte[reader.W()];
                reader.J(bytes);
                return new String(bytes, a_2.b);
            default:
                return reader.n0();
        }
    }

    /**
     * Writes fields in the order readEntry reads them. Timestamps are stored as whole seconds, so
     * createdMs 1_500_999 becomes 1500 and reads back as 1_500_000. A null or empty string is
     * written as nil. Each list write shares joinBuilder.
     */
    public static void writeEntry(i_2 writer, ConfigHolder entry, StringBuilder joinBuilder) {
        writer.W(entry.id);
        writer.z((int) (entry.createdMs / 1000));
        writer.z((int) (entry.updatedMs / 1000));
        String title = entry.title;
        // Title and subtitle are written as a length followed by the bytes, which readString
        // accepts through its raw-bytes branch.
        if (title == null || title.length() == 0) {
            writer.J();
        } else {
            byte[] bytes = title.getBytes(a_2.b);
            writer.q(bytes.length);
            writer.b(bytes);
        }
        String subtitle = entry.getSubtitle();
        if (subtitle == null || subtitle.length() == 0) {
            writer.J();
        } else {
            byte[] bytes2 = subtitle.getBytes(a_2.b);
            writer.q(bytes2.length);
            writer.b(bytes2);
        }
        Helpers.writeJoinedList(writer, entry.getPrimaryList(), joinBuilder);
        Helpers.writeJoinedList(writer, entry.getSecondaryList(), joinBuilder);
        // Priority is always written, though readEntry reads it back only when the format is 5 or
        // more.
        writer.V((short) entry.type);
        writer.V((short) entry.status);
        writer.V((short) entry.level);
        writer.V((short) entry.priority);
        String note = entry.note;
        if (note == null || note.length() == 0) {
            writer.J();
        } else {
            writer.W(note);
        }
        Helpers.writeJoinedList(writer, entry.getExtraList(), joinBuilder);
        writer.t((byte) entry.mode);
        String comment = entry.comment;
        if (comment == null || comment.length() == 0) {
            writer.J();
        } else {
            writer.W(comment);
        }
        writer.v(entry.size);
        Helpers.writeJoinedList(writer, entry.getTrailingList(), joinBuilder);
        writer.z(entry.position);
    }

    /**
     * Rebuilds an entry from writeEntry's field order, converting second timestamps back to
     * milliseconds. The format value gates the priority and position fields.
     */
    public static ConfigHolder readEntry(k_2 reader, byte format) {
        ConfigHolder cacheEntry = new ConfigHolder();
        String id = reader.n0();
        long createdSeconds = reader.j0();
        long updatedSeconds = reader.j0();
        cacheEntry.id = id;
        cacheEntry.createdMs = createdSeconds * 1000;
        cacheEntry.updatedMs = updatedSeconds * 1000;
        String title = readString(reader);
        // A nil title becomes the empty string, while a nil subtitle stays null.
        if (title == null) {
            title = "";
        }
        cacheEntry.title = title;
        cacheEntry.subtitle = readString(reader);
        cacheEntry.primaryList = Helpers.readStringList(reader);
        cacheEntry.secondaryList = Helpers.readStringList(reader);
        cacheEntry.type = reader.m0();
        cacheEntry.status = reader.m0();
        cacheEntry.level = reader.m0();
        // With format 4 the priority field is skipped and left as the new ConfigHolder holds it.
        // With format 5 it is read.
        if (format >= 5) {
            cacheEntry.priority = reader.m0();
        }
        String text = null;
        // Note and comment may be nil, which becomes null.
        if (reader.k() == b_2.NIL) {
            reader.l0();
            text = null;
        } else {
            text = reader.n0();
        }
        cacheEntry.note = text;
        cacheEntry.extraList = Helpers.readStringList(reader);
        cacheEntry.mode = reader.Z();
        if (reader.k() == b_2.NIL) {
            reader.l0();
            text = null;
        } else {
            text = reader.n0();
        }
        cacheEntry.comment = text;
        cacheEntry.size = reader.d0();
        cacheEntry.trailingList = Helpers.readStringList(reader);
        // without a format byte, a trailing integer is read only if one follows
        if (format == -1 && reader.f()) {
            b_2 nextType = reader.k();
            if (nextType == b_2.NEVER_USED) {
                // NEVER_USED cannot be mapped to a value type, so it fails the entry instead of
                // being compared.
                throw new c_2("Cannot convert NEVER_USED to ValueType");
            }
            // If the trailing value is not an integer, the format >= 3 check below also fails for
            // -1, so position is not read.
            if (nextType.j == org.msgpack.value.ValueType.INTEGER) {
                cacheEntry.position = reader.j0();
                return cacheEntry;
            }
        }
        // Formats 3 and above always carry a position.
        if (format >= 3) {
            cacheEntry.position = reader.j0();
        }
        return cacheEntry;
    }
}
