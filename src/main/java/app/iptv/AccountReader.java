/*
 * Parses an account-and-server JSON response through callbacks that share one JsonReader and one
 * target. The two-argument constructor sets mode 2, which handles the top-level keys: "user_info"
 * goes to a nested AccountReader in mode 1 and "server_info" goes to a ServerInfoReader. Mode 1
 * copies user fields into the VodApi.ServerConfig held in target.k. Mode 0 stores a "url" string
 * directly into target.k. Every branch reads or skips exactly one value per key, so the reader
 * stays on the next property name.
 */
package app.iptv;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import android.util.JsonReader;

import app.core.JsonUtils;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

public final class AccountReader implements Z4.l_2 {
    /**
     * Selects the branch in b: 2 handles top-level keys, 1 handles user_info fields and 0 handles
     * the url of a live or rec block. Any value other than 0 or 2 behaves like 1.
     */
    public final int mode;
    public final a5.m_2 target;
    public final JsonReader reader;

    public AccountReader(a5.m_2 target, JsonReader reader, String key, int mode) {
        this.mode = mode;
        this.target = target;
        this.reader = reader;
    }

    /**
     * Receives one property name as obj and reads or skips its value. Always returns
     * Unit.INSTANCE, and an unknown key is skipped rather than rejected.
     */
    @Override
    public final Object b(Object obj) {
        try {
            a5.m_2 target = this.target;
            JsonReader reader = this.reader;
            if (mode == 2) {
                String str = (String) obj;
                if (Intrinsics.areEqual(str, "user_info")) {
                    // The nested reader gets the same reader and target, so user fields land in
                    // the same ServerConfig that the server_info branch fills.
                    JsonUtils.readObject(reader, new AccountReader(target, reader, str, 1));
                } else if (Intrinsics.areEqual(str, "server_info")) {
                    JsonUtils.readObject(reader, new ServerInfoReader(target, reader, str));
                } else {
                    reader.skipValue();
                }
                return Unit.INSTANCE;
            }
            switch (mode) {
                case 0:
                    if (Intrinsics.areEqual((String) obj, "url")) {
                        target.k = reader.nextString();
                    } else {
                        reader.skipValue();
                    }
                    return Unit.INSTANCE;
                default:
                    switch ((String) obj) {
                        // nextInt also parses a string token, so "5" gives 5. A non-numeric string
                        // such as "unlimited" throws NumberFormatException, which b rethrows.
                        case "max_connections":
                            ((VodApi.ServerConfig) target.k).page = reader.nextInt();
                            break;
                        case "auth":
                            ((VodApi.ServerConfig) target.k).hidden =
                                    Intrinsics.areEqual(reader.nextString(), "1");
                            break;
                        case "status":
                            ((VodApi.ServerConfig) target.k).icon = reader.nextString();
                            break;
                        // Username and password are read only to move the reader past them; their
                        // values are not kept.
                        case "username": {
                            reader.nextString();
                            break;
                        }
                        case "message":
                            ((VodApi.ServerConfig) target.k).title = reader.nextString();
                            break;
                        case "exp_date":
                            ((VodApi.ServerConfig) target.k).group = reader.nextString();
                            break;
                        case "is_trial":
                            ((VodApi.ServerConfig) target.k).locked =
                                    Intrinsics.areEqual(reader.nextString(), "1");
                            break;
                        case "allowed_output_formats": {
                            List formats;
                            readFormats:
                            {
                                try {
                                    // peek() is called first so that input ending here yields
                                    // EmptyList.INSTANCE instead of a failure.
                                    reader.peek();
                                } catch (EOFException e) {
                                    // end of input: no formats
                                    formats = EmptyList.INSTANCE;
                                    break readFormats;
                                }
                                // An empty JSON array yields an empty ArrayList. A value that is
                                // not an array makes beginArray throw, and each element must be a
                                // string or number for nextString to accept it.
                                ArrayList list = new ArrayList<>();
                                formats = list;
                                reader.beginArray();
                                while (reader.hasNext()) {
                                    list.add(reader.nextString());
                                }
                                reader.endArray();
                            }
                            ((VodApi.ServerConfig) target.k).tags = formats;
                            break;
                        }
                        case "password": {
                            reader.nextString();
                            break;
                        }
                        default:
                            reader.skipValue();
                            break;
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable error) {
            // Reader failures such as IOException or IllegalStateException on an unexpected token
            // leave b unwrapped and as they were thrown.
            throw sneakyThrow(error);
        }
    }

    public AccountReader(JsonReader reader, a5.m_2 target) {
        // Builds the top-level reader used for the whole response object.
        this.mode = 2;
        this.reader = reader;
        this.target = target;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
