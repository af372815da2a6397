// Stand-in for androidx.leanback.widget.ArrayObjectAdapter (also obfuscated as b_2): a list of
// items for a grid that tells its observers about changes.
package androidx.leanback.widget;

import android.database.Observable;

import java.util.ArrayList;

public class ArrayObjectAdapter {
    // Observers of this adapter; b/c/d/e report changed, inserted, removed and changed ranges.
    public final DataObservable a = new DataObservable();
    public final ArrayList<Object> items = new ArrayList<>();

    public int size() {
        return items.size();
    }

    public void add(int index, Object item) {
        items.add(index, item);
        a.c(index, 1);
    }

    public void registerObserver(DataObserver observer) {
        a.registerObserver(observer);
    }

    public void unregisterObserver(DataObserver observer) {
        a.unregisterObserver(observer);
    }

    // Hears about changes to the adapter's items.
    public abstract static class DataObserver {
        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }
    }

    public static final class DataObservable extends Observable<DataObserver> {
        // Items were updated in place.
        public void b(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeChanged(positionStart, itemCount);
            }
        }

        public void c(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
            }
        }

        public void d(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
            }
        }

        // Items changed.
        public void e(int positionStart, int itemCount) {
            b(positionStart, itemCount);
        }
    }
}
