package app.settings;

import kotlin.Unit;
import java.util.List;

import app.dialogs.ActionPopup;

/** Shows an app's row of the app list checked while the app is among the selected ones. */
public final class PackageToggle implements Z4.l_2 {
    public final String packageName;
    public final List selected;

    public PackageToggle(String packageName, List selected) {
        this.packageName = packageName;
        this.selected = selected;
    }

    @Override
    public final Object b(Object item) {
        ((ActionPopup.Item) item).setChecked(selected.contains(packageName));
        return Unit.INSTANCE;
    }
}
