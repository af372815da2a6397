package app.defaults;

import app.options.ChoiceOption;

/**
 * The type of a channel category (app.guide.Category.type). Genre types come from the playlist's
 * group names; special types are the app's own lists (all channels, favourites, recent, ...).
 * Category.sortRank and ChannelMenus branch on the ordinals: 4 Favorite sorts second, 10 Adult
 * last, 12 Radio, 13 New and 14 Fold before it; 15 All sorts first and has no popup, 16
 * QuickSwitch sorts fourth and has the short popup.
 */
public enum ChannelCategory {
    Generic(false),
    News(false),
    Sports(false),
    Movies(false),
    Favorite(true),
    Music(false),
    Children(false),
    Educational(false),
    Games(false),
    Information(false),
    Adult(false),
    Foreign(false),
    Radio(false),
    New(true),
    Fold(true),
    All(true),
    QuickSwitch(true),
    Recent(true);

    public static final N4.f_2<ChannelCategory[]> cachedValues = new N4.f_2<>((Z4.a_2<ChannelCategory[]>) ChannelCategory::values);

    private final boolean special;
    /** Menu icon of the type; the genre menu shows the name alone when it is null. */
    public final ChoiceOption icon = null;
    /** Icon code shown beside the type in the genre menu; null for none. */
    public final Integer labelRes = null;

    ChannelCategory(boolean special) {
        this.special = special;
    }

    /** True for the app's own lists, false for genres a playlist group can take. */
    public boolean isSpecial() {
        return special;
    }
}
