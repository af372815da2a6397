package app.favorites;

import functions.Function;

/**
 * Label for one path step: the category name, else the channel's display name, else an empty
 * string.
 */
public final class TitleKeyExtractor implements Function {
    public static final TitleKeyExtractor INSTANCE = new TitleKeyExtractor();

    @Override
    public final Object apply(Object item) {
        ContentRowPresenter.ChannelOrProgram i = (ContentRowPresenter.ChannelOrProgram) item;
        String prefix = i.channel != null ? i.channel.name : null;
        if (prefix != null) return prefix;
        return i.program != null ? i.program.getDisplayName() : "";
    }
}
