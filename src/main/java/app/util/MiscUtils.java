/*
 * Static helpers for reading key/value XML and fixed-length stream data, rounding and clamping
 * numbers, toggling channel badge icons, scoring string similarity, formatting IP addresses and
 * querying network interfaces. The codec helpers choose by mode: DialogBuilder passes bytes
 * through, GzipMode uses gzip, MediaResolver uses Snappy, and SourceFactoryJ and ItemRepository
 * both use XZ, differing only in the preset used when writing. sniffDecompress instead picks the
 * codec from the stream's leading bytes. setupIconView registers the badge names that updateIcons
 * later shows or hides.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import app.actions.TaskDispatcher;
import app.catalog.Dispatcher;
import app.catalog.Scheduler;
import app.catalog.StreamSwitcher;
import app.guide.Channel;
import app.core.AppGlobals;
import app.media.DialogBuilder;
import app.media.GzipMode;
import app.media.ItemRepository;
import app.media.MediaResolver;
import app.media.SourceFactoryJ;
import app.settings.DialogUtils;
import app.settings2.AppSettings;
import app.settings2.ItemValidator;
import app.settings2.SettingItem;
import app.settings2.SettingsValueFactory;
import app.settings2.StringResolver;
import app.source.SourceFactoryF;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipException;

import org.tukaani.xz.XZInputStream;

import M.N_2;
import M.r_2;

import l5.p_2;

import m.g0_2;

import org.iq80.snappy.CorruptionException;
import org.iq80.snappy.Snappy;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.StackedIconView;

public class MiscUtils implements N_2, n5.b_2 {
    public static MiscUtils instance;

    /**
     * Runs from the current event to END_DOCUMENT and commits a pair on each closing item tag.
     * Both key and value must be non-null after MathUtils.emptyToNull, or the item is dropped.
     * Both reset after each item, so a key from one item cannot pair with a value from the next. A
     * repeated key overwrites the earlier value but keeps its first position in the map.
     */
    public static void readStringMap(XmlPullParser parser, LinkedHashMap<String, String> map) throws IOException, XmlPullParserException {
        String s1 = null;
        String s2 = null;
        while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
            switch (parser.getEventType()) {
                case XmlPullParser.START_TAG: {
                    String tag = parser.getName();
                    if (Intrinsics.areEqual(tag, "key")) {
                        // nextText leaves the parser on the key's end tag, and the next() at the
                        // bottom of the loop steps past it.
                        s1 = MathUtils.emptyToNull(parser.nextText());
                    } else if (Intrinsics.areEqual(tag, "value")) {
                        s2 = MathUtils.emptyToNull(parser.nextText());
                    }
                } break;
                case XmlPullParser.END_TAG: {
                    if (Intrinsics.areEqual(parser.getName(), "item")) {
                        if (s1 != null && s2 != null) {
                            map.put(s1, s2);
                        }
                        s1 = null;
                        s2 = null;
                    }
                } break;
            }
            parser.next();
        }
    }

    /**
     * Reads into buffer from index 0 until off bytes have arrived or the stream ends, since one
     * read may return fewer bytes than asked. Returns the count actually read: a stream holding 5
     * bytes with off 8 yields 5 and leaves buffer[5..7] untouched.
     */
    public static int readFully(InputStream inputStream, byte[] buffer, int off) throws IOException {
        if (inputStream == null) {
            throw new NullPointerException();
        }
        if (off < 0) {
            throw new IndexOutOfBoundsException("len is negative");
        }
        int i = 0;
        while (i < off) {
            int len = off - i;
            int read = inputStream.read(buffer, i, len);
            if (read == -1) {
                break;
            }
            i += read;
        }
        return i;
    }

    /**
     * Clamps before rounding, so out-of-range doubles saturate instead of wrapping; for example,
     * 3e9 gives Integer.MAX_VALUE. Inside the range Math.round rounds half up, so 2.5 gives 3 and
     * -2.5 gives -2.
     */
    public static int roundToInt(double d) {
        if (Double.isNaN(d)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        if (d > 2147483647d) {
            return Integer.MAX_VALUE;
        }
        if (d < -2147483648d) {
            return Integer.MIN_VALUE;
        }
        return (int) Math.round(d);
    }

    /**
     * Math.round(float) already saturates at the int limits, so only NaN needs a check.
     */
    public static int roundFloatToInt(float f) {
        if (Float.isNaN(f)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(f);
    }

    /**
     * The channel is dereferenced unconditionally; only the view may be null.
     */
    public static void updateIcons(StackedIconView iconView, Channel channel, Activity activity) {
        if (iconView == null) {
            return;
        }

        boolean hasArchive = channel.catchupEnabled;
        iconView.setIconVisibility(hasArchive ? View.VISIBLE : View.GONE, "arch");

        StreamSwitcher.Store router = StreamSwitcher.store;
        // Shown only when StreamSwitcher.store.names is non-empty and maps this channel to a
        // non-null value.
        boolean isMultistream = ((router.names.isEmpty() == true || router.names.get(channel) == null) == false);
        iconView.setIconVisibility(isMultistream ? View.VISIBLE : View.GONE, "dup");

        boolean isFav = Dispatcher.accepts(channel) == true;
        iconView.setIconVisibility(isFav ? View.VISIBLE : View.GONE, "fav");

        boolean isBad = Scheduler.loader.badChannels.contains(channel) == true;
        iconView.setIconVisibility(isBad ? View.VISIBLE : View.GONE, "bad");

        // Marks the channel held by an open PlayerActivity's host; any other activity type leaves
        // the badge hidden.
        boolean isAct = (activity instanceof PlayerActivity) && (Intrinsics.areEqual((((PlayerActivity)activity).host).channel, channel));
        iconView.setIconVisibility(isAct ? View.VISIBLE : View.GONE, "act");
    }

    /**
     * Returns one minus the edit distance divided by the longer length. For "kitten" and "sitting"
     * the distance is 3 and the longer length is 7, so the result is (7 - 3) / 7 ≈ 0.571. Equal
     * strings, including two nulls, return 1.0 early, and a single null throws on length().
     */
    public static double similarity(String s1, String s2) {
        if (Intrinsics.areEqual(s1, s2)) {
            return 1.0;
        }

        int costThreshold = Math.max(s1.length(), s2.length());
        boolean isValid = costThreshold > 0;

        return isValid
                ? (costThreshold - levenshteinDistance(s1, s2)) / (double) costThreshold
                : (double) 1.0f;
    }

    /**
     * Fills a full (lhs+1) by (rhs+1) table, so time and memory grow with the product of the
     * lengths. For "cat" and "cut" only the middle letters differ, so the distance is 1.
     */
    private static int levenshteinDistance(String lhs, String rhs) {                          
        int len0 = lhs.length() + 1;                                                     
        int len1 = rhs.length() + 1;                                                     
                                                                                        
        // the array or distances                                                       
        int[][] cost = new int[len0][len1];                                              
                                                                                        
        // initial cost of skipping prefix in String s0                                 
        for (int i = 0; i < len0; i++) cost[i][0] = i;                                   
                                                                                        
        // initial cost of skipping prefix in String s1                                 
        for (int j = 1; j < len1; j++) cost[0][j] = j;                                   
                                                                                        
        // dynamically computing the array of distances                                  
                                                                                        
        // transformation cost for each letter in s0                                     
        for (int i = 1; i < len0; i++) {                                                 
            // transformation cost for each letter in s1                                 
            for (int j = 1; j < len1; j++) {                                             
                // matching current letters in both strings                              
                int match = (lhs.charAt(i - 1) == rhs.charAt(j - 1)) ? 0 : 1;            
                                                                                        
                // computing cost for each transformation                                
                int cost_replace = cost[i - 1][j - 1] + match;                           
                int cost_insert  = cost[i][j - 1] + 1;                                   
                int cost_delete  = cost[i - 1][j] + 1;                                   
                                                                                        
                // keep minimum cost                                                     
                cost[i][j] = Math.min(Math.min(cost_insert, cost_delete), cost_replace); 
            }                                                                            
        }                                                                                
                                                                                        
        // the distance is the cost for transforming all letters in both strings 
        return cost[lhs.length()][rhs.length()];                                        
    }

    public static final String formatHostPort(InetAddress inetAddress, int port) {

        String hostAddress;
        if (inetAddress instanceof Inet6Address) {
            hostAddress = ("[" + formatIpv6((Inet6Address) inetAddress) + "]");
        } else {
            hostAddress = inetAddress.getHostAddress();
        }

        String address;
        if (port == 80 || port <= 0) {
            address = hostAddress;
        } else {
            address = hostAddress + ":" + port;
        }

        return address;
    }

    /**
     * Builds the compressed text form: lowercase hex groups without leading zeros, with the
     * longest run of two or more zero groups replaced by "::".
     */
    public static final String formatIpv6(Inet6Address ipv6) {

        // The 16 address bytes are read big-endian, ByteBuffer's default, so the eight groups come
        // out in network order; masking with 0xffff maps each signed short to 0..65535.
        ByteBuffer buffer = ByteBuffer.wrap(ipv6.getAddress());
        ShortBuffer shortBuffer = buffer.asShortBuffer();

        final int NUM_SHORTS = 8;
        int[] values = new int[NUM_SHORTS];

        for (int i = 0; i < NUM_SHORTS; i++) {
            values[i] = shortBuffer.get() & 0xffff;
        }

        // Find the longest run of 0s.

        r_2 zeroes = new r_2();
        r_2 longest = new r_2();

        // A zero run's start goes in a and its length in b; only a strictly longer run replaces
        // the kept one, so on a tie the first run wins.
        for (int i = 0; i < NUM_SHORTS; i++) {
            if (values[i] == 0) {
                if (zeroes.a < 0) {
                    zeroes.a = i;
                }
                zeroes.b++;
            } else if (zeroes.a >= 0) {

                if (zeroes.b > longest.b) {
                    longest = zeroes;
                }

                zeroes = new r_2();
            }
        }

        // A run that reaches the last group never meets a non-zero value, so it is compared here,
        // after the loop.
        if (zeroes.b > longest.b) {
            longest = zeroes;
        }

        // Format the address, collapsing a run of at least two zero groups into "::".

        N4.d_2<Integer, Integer> bounds;
        // A lone zero group is printed as "0" rather than "::". Bounds of (-1, -1) match no index,
        // so every group after the first gets a leading colon.
        if (longest.b >= 2) {
            bounds = new N4.d_2<>(longest.a, longest.a + longest.b);
        } else {
            bounds = new N4.d_2<>(-1, -1);
        }

        int minCompressed = ((Number) bounds.j).intValue();
        int maxCompressed = ((Number) bounds.k).intValue();

        StringBuilder sb = new StringBuilder();

        // For 2001:db8:0:0:0:0:2:1 the run starts at 2 with length 4, so the bounds are (2, 6).
        // Groups 2 to 5 collapse to "::", and group 6 skips its colon because i equals
        // maxCompressed, giving "2001:db8::2:1".
        for (int i = 0; i < NUM_SHORTS; i++) {

            if (i >= minCompressed && i < maxCompressed) {
                if (i == minCompressed) {
                    sb.append("::");
                }
                continue;
            }

            if (i != 0 && i != maxCompressed) {
                sb.append(':');
            }

            h1.v_2.b(16);
            String hex = Integer.toString(values[i], 16);
            sb.append(hex);
        }

        String ipv6String = sb.toString();
        return ipv6String;
    }

    /**
     * Modes are matched by equality with their singletons; an unmatched mode throws
     * NoWhenBranchMatchedException.
     */
    public static InputStream openDecompressed(SourceFactoryF mode, BufferedInputStream is) throws IOException {
        InputStream inputStream;
        if (Intrinsics.areEqual(mode, DialogBuilder.INSTANCE))
            inputStream = is;
        else if (Intrinsics.areEqual(mode, GzipMode.INSTANCE))
            inputStream = new GZIPInputStream(is);
        else if (Intrinsics.areEqual(mode, MediaResolver.INSTANCE)) {
            // Snappy.uncompress takes a whole array, so this branch holds the compressed and
            // uncompressed data in memory at the same time.
            byte[] bytes = q1.u_2.p(is);
            byte[] uncompressed = Snappy.uncompress(bytes, 0, bytes.length);
            inputStream = new ByteArrayInputStream(uncompressed);
        }
        else if (Intrinsics.areEqual(mode, SourceFactoryJ.INSTANCE) || Intrinsics.areEqual(mode, ItemRepository.INSTANCE))
            inputStream = new XZInputStream(is);
        else
            throw new NoWhenBranchMatchedException();

        return inputStream;
    }

    /**
     * The pass-through mode returns a copy, so callers can change it without touching input. In
     * the Snappy branch, empty input comes back as is, and a refused size or a decode failure
     * gives null. Other failures, including an unknown mode, are rethrown unchecked.
     */
    public static byte[] decompress(SourceFactoryF mode, byte[] input) {
        try {
            byte[] bytes;
            if (mode instanceof DialogBuilder)
                bytes = Arrays.copyOf(input, input.length);
            else if (mode instanceof GzipMode) {
                ByteArrayInputStream inputStream = new ByteArrayInputStream(input);
                GZIPInputStream gz = new GZIPInputStream(inputStream);
                bytes = q1.u_2.p(gz);
            }
            else if (mode instanceof MediaResolver) {
                if (input.length == 0)
                    return input;
                int uncompressedLength = Snappy.getUncompressedLength(input, 0);
                // Refuse sizes that cannot fit in memory or are implausible for the input
                if (uncompressedLength > 1000000) {
                    if (uncompressedLength > 10000000) {
                        long maxMemory = Runtime.getRuntime().maxMemory();
                        if (maxMemory < (Runtime.getRuntime().totalMemory() + uncompressedLength))
                            return null;
                    }
                    if (uncompressedLength > (100 * input.length))
                        return null;
                }
                try {
                    bytes = Snappy.uncompress(input, 0, input.length);
                }
                catch (IndexOutOfBoundsException e) {
                    bytes = null;
                    AppGlobals.logError(e, null);
                }
                catch (CorruptionException e) {
                    bytes = null;
                    AppGlobals.logError(e, null);
                }
            }
            else if (mode instanceof SourceFactoryJ || Intrinsics.areEqual(mode, ItemRepository.INSTANCE)) {
                ByteArrayInputStream inputStream = new ByteArrayInputStream(input);
                XZInputStream xz = new XZInputStream(inputStream);
                bytes = q1.u_2.p(xz);
            }
            else
                throw new NoWhenBranchMatchedException();

            return bytes;
        } catch (Throwable e) {
            // sneakyThrow never returns. The throw keyword only lets the compiler treat the catch
            // as ending, and the original exception propagates unchanged.
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns null on an IOException, or when the Snappy fallback yields null.
     */
    public static InputStream sniffDecompress(BufferedInputStream is) {
        try {
            // Marking before the probe and resetting after it lets the six header bytes be read
            // without consuming them, so the chosen decoder starts at the first byte.
            is.mark(6);
            int b0 = is.read();
            int b1 = is.read();
            int b2 = is.read();
            int b3 = is.read();
            int b4 = is.read();
            int b5 = is.read();

            is.reset();

            TaskDispatcher bs = new TaskDispatcher(19, is);
            N4.f_2 bytes = new N4.f_2(bs);

            // XZ magic
            if (b0 == 0xFD && b1 == 0x37 &&
                    b2 == 0x7A && b3 == 0x58 && b4 == 0x5A && b5 == 0x00) {
                try {
                    // If the reader rejects the data, reset rewinds to this mark. Per
                    // BufferedInputStream it can fail with an IOException, and so a null result,
                    // once more than 1024 bytes have been read since the mark.
                    is.mark(1024);
                    return openDecompressed(ItemRepository.INSTANCE, is);
                }
                catch (org.tukaani.xz.XZFormatException e) {
                    N4.f_2 logger = AppGlobals.mainHandler;
                    is.reset();
                }
            }

            // GZIP magic
            if (b0 == 0x1F && b1 == 0x8B) {
                try {
                    is.mark(1024);
                    return openDecompressed(GzipMode.INSTANCE, is);
                }
                catch (ZipException e) {
                    N4.f_2 logger = AppGlobals.mainHandler;
                    is.reset();
                }
            }

            // Otherwise treat the whole stream as Snappy data
            byte[] bytes_v = decompress(MediaResolver.INSTANCE, (byte[]) bytes.getValue());
            return (bytes_v != null) ? (new ByteArrayInputStream(bytes_v)) : null;
        }
        catch (IOException e) {
            return null;
        }
    }

    /**
     * Only the string resource id and settings2 vary between calls; every other SettingItem
     * argument is fixed here.
     */
    public static final SettingItem buildConfig(int dimmStringResource, AppSettings settings2) {
        return new SettingItem(false, new StringResolver(dimmStringResource, 0), null, null, new ItemValidator(19), null, null,
                settings2, null, new SettingsValueFactory(1), null, null, null, null,
                null, null, false, null, false, false, false, 4193645 );
    }

    /**
     * Returns the 32-bit pattern of an unsigned value, truncating fractions. NaN and non-positive
     * values give 0, and 4294967295 or more gives -1 (all bits set). Between those limits, values
     * above Integer.MAX_VALUE wrap: 3,000,000,000 becomes 852,516,353 + Integer.MAX_VALUE, which
     * overflows to -1,294,967,296, the same bits as 3,000,000,000 unsigned.
     */
    public static final int doubleToClampedInt(double value) {
        if (Double.isNaN(value) || value <= 0)
            return 0;

        if (value >= 4294967295d)
            return -1;

        if (value <= Integer.MAX_VALUE)
            return (int) value;
        else
            return (int) (value - Integer.MAX_VALUE) + Integer.MAX_VALUE;
    }

    /**
     * Takes the first IPv4 entry in list order and throws IllegalArgumentException when there is
     * none; hasIpv4Address runs the same test without throwing.
     */
    public static final InterfaceAddress getIpv4Address(NetworkInterface ni) {
        Iterator<InterfaceAddress> iterator = ((NetworkInterface)ni).getInterfaceAddresses().iterator();
        InterfaceAddress interfaceAddress = null;
        while (iterator.hasNext()) {
            InterfaceAddress candidate = iterator.next();
            if (candidate.getAddress() instanceof Inet4Address) {
                interfaceAddress = candidate;
                break;
            }
        }
        if (interfaceAddress == null)
            throw new IllegalArgumentException(ni + " does not have IPv4 address.");
        return interfaceAddress;
    }

    /**
     * Only link-local IPv6 addresses qualify; other IPv6 addresses are skipped.
     */
    public static final InterfaceAddress getIpv6LinkLocalAddress(NetworkInterface ni) {
        Iterator<InterfaceAddress> iterator = ((NetworkInterface)ni).getInterfaceAddresses().iterator();
        InterfaceAddress interfaceAddress = null;
        while (iterator.hasNext()) {
            InterfaceAddress candidate = iterator.next();
            if (candidate.getAddress() instanceof Inet6Address &&
                    ((Inet6Address) candidate.getAddress()).isLinkLocalAddress()) {
                interfaceAddress = candidate;
                break;
            }
        }
        if (interfaceAddress == null)
            throw new IllegalArgumentException(ni + " does not have IPv6 address.");
        return interfaceAddress;

    }

    /**
     * Maps a primitive Class to its boxed type, for example int to Integer and void to Void;
     * reference types are returned unchanged.
     */
    public static final Class toWrapperClass(g5.a_2 kClass) {
        Class<?> indexOf = ((a5.a_2) kClass).a();
        if (!indexOf.isPrimitive()) {
            return indexOf;
        }
        switch (String.valueOf(indexOf.getName())) {
            case "boolean":
                return Boolean.class;
            case "double":
                return Double.class;
            case "long":
                return Long.class;
            case "int":
                return Integer.class;
            case "byte":
                return Byte.class;
            case "short":
                return Short.class;
            case "char":
                return Character.class;
            case "void":
                return Void.class;
            case "float":
                return Float.class;
            default:
                return indexOf;
        }
    }

    public static final boolean hasIpv4Address(NetworkInterface networkInterface) {
        List<InterfaceAddress> interfaceAddresses = networkInterface.getInterfaceAddresses();
        if (interfaceAddresses.isEmpty()) {
            return false;
        }
        Iterator<InterfaceAddress> it = interfaceAddresses.iterator();
        // Returns false once the addresses run out, and leaves the loop to return true at the
        // first Inet4Address.
        do {
            if (!it.hasNext()) {
                return false;
            }
        } while (!(((InterfaceAddress) it.next()).getAddress() instanceof Inet4Address));
        return true;
    }

    public static final boolean hasIpv6LinkLocalAddress(NetworkInterface networkInterface) {
        List<InterfaceAddress> interfaceAddresses = networkInterface.getInterfaceAddresses();
        if (interfaceAddresses.isEmpty()) {
            return false;
        }
        Iterator<InterfaceAddress> it = interfaceAddresses.iterator();
        InetAddress address;
        do {
            if (!it.hasNext()) {
                return false;
            }
            address = it.next().getAddress();
        } while (!(address instanceof Inet6Address) ||
                !((Inet6Address) address).isLinkLocalAddress());
        return true;
    }

    public static final boolean isNotSameHost(l5.q_2 node, InetAddress serverAddress) {
        String i = node.i();
        boolean sameHost = false;
        if (i != null) {
            int unused = l5.h_2.a;
            if (i5.h_2.e0(i, "http://", true)) {
                try {
                    sameHost = Intrinsics.areEqual(serverAddress, InetAddress.getByName(new URL(i).getHost()));
                } catch (IOException e) {
                }
            }
        }
        return !sameHost;
    }

    /**
     * Registers the names bad, dup, arch, fav and act that updateIcons toggles; only act gets the
     * accent color.
     */
    public static void setupIconView(StackedIconView iconView) {
        if (iconView == null)
            return;

        iconView.setItemSizePx(DialogUtils.dpToPx(14));
        iconView.setItemPaddingPx(DialogUtils.dpToPx(1));
        int color_ac = DialogUtils.resolveColor(iconView.getContext(), R.attr.colorAccent);

        // All icons start hidden; the last argument marks which optional arguments take their defaults
        StackedIconView.addOrFindIconView(iconView, "bad", 516, 8, null, null, 24);
        StackedIconView.addOrFindIconView(iconView, "dup", 1896, 8, null, null, 24);
        StackedIconView.addOrFindIconView(iconView, "arch", 729, 8, null, null, 24);
        StackedIconView.addOrFindIconView(iconView, "fav", 1229, 8, null, null, 24);
        StackedIconView.addOrFindIconView(iconView, "act", 1035, 8, color_ac, null, 16);
    }

    /**
     * A SocketException from any of these queries counts as unusable.
     */
    public static final boolean isUsableInterface(NetworkInterface networkInterface) {
        try {
            if (!networkInterface.isLoopback() && networkInterface.isUp()) {
                if (networkInterface.supportsMulticast()) {
                    return true;
                }
            }
        } catch (SocketException unused) {
        }
        return false;
    }

    public static final boolean hasValue(l5.q_2 pref) {
        if (pref.h() != null) {
            Arrays.copyOf(new Object[0], 0);
            return true;
        }
        return false;
    }

    /**
     * str must be as long as str2 or exactly one longer, otherwise IllegalArgumentException is
     * thrown. The result alternates characters, starting with str: "ace" and "bd" give "abcde",
     * and "ab" and "cd" give "acbd".
     */
    public static String interleave(String str, String str2) {
        int diff = str.length() - str2.length();
        if (diff < 0 || diff > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb2 = new StringBuilder(str.length() + str2.length());
        for (int i = 0; i < str.length(); i++) {
            sb2.append(str.charAt(i));
            if (str2.length() > i) {
                sb2.append((CharSequence) str2, i, i + 1);
            }
        }
        return sb2.toString();
    }

    /**
     * Does nothing if there is no connection or a hint is already set; editorInfo is read only
     * when the connection is non-null. Otherwise it takes the hint from the nearest ancestor that
     * is a g0_2, and stops with no hint at the first parent that is not a View.
     */
    public static void setHintText(InputConnection connection, EditorInfo editorInfo, View view) {
        if (connection == null || editorInfo.hintText != null) {
            return;
        }
        ViewParent parent = view.getParent();
        while (true) {
            if (!(parent instanceof View)) {
                return;
            }
            if (!(parent instanceof g0_2)) {
                parent = parent.getParent();
            } else {
                editorInfo.hintText = ((g0_2) parent).a();
                return;
            }
        }
    }

    /**
     * The block writes uncompressed data into the stream supplied for the mode. The Snappy branch
     * buffers everything in memory and writes one compressed block at the end, so fos gets nothing
     * if the block throws. XZ uses preset 2 for SourceFactoryJ and 6 for ItemRepository; a lower
     * preset runs faster but compresses less.
     */
    public static void compressTo(SourceFactoryF dataMode, FileOutputStream fos, Z4.l_2 block) throws IOException {
        if (dataMode instanceof DialogBuilder)
            block.b(fos);
        else if (dataMode instanceof GzipMode) {
            GZIPOutputStream os = new GZIPOutputStream(fos);
            try {
                block.b(os);
            } catch (Throwable e) {
                h1.v_2.d(os, e);
                throw e;
            }
            h1.v_2.d(os, null);
        }
        else if (dataMode instanceof MediaResolver) {
            ByteArrayOutputStream os = new ByteArrayOutputStream(1024);
            block.b(os);
            fos.write(Snappy.compress(os.toByteArray()));
        }
        else if (dataMode instanceof SourceFactoryJ || dataMode instanceof ItemRepository) {
            int preset = dataMode instanceof SourceFactoryJ ? 2 : 6;
            OutputStream os = new org.tukaani.xz.XZOutputStream(fos, new org.tukaani.xz.LZMA2Options(preset));
            try {
                block.b(os);
            } catch (Throwable e) {
                h1.v_2.d(os, e);
                throw e;
            }
            h1.v_2.d(os, null);
        }
        else
            throw new NoWhenBranchMatchedException();
    }

    /**
     * Uses the same codec choice and presets as compressTo; failures propagate unchecked through
     * sneakyThrow.
     */
    public static byte[] compress(SourceFactoryF mode, byte[] input) {
        try {
            byte[] bytes;
            if (mode instanceof DialogBuilder)
                bytes = Arrays.copyOf(input, input.length);
            else if (mode instanceof GzipMode) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream(input.length);
                OutputStream gz = new GZIPOutputStream(outputStream);
                try {
                    gz.write(input);
                } catch (Throwable e) {
                    h1.v_2.d(gz, e);
                    throw e;
                }
                h1.v_2.d(gz, null);
                bytes = outputStream.toByteArray();
            }
            else if (mode instanceof MediaResolver) {
                bytes = Snappy.compress(input);
            }
            else if (mode instanceof SourceFactoryJ || mode instanceof ItemRepository) {
                // The capacity is only an initial guess; the buffer grows as needed.
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream(input.length / 10);
                int preset = mode instanceof SourceFactoryJ ? 2 : 6;
                OutputStream os = new org.tukaani.xz.XZOutputStream(outputStream, new org.tukaani.xz.LZMA2Options(preset));
                try {
                    os.write(input);
                } catch (Throwable e) {
                    h1.v_2.d(os, e);
                    throw e;
                }
                h1.v_2.d(os, null);
                bytes = outputStream.toByteArray();
            }
            else
                throw new NoWhenBranchMatchedException();

            return bytes;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * These overrides do nothing, except e, which throws IllegalStateException, and h, which
     * returns 0.
     */
    @Override
    public void a() {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
        throw new IllegalStateException();
    }

    @Override
    public void f(p_2 state, long reason) {
    }

    @Override
    public void g(p_2 state, long reason) {

    }

    @Override
    public int h() {
        return 0;
    }

    @Override
    public void i(p_2 state) {
    }

    @Override
    public void j() {
    }

    /**
     * context.c is passed before context.b, so the two swap places in the constructor call.
     */
    public A0.f_2 toSettings(A0.c_2 context) {
        return new A0.f_2(context.a, context.c, context.b, context.h);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
