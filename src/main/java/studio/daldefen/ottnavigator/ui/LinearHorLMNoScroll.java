package studio.daldefen.ottnavigator.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A linear layout manager whose list never scrolls on its own (the guide's program rows). */
public final class LinearHorLMNoScroll extends LinearLayoutManager {
    public LinearHorLMNoScroll(int orientation) {
        super(orientation);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
