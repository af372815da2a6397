package app.guide;

import app.defaults.ChannelCategory;

import java.util.Locale;

/**
 * The genre a playlist group belongs to, found from its name or given by the playlist
 * ("foreign", "edu", "game", ...). Each genre gives the type of the channel category it builds.
 */
public enum ListType {
    FOREIGN(ChannelCategory.Foreign, false, "foreign", "зарубеж", "international"),
    EDUCATIONAL(ChannelCategory.Educational, false, "educat", "science", "познават", "документ", "docu"),
    GAMES(ChannelCategory.Games, false, "game", "игр"),
    NEWS(ChannelCategory.News, false, "news", "новост", "информац"),
    ADULT(ChannelCategory.Adult, true, "adult", "xxx", "18+", "взросл", "эрот"),
    CHILDREN(ChannelCategory.Children, false, "kid", "child", "детск", "мульт", "cartoon"),
    MOVIES(ChannelCategory.Movies, false, "movie", "film", "cinema", "кино", "фильм"),
    MUSIC(ChannelCategory.Music, false, "music", "музык"),
    RADIO(ChannelCategory.Radio, false, "radio", "радио"),
    SPORTS(ChannelCategory.Sports, false, "sport", "спорт");

    public final ChannelCategory category;
    /** Left out of the genre list offered in the settings. */
    public final boolean hidden;
    private final String[] keywords;

    ListType(ChannelCategory category, boolean hidden, String... keywords) {
        this.category = category;
        this.hidden = hidden;
        this.keywords = keywords;
    }

    public static final Finder DEFAULT_FINDER = new Finder(values());

    /** Finds the genre whose keyword a group name contains, ignoring case. */
    public static final class Finder {
        private final ListType[] types;

        public Finder(ListType[] types) {
            this.types = types;
        }

        public static ListType find(Finder finder, String name) {
            if (name == null) {
                return null;
            }
            String lower = name.toLowerCase(Locale.ROOT);
            for (ListType type : finder.types) {
                for (String keyword : type.keywords) {
                    if (lower.contains(keyword)) {
                        return type;
                    }
                }
            }
            return null;
        }
    }
}
