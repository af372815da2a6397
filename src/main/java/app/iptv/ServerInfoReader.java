/*
 * Reads server details from the same response as AccountReader into the VodApi.ServerConfig held
 * in target.k. The three-argument constructor sets mode 1, which maps server_info fields onto that
 * config. The two-argument constructor sets mode 0, which looks for "live" and "rec" objects and
 * hands each to an AccountReader in mode 0. That reader stores their url directly into target.k.
 */
package app.iptv;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.util.JsonReader;

import app.core.JsonUtils;

public final class ServerInfoReader implements Z4.l_2 {
    public final int mode;
    public final a5.m_2 target;
    public final JsonReader reader;

    /**
     * AccountReader uses this constructor for the "server_info" object, and the mode is fixed at
     * 1.
     */
    public ServerInfoReader(a5.m_2 target, JsonReader reader, String key) {
        this.mode = 1;
        this.target = target;
        this.reader = reader;
    }

    @Override
    public final Object b(Object obj) {
        try {
            JsonReader reader = this.reader;
            a5.m_2 target = this.target;
            switch (mode) {
                case 1:
                    String key = (String) obj;
                    switch (key) {
                        case "url":
                            ((VodApi.ServerConfig) target.k).epgId = reader.nextString();
                            break;
                        case "timezone":
                            ((VodApi.ServerConfig) target.k).tag = reader.nextString();
                            break;
                        case "xui": {
                            // readAndDiscard consumes the xui value, keeping the reader aligned
                            // without storing anything.
                            JsonUtils.readAndDiscard(reader);
                            break;
                        }
                        // nextString also returns numeric tokens in text form, so a port sent as
                        // 8080 is stored as "8080".
                        case "port":
                            ((VodApi.ServerConfig) target.k).streamUrl = reader.nextString();
                            break;
                        case "https_port":
                            ((VodApi.ServerConfig) target.k).lastPlayed = reader.nextString();
                            break;
                        case "server_protocol":
                            ((VodApi.ServerConfig) target.k).categoryId = reader.nextString();
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                    return Unit.INSTANCE;
                default:
                    String key2 = (String) obj;
                    // Both live and rec go to the same AccountReader mode, so when both carry a
                    // url, the one read later overwrites target.k.
                    if (Intrinsics.areEqual(key2, "live") || Intrinsics.areEqual(key2, "rec")) {
                        JsonUtils.readObject(reader, new AccountReader(target, reader, key2, 0));
                    } else {
                        reader.skipValue();
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public ServerInfoReader(JsonReader reader, a5.m_2 target) {
        this.mode = 0;
        this.reader = reader;
        this.target = target;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
