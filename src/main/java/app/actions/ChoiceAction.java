package app.actions;

import kotlin.Unit;

/**
 * Rows of a multi-select popup: kind 0 ("select all", value = what receives the result) selects
 * every item and shows the popup again; kind 1 toggles the item in value.
 */
public final class ChoiceAction implements Z4.a_2<Unit> {
    public final ChoiceDialog dialog;
    public final int kind;
    public final Object value;

    public ChoiceAction(ChoiceDialog dialog, int kind, Object value) {
        this.dialog = dialog;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Unit c() {
        if (kind == 0) {
            dialog.selected.addAll(dialog.items);
            dialog.showChoices((Z4.p_2) value);
        } else if (!dialog.selected.remove(value)) {
            dialog.selected.add(value);
        }
        return Unit.INSTANCE;
    }
}
