package app.player.listeners;

import kotlin.Unit;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/**
 * Told when a provider has loaded more about a VOD item the description pane shows: while the
 * pane still shows that request (generation), invalidate runs so the pane is filled again.
 */
public final class DescriptionCallback implements Z4.l_2<Object, Unit> {
    public final int generation;
    public final int kind;
    public final Z4.a_2 invalidate;
    public final ShowDescriptionView view;

    public DescriptionCallback(int generation, int kind, Z4.a_2 invalidate, ShowDescriptionView view) {
        this.generation = generation;
        this.kind = kind;
        this.invalidate = invalidate;
        this.view = view;
    }

    @Override
    public final Unit b(Object info) {
        if (generation == view.requestId.get() && invalidate != null) {
            invalidate.c();
        }
        return Unit.INSTANCE;
    }
}
