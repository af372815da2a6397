package app.options;

/** An icon of the app's icon set, named by its index; rows, menu items and categories carry one. */
public final class ChoiceOption {
    public final int id;

    public ChoiceOption(int index) {
        this.id = index;
    }
}
