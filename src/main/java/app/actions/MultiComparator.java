/*
 * Two-argument callback serving many unrelated jobs selected by the mode fixed at construction.
 * Some modes trigger navigation or access checks on a BrowseFragment, HostContext or
 * PlaybackController, and modes 3 and 10 are comparators returning -1, 0 or 1. Modes 8 and 9 read
 * lists from the J5.k_2 unpacker, and modes 11 and 12 serialize a channel. The last mode reports
 * whether timed entries are outdated.
 */
package app.actions;

import app.cache.io.EntryCodec;
import app.catalog.ChildModeGuard;
import app.catalog.ParentalControl;
import app.core.AppGlobals;
import app.core.PacketWriter;
import app.core.TimedEntry;
import app.data.TrackList;
import app.data.ValueList;
import app.dialogs.PlaybackController;
import serialization.ChannelSerializer;
import app.guide.Channel;
import app.action.HostContext;
import app.playback.PlayerAction;
import app.settings2.AppSettings;
import app.tracks.Track;
import app.util.MathUtils;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.view.Display;

import java.util.ArrayList;
import java.util.Map;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class MultiComparator implements Z4.p_2 {
    public final int mode;

    public MultiComparator(int i) {
        this.mode = i;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Modes 0, 2, 6 and 7 ignore the first argument and act only on the second.
                BrowseFragment.openChannel((BrowseFragment) obj2, true, false, 2);
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                BrowseFragment.refresh((BrowseFragment) obj2, false, true, false, 5);
                return Unit.INSTANCE;
            case 3: {
                PlaybackController.Action action = (PlaybackController.Action) obj;
                PlaybackController.Action other = (PlaybackController.Action) obj2;
                int order = action.order;
                int otherOrder = other.order;
                int result = -1;
                // Example: orders 1 and 2 give -1 at once. With equal orders, an id of priority 5
                // sorts before one missing from the map, which counts as 0.
                if (order != otherOrder) {
                    result = Intrinsics.compare(order, otherOrder);
                } else {
                    Lazy lazy = PlaybackController.priorities;
                    Integer priority = (Integer) ((Map) lazy.getValue()).get(action.id);
                    int value = priority != null ? priority.intValue() : 0;
                    Integer otherPriority = (Integer) ((Map) lazy.getValue()).get(other.id);
                    int otherValue = otherPriority != null ? otherPriority.intValue() : 0;
                    // higher priority first, then declaration order
                    if (value > otherValue) {
                        result = -1;
                    } else if (otherValue > value) {
                        result = 1;
                    } else if (action.ordinal() < other.ordinal()) {
                        result = -1;
                    } else if (action.ordinal() > other.ordinal()) {
                        result = 1;
                    } else {
                        result = 0;
                    }
                }
                return Integer.valueOf(result);
            }
            case 4: {
                PlayerActivity playerActivity = ((PlaybackController) obj2).host.activity;
                Boolean cached = ChildModeGuard.cached;
                boolean childMode;
                // The child-mode setting is read once and cached in ChildModeGuard.cached, so
                // later calls skip the settings lookup; checkAccess runs only when child mode is
                // off.
                if (cached != null) {
                    childMode = cached.booleanValue();
                } else {
                    childMode = AppSettings.ChildMode.getBoolean(true);
                    ChildModeGuard.cached = Boolean.valueOf(childMode);
                }
                if (!childMode) {
                    ParentalControl.INSTANCE.checkAccess(new PlayerAction(playerActivity, 3), playerActivity);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                HostContext hostContext = (HostContext) obj;
                PlaybackController playbackController = (PlaybackController) obj2;
                // The Difficulty setting is narrowed to int before the sign test, so any value
                // from 0 upward triggers the access check with a ControllerAction.
                if ((int) AppSettings.Difficulty.getLong(true) >= 0) {
                    ParentalControl parentalControl = ParentalControl.INSTANCE;
                    PlayerActivity playerActivity = hostContext.activity;
                    parentalControl.checkAccess(new ControllerAction(playbackController, 18, hostContext), playerActivity);
                }
                return Unit.INSTANCE;
            }
            case 6:
                BrowseFragment.openChannel((BrowseFragment) obj2, false, true, 1);
                return Unit.INSTANCE;
            case 7:
                ((PlaybackController) obj2).refresh();
                return Unit.INSTANCE;
            case 8: {
                J5.k_2 unpacker = (J5.k_2) obj;
                // Reads one type byte shared by every element, then the count, and decodes exactly
                // that many entries with that type, so the stream must hold them in this order.
                byte type = unpacker.Z();
                int size = unpacker.V();
                ArrayList list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(EntryCodec.readEntry(unpacker, type));
                }
                return new ValueList(list);
            }
            case 9: {
                J5.k_2 unpacker = (J5.k_2) obj;
                int size = unpacker.V();
                ArrayList<Track> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    // Each track is read as id, name and flag, then two optional strings; a NIL
                    // marker is consumed with l0 and leaves that field null.
                    int id = unpacker.j0();
                    String name = unpacker.n0();
                    boolean flag = unpacker.X();
                    J5.b_2 format = unpacker.k();
                    J5.b_2 nil = J5.b_2.NIL;
                    String second = null;
                    String first;
                    if (format == nil) {
                        unpacker.l0();
                        first = null;
                    } else {
                        first = unpacker.n0();
                    }
                    if (unpacker.k() == nil) {
                        unpacker.l0();
                    } else {
                        second = unpacker.n0();
                    }
                    list.add(new Track(id, name, flag, first, second));
                }
                // add a default entry when none has id 0; it is selected only if nothing else is
                boolean hasDefault = false;
                for (Track track : list) {
                    if (track.id == 0) {
                        hasDefault = true;
                        break;
                    }
                }
                if (!hasDefault) {
                    boolean selectDefault = true;
                    for (Track track : list) {
                        if (track.selected) {
                            selectDefault = false;
                            break;
                        }
                    }
                    // Example: tracks 3 and 5 with neither selected get a default with id 0
                    // inserted at index 0 and selected; if track 5 is selected, the default is
                    // added unselected.
                    list.add(0, new Track(0, 24, "default", selectDefault));
                }
                return new TrackList(list);
            }
            case 10: {
                Display.Mode mode = (Display.Mode) obj;
                Display.Mode mode2 = (Display.Mode) obj2;
                int result;
                // largest resolution and refresh rate first
                if (mode.getPhysicalWidth() > mode2.getPhysicalWidth()) {
                    result = -1;
                } else if (mode.getPhysicalWidth() < mode2.getPhysicalWidth()) {
                    result = 1;
                } else if (mode.getPhysicalHeight() > mode2.getPhysicalHeight()) {
                    result = -1;
                } else if (mode.getPhysicalHeight() < mode2.getPhysicalHeight()) {
                    result = 1;
                } else if (mode.getRefreshRate() > mode2.getRefreshRate()) {
                    // Refresh rates are floats compared directly, so 0 is returned only for exact
                    // equality after width and height match.
                    result = -1;
                } else if (mode.getRefreshRate() < mode2.getRefreshRate()) {
                    result = 1;
                } else {
                    result = 0;
                }
                return Integer.valueOf(result);
            }
            // Modes 11 and 12 both write the channel with ChannelSerializer in the same way.
            case 11:
                ChannelSerializer.write((PacketWriter) obj, (Channel) obj2);
                return Unit.INSTANCE;
            case 12:
                ChannelSerializer.write((PacketWriter) obj, (Channel) obj2);
                return Unit.INSTANCE;
            default: {
                TimedEntry entry = (TimedEntry) obj;
                TimedEntry other = (TimedEntry) obj2;
                long timestamp = entry.timestamp;
                // outdated after a year, or after half a year for the second entry
                return Boolean.valueOf(MathUtils.daysToMillis(Integer.valueOf(365)) + timestamp < System.currentTimeMillis() + AppGlobals.timeOffset
                        || (other != null && MathUtils.daysToMillis(Integer.valueOf(182)) + other.timestamp < System.currentTimeMillis() + AppGlobals.timeOffset));
            }
        }
    }
}
