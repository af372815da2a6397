/*
 * Decides whether a channel is shown: it passes only when each check holds in turn, the adult
 * flag, catchup for child-safe lists, an optional allowed-number list, the EPG hidden flag, child
 * mode, the preferred stream, and not being radio. Child mode is read through
 * ChildModeGuard.cached, which is filled from the setting on first use.
 */
package app.catalog;

import kotlin.jvm.internal.Intrinsics;
import app.defaults.ChannelCategory;
import app.guide.Category;
import app.guide.Channel;
import app.settings2.AppSettings;

public final class FilterPredicate2 implements Z4.l_2 {
    public final boolean showHidden;
    public final boolean childSafe;
    public final a5.j_2 settings;
    public final N4.b_2 allowedKeys;
    public final boolean skipChildCheck;

    public FilterPredicate2(boolean z, boolean z2, a5.j_2 z3, N4.f_2 lazy, boolean z4) {
        this.showHidden = z;
        this.childSafe = z2;
        this.settings = z3;
        this.allowedKeys = lazy;
        this.skipChildCheck = z4;
    }

    @Override
    public final Object b(Object obj) {
        Channel channel = (Channel) obj;
        boolean z = false;
        // Adult-flagged channels pass only with showHidden; with childSafe a channel also needs
        // catchupEnabled.
        if ((this.showHidden || !channel.hasAdultFlag()) && (!this.childSafe || channel.catchupEnabled)) {
            if (this.settings.j) {
                N4.b_2 keys = this.allowedKeys;
                // When settings.j is true, an empty key array means no restriction; otherwise
                // channelNumber must be in it.
                if (((int[]) keys.getValue()).length != 0 && !O4.h_2.e((int[]) keys.getValue(), channel.channelNumber)) {
                    return z;
                }
            }
            if (this.skipChildCheck || !Intrinsics.areEqual(channel.getEpg().hidden, Boolean.TRUE)) {
                Boolean bool = ChildModeGuard.cached;
                boolean childMode;
                if (bool != null) {
                    childMode = bool;
                } else {
                    childMode = AppSettings.ChildMode.getBoolean(true);
                    ChildModeGuard.cached = childMode;
                }
                // In child mode only channels in a Children category or with the EPG child flag
                // TRUE get through.
                if (childMode) {
                    Category category = channel.category;
                    if ((category != null ? category.type : null) != ChannelCategory.Children && !Intrinsics.areEqual(channel.getEpg().child, Boolean.TRUE)) {
                        return z;
                    }
                }
                // A channel for which pickPreferred returns a different channel is rejected.
                if (Intrinsics.areEqual(StreamSwitcher.pickPreferred(channel), channel) && !Intrinsics.areEqual(channel.getAttribute("type"), "radio")) {
                    Category category = channel.category;
                    if ((category != null ? category.type : null) != ChannelCategory.Radio) {
                        z = true;
                    }
                }
            }
        }
        return z;
    }
}
