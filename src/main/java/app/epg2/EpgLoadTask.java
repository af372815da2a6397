/*
 * Holds one of several callbacks behind a single Z4.l_2 function, chosen by kind, with target and
 * extra holding whatever that kind needs. Kind 0 computes a since-timestamp for a channel, kind 1
 * loads one EPG source for EpgLoader.loadSources, kind 2 writes "epg" and "epgl" values into a
 * ChannelState, kinds 3 and 4 handle one JSON field name each, and any other kind reads a whole
 * JSON document. Every Throwable, checked ones included, leaves b unchanged through
 * rethrowUnchecked.
 */
package app.epg2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.catalog.ChannelRepository;
import app.catalog.ChannelState;
import app.catalog.Scheduler;
import app.guide.Channel;
import app.iptv.Codec;
import app.player.listeners.ValueReader;
import app.settings.Logger;
import app.tasks.ChannelAction2;
import app.tasks.MultiTask;
import vod.parser.VodParser;

import app.core.AppGlobals;
import app.core.JsonUtils;

import android.util.JsonReader;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EpgLoadTask implements Z4.l_2 {
    public final int kind;
    public final Object target;
    public final Object extra;

    public EpgLoadTask(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final Object b(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    long jMax;
                    String str = (String) obj;
                    Channel channelFindChannel = ChannelRepository.findChannel(Scheduler.loader, str);
                    if (channelFindChannel != null) {
                        Long l = (Long) this.extra;
                        // Without extra the channel's own expiry is the base; with extra the base
                        // is moved forward to at least now minus that many milliseconds.
                        if (l == null) {
                            jMax = channelFindChannel.getExpiry();
                        } else {
                            long expiry = channelFindChannel.getExpiry();
                            jMax = Math.max(expiry, System.currentTimeMillis() + AppGlobals.timeOffset - l.longValue());
                        }
                        // The base is moved back by six hours, for example an expiry of
                        // 1,000,000,000 ms returns 978,400,000.
                        return Long.valueOf(jMax - ((long) ((double) 3600000L * 6)));
                    }
                    ((a5.k_2) this.target).j++;
                    return Long.valueOf((System.currentTimeMillis() + AppGlobals.timeOffset) - ((long) ((double) 86400000L * 7)));
                }
                case 1: {
                    final SourceConfig sourceConfig = (SourceConfig) obj;
                    List listCurrentIndexes = sourceConfig.currentIndexes;
                    GuideSettings mediaResolver = (GuideSettings) this.target;
                    GuideSettings.ItemIndex resolvedSource;
                    // Without index numbers the source applies to the default index, which holds
                    // every sorted channel, including those numbered 0.
                    if (listCurrentIndexes == null) {
                        resolvedSource = mediaResolver.defaultIndex;
                    } else if (listCurrentIndexes.size() == 1) {
                        resolvedSource = (GuideSettings.ItemIndex) mediaResolver.indexes.get(((Number) O4.n_2.x(listCurrentIndexes)).intValue());
                    } else {
                        ArrayList arrayList = new ArrayList();
                        Iterator it = listCurrentIndexes.iterator();
                        while (it.hasNext()) {
                            // Numbers with no index in GuideSettings.indexes yield null and are
                            // dropped instead of failing.
                            GuideSettings.ItemIndex resolvedSource2 = (GuideSettings.ItemIndex) mediaResolver.indexes.get(((Number) it.next()).intValue());
                            if (resolvedSource2 != null) {
                                arrayList.add(resolvedSource2);
                            }
                        }

                        // When fewer than two indexes resolve, the result is taken from what
                        // remains, so nothing is copied.
                        if (arrayList.size() < 2) {
                            resolvedSource = (GuideSettings.ItemIndex) O4.n_2.z(arrayList);
                        } else {
                            // Two or more indexes are merged into a new ItemIndex that holds all
                            // of their channels in list order; a channel present in both appears
                            // twice.
                            final ArrayList<Channel> arrayList2 = new ArrayList<>(1000);
                            Iterator it2 = arrayList.iterator();
                            while (it2.hasNext()) {
                                arrayList2.addAll(((GuideSettings.ItemIndex) it2.next()).items);
                            }

                            resolvedSource = new GuideSettings.ItemIndex(arrayList2, true);
                        }
                    }

                    // A source with no channels to fill is skipped without any tag.
                    if (resolvedSource != null && !resolvedSource.items.isEmpty()) {
                        final String name3 = sourceConfig.getName();
                        final EpgLoader epgLoader0 = (EpgLoader) this.extra;
                        final ChannelAction2 action2 = new ChannelAction2(mediaResolver, name3, epgLoader0, resolvedSource, sourceConfig);
                        String http = sourceConfig.url;
                        // With no URL, only action2.c() runs, with no download and no timing tags.
                        if (http == null) {
                            action2.c();
                            return Unit.INSTANCE;
                        }
                        // URLs rejected by these i5.k_2 checks on the string and on '.' are
                        // dropped silently, with no tag written.
                        if (i5.k_2.q0(http) || !i5.k_2.h0(http, '.')) {
                            return Unit.INSTANCE;
                        }
                        CopyOnWriteArrayList copyOnWriteArrayListSynchronizedList = mediaResolver.tags;
                        copyOnWriteArrayListSynchronizedList.add("loading epg source " + name3 + "…");

                        final BatchLoader batch = new BatchLoader(mediaResolver, sourceConfig);

                        // The start time uses the same offset clock as the end time in the finally
                        // block, so the reported duration stays consistent.
                        long startT = (System.currentTimeMillis() + AppGlobals.timeOffset);
                        try {
                            try {
                                MultiTask multitask = new MultiTask(mediaResolver, resolvedSource, batch, sourceConfig, 14);

                                String strResolve = Logger.resolveUrl(Logger.INSTANCE, http);
                                int probe = new Codec(strResolve).probe((EpgConsumer) multitask.c(), mediaResolver, sourceConfig, action2);
                                // A non-zero probe result is passed as the key into the source's
                                // fallbacks, so each failure code can have its own fallback URLs.
                                if (probe != 0) {
                                    EpgLoader.loadFallbackSources(sourceConfig, mediaResolver, multitask, probe);
                                }

                            } catch (Exception e) {
                                // Exceptions from probing or from the fallbacks are logged to tags
                                // and to AppGlobals and not thrown, so one failing source does not
                                // abort the parallel load of the others.
                                copyOnWriteArrayListSynchronizedList.add(name3 + ": ERR:" + e.getClass().getSimpleName() + ":" + e.getMessage());
                                AppGlobals.logError(e, null);
                            }

                        } finally {

                            // Integer division gives whole seconds, for example 125,400 ms is
                            // reported as "end (125s)".
                            long ms2 = ((System.currentTimeMillis() + AppGlobals.timeOffset) - startT) / 1000;

                            copyOnWriteArrayListSynchronizedList.add(name3 + ": end (" + ms2 + "s)");
                            // batch.flush() runs in finally, so any data already gathered is
                            // written even when probing throws.
                            batch.flush();

                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    ChannelState channel = (ChannelState) obj;
                    ProgramHolder.ProgramInfo info = (ProgramHolder.ProgramInfo) this.target;
                    // The value stored as "epg" is drawn from info.genres by O4.n_2.x.
                    channel.put((String) O4.n_2.x(info.genres), "epg");

                    // Writes "epgl" as the hex of the title's hash, then ':' and the program id;
                    // EpgLoader.loadEpg splits an "epgl" extra at ':' and matches the first part
                    // against SourceConfig.providerId. Math.abs(Integer.MIN_VALUE) stays negative,
                    // so that hash becomes "80000000".
                    channel.put(Integer.toHexString(Math.abs(((ProgramHolder.ProgramKey) this.extra).title.hashCode())) + ":" + info.id, "epgl");
                    return Unit.INSTANCE;
                }
                case 3: {
                    // Used per field name of a JSON object: only "url" is read and stored after
                    // i5.k_2.N0.
                    if (Intrinsics.areEqual((String) obj, "url")) {
                        String strTrim = i5.k_2.N0(((JsonReader) this.extra).nextString()).toString();
                        ((VodParser.UrlHolder) this.target).url = strTrim;
                        return Unit.INSTANCE;
                    }
                    ((JsonReader) this.extra).skipValue();
                    return Unit.INSTANCE;
                }
                case 4: {
                    // Same pattern as kind 3, but stores the "title" field into a TitleHolder.
                    if (Intrinsics.areEqual((String) obj, "title")) {
                        String strTrim2 = i5.k_2.N0(((JsonReader) this.extra).nextString()).toString();
                        ((VodParser.TitleHolder) this.target).title = strTrim2;
                        return Unit.INSTANCE;
                    }
                    ((JsonReader) this.extra).skipValue();
                    return Unit.INSTANCE;
                }
                default: {
                    a5.m_2 holder = (a5.m_2) this.target;
                    ValueReader valueReader = (ValueReader) this.extra;
                    Reader reader = (Reader) obj;
                    // Any other kind treats the argument as a Reader, wraps it in a JsonReader and
                    // stores the ValueReader's result in holder.k.
                    final JsonReader androidReader = JsonUtils.newReader(reader);
                    try {
                        try {
                            holder.k = valueReader.read(androidReader);

                        } catch (Exception readError) {

                            // An Exception while reading is logged together with the reader's
                            // description and leaves holder.k unset; the method still returns
                            // normally.
                            AppGlobals.logError(readError, androidReader.toString());

                        }
                    } catch (Throwable e) {
                        // Non-Exception Throwables are passed with the reader to h1.v_2.d and then
                        // propagated.
                        try {
                            throw e;
                        } finally {
                            h1.v_2.d(androidReader, e);
                        }
                    }
                    // On the normal path h1.v_2.d is called with null instead of the throwable.
                    h1.v_2.d(androidReader, null);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns; the throw keyword only satisfies the compiler's flow
            // check.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. IOException from JsonReader) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // throwable is thrown unchanged.
        throw (T) thrown;
    }
}
