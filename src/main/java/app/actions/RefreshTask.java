package app.actions;

import kotlin.Unit;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import app.core.AppGlobals;
import app.dialogs.ProgressDialogHelper;
import app.guide.Channel;
import app.settings.CaseInsensitiveOrderAlt;
import app.settings.ConcatDialogTask;
import app.settings.SettingsMenu;

/**
 * Background step of the "only these categories" setting of one provider: collects the names of
 * the categories its channels are listed in (each once, in case-insensitive order), closes the
 * progress dialog and opens the choice on the main thread. Kind 29 is the only kind built.
 */
public final class RefreshTask implements Z4.a_2 {
    public final SettingsMenu menu;
    public final int kind;
    public final ProgressDialogHelper progress;

    public RefreshTask(SettingsMenu menu, int kind, ProgressDialogHelper progress) {
        this.menu = menu;
        this.kind = kind;
        this.progress = progress;
    }

    @Override
    public final Object c() {
        ArrayList<String> names = new ArrayList<>();
        if (menu.config.provider != null) {
            for (Channel channel : menu.config.provider.getItems()) {
                String name = channel.category != null ? channel.category.name : null;
                if (name != null && !names.contains(name)) {
                    names.add(name);
                }
            }
        }
        List<String> sorted = O4.n_2.K(names, new CaseInsensitiveOrderAlt<>());
        progress.cancel();
        ((Handler) AppGlobals.mainHandler.getValue()).post(new ConcatDialogTask(menu, sorted));
        return Unit.INSTANCE;
    }
}
