// Stand-in for androidx.leanback.widget.Presenter (also obfuscated as y_2, its ViewHolder as
// y_2.a_2): makes a view holder for a grid and binds items to it; subclasses do the work.
package androidx.leanback.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class Presenter {

    // Holds one item view; a is the view.
    public static class ViewHolder {
        public final View a;

        public ViewHolder(View view) {
            this.a = view;
        }
    }

    public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(ViewHolder viewHolder, Object item);

    public abstract void onUnbindViewHolder(ViewHolder viewHolder);
}
