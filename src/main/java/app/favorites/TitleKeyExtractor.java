package app.favorites;


/**
 * Gives the title segment of a path entry for LoadRowsTask: the Category's name, otherwise the
 * Channel's display name, otherwise an empty string.
 */
public final class TitleKeyExtractor implements Z4.l_2 {
    public static final TitleKeyExtractor INSTANCE = new TitleKeyExtractor();

    @Override
    public final Object b(Object item) {
        ContentRowPresenter.ChannelOrProgram i = (ContentRowPresenter.ChannelOrProgram) item;
        String prefix = i.channel != null ? i.channel.name : null;
        if (prefix != null) return prefix;
        return i.program != null ? i.program.getDisplayName() : "";
    }
}
