package app.dialogs;

/** Marks a dialog whose content gets the dark see-through background (BaseDialog.setupWindow). */
public interface DimmedDialog {
}
