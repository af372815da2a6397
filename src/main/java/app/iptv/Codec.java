/*
 * Holds a single string and offers three separate helpers. One sniffs whether a buffered stream
 * starts with gzip or another compressed format. One builds a codec string from a binary
 * configuration record. The third, probe, fetches the string as a location and feeds the body to a
 * handler that returns an int. An ftp location goes through URL.openConnection and anything else
 * through the shared HttpClient. Request failures are recorded as text in the guide settings'
 * tags.
 */
package app.iptv;

import kotlin.jvm.internal.Intrinsics;
import app.action.MultiActionHandler;
import app.compress.CompressedStream;
import app.epg2.GuideSettings;
import app.epg2.SourceConfig;
import app.epg2.EpgConsumer;
import app.chars.CharCase;
import app.media.ByteSource;
import app.net.HttpClient;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.zip.GZIPInputStream;

public final class Codec {
    public final String codec;

    public Codec(String name) {
        this.codec = name;
    }

    /**
     * Returns 1 when the first bytes parse as a gzip header, 2 when a CompressedStream can be
     * opened on them, and 0 otherwise. The GZIPInputStream constructor reads the header and throws
     * IOException on a mismatch, so constructing the stream is the test. mark and reset return the
     * caller's stream to its original position, so whoever decodes it reads the sniffed bytes
     * again.
     */
    public static int detectCompression(BufferedInputStream bufferedInputStream) throws IOException {
        bufferedInputStream.mark(512);
        byte[] bArr = new byte[512];
        // A single read may return fewer than 512 bytes, so a short or slow stream is tested on
        // only what arrived; 512 stays within the mark limit, so reset still works.
        bufferedInputStream.read(bArr);
        bufferedInputStream.reset();
        try {
            GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(bArr));
            try {
                in.close();
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CharCase.closeFinally(in, th);
                }
            }
            CharCase.closeFinally(in, null);
            return 1;
        } catch (IOException unused) {
            try {
                CompressedStream zipInputStream = new CompressedStream(new ByteArrayInputStream(bArr));
                try {
                    zipInputStream.close();
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CharCase.closeFinally(zipInputStream, th);
                    }
                }
                CharCase.closeFinally(zipInputStream, null);
                return 2;
            } catch (IOException unused2) {
                return 0;
            }
        }
    }

    /**
     * Skips two bytes and takes the profile from the upper seven bits of the third byte. The level
     * is the top five bits of the fourth byte, with the lowest bit of the third byte as bit five.
     * For bytes 0x10 then 0x30, the profile is 8 and the level is (0x30>>3)&31 = 6, giving
     * "hev1.08.06". Profiles 4, 5 and 7 map to dvhe, 9 maps to avc3, and any other profile returns
     * null.
     */
    public static Codec parseCodec(ByteSource byteSource) {
        byteSource.skip(2);
        int readByte = byteSource.readByte();
        int i = readByte >> 1;
        int readByte2 = ((byteSource.readByte() >> 3) & 31) | ((readByte & 1) << 5);
        String str;
        if (i == 4 || i == 5 || i == 7) {
            str = "dvhe";
        } else if (i == 8) {
            str = "hev1";
        } else if (i != 9) {
            return null;
        } else {
            str = "avc3";
        }
        // Levels below 10 get a leading zero, so 6 becomes ".06" and 12 stays ".12". Only
        // one-digit profiles reach here, so ".0" + i always yields two digits.
        return new Codec(str + ".0" + i + (readByte2 < 10 ? ".0" : ".") + readByte2);
    }

    /**
     * Returns the handler's int for a readable body, and 1 when the body is absent or the request
     * did not succeed. Returns 0 only for the ignorable case, which also calls supplier.c() when a
     * supplier is given. Any exception is rethrown unwrapped.
     */
    public int probe(EpgConsumer requestOptions, GuideSettings guideSettings, SourceConfig providerInfo, Z4.a_2 supplier) {
        int i = 1;
        try {
            MultiActionHandler multiActionHandler = new MultiActionHandler(this, 29, requestOptions);
            String str = this.codec;
            if (Intrinsics.areEqual(i5.k_2.K0(str, "://"), "ftp")) {
                Object parse = multiActionHandler.b(new URL(str).openConnection().getInputStream());
                return ((Number) parse).intValue();
            }
            HttpClient instance = HttpClient.INSTANCE;
            v5.u_2 request = HttpClient.buildRequest(str, null, null, 6);
            v5.s_2 client = (v5.s_2) HttpClient.client.getValue();
            v5.w_2 execute = new z5.e_2(client, request).f();
            if (execute.b()) {
                B1.p_2 responseBody = execute.p;
                if (responseBody != null) {
                    InputStream inputStream = responseBody.k().g0();
                    // The body stream goes through CharCase.closeFinally on both the normal path
                    // and the throwing path.
                    try {
                        Object parse2 = multiActionHandler.b(inputStream);
                        i = ((Number) parse2).intValue();
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            CharCase.closeFinally(inputStream, th);
                        }
                    }
                    CharCase.closeFinally(inputStream, null);
                }
                return i;
            }
            String str2 = execute.l;
            int i2 = execute.m;
            B1.p_2 errorBody = execute.p;
            // Any body on the failure path is closed before the message is recorded.
            if (errorBody != null) {
                errorBody.close();
            }
            // With ignoreNotFound set and i2 equal to 404, the message is still added to tags, but
            // the result is 0 instead of 1.
            if (i2 == 404 && providerInfo.ignoreNotFound) {
                guideSettings.tags.add(providerInfo.displayName() + ": " + i2 + ": " + str2);
                if (supplier != null) {
                    supplier.c();
                }
                return 0;
            }
            // Recorded in the form "<displayName>: <i2>: <str2>".
            guideSettings.tags.add(providerInfo.displayName() + ": " + i2 + ": " + str2);
            return 1;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
