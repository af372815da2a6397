/*
 * Shows a multi-select popup over a list of items and keeps the chosen ones in an ordered set.
 * submit seeds that set and opens the popup through showChoices. showChoices rebuilds the whole
 * popup from items and selected on every call, so reopening it shows the current selection. The
 * caller's two-collection callback goes to the popup's two action rows, and onDismiss goes to the
 * popup; onDismiss is also run directly when there is nothing to choose.
 */
package app.actions;

import android.app.Activity;

import app.dialogs.ActionPopup;
import app.options.ChoiceOption;
import kotlin.Unit;

import studio.daldefen.ottnavigator.NavigatorApplication;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public final class ChoiceDialog<T>
{
    public final Activity activity;
    public final List<T> items;
    public final Z4.a_2<Unit> onDismiss;
    public final Z4.l_2<T, String> labeler;
    /**
     * Insertion-ordered set, so duplicates passed to submit collapse into one entry and the
     * selection keeps the order in which items were first added.
     */
    public final LinkedHashSet<T> selected;
    
    public ChoiceDialog(final Activity activity, final List<T> items, final Z4.a_2<Unit> onDismiss, final Z4.l_2<T, String> labeler) {
        this.activity = activity;
        this.items = items;
        this.onDismiss = onDismiss;
        this.labeler = labeler;
        this.selected = new LinkedHashSet<>();
    }
    
    public final void showChoices(final Z4.p_2<? super Collection<? extends T>, ? super Collection<? extends T>, Unit> function2) {
        final ActionPopup actionPopup = new ActionPopup(5, this.onDismiss, null, false);
        // Counter line such as "3 / 10" when three of ten items are selected.
        ActionPopup.addMessage(actionPopup, this.selected.size() + " / " + this.items.size(), null, 2);
        ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(2131952566), null, null, false, false, new ChoiceOption(24), null, null, null, null, null, false, null, null, null, false, new DispatchTask(function2, 1, this), 65502);
        ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(2131952118), null, null, false, false, new ChoiceOption(79), null, null, null, null, null, false, null, null, null, false, new ChoiceAction(this, 0, function2), 65502);
        final String title = actionPopup.title;
        if (title != null) {
            actionPopup.addHeader(title);
        }
        // Each item becomes a row labelled by labeler and shown checked when it is already in
        // selected.
        for (final T next : this.items) {
            final String invoke = this.labeler.b(next);
            final boolean contains = this.selected.contains(next);
            ActionPopup.addItem(actionPopup, invoke, null, new JsonFieldReader(this, next, actionPopup, 0), false, false, null, null, null, null, null, contains, false, null, null, null, false, new ChoiceAction(this, 1, next), 64506);
        }
        actionPopup.show(this.activity);
    }
    
    public final void submit(final Collection<? extends T> elements, final Z4.p_2<? super Collection<? extends T>, ? super Collection<? extends T>, Unit> function2) {
        // With no items the popup is never shown; onDismiss, when set, runs at once instead.
        if (this.items.isEmpty()) {
            final Z4.a_2<Unit> onDismiss = this.onDismiss;
            if (onDismiss != null) {
                onDismiss.invoke();
            }
            return;
        }
        if (elements != null) {
            this.selected.addAll(elements);
        }
        this.showChoices(function2);
    }
}
