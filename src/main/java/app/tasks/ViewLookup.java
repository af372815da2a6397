/*
 * Supplies a view on demand: kind 0 looks up the go_advanced_epg child inside the held view, and
 * any other kind returns the held view itself.
 */
package app.tasks;

import android.view.View;

import studio.daldefen.ottnavigator.R;

public final class ViewLookup implements Z4.a_2 {
    public final int kind;
    public final View view;

    public ViewLookup(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                // findViewById returns null when no child with that id exists under this view.
                return this.view.findViewById(R.id.go_advanced_epg);
            default:
                return this.view;
        }
    }
}
