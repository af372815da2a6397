/*
 * Shows the user VOD source list as an action popup. Saved entries are read from
 * AppSettings.UserVods as ';'-separated lines, and each line is parsed as a source, a comma, then
 * an optional name. Each entry becomes a numbered item whose action is an ActionTask2 over one
 * shared entries list, and a final item runs EpgSourceSelectAction over that same list.
 */
package app.settings2;

import android.content.Context;

import java.util.ArrayList;

import app.dialogs.ActionPopup;
import app.options.ChoiceOption;
import app.settings.DialogUtils;
import app.settings.Logger;
import app.util.MathUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class UserVodsDialog {
    public static final void show(ScreenState state) {
        Context context = NavigatorApplication.instance;
        String title = (context == null ? null : context).getString(2131952664);
        DialogCallback callback = new DialogCallback(state, 4);
        int index = 0;
        ActionPopup popup = new ActionPopup(4, callback, title, false);
        Iterable stored = AppSettings.getList(AppSettings.UserVods, ';');
        int size = O4.j_2.l(stored);
        ArrayList list = new ArrayList<>(size);
        for (String line : (Iterable<String>) stored) {
            String source = i5.k_2.I0(line, ',', line);
            String name = MathUtils.emptyToNull(i5.k_2.L0(line, ',', ""));
            // A blank name part becomes null; the Logger lookup is tried next and the source
            // itself is the last fallback, so every entry ends up with a non-null display name.
            if (name == null) {
                name = Logger.INSTANCE.lookup(source);
                if (name == null) {
                    name = source;
                }
            }
            TextPair entry = new TextPair();
            entry.second = name;
            entry.first = source;
            list.add(entry);
        }
        // This copy is the list that every item's action shares, so a removal made in ActionTask2
        // is visible to all of them.
        ArrayList entries = new ArrayList<>(list);
        for (Object item : entries) {
            int next = index + 1;
            if (index < 0) {
                O4.i_2.k();
                throw null;
            }
            TextPair entry = (TextPair) item;
            String name = entry.second;
            String source = entry.first;
            DialogUtils dialogUtils = DialogUtils.INSTANCE;
            // The icon comes from the item's zero-based position, so items are numbered in stored
            // order.
            int color = DialogUtils.numberIcon(index);
            ActionPopup.addItem(popup, name, source, null, false, false, new ChoiceOption(color), null, null, null,
                    null, null, false, null, null, null, false, new ActionTask2(state, entry, entries), 65500);
            index = next;
        }
        Context context1 = NavigatorApplication.instance;
        // The fifth argument is true only when at least one entry exists; the action receives the
        // same shared list as the entry items.
        ActionPopup.addItem(popup, (context1 == null ? null : context1).getString(2131951663), null, null, false,
                !entries.isEmpty(), new ChoiceOption(96), null, null, null, null, null, false, null, null, null,
                false, new EpgSourceSelectAction(state, entries, 1), 65486);
        popup.show(state.activity);
    }
}
