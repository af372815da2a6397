/*
 * Picks a source for a channel: a local file, the provider group uri or an EPG uri, ranked by the
 * shared mode string and by caller flags, with an optional search across sibling channels.
 * findFile separately matches a list of name parts against a map of files. Results come back as
 * ResolvedSource, whose mask decides which of the uri and the file survive.
 */
package app.catalog;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;

import app.actions.ChannelNumberPicker;
import app.core.AppGlobals;
import app.guide.Channel;
import app.live.player.Presets;
import app.playlist.ChannelSync;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class StreamResolver {
    /**
     * Read by resolve: "no" gives an empty result, "epg", "file" and "prov" put one source first,
     * and any other value such as "auto" uses the fixed order file, provider uri, EPG uri.
     */
    public static String mode = "auto";

    // Looks up the file for the longest leading run of name parts, joined with and without spaces.
    public static File findFile(ArrayList namespaces, Map files, boolean tryAllExtensions) {
        // An empty list returns null without touching the map.
        if (namespaces.isEmpty()) {
            return null;
        }
        // Counts down from the full list to one part, so longer runs win over shorter ones. For
        // each size the spaced key is tried, then the joined one, then each suffix from
        // ChannelSync.SORT_BY_PREFIX on both, and the first hit returns.
        for (int size = namespaces.size(); size > 0; size--) {
            List words = O4.n_2.L(namespaces, size);
            String spaced = O4.n_2.D(words, " ", null, null, null, 62);
            File file = (File) files.get(spaced);
            if (file != null) {
                return file;
            }
            String joined = O4.n_2.D(words, "", null, null, null, 62);
            File file2 = (File) files.get(joined);
            if (file2 != null) {
                return file2;
            }
            if (tryAllExtensions) {
                for (String suffix : (List<String>) ChannelSync.SORT_BY_PREFIX.getValue()) {
                    File file3 = (File) files.get(spaced + suffix);
                    if (file3 != null) {
                        return file3;
                    }
                    File file4 = (File) files.get(joined + i5.k_2.N0(suffix).toString());
                    if (file4 != null) {
                        return file4;
                    }
                }
            }
        }
        return null;
    }

    public static ResolvedSource resolve(Channel channel, boolean preferFile, int flags) {
        // Bit 2 turns preferFile off and bit 4 allows the sibling search; flags 6 does both.
        boolean preferFile2 = (flags & 2) != 0 ? false : preferFile;
        boolean searchFallback = (flags & 4) != 0;
        try {
            if (Presets.enabled) {
                // Mask 6 keeps the uri and drops the file. A getLast of 0 would throw here and end
                // in the catch below.
                return new ResolvedSource(ChannelNumberPicker.uriForNumber(channel.sortIndex % ChannelNumberPicker.channelRange.getLast()), null, 6);
            } else if (Intrinsics.areEqual(mode, "no")) {
                return new ResolvedSource(null, null, 7);
            } else {
                String filePath = channel.getAttribute("if");
                String group = channel.group;
                String epgUrl = channel.getAttribute("ie");
                Uri parsedUri = null;
                if (group != null && i5.k_2.g0(group, "://", false)) {
                    parsedUri = Uri.parse(group);
                }
                // The file is used only when its path exists at call time.
                File externalFile = (filePath != null && new File(filePath).exists()) ? new File(filePath) : null;
                Uri epgUri = null;
                if (epgUrl != null) {
                    epgUri = Uri.parse(epgUrl);
                }
                // Returns both sources with mask 4, the provider uri or else the EPG uri, even
                // when both are null.
                if (preferFile2) {
                    Uri uri = parsedUri;
                    if (uri == null) {
                        uri = epgUri;
                    }
                    return new ResolvedSource(uri, externalFile, 4);
                }
                String currentMode = mode;
                if (currentMode != null) {
                    // The switch is on the string's hash and each case still checks equals, so
                    // only exact mode strings match; when the chosen source is missing, control
                    // falls through to the fixed order below.
                    switch (currentMode.hashCode()) {
                        case 100636:
                            if (currentMode.equals("epg") && epgUri != null) {
                                return new ResolvedSource(epgUri, null, 6);
                            }
                            break;
                        case 3143036:
                            if (currentMode.equals("file") && externalFile != null) {
                                return new ResolvedSource(null, externalFile, 5);
                            }
                            break;
                        case 3449705:
                            if (currentMode.equals("prov") && parsedUri != null) {
                                return new ResolvedSource(parsedUri, null, 6);
                            }
                            break;
                    }
                }
                if (externalFile != null) {
                    return new ResolvedSource(null, externalFile, 5);
                } else if (parsedUri != null) {
                    return new ResolvedSource(parsedUri, null, 6);
                } else if (epgUri != null) {
                    return new ResolvedSource(epgUri, null, 6);
                } else {
                    if (searchFallback) {
                        Iterable<Channel> siblings = StreamSwitcher.getSiblings(channel);
                        if (siblings != null) {
                            ArrayList<Channel> arrayList = new ArrayList<>();
                            for (Channel sibling : siblings) {
                                if (!Intrinsics.areEqual(sibling, channel)) {
                                    arrayList.add(sibling);
                                }
                            }
                            for (Channel other : arrayList) {
                                // Siblings are resolved with flags 2, which clears preferFile and
                                // lacks bit 4, so the search goes one level deep and never
                                // recurses from a sibling.
                                ResolvedSource resolveFromSiblings = resolve(other, false, 2);
                                // code is never set by the constructor shown, so a sibling's
                                // result counts only when it has a uri or a file.
                                if (resolveFromSiblings.uri != null || resolveFromSiblings.file != null || resolveFromSiblings.code != null) {
                                    return resolveFromSiblings;
                                }
                            }
                        }
                    }
                    return new ResolvedSource(null, null, 7);
                }
            }
        } catch (Exception e) {
            AppGlobals.logError(e, null);
            // Any exception is logged and turned into an empty result with neither uri nor file.
            return new ResolvedSource(null, null, 4);
        }
    }

    public static final class ResolvedSource {
        public final Uri uri;
        public final File file;
        public final Integer code;

        // Bit 1 of the mask drops the uri, bit 2 drops the file.
        public ResolvedSource(Uri uri, File file, int mask) {
            // Worked masks: 4 keeps both, 5 keeps only the file, 6 keeps only the uri, 7 drops
            // both.
            Uri uri2 = (mask & 1) != 0 ? null : uri;
            File file2 = (mask & 2) != 0 ? null : file;
            this.uri = uri2;
            this.file = file2;
            this.code = null;
        }

        @Override
        public final int hashCode() {
            Uri uri = this.uri;
            int hashCode = (uri != null ? uri.hashCode() : 0) * 31;
            File file = this.file;
            int hashCode2 = (hashCode + (file != null ? file.hashCode() : 0)) * 31;
            Integer num = this.code;
            return hashCode2 + (num != null ? num.hashCode() : 0);
        }
    }
}
