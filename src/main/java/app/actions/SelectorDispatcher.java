package app.actions;

import app.sources.Source;

/** Sort-key selector chosen by kind: kind 23 gives a Source's priority. */
public final class SelectorDispatcher implements Z4.l_2 {
    public final int kind;

    public SelectorDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            default:
                return ((Source) obj).priority;
        }
    }
}
