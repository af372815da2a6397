// Stand-in for a sequence the code builds as M.I_2(kind, source) (androidx.core.view): kind 0 = the child views of a ViewGroup,
// kind 2 = the items of an Iterable.
package M;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class I_2 implements h5.f_2 {
    private final int kind;
    private final Object source;

    public I_2(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        if (kind == 2) {
            return ((Iterable) source).iterator();
        }
        if (kind == 0) {
            ViewGroup group = (ViewGroup) source;
            return new Iterator<View>() {
                private int index;

                @Override
                public boolean hasNext() {
                    return index < group.getChildCount();
                }

                @Override
                public View next() {
                    View child = group.getChildAt(index++);
                    if (child == null) {
                        throw new NoSuchElementException();
                    }
                    return child;
                }
            };
        }
        throw new IllegalArgumentException("kind " + kind);
    }
}
