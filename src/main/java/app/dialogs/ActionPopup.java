/*
 * Builds and shows a D-pad driven popup with an optional title, message text, corner icon and a
 * list of selectable rows, some of which may be section headers. Callers fill it with addHeader,
 * addItem and addMessage and then call show, which drops empty headers and either creates the
 * dialog or rebinds the one it already has. bindViews copies the title, messages and items into
 * the looked-up Views and the GridRow list, and Adapter draws each Item. Input comes in through
 * KeyHandler and handleItemClick; key-driven closes go through scheduleDismiss, which can run
 * delayedAction after the popup closes. The instance fields are the shared state all of these read
 * and write, startTime among them, which times the rows that carry a progress interval.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.VerticalGridView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.steamcrafted.materialiconlib.MaterialIconView;

import studio.daldefen.icon.IconView;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.LiveProgressView;

import app.settings2.ItemActionRunner;
import kotlin.Unit;
import app.collections.CollectionUtils;
import app.collections.ListUtils2;
import app.collections.Lists;
import app.core.AppGlobals;
import app.core.RefreshInterval;
import app.grid.GridRow;
import app.actions.LongClickHandler;
import app.actions.TaskDispatcher;
import app.options.ChoiceOption;
import app.tasks.ActionClickListener;
import app.tasks.ClickHandler;
import app.tasks.ClickHandler2;
import app.settings.DialogUtils;
import app.settings.KeyCodes;
import app.settings.UiThread;

/**
 * An instance can be reused: reset() clears its content so it can be filled again, and a later
 * show() then rebinds the existing dialog instead of building a new one.
 */
public final class ActionPopup {
    public String title;
    /**
     * When true, a right-arrow release closes the popup instead of a left-arrow one, and the
     * button panel is hidden if there is no title; the value is also handed to PopupDialog and to
     * the entry animation.
     */
    public boolean reversed;
    public final ArrayList<Item> items;
    public final ArrayList<String> messages;
    /**
     * Joins several messages in bindViews unless there are more than ten, which are joined with ";
     * " instead; it starts as a single space.
     */
    public String separator;
    public N4.d_2<ChoiceOption, ? extends Z4.a_2<Unit>> icon;
    /**
     * scheduleDismiss runs this 50 ms after a key-driven close; the posted task reads the field
     * again when it runs, so clearing it in the meantime (for example by reset) means nothing
     * runs.
     */
    public Z4.a_2<Unit> delayedAction;
    /**
     * Checked by scheduleDismiss before delayedAction: if it returns false the popup closes
     * without running delayedAction.
     */
    public Z4.a_2<Boolean> dismissCondition;
    /**
     * Invoked only by show(), when no rows are left after header pruning and the popup is not
     * displayed.
     */
    public Z4.a_2<Unit> onDismiss;
    /**
     * Its value is read as a list of colours indexed by the row's colorIndex (0 to 3) when tinting
     * row icons.
     */
    public final N4.f_2 colors;
    public final DialogUtils.DialogKeyState keyHandler;
    /**
     * Current time plus AppGlobals.timeOffset, reset on every bindViews; progress rows and
     * RebindRunnable measure elapsed time from it.
     */
    public long startTime;
    /**
     * Set by the Views constructor; reset(), bindViews() and the rebinding branch of show() all
     * call into it, so they need a Views to have been built first.
     */
    public GridRow<Item> listAdapter;
    /**
     * Null until the first show(); once set, later show() calls rebind and refresh instead of
     * creating a second dialog.
     */
    public BaseDialog dialog;
    public Activity activity;
    public Views views;

    public ActionPopup() {
        this(7, null, null, false);
    }

    /**
     * Clears rows, messages and callbacks but keeps title, reversed, separator, the dialog and the
     * views, so the same popup can be refilled and shown again.
     */
    public final void reset() {
        this.items.clear();
        this.messages.clear();
        this.listAdapter.clear();
        this.icon = null;
        this.delayedAction = null;
        this.dismissCondition = null;
        this.onDismiss = null;
    }

    /**
     * Works on a popup that was never shown, because the null dialog objects are skipped, and any
     * exception thrown by Dialog.dismiss is dropped.
     */
    public final void dismiss() {
        try {
            BaseDialog baseDialog = this.dialog;
            if (baseDialog != null) {
                Dialog dialog = baseDialog.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        } catch (Exception ignored) {
            // the dialog may already be gone
        }
    }

    /**
     * Key listener for the row list: a left or right arrow closes the popup on release, a held
     * primary key runs the focused row's action, and media keys are consumed and close the popup
     * on release.
     */
    public final class KeyHandler implements View.OnKeyListener {
        /**
         * Set by the Views constructor to the same GridRow that becomes listAdapter, so
         * currentItem() gives the row that has focus.
         */
        public GridRow<Item> adapter;
        /**
         * Set only by a first, non-repeated left or right key-down that reached this listener.
         * Without it a release does nothing, for example one whose press happened before the popup
         * had focus.
         */
        public boolean armed;

        @Override
        public final boolean onKey(View view, int keyCode, KeyEvent event) {
            ActionPopup popup = ActionPopup.this;
            // The shared DialogKeyState sees every key first, and anything it handles is consumed
            // here without further checks.
            if (popup.keyHandler.handle(keyCode, event)) {
                return true;
            }
            // Action 0 is KeyEvent.ACTION_DOWN.
            if (event.getAction() == 0) {
                // 21 and 22 are the D-pad left and right key codes. Their key-down is always
                // consumed, and repeats leave armed as the first press set it.
                if (Lists.of(new Integer[]{21, 22}).contains(keyCode)) {
                    if (event.getRepeatCount() == 0) {
                        this.armed = true;
                    }
                    return true;
                }
                Set<Integer> primaryKeys = KeyCodes.primaryKeys;
                // A primary key with a repeat count above zero is being held down, and this branch
                // treats that as a long press.
                if (primaryKeys.contains(keyCode) && event.getRepeatCount() > 0) {
                    Item item = (Item) this.adapter.currentItem();
                    // Only rows with an action respond to the hold. Otherwise the event falls
                    // through unconsumed and armed keeps its value.
                    if ((item != null ? item.action : null) != null && primaryKeys.contains(keyCode)) {
                        // The popup is closed first. The delay of -1 is not positive, so the
                        // runnable is posted to the main handler with no delay and runs after this
                        // key event has returned.
                        popup.dismiss();
                        long longValue = Integer.valueOf(-1).longValue();
                        ItemCallbackRunnable itemCallbackRunnable = new ItemCallbackRunnable(item);
                        if (longValue <= 0) {
                            ((Handler) AppGlobals.mainHandler.getValue()).post(itemCallbackRunnable);
                        } else {
                            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(itemCallbackRunnable, longValue);
                        }
                        return true;
                    }
                } else {
                    // Any other key-down clears armed, including a primary key pressed without
                    // repeat. Media keys are consumed before that, so they leave armed as it was,
                    // and their release closes the popup below.
                    if (KeyCodes.mediaKeys.contains(keyCode)) {
                        return true;
                    }
                    this.armed = false;
                }
                return false;
            }
            // Only key-up (action 1) is handled from here on; any other action is passed through.
            if (event.getAction() != 1) {
                return false;
            }
            boolean armed = this.armed;
            // Left closes a normal popup and right closes a reversed one, in each case only if
            // armed. For example, with reversed true, pressing and releasing right calls
            // scheduleDismiss.
            if (armed && keyCode == 21 && !popup.reversed) {
                popup.scheduleDismiss();
            } else if (armed && keyCode == 22 && popup.reversed) {
                popup.scheduleDismiss();
            } else {
                // A media key release closes the popup whether or not armed is set. Any other
                // release, including the opposite arrow, is not consumed.
                if (!KeyCodes.mediaKeys.contains(keyCode)) {
                    return false;
                }
                popup.scheduleDismiss();
            }
            return true;
        }
    }

    /**
     * Looks up the dialog's views once and wires the list: it builds an Adapter and a KeyHandler
     * and puts a GridRow over the list, storing that GridRow both as listAdapter and as the key
     * handler's adapter.
     */
    public final class Views {
        public final View header;
        public final TextView titleView;
        public final TextView messageView;
        public final View buttons;
        public final IconView iconView;
        public final VerticalGridView list;

        public Views(TrackedDialog trackedDialog) {
            this.header = trackedDialog.findViewById(R.id.header);
            this.titleView = (TextView) trackedDialog.findViewById(R.id.alertTitle);
            this.messageView = (TextView) trackedDialog.findViewById(R.id.message);
            trackedDialog.findViewById(R.id.alertTitleSecondary);
            this.buttons = trackedDialog.findViewById(R.id.buttonPanel);
            this.iconView = (IconView) trackedDialog.findViewById(R.id.icon);
            this.list = (VerticalGridView) trackedDialog.findViewById(R.id.list);
            // Reads ActionPopup.this.activity, so activity must be set before a Views is built;
            // show() assigns it before it creates the dialog.
            Adapter adapter = new Adapter(LayoutInflater.from(ActionPopup.this.activity));
            KeyHandler keyHandler = new KeyHandler();
            keyHandler.adapter = ActionPopup.this.listAdapter = new GridRow<>(this.list, adapter, null, keyHandler, null, null, true, null, 0, 0, 3764);
            // The button panel and the icon are set up to take focus. iconView is null-checked
            // here and again in bindViews.
            DialogUtils.setupFocusable(this.buttons);
            if (this.iconView != null) {
                DialogUtils.setupFocusable(this.iconView);
            }
        }
    }

    /**
     * Builds a two-row confirm/cancel popup. Mask bits 4, 8, 16 and 32 drop the message, the
     * confirm interval, the cancel interval and onCancel in that order; title and onConfirm are
     * always used.
     */
    public static final class ConfirmPrompts {
        public static void showConfirm(Activity activity, String title, String message, RefreshInterval confirmProgress, RefreshInterval cancelProgress, Z4.a_2 onCancel, Z4.a_2 onConfirm, int mask) {
            String messageValue = (mask & 4) != 0 ? null : message;
            RefreshInterval confirmInterval = (mask & 8) != 0 ? null : confirmProgress;
            RefreshInterval cancelInterval = (mask & 0x10) != 0 ? null : cancelProgress;
            Z4.a_2 cancelAction = (mask & 0x20) != 0 ? null : onCancel;
            // Mask 6 keeps the title and clears the constructor's delayedAction and reversed, and
            // the next two lines set both.
            ActionPopup actionPopup = new ActionPopup(6, null, title, false);
            actionPopup.reversed = true;
            // Because the popup is reversed and delayedAction is set, closing it with a
            // right-arrow or media-key release runs onCancel about 50 ms later through
            // scheduleDismiss.
            actionPopup.delayedAction = cancelAction;
            // Mask 2 clears only resId, so the message is added only if it is still non-null after
            // masking.
            ActionPopup.addMessage(actionPopup, messageValue, null, 2);
            // Mask 49118 sets every default bit except 32 and 16384, so only the icon and progress
            // arguments are kept, plus text and onConfirm, which have no bit. Bits 16 and 8192
            // leave selected false. A non-null interval makes this row fire by itself once it has
            // passed.
            ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(R.string.action_confirm), null, null, false, false, new ChoiceOption(20), null, null, null, null, null, false, null, null, confirmInterval, false, onConfirm, 49118);
            // Built like the confirm row, with OptionalRunAction around the possibly null onCancel
            // as its click callback.
            ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(R.string.action_cancel), null, null, false, false, new ChoiceOption(87), null, null, null, null, null, false, null, null, cancelInterval, false, new OptionalRunAction(cancelAction), 49118);
            actionPopup.show(activity);
        }
    }

    /**
     * One row of the popup. A non-null header turns it into a disabled title row with icons,
     * subtitle and badge hidden; otherwise the fields below set its text, icons, badge and what a
     * click does.
     */
    public static final class Item {
        public CharSequence header;
        public CharSequence text;
        public ChoiceOption icon;
        public CharSequence secondaryText;
        /**
         * When true the row shows a fixed icon and the "active" badge, and clicking it shows a
         * message instead of running callback.
         */
        public boolean selected;
        /**
         * handleItemClick runs this directly, with the popup left open, when the row does not
         * close the popup first.
         */
        public Callback callback;
        public Z4.l_2<? super Item, Unit> onSelect;
        public boolean hasCheckmark;
        public boolean hasState;
        /**
         * Icon shown in the MaterialIconView. It is compared with DialogUtils.checkedIcon to
         * choose colour index 1 or 3.
         */
        public Integer stateIcon;
        public ChoiceOption trailingIcon;
        public Integer iconColor;
        public Integer backgroundColor;
        /**
         * bindViews gives initial focus to the first row that has this set.
         */
        public boolean keepOpen;
        /**
         * When non-null the row shows a progress bar and, once this interval has passed since
         * bindViews, is handled as if clicked.
         */
        public RefreshInterval progress;
        /**
         * Run when a primary key is held while this row has focus.
         */
        public Z4.a_2<Unit> action;
        /**
         * Together with a null onSelect, decides whether a click closes the popup and posts the
         * item, or runs callback with the popup still open.
         */
        public boolean enabled = true;

        /**
         * Marks the row as having a state, so the adapter colours it with index 1 if stateIcon
         * equals the checked icon and 3 otherwise.
         */
        public final void setChecked(boolean checked) {
            this.hasState = true;
            this.stateIcon = DialogUtils.checkIcon(checked);
        }
    }

    /**
     * Holds the subviews of one action_popup_item row, looked up once; each bind only changes
     * their text, colour and visibility.
     */
    public static final class ItemHolder extends Presenter.ViewHolder {
        public final View background;
        public final TextView title;
        public final TextView subtitle;
        public final IconView primaryIcon;
        public final MaterialIconView materialIcon;
        public final IconView secondaryIcon;
        public final TextView badge;
        public final LiveProgressView progress;

        public ItemHolder(View view) {
            super(view);
            this.background = view.findViewById(R.id.backImage);
            this.title = (TextView) view.findViewById(R.id.title);
            this.subtitle = (TextView) view.findViewById(R.id.subtitle);
            this.primaryIcon = (IconView) view.findViewById(R.id.primaryIcon);
            this.materialIcon = (MaterialIconView) view.findViewById(R.id.materialIcon);
            this.secondaryIcon = (IconView) view.findViewById(R.id.secondaryIcon);
            this.badge = (TextView) view.findViewById(R.id.badge);
            this.progress = (LiveProgressView) view.findViewById(R.id.progress);
        }
    }

    /**
     * Zero-argument hook run by handleItemClick; addItem fills it with a GuardedAction around its
     * onClick argument.
     */
    public interface Callback {
        void invoke();
    }

    /**
     * Draws Items into rows. Each bind sets the click and long-click listeners again and, for rows
     * with progress, starts a 50 ms rebinding loop.
     */
    public final class Adapter extends Presenter {
        public final LayoutInflater inflater;

        public Adapter(LayoutInflater layoutInflater) {
            this.inflater = layoutInflater;
        }

        @Override
        public final Presenter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
            View inflate = this.inflater.inflate(R.layout.action_popup_item, viewGroup, false);
            // Rows are made focusable and clickable so D-pad focus and OK presses reach the click
            // listener set in onBindViewHolder.
            inflate.setFocusable(true);
            inflate.setFocusableInTouchMode(true);
            inflate.setClickable(true);
            return new ItemHolder(inflate);
        }

        @Override
        public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object obj) {
            Item item = (Item) obj;
            ItemHolder itemHolder = (ItemHolder) viewHolder;
            Integer backgroundColor = item.backgroundColor;
            // Applied only when set; a null colour leaves the view's current background as it is.
            if (backgroundColor != null) {
                itemHolder.background.setBackgroundColor(backgroundColor.intValue());
            }
            ActionPopup actionPopup = ActionPopup.this;
            // Header rows are disabled and show only the title text view; the subtitle, all three
            // icons and the badge are hidden.
            if (item.header != null) {
                itemHolder.a.setEnabled(false);
                itemHolder.title.setVisibility(0);
                itemHolder.title.setText(item.header);
                itemHolder.subtitle.setVisibility(8);
                itemHolder.primaryIcon.setVisibility(8);
                itemHolder.materialIcon.setVisibility(8);
                itemHolder.secondaryIcon.setVisibility(8);
                itemHolder.badge.setVisibility(8);
            } else {
                itemHolder.a.setEnabled(true);
                itemHolder.title.setVisibility(8);
                itemHolder.subtitle.setVisibility(0);
                // Example: text "Audio" with hasCheckmark set shows as "✓ Audio".
                itemHolder.subtitle.setText(item.hasCheckmark ? "\u2713 " + item.text : item.text);
                // index into the colour list: 0 plain, 1 checked, 2 selected, 3 unchecked
                int colorIndex;
                if (item.selected) {
                    colorIndex = 2;
                } else if (item.hasState) {
                    Integer stateIcon = item.stateIcon;
                    colorIndex = (stateIcon != null && stateIcon.intValue() == DialogUtils.checkedIcon) ? 1 : 3;
                } else {
                    colorIndex = 0;
                }
                ChoiceOption choiceOption = item.selected ? new ChoiceOption(21) : item.icon;
                if (choiceOption == null) {
                    itemHolder.primaryIcon.setVisibility(8);
                } else {
                    itemHolder.primaryIcon.setVisibility(0);
                    Integer iconColor = item.iconColor;
                    // An explicit iconColor takes precedence; otherwise the palette entry at
                    // colorIndex is used, so a selected row takes entry 2.
                    itemHolder.primaryIcon.setColorFilter(iconColor != null ? iconColor.intValue() : ((Number) ((List) actionPopup.colors.getValue()).get(colorIndex)).intValue());
                    itemHolder.primaryIcon.setIcon_gaSuzFI(choiceOption);
                }
                // The state icon is tinted the same way as the primary icon; the trailing icon
                // below is not tinted.
                if (item.stateIcon == null) {
                    itemHolder.materialIcon.setVisibility(8);
                } else {
                    itemHolder.materialIcon.setVisibility(0);
                    Integer iconColor = item.iconColor;
                    itemHolder.materialIcon.setColor(iconColor != null ? iconColor.intValue() : ((Number) ((List) actionPopup.colors.getValue()).get(colorIndex)).intValue());
                    itemHolder.materialIcon.setIcon(item.stateIcon);
                }
                if (item.trailingIcon == null) {
                    itemHolder.secondaryIcon.setVisibility(8);
                } else {
                    itemHolder.secondaryIcon.setVisibility(0);
                    itemHolder.secondaryIcon.setIcon_gaSuzFI(item.trailingIcon);
                }
                // A selected row always shows the "active" string as its badge, replacing
                // secondaryText; if neither applies, the badge is hidden.
                CharSequence charSequence = item.selected ? NavigatorApplication.instance.getString(R.string.active) : item.secondaryText;
                if (charSequence == null) {
                    itemHolder.badge.setVisibility(8);
                } else {
                    itemHolder.badge.setText(charSequence);
                    itemHolder.badge.setVisibility(0);
                }
            }
            // The listeners are replaced on every bind, so a recycled view acts for the item it
            // currently shows.
            itemHolder.a.setOnClickListener(new ActivityClickHandler(ActionPopup.this, item, obj, this, viewHolder));
            itemHolder.a.setOnLongClickListener(new LongClickHandler(obj, 1, actionPopup));
            RefreshInterval refreshInterval = item.progress;
            if (refreshInterval == null) {
                itemHolder.progress.setVisibility(8);
            } else {
                itemHolder.progress.setVisibility(0);
                // Percent of the interval elapsed since startTime. Example: an interval of 10000
                // ms with 2500 ms elapsed gives 25.
                itemHolder.progress.setProgress((System.currentTimeMillis() + AppGlobals.timeOffset - actionPopup.startTime) * 100.0f / refreshInterval.millis);
                long longValue = Integer.valueOf(50).longValue();
                // After 50 ms, RebindRunnable either triggers the item or rebinds the row, and
                // that rebind posts the next check, so the bar moves until the interval runs out,
                // the dialog closes or the view shows another item.
                RebindRunnable rebindRunnable = new RebindRunnable(ActionPopup.this, itemHolder, obj, refreshInterval, item, this, viewHolder);
                if (longValue <= 0) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(rebindRunnable);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(rebindRunnable, longValue);
                }
            }
        }

        @Override
        public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        }
    }

    /**
     * Copies the current state into the views: restarts the progress clock, sets the title and
     * message text, loads the rows, chooses focus, and shows or hides the button panel and the
     * icon.
     */
    public final void bindViews() {
        // Because startTime is reset here, every progress row starts its interval again whenever
        // the popup is rebound.
        this.startTime = System.currentTimeMillis() + AppGlobals.timeOffset;
        Views views = this.views;
        views.header.setOnClickListener(new ClickHandler(3, this));
        if (title != null) {
            views.titleView.setText(title);
            views.titleView.setVisibility(0);
        } else {
            views.titleView.setVisibility(8);
        }
        views.messageView.setVisibility(!messages.isEmpty() ? 0 : 8);
        TextView textView = views.messageView;
        CharSequence text;
        // Example: three messages of at most 25 characters on a screen that is not compact are
        // styled with the accent and secondary colours. If any of them is longer than 25
        // characters they are joined with separator. More than ten messages are always joined with
        // "; ".
        if (messages.isEmpty()) {
            text = "";
        } else if (messages.size() == 1) {
            text = (CharSequence) ListUtils2.first(messages);
        } else if (messages.size() > 10) {
            text = ListUtils2.joinToString(messages, "; ", null, null, null, 62);
        } else if (DialogUtils.isCompact(this.activity)) {
            text = ListUtils2.joinToString(messages, this.separator, null, null, null, 62);
        } else {
            boolean hasLongMessage = false;
            for (String str : messages) {
                if (str.length() > 25) {
                    hasLongMessage = true;
                    break;
                }
            }
            if (hasLongMessage) {
                text = ListUtils2.joinToString(messages, this.separator, null, null, null, 62);
            } else {
                int accentColor = DialogUtils.resolveColor(this.activity, R.attr.colorAccent);
                text = DialogUtils.styledText(messages, this.separator, accentColor, DialogUtils.resolveColor(this.activity, R.attr.colorSecondary), 0.6d, 0.8d, null, 144);
            }
        }
        textView.setText(text);
        this.listAdapter.setItems(this.items);
        Item initial = null;
        for (Item item : this.items) {
            if (item.keepOpen) {
                initial = item;
                break;
            }
        }
        // Focus goes to the first keepOpen row or, if there is none, to the first row; show() only
        // gets here when items is not empty.
        this.listAdapter.select(initial == null ? (Item) ListUtils2.firstOrNull(this.items) : initial, null);
        // A reversed popup without a title hides the button panel, so its click and key listeners
        // are not attached.
        if (title == null && reversed) {
            views.buttons.setVisibility(8);
        } else {
            views.buttons.setVisibility(0);
            views.buttons.setOnClickListener(new ClickHandler2(5, this));
            views.buttons.setOnKeyListener(new app.tasks.KeyHandler(2, this));
        }
        IconView iconView = views.iconView;
        if (iconView != null) {
            // A null icon hides the icon view; otherwise the pair's j value is drawn and the whole
            // pair is given to the click listener.
            N4.d_2<ChoiceOption, ? extends Z4.a_2<Unit>> pair = this.icon;
            if (pair == null) {
                iconView.setVisibility(8);
            } else {
                iconView.setVisibility(0);
                iconView.setIcon_gaSuzFI(pair.j);
                iconView.setOnClickListener(new ActionClickListener(this, 3, pair));
            }
        }
    }

    /**
     * Prunes empty headers, then closes and reports if nothing is left; otherwise it stores the
     * activity and either rebinds the existing dialog or creates, shows and animates a new one.
     */
    @SuppressLint("InflateParams")
    public final void show(Activity activity) {
        if (!this.items.isEmpty()) {
            // drop headers with nothing below them
            ArrayList<Item> headers = new ArrayList<>();
            for (Item item : this.items) {
                if (item.header != null) {
                    headers.add(item);
                }
            }
            ArrayList<Integer> headerIndices = new ArrayList<>(CollectionUtils.sizeOrDefault(headers));
            for (Item header : headers) {
                headerIndices.add(Integer.valueOf(this.items.indexOf(header)));
            }
            if (!headerIndices.isEmpty()) {
                Set<Integer> emptyHeaders = new LinkedHashSet<>();
                for (Number number : headerIndices) {
                    int index = number.intValue();
                    // A header is dropped when the next index is also a header or when it is the
                    // last row. Example: [H, H, A, H] gives indices 0, 1 and 3, and 0 and 3 are
                    // dropped.
                    if (headerIndices.contains(index + 1) || index == this.items.size() - 1) {
                        emptyHeaders.add(index);
                    }
                }
                // Removing from the highest index down keeps the lower indices valid while the
                // list shrinks.
                Iterator iterator = ListUtils2.reversed(emptyHeaders).iterator();
                while (iterator.hasNext()) {
                    this.items.remove(((Number) iterator.next()).intValue());
                }
            }
        }
        // With no rows left the popup is never displayed: it is closed if it was open, and
        // onDismiss is invoked.
        if (this.items.isEmpty()) {
            dismiss();
            Z4.a_2<Unit> supplier = this.onDismiss;
            if (supplier != null) {
                supplier.invoke();
            }
            return;
        }
        this.activity = activity;
        // Later show() calls reuse the dialog: the views are rebound and the list refreshed in
        // place, and a ParentOrColorsSupplier task is scheduled to run 120 ms later.
        if (this.dialog != null) {
            UiThread.runDelayed(Integer.valueOf(120).longValue(), new ParentOrColorsSupplier(this, 0));
            bindViews();
            this.listAdapter.refresh();
        } else {
            // First show: a PopupDialog is created with reversed and a TaskDispatcher tied to this
            // popup, shown on the activity, and its window's decor view animated in. animateIn
            // gets a null view if the window is null.
            this.dialog = new PopupDialog(this.reversed, new TaskDispatcher(12, this));
            this.dialog.showDialog(activity);
            Dialog dialog = this.dialog.dialog;
            Window window = dialog.getWindow();
            View decorView = window != null ? window.getDecorView() : null;
            long longValue = Integer.valueOf(120).longValue();
            boolean reversed = this.reversed;
            UiThread.animateIn(decorView, longValue, !reversed, reversed, 12);
        }
    }

    /**
     * Key-driven close. With neither hook set it just dismisses. A dismissCondition that returns
     * false dismisses without running delayedAction. Otherwise, if delayedAction is set, it
     * dismisses and runs that action 50 ms later. If dismissCondition returns true and there is no
     * delayedAction, nothing happens and the popup stays open.
     */
    public final void scheduleDismiss() {
        if (this.delayedAction == null && this.dismissCondition == null) {
            dismiss();
            return;
        }
        Z4.a_2<Boolean> supplier = this.dismissCondition;
        if (supplier != null && !supplier.invoke().booleanValue()) {
            dismiss();
        } else if (this.delayedAction != null) {
            dismiss();
            long longValue = Integer.valueOf(50).longValue();
            Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    // Exceptions from the delayed action are logged so they do not propagate out
                    // of run() on the main handler.
                    try {
                        Z4.a_2<Unit> action = ActionPopup.this.delayedAction;
                        if (action != null) {
                            action.invoke();
                        }
                    } catch (Exception e) {
                        AppGlobals.logError(e, null);
                    }
                }
            };
            if (longValue <= 0) {
                ((Handler) AppGlobals.mainHandler.getValue()).post(runnable);
            } else {
                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(runnable, longValue);
            }
        }
    }

    /**
     * Headers can be added freely, because show() removes any that have no row before the next
     * header or the end.
     */
    public final void addHeader(CharSequence header) {
        Item item = new Item();
        item.header = header;
        this.items.add(item);
    }

    /**
     * Replaces any earlier icon; the runner is paired with the icon and given to the icon's click
     * listener in bindViews.
     */
    public final void setIconAction(ItemActionRunner runner) {
        ChoiceOption choiceOption = new ChoiceOption(69);
        this.icon = new N4.d_2<>(choiceOption, runner);
    }

    /**
     * Also called by RebindRunnable when a progress row's interval runs out. An enabled row
     * without onSelect closes the popup first. A selected row then logs an event and shows the
     * "active" message. Otherwise a row that closed the popup posts a SafeRunner for the item, and
     * any other row runs its callback at once with the popup left open.
     */
    public static final void handleItemClick(ActionPopup actionPopup, Activity activity, Item item) {
        boolean dismissFirst = item.enabled && item.onSelect == null;
        if (dismissFirst) {
            actionPopup.dismiss();
        }
        if (item.selected) {
            app.store.Analytics.logEvent("premium_required");
            DialogUtils.showMessage(activity, NavigatorApplication.instance.getString(R.string.active), null);
        } else if (dismissFirst) {
            // -1 is not positive, so the runner is posted with no delay and runs after this call
            // has returned.
            long longValue = Integer.valueOf(-1).longValue();
            SafeRunner itemClickRunnable = new SafeRunner(item);
            if (longValue <= 0) {
                ((Handler) AppGlobals.mainHandler.getValue()).post(itemClickRunnable);
            } else {
                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(itemClickRunnable, longValue);
            }
        } else {
            Callback callback = item.callback;
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    // each set bit in mask means "use the default" for the matching parameter
    public static void addItem(ActionPopup actionPopup, CharSequence text, CharSequence secondaryText, Z4.l_2 onSelect, boolean checkmark, boolean requiresLicense, ChoiceOption icon, Integer stateIcon, ChoiceOption trailingIcon, Integer iconColor, Integer backgroundColor, Boolean checked, boolean keepOpen, Z4.a_2 action, Boolean selected, RefreshInterval progress, boolean enabled, Z4.a_2 onClick, int mask) {
        // text and onClick have no mask bit, so the caller's values are always used.
        CharSequence secondaryValue = (mask & 2) != 0 ? null : secondaryText;
        Z4.l_2 onSelectValue = (mask & 4) != 0 ? null : onSelect;
        boolean checkmarkValue = (mask & 8) != 0 ? false : checkmark;
        if ((mask & 16) != 0) {
            requiresLicense = false;
        }
        ChoiceOption iconValue = (mask & 32) != 0 ? null : icon;
        Integer stateIconValue = (mask & 64) != 0 ? null : stateIcon;
        ChoiceOption trailingIconValue = (mask & 128) != 0 ? null : trailingIcon;
        Integer iconColorValue = (mask & 256) != 0 ? null : iconColor;
        Integer backgroundColorValue = (mask & 512) != 0 ? null : backgroundColor;
        Boolean checkedValue = (mask & 1024) != 0 ? null : checked;
        boolean keepOpenValue = (mask & 2048) != 0 ? false : keepOpen;
        Z4.a_2 actionValue = (mask & 4096) != 0 ? null : action;
        Boolean selectedValue = (mask & 8192) != 0 ? null : selected;
        RefreshInterval progressValue = (mask & 16384) != 0 ? null : progress;
        boolean enabledValue = (mask & 32768) != 0 ? true : enabled;
        Item item = new Item();
        item.text = text;
        item.secondaryText = secondaryValue;
        // callback always gets a GuardedAction around onClick, whatever the mask.
        item.callback = new GuardedAction(onClick);
        item.onSelect = onSelectValue;
        item.hasCheckmark = checkmarkValue;
        item.icon = iconValue;
        // A non-null checked replaces any stateIcon argument and marks the row as having a state,
        // just as setChecked does.
        if (checkedValue != null) {
            item.hasState = true;
            stateIconValue = DialogUtils.checkIcon(checkedValue);
        }
        item.stateIcon = stateIconValue;
        item.trailingIcon = trailingIconValue;
        item.iconColor = iconColorValue;
        item.backgroundColor = backgroundColorValue;
        item.keepOpen = keepOpenValue;
        item.action = actionValue;
        // An explicit selected value takes precedence; otherwise requiresLicense leaves the row
        // selected unless the app component reports premium, and without it the row is not
        // selected. Example: selected null and requiresLicense true without premium gives true, so
        // the row shows the "active" badge.
        boolean isSelected = true;
        if (selectedValue != null) {
            isSelected = selectedValue;
        } else if (requiresLicense) {
            if (NavigatorApplication.AppAccess.getComponent().isPremium()) {
                isSelected = false;
            }
        } else {
            isSelected = false;
        }
        item.selected = isSelected;
        item.progress = progressValue;
        item.enabled = enabledValue;
        actionPopup.items.add(item);
    }

    /**
     * Mask bits 1 and 2 clear message and resId. A direct message takes precedence over resId, and
     * resId 0 adds an empty entry that still counts toward the message list, so the message view
     * is shown. With neither, nothing is added.
     */
    public static void addMessage(ActionPopup actionPopup, String message, Integer resId, int mask) {
        if ((mask & 1) != 0) {
            message = null;
        }
        if ((mask & 2) != 0) {
            resId = null;
        }
        ArrayList<String> messages = actionPopup.messages;
        if (message != null) {
            messages.add(message);
        } else if (resId != null) {
            int intValue = resId;
            String text;
            if (intValue == 0) {
                text = "";
            } else {
                text = NavigatorApplication.instance.getString(intValue);
            }
            messages.add(text);
        }
    }

    /**
     * Mask bits 1, 2 and 4 turn title, delayedAction and reversed into null, null and false; the
     * no-argument constructor passes 7 and so clears all three.
     */
    public ActionPopup(int mask, Z4.a_2 supplier, String str, boolean reversed) {
        this((mask & 1) != 0 ? null : str, (mask & 2) != 0 ? null : supplier, (mask & 4) != 0 ? false : reversed);
    }

    /**
     * colors is built around a ParentOrColorsSupplier for this popup, and keyHandler gets a new
     * DialogKeyState that KeyHandler asks first on every key.
     */
    public ActionPopup(String title, Z4.a_2<Unit> delayedAction, boolean reversed) {
        this.title = title;
        this.reversed = reversed;
        this.items = new ArrayList<>();
        this.messages = new ArrayList<>();
        this.separator = " ";
        this.colors = new N4.f_2<>(new ParentOrColorsSupplier(this, 1));
        this.keyHandler = new DialogUtils.DialogKeyState();
        this.delayedAction = delayedAction;
    }
}
