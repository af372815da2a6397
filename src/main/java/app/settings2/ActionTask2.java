/*
 * Builds the per-entry menus for the user VOD source list. Kind 0 opens an action popup for one
 * entry. Kind 1 opens a text dialog prefilled with the entry's source. Any other kind removes the
 * entry, saves the rest to AppSettings.UserVods and reopens UserVodsDialog. All kinds share the
 * entry, screen state and entries list that UserVodsDialog creates, and kind 0 wires its edit and
 * remove items to new kind 1 and kind 2 instances over those same objects, so a removal changes
 * the list that every sibling item sees.
 */
package app.settings2;

import kotlin.Unit;
import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import app.actions.JsonFieldReader;
import app.dialogs.ActionPopup;
import app.dialogs.SearchInputDialog;
import app.tasks.ActionTask3;
import app.util.MathUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class ActionTask2 implements Z4.a_2 {
    /**
     * Only the constructor that runs sets this. The three constructors differ just in parameter
     * order, so reordering arguments at a call site changes the behavior.
     */
    public final int kind;
    public final TextPair entry;
    public final ScreenState state;
    public final ArrayList entries;

    public ActionTask2(ScreenState state, TextPair entry, ArrayList entries) {
        kind = 0;
        this.state = state;
        this.entry = entry;
        this.entries = entries;
    }

    @Override
    public final Object c() {
        switch (kind) {
            case 0:
                {
                    Context context = NavigatorApplication.instance;
                    String title = (context == null ? null : context).getString(2131952664);
                    ScreenState state = this.state;
                    DialogCallback callback = new DialogCallback(state, 5);
                    ActionPopup popup = new ActionPopup(4, callback, title, false);
                    Context context1 = NavigatorApplication.instance;
                    String editLabel = (context1 == null ? null : context1).getString(2131952460);
                    TextPair entry = this.entry;
                    String source = entry.first;
                    Integer icon = 2302;
                    ArrayList entries = this.entries;
                    // The first item shows the entry's source under the edit label, and selecting
                    // it runs kind 1 over the same entry and list.
                    ActionPopup.addItem(popup, editLabel, source, null, false, false, null, icon, null, null, null,
                            null, false, null, null, null, false, new ActionTask2(entry, state, entries), 65468);
                    Context context2 = NavigatorApplication.instance;
                    ActionPopup.addItem(popup, (context2 == null ? null : context2).getString(2131951905), entry.second,
                            null, false, false, null, 1108, null, null, null, null, false, null, null, null, false,
                            new ActionTask3(entry, state, entries, 23), 65468);
                    Context context3 = NavigatorApplication.instance;
                    // The last item has no subtitle and uses a different final mask; it runs kind
                    // 2, which deletes this entry.
                    ActionPopup.addItem(popup, (context3 == null ? null : context3).getString(2131951704), null, null,
                            false, false, null, 447, null, null, null, null, false, null, null, null, false,
                            new ActionTask2(entries, entry, state), 65470);
                    popup.show(state.activity);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Context context = NavigatorApplication.instance;
                    String title = (context == null ? null : context).getString(2131952664);
                    SearchInputDialog dialog = new SearchInputDialog(title, false, null, 14);
                    TextPair entry = this.entry;
                    // Prefills the dialog with the current source so the user edits it rather than
                    // retyping it.
                    SearchInputDialog.setTexts(dialog, entry.first, null, 2);
                    ScreenState state = this.state;
                    Activity activity = state.activity;
                    DialogCallback callback = new DialogCallback(state, 6);
                    ArrayList entries = this.entries;
                    dialog.show(activity, callback, new JsonFieldReader(entry, entries, state, 5));
                    return Unit.INSTANCE;
                }
            default:
                {
                    TextPair entry = this.entry;
                    ArrayList entries = this.entries;
                    // ArrayList.remove drops only the first element equal to the entry, so if
                    // there are duplicates each call removes one copy.
                    entries.remove(entry);
                    // The remaining entries are joined with ';' and passed through
                    // MathUtils.emptyToNull before being stored, which keeps the ';'-separated
                    // form that UserVodsDialog reads back.
                    AppSettings.Companion.set(AppSettings.companion, AppSettings.UserVods,
                            MathUtils.emptyToNull(O4.n_2.D(entries, ";", null, null, null, 62)));
                    // Rebuilds the list from the saved setting, not from this list, so the menu
                    // shows what was persisted.
                    UserVodsDialog.show(state);
                    return Unit.INSTANCE;
                }
        }
    }

    public ActionTask2(TextPair entry, ScreenState state, ArrayList entries) {
        kind = 1;
        this.entry = entry;
        this.state = state;
        this.entries = entries;
    }

    public ActionTask2(ArrayList entries, TextPair entry, ScreenState state) {
        kind = 2;
        this.entries = entries;
        this.entry = entry;
        this.state = state;
    }
}
