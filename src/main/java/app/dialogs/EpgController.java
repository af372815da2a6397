package app.dialogs;

public final class EpgController {
}
