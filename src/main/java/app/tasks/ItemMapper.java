/*
 * Implements the two-argument g callback in two modes. The default mode turns one parsed playlist
 * entry, a map of M3uParser keys plus its stream URL, into a Channel appended to the sink list,
 * and may switch on the provider's archive flag. Mode 0 takes two integers and combines them
 * through hoursToMillis and minutesToMillis into a signed seconds value. It then opens a choice
 * dialog over the lazily held item list with that value attached. Both modes return Unit.INSTANCE.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.app.Activity;
import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.actions.ChoiceDialog;
import app.actions.ConditionalActions;
import app.core.RefreshInterval;
import app.guide.Category;
import app.guide.Channel;
import app.iptv.PlaylistChannelProvider;
import app.content.M3uParser;
import app.defaults.ProviderBase;
import app.settings.TimeFormatter;
import app.catalog.TaskScheduler;
import app.util.MathUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class ItemMapper implements Z4.p_2 {
    public final Object activity;
    public final Object provider;
    public final Object sink;
    public final int mode;

    /**
     * The fields are cast differently per mode: the default mode expects a
     * PlaylistChannelProvider, a HashMap passed to ProviderBase.resolveGroup and an ArrayList,
     * while mode 0 expects an Activity, a Z4.a_2 and an N4.b_2.
     */
    public ItemMapper(Object activity, Object provider, Serializable sink, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.provider = provider;
        this.sink = sink;
    }

    @Override
    public final Object g(Object value, Object value2) {
        Object m_result;
        switch (mode) {
            default:
                {
                    Map fields1 = (Map) value;
                    String streamUrl = (String) value2;

                    // Entries without a NAME value are skipped and produce no channel.
                    String id = (String) fields1.get(M3uParser.Key.NAME);
                    if (id == null) {
                        m_result = Unit.INSTANCE;
                        break;
                    }

                    PlaylistChannelProvider host = (PlaylistChannelProvider) activity;
                    // The flag is only switched on here: the first entry carrying any catchup key
                    // sets it, and later entries never clear it.
                    if (!host.archiveEnabled
                            && (fields1.containsKey(M3uParser.Key.CATCHUP_DAYS)
                                    || fields1.containsKey(M3uParser.Key.CATCHUP_TYPE)
                                    || fields1.containsKey(M3uParser.Key.CATCHUP_SOURCE)
                                    || fields1.containsKey(M3uParser.Key.CATCHUP))) {
                        host.archiveEnabled = true;
                    }

                    Object tmp;
                    M3uParser.Key key = M3uParser.Key.LOGO;
                    String iconUrl = null;
                    // The logo value is joined to channelsUrl by plain concatenation, so without a
                    // channelsUrl the channel gets no logo even if the entry has one.
                    if (fields1.get(key) != null
                            && (tmp = host.channelsUrl) != null) {
                        iconUrl = (String) tmp + fields1.get(key);
                    }

                    String epgName = (String) fields1.get(M3uParser.Key.DISPLAY_NAME);
                    Category category = ProviderBase.resolveGroup(fields1, (HashMap) provider);
                    Channel channel = new Channel();
                    String epgId = (String) fields1.get(M3uParser.Key.EPG_ID);
                    // NAME feeds both the name and the title, EPG_ID feeds both guid and epgId,
                    // and DISPLAY_NAME becomes the alternate name.
                    channel.setName(null, id);
                    channel.guid = epgId;
                    channel.title = id;
                    channel.setAlternateName(epgName);
                    channel.category = category;
                    channel.streamUrl = streamUrl;
                    tmp = (String) fields1.get(M3uParser.Key.EPG_ID);
                    if (tmp == null) tmp = epgId;
                    channel.epgId = (String) tmp;
                    // The joined URL must pass the q0, "://" and "http" checks and come back
                    // non-null from MathUtils.cleanUrl; otherwise logo stays as the Channel
                    // constructor left it.
                    if (iconUrl != null
                            && !i5.k_2.q0(iconUrl)
                            && i5.k_2.g0(iconUrl, "://", false)
                            && i5.h_2.e0(iconUrl, "http", false)) {
                        String normalized = MathUtils.cleanUrl(iconUrl);
                        if (normalized != null) channel.logo = normalized;
                    }
                    // catchup is false only when the Intrinsics.areEqual check of CATCHUP against "1" fails
                    // and CATCHUP_DAYS is absent.
                    boolean catchup =
                            !Intrinsics.areEqual(fields1.get(M3uParser.Key.CATCHUP), "1")
                                    && !fields1.containsKey(M3uParser.Key.CATCHUP_DAYS)
                            ? false
                            : true;
                    channel.catchupEnabled = catchup;

                    ((ArrayList) sink).add(channel);
                    m_result = Unit.INSTANCE;
                    break;
                }
            case 0:
                {
                    Integer oldUntilMs = (Integer) value;
                    int oldUntilMs2 = oldUntilMs;
                    Integer newWallMs = (Integer) value2;
                    int newWallMs2 = newWallMs;

                    Integer informOlderSec;
                    // Two zeros give no value. Otherwise the minute part is subtracted when the
                    // first value is negative and added when it is zero or positive, and the
                    // millisecond total is divided by 1000 and cut to int; first 0 with second 5
                    // takes the adding branch, because only a negative first value selects
                    // subtraction.
                    if (oldUntilMs2 == 0 && newWallMs2 == 0) {
                        informOlderSec = null;
                    } else if (oldUntilMs2 < 0) {
                        informOlderSec =
                                (int)
                                        ((MathUtils.hoursToMillis(oldUntilMs)
                                                        - MathUtils.minutesToMillis(newWallMs))
                                                / 1000L);
                    } else {
                        long hoursMs = MathUtils.hoursToMillis(oldUntilMs);
                        informOlderSec =
                                (int)
                                        ((MathUtils.minutesToMillis(newWallMs)
                                                        + hoursMs)
                                                / 1000L);
                    }

                    RefreshInterval r = informOlderSec != null ? new RefreshInterval(informOlderSec * 1000L) : null;
                    Activity host = (Activity) activity;
                    if (r != null) TimeFormatter.formatDuration((int) (r.millis / 1000L), host.getResources());

                    List items = (List) ((N4.b_2) sink).getValue();
                    Context ctx = NavigatorApplication.instance;
                    ctx.getString(2131951890);

                    // The dialog gets the items from sink, prov and a ConditionalActions(18), and
                    // submit receives a ChannelRequestMapper carrying the seconds value, which is
                    // null when both inputs were zero.
                    ConditionalActions cbf = new ConditionalActions(18);
                    Z4.a_2 prov = (Z4.a_2) provider;
                    ChoiceDialog dialog = new ChoiceDialog(host, items, prov, cbf);
                    dialog.submit(null, new ChannelRequestMapper(0, informOlderSec));

                    m_result = Unit.INSTANCE;
                    break;
                }
        }
        return m_result;
    }
}
