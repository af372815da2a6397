package app.favorites;

import app.dialogs.ActionDispatcher;

import android.view.LayoutInflater;


/**
 * Builds a new card presenter on every call of c, tied to the owner and inflater. Kind 0 gives a
 * ProgramCardPresenter with ActionDispatcher(16), and any other kind gives a ChannelCardPresenter
 * with Filter(3).
 */
public final class PresenterFactory implements Z4.a_2 {
    public final ContentRowPresenter owner;
    public final LayoutInflater inflater;
    public final int kind;

    public PresenterFactory(LayoutInflater inflater, ContentRowPresenter owner, int kind) {
        this.kind = kind;
        this.inflater = inflater;
        this.owner = owner;
    }

    @Override
    public final Object c() {
        // ContentPresenterSelector passes 0 for program cards and 1 for channel cards.
        switch (kind) {
            case 0: {
                ActionDispatcher provider = new ActionDispatcher(16);
                return new ProgramCardPresenter(inflater, owner, provider);
            }
            default: {
                Filter provider = new Filter(3);
                return new ChannelCardPresenter(inflater, owner, provider);
            }
        }
    }
}
