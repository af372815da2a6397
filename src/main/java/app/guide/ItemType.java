package app.guide;

/**
 * The kind of a node in the VOD catalogue tree (vod.parser.CatalogItem.type). The first eleven
 * ordinals are the ones CatalogManager.listChildren switches on: 5 All (every item, sorted),
 * 6 Favorite, 7 RecentlyAdded, 8 Discover, 9 Top, 10 Random.
 */
public enum ItemType {
    Lazy(false, true),
    Folder(false, true),
    Video(true, false),
    Series(false, false),
    Group(false, true),
    All(false, true),
    Favorite(false, true),
    RecentlyAdded(false, true),
    Discover(false, true),
    Top(false, true),
    Random(false, true),
    Suggest(false, true),
    SearchResult(false, true),
    Link(false, true),
    Path(false, true),
    Stream(true, false),
    Section(false, true),
    More(false, true),
    Plain(false, true);

    /** Video and Stream nodes start playback when opened; every other kind is browsed. */
    public final boolean playable;
    /** Navigation-only kinds, left out of lists of content such as "recently added". */
    public final boolean hidden;

    public static final N4.f_2<ItemType[]> allValues = new N4.f_2<>((Z4.a_2<ItemType[]>) ItemType::values);

    ItemType(boolean playable, boolean hidden) {
        this.playable = playable;
        this.hidden = hidden;
    }
}
