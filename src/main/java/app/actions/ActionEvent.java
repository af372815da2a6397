package app.actions;

/** An event handed to the guide's listeners; code 1 asks the guide to go back to what played last. */
public final class ActionEvent {
    public final int code;

    public ActionEvent(int code) {
        this.code = code;
    }
}
