// Stand-in for androidx.appcompat.widget.Toolbar on the platform's Toolbar: p() opens the overflow menu; U is the presenter of an
// expanded action item (f_2, its item in k).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.menu.h_2;

public class Toolbar extends android.widget.Toolbar {
    /** The expanded-item presenter; null while no item is expanded through it. */
    public f_2 U;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** showOverflowMenu. */
    public final boolean p() {
        return showOverflowMenu();
    }

    /** ExpandedActionViewMenuPresenter: k is the item whose action view is expanded. */
    public static final class f_2 {
        public h_2 k;
    }
}
