package app.settings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import app.guide.VirtualCategory;

/**
 * How the channel lists are shown: the switches the settings set, the sort orders of channels,
 * categories and programmes, and the filter that drops what the view hides.
 */
public final class ViewConfig {
    /** Switching playlists from a channel's menu is offered. */
    public static boolean enabled = true;
    /** The channel menus run restricted (no editing). */
    public static boolean restrictedView;
    /** Channels flagged with an issue cannot be edited. */
    public static boolean restrictFlagged;
    public static boolean reorderAllCategories;
    public static boolean localChannelNumber;
    public static boolean autoNumberFavorite;

    private ViewConfig() {
    }

    /** The sort orders of the channel list (AppSettings.ChannelSortMode and its fallback). */
    public enum ProviderType {
        Provider,
        Name,
        Frequency,
        Number
    }

    /** The items the view shows, in their order: hidden channels are dropped, others pass. */
    public static List filter(Collection items, Object unused) {
        List result = new ArrayList<>(items.size());
        for (Object item : items) {
            if (item instanceof Channel) {
                Channel channel = (Channel) item;
                if (Boolean.TRUE.equals(channel.getEpg().hidden)) {
                    continue;
                }
            }
            result.add(item);
        }
        return result;
    }

    /** The rows of a group list with every group replaced by what it holds. */
    public static List expandGroups(Collection groups, Object unused) {
        List result = new ArrayList<>();
        for (Object item : groups) {
            if (item instanceof VirtualCategory && ((VirtualCategory) item).groups != null) {
                result.addAll(expandGroups(((VirtualCategory) item).groups, null));
            } else {
                result.add(item);
            }
        }
        return result;
    }

    /** Channel order: favourites first when asked, then the sort mode, the fallback, the name. */
    public static int compareChannels(Channel a, Object other, Object mode, boolean favoritesFirst, Object fallback) {
        Channel b = (Channel) other;
        if (favoritesFirst) {
            boolean favA = Boolean.TRUE.equals(a.getEpg().favorite);
            boolean favB = Boolean.TRUE.equals(b.getEpg().favorite);
            if (favA != favB) {
                return favA ? -1 : 1;
            }
        }
        int result = compareBy(a, b, mode);
        if (result == 0 && fallback != mode) {
            result = compareBy(a, b, fallback);
        }
        return result != 0 ? result : compareBy(a, b, ProviderType.Name);
    }

    private static int compareBy(Channel a, Channel b, Object mode) {
        if (mode == ProviderType.Name) {
            return name(a.getDisplayName()).compareTo(name(b.getDisplayName()));
        }
        if (mode == ProviderType.Frequency) {
            // Most watched first.
            return Integer.compare(count(b), count(a));
        }
        if (mode == ProviderType.Number) {
            return Integer.compare(number(a), number(b));
        }
        // Provider order (also for an unknown mode).
        return Integer.compare(a.sortIndex, b.sortIndex);
    }

    private static int count(Channel channel) {
        Integer count = channel.getEpg().count;
        return count != null ? count : 0;
    }

    private static int number(Channel channel) {
        Integer number = channel.getEpg().number;
        return number != null ? number : channel.channelNumber;
    }

    private static String name(String name) {
        return name != null ? name.toLowerCase(Locale.getDefault()) : "";
    }

    /** Programmes by start, then channel, then title. */
    public static int comparePrograms(Program a, Object other) {
        Program b = (Program) other;
        int result = Integer.compare(a.startSec, b.startSec);
        if (result == 0) {
            result = name(a.channelName).compareTo(name(b.channelName));
        }
        return result != 0 ? result : name(a.getDisplayTitle()).compareTo(name(b.getDisplayTitle()));
    }

    /** Categories by name when the list is sorted by name, else in the provider's order. */
    public static int compareCategories(Category a, Object other, Object mode) {
        Category b = (Category) other;
        int result = mode == ProviderType.Name ? 0 : Integer.compare(a.sortOrder, b.sortOrder);
        return result != 0 ? result : name(a.name).compareTo(name(b.name));
    }
}
