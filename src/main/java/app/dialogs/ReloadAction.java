/*
 * Kind 0 defers the work by asking the owner to run a kind 1 copy of itself, with the same owner
 * and callback, through runWhenReady. Any nonzero kind calls performWithCallback right away.
 */
package app.dialogs;

import kotlin.Unit;

public final class ReloadAction implements Z4.a_2 {
    public final int kind;
    public final PlaybackController owner;
    public final Z4.a_2 callback;

    public ReloadAction(int kind, PlaybackController owner, Z4.a_2 callback) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    public Object c() {
        if (this.kind != 0) {
            this.owner.performWithCallback(callback);
        } else {
            PlaybackController owner;
            (owner = this.owner).runWhenReady(new ReloadAction(1, owner, callback));
        }
        return Unit.INSTANCE;
    }
}
