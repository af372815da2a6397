/*
 * Key listener for a VodBrowseFragment, with mode 0 serving the secondary list and any other mode
 * the main list. Both react only to key-down events. A first auto-repeat of a primary key acts as
 * a long press that opens the item menu, the menu key opens the same menu at once, and digit keys
 * are swallowed. The main-list handler also starts long-press tracking on primary and left/right
 * keys. A held left or right key lists the selected item's group in an ActionPopup, where each
 * entry opens its item through DescriptionAction.
 */
package app.tasks;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import app.dialogs.ActionPopup;
import app.guide.ItemType;
import app.settings.KeyCodes;
import app.grid.GridRow;
import kotlin.collections.CollectionsKt;
import vod.parser.CatalogItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class KeyHandler2 implements View.OnKeyListener {
    public final int mode;
    public final VodBrowseFragment fragment;

    public KeyHandler2(VodBrowseFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // z starts true, so the early breaks in mode 0 report the event as consumed: further
        // repeats, a long-pressed primary key, the menu key and digits. Every other mode-0 path
        // clears it.
        boolean z = true;
        VodBrowseFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                // getAction() of 0 is ACTION_DOWN, so key-up and other actions are never consumed
                // here.
                if (keyEvent.getAction() != 0) {
                    z = false;
                    break;
                } else if (keyEvent.getRepeatCount() >= 2) {
                    break;
                } else if (keyEvent.getRepeatCount() == 1) {
                    if (!KeyCodes.primaryKeys.contains(i)) {
                        z = false;
                        break;
                    } else {
                        GridRow<CatalogItem> gridRow = fragment.secondaryList;
                        if (gridRow != null) {
                            CatalogItem catalogItem = (CatalogItem) gridRow.currentItem();
                            if (catalogItem != null) {
                                CatalogItem catalogItem2 = fragment.selectedItem;
                                if (catalogItem2 == null) {
                                    catalogItem2 = null;
                                }
                                ItemMenus.showItemMenuWithDefaults(fragment.M(), catalogItem, catalogItem2, false, new ListDataLoader(fragment, 2), 8);
                            }
                        }
                        break;
                    }
                } else if (i == 82) {
                    GridRow<CatalogItem> gridRow2 = fragment.secondaryList;
                    if (gridRow2 != null) {
                        CatalogItem catalogItem3 = (CatalogItem) gridRow2.currentItem();
                        if (catalogItem3 != null) {
                            FragmentActivity activity = fragment.M();
                            CatalogItem catalogItem4 = fragment.selectedItem;
                            if (catalogItem4 == null) {
                                catalogItem4 = null;
                            }
                            ItemMenus.showItemMenuWithDefaults(activity, catalogItem3, catalogItem4, false, new RefreshAction(fragment, 0), 8);
                        }
                    }
                    break;
                } else if (7 <= i && i < 17) {
                    break;
                }
                z = false;
                break;
            default:
                z = false;
                // Here z starts false and becomes true only when control falls through to the end
                // of the down-event branch. That happens for a long-pressed primary key, the menu
                // key, digits and repeats beyond the first; canceled events are never consumed.
                if (!keyEvent.isCanceled() && keyEvent.getAction() == 0) {
                    if (keyEvent.getRepeatCount() < 2) {
                        if (keyEvent.getRepeatCount() == 1) {
                            if (!KeyCodes.primaryKeys.contains(i)) {
                                // A long-pressed left or right key (21 or 22) shows the selected
                                // item's group. Its kept children are those that have children,
                                // are playable, or are folders or groups, sorted with
                                // SortComparator mode 6. The event is still reported as unconsumed
                                // after the popup opens.
                                if (i == 21 || i == 22) {
                                    CatalogItem catalogItem5 = fragment.selectedItem;
                                    CatalogItem catalogItem6 = catalogItem5.group;
                                    if (catalogItem6 != null) {
                                        Object obj = new ActionPopup(2, null, catalogItem6.config.title, true);
                                        ActionPopup.addMessage((ActionPopup) obj, catalogItem6.getName(), null, 2);

                                        CopyOnWriteArrayList<CatalogItem> list = catalogItem6.children;
                                        ArrayList arrayList = new ArrayList();
                                        Iterator iterator = list.iterator();
                                        while (iterator.hasNext()) {
                                            Object next = iterator.next();
                                            CatalogItem catalogItem7 = (CatalogItem) next;
                                            if (!catalogItem7.children.isEmpty() || catalogItem7.type.playable || catalogItem7.type == ItemType.Folder || catalogItem7.type == ItemType.Group) {
                                                arrayList.add(next);
                                            }
                                        }
                                        Iterator it = CollectionsKt.sortedWith(arrayList, new SortComparator(6)).iterator();
                                        while (it.hasNext()) {
                                            CatalogItem catalogItem8 = (CatalogItem) it.next();
                                            String str = catalogItem8.config.title;
                                            CatalogItem catalogItem9 = fragment.selectedItem;
                                            if (catalogItem9 == null) {
                                                catalogItem9 = null;
                                            }
                                            // For each entry, whether it equals selectedItem is
                                            // passed to the popup, so the current selection can be
                                            // told apart from its siblings.
                                            ActionPopup.addItem((ActionPopup) obj, str, null, null, false, false, null, null, null, null, null, null, catalogItem8.equals(catalogItem9), null, null, null, false, new DescriptionAction(fragment, catalogItem8, 0), 63486);
                                        }
                                        ((ActionPopup) obj).show(fragment.M());
                                    }
                                }
                                break;
                            } else {
                                // A long-pressed primary key opens the item menu for the main
                                // list's current item, with ListDataLoader mode 3.
                                GridRow<CatalogItem> gridRow3 = fragment.mainList;
                                CatalogItem catalogItem10 = (CatalogItem) gridRow3.currentItem();
                                if (catalogItem10 != null) {
                                    FragmentActivity activity2 = fragment.M();
                                    CatalogItem catalogItem11 = fragment.selectedItem;
                                    if (catalogItem11 == null) {
                                        catalogItem11 = null;
                                    }
                                    ItemMenus.showItemMenuWithDefaults(activity2, catalogItem10, catalogItem11, false, new ListDataLoader(fragment, 3), 8);
                                }
                            }
                        } else if (KeyCodes.primaryKeys.contains(i)) {
                            // On the first press, primary keys start long-press tracking, but the
                            // event itself stays unconsumed.
                            keyEvent.startTracking();
                            break;
                        } else if (i == 21 || i == 22) {
                            keyEvent.startTracking();
                            break;
                        } else if (i == 82) {
                            GridRow gridRow4 = fragment.mainList;
                            CatalogItem catalogItem12 = (CatalogItem) gridRow4.currentItem();
                            if (catalogItem12 != null) {
                                FragmentActivity activity3 = fragment.M();
                                CatalogItem catalogItem13 = fragment.selectedItem;
                                if (catalogItem13 == null) {
                                    catalogItem13 = null;
                                }
                                ItemMenus.showItemMenuWithDefaults(activity3, catalogItem12, catalogItem13, false, new RefreshAction(fragment, 1), 8);
                            }
                        } else if (7 > i || i >= 17) {
                            break;
                        }
                    }
                    z = true;
                }
                break;
        }
        return z;
    }
}
