package app.ui.dialogs;

/**
 * One VOD item the user has watched (CatalogManager.entries, at most 50): what tells the item
 * apart (title, language, season, episode, part) and where it came from.
 */
public final class DialogItem {
    public final String title;
    public final String language;
    public final int level;
    public final int providerId;
    public final int season;
    public final int episode;
    public final int part;
    public final String streamTitle;
    public final String subtitle;
    public final String tag;

    public DialogItem(String title, String language, int level, int providerId, int season, int episode, int part,
                      String streamTitle, String subtitle, String tag) {
        this.title = title;
        this.language = language;
        this.level = level;
        this.providerId = providerId;
        this.season = season;
        this.episode = episode;
        this.part = part;
        this.streamTitle = streamTitle;
        this.subtitle = subtitle;
        this.tag = tag;
    }
}
