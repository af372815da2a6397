package app.tasks;

import kotlin.Unit;
import app.dialogs.ActionPopup;
import app.guide.Category;

/** Customizes the source picker opened for a category: the popup names that category. */
public final class SourceFactoryJ implements Z4.l_2 {
    public final Category category;
    public final Z4.a_2 callback;
    public final int kind;

    public SourceFactoryJ(Category category, Z4.a_2 callback, int kind) {
        this.category = category;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object b(Object popup) {
        if (this.category != null) {
            ActionPopup.addMessage((ActionPopup) popup, this.category.name, null, 2);
        }
        return Unit.INSTANCE;
    }
}
