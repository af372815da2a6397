/*
 * Handles D-pad, menu and digit keys for four screens, chosen by variant. Variant 0 serves the VOD
 * browse grid, 1 the playback overlay, 2 the search dialog and any other value the favorites
 * panel. Each branch reads the focused item from a row held by target and acts through owner. Long
 * presses are recognised from key repeat counts, not from a separate long-press callback. onKey
 * returns true when a key is consumed and false to let the view handle it, and each branch needs
 * target and owner to be the types it casts to.
 */
package app.tasks;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import java.util.List;

import app.actions.ActionTask;
import app.cache.io.ConfigHolder;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.dialogs.ChannelInfoDialog2;
import app.dialogs.PlaybackController;
import app.dialogs.ProgressDialogHelper;
import app.dialogs.SearchDialog;
import app.favorites.FavoritesPanel;
import app.guide.Channel;
import app.guide.Program;
import app.settings.KeyCodes;
import app.settings.PlayerUtils;
import app.settings2.AppSettings;
import app.settings2.PlayerAction;
import app.grid.GridRow;
import vod.parser.CatalogItem;

public final class PrefListener implements View.OnKeyListener {
    /**
     * Selects the branch: 0 browse grid, 1 playback overlay, 2 search dialog, any other value the
     * favorites panel.
     */
    public final int variant;
    /**
     * Holder of the focused row (views holder or PlaybackController) for the chosen branch.
     */
    public final Object target;
    /**
     * Screen the branch acts through; for variant 1 it is cast to Activity for the channel menu.
     */
    public final Object owner;

    /**
     * Takes target first and variant second, so callers must keep this argument order.
     */
    public PrefListener(Object obj, int i, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.owner = obj2;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (this.variant) {
            case 0:
                // Only uncanceled key-downs (action 0) are handled; key-ups and canceled events
                // fall through to false.
                if (!keyEvent.isCanceled() && keyEvent.getAction() == 0) {
                    // Repeats beyond the first are swallowed, so a held key triggers its
                    // long-press action only once, on repeat 1.
                    if (keyEvent.getRepeatCount() >= 2) {
                        return true;
                    }
                    int repeatCount = keyEvent.getRepeatCount();
                    VodBrowseFragment2.BrowseViews browseViews = (VodBrowseFragment2.BrowseViews) this.target;
                    VodBrowseFragment2 vodBrowseFragment2 = (VodBrowseFragment2) this.owner;
                    if (repeatCount == 1) {
                        // Long press on a primary key opens the item menu
                        if (KeyCodes.primaryKeys.contains(i)) {
                            CatalogItem currentItem = browseViews.filterRow.currentItem();
                            // Placeholder and empty entries get no menu, but the key is still
                            // consumed.
                            if (currentItem != null && !currentItem.equals(vodBrowseFragment2.placeholderItem) && !currentItem.equals(vodBrowseFragment2.emptyItem)) {
                                CatalogItem currentItem2 = browseViews.seriesRow.currentItem();
                                // The callback selects the item that was current in the series row
                                // when the menu opened.
                                ItemMenus.showItemMenu(vodBrowseFragment2.M(), currentItem, currentItem2, true, new DeferredAction(0, vodBrowseFragment2, currentItem2));
                            }
                            return true;
                        }
                        // Holding up (19, KEYCODE_DPAD_UP) posts ActionTask variant 6 with a new
                        // progress dialog helper instead of moving focus.
                        if (i == 19) {
                            ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(vodBrowseFragment2.M());
                            AppGlobals.post(new ActionTask(vodBrowseFragment2, progressDialogHelper, browseViews, 6));
                            return true;
                        }
                    } else if (KeyCodes.primaryKeys.contains(i)) {
                        // Tracking the first press of a primary key lets the framework treat the
                        // hold as a long press that reaches the repeat branch above.
                        keyEvent.startTracking();
                    } else if (i == 82) {
                        CatalogItem currentItem3 = browseViews.filterRow.currentItem();
                        if (currentItem3 != null && !currentItem3.equals(vodBrowseFragment2.placeholderItem) && !currentItem3.equals(vodBrowseFragment2.emptyItem)) {
                            CatalogItem currentItem4 = browseViews.seriesRow.currentItem();
                            ItemMenus.showItemMenu(vodBrowseFragment2.M(), currentItem3, currentItem4, true, new DeferredAction(1, vodBrowseFragment2, currentItem4));
                        }
                        return true;
                    } else if (7 <= i && i < 17) {
                        return true;
                    } else if (KeyCodes.mediaKeys.contains(i)) {
                        // Media keys and a left press in the first column both call
                        // updateGridLayout with the same arguments.
                        VodBrowseFragment2.updateGridLayout(vodBrowseFragment2, false, true, false, false, 13);
                        return true;
                    } else if (i == 19) {
                        // Consume "up" while the selection is in the first row
                        int selectedPosition = browseViews.filterGrid.getSelectedPosition();
                        // With pageSize 5, positions 0 to 4 form the first row, so up at position
                        // 3 is swallowed and up at position 7 moves focus.
                        if (selectedPosition >= 0 && selectedPosition < vodBrowseFragment2.pageSize) {
                            return true;
                        }
                    } else if (i == 20) {
                        // Consume "down" while the selection is in the last row
                        if (((List) O4.n_2.E(O4.n_2.p(new f5.f_2(1, browseViews.filterRow.adapter.items.size(), 1), vodBrowseFragment2.pageSize))).contains(browseViews.filterGrid.getSelectedPosition() + 1)) {
                            return true;
                        }
                    } else if (i == 21 && browseViews.filterGrid.getSelectedPosition() % vodBrowseFragment2.pageSize == 0) {
                        VodBrowseFragment2.updateGridLayout(vodBrowseFragment2, false, true, false, false, 13);
                        return true;
                    }
                }
                // Keys not consumed above, including up and down away from the edges, return false
                // for default handling.
                return false;
            case 1:
                PlaybackController playbackController = (PlaybackController) this.target;
                // Every D-pad event, down or up, moves holdUntil to the current time plus
                // AppGlobals.timeOffset.
                if (KeyCodes.dpadKeys.contains(i)) {
                    N4.f_2 clock = AppGlobals.mainHandler;
                    playbackController.holdUntil = System.currentTimeMillis() + AppGlobals.timeOffset;
                }
                // A plain tap (key-up, action 1, no repeats, not canceled) on a non-primary key
                // mapped to PlayPause hides the overlay and sends PlayPause to the host.
                if (keyEvent.getAction() == 1 && !keyEvent.isCanceled() && keyEvent.getRepeatCount() == 0 && !KeyCodes.primaryKeys.contains(i)) {
                    if (PlayerUtils.keyToAction(i, null) == PlayerAction.PlayPause) {
                        playbackController.hideOverlay();
                        playbackController.host.perform(PlayerAction.PlayPause);
                        return true;
                    }
                }
                // The first repeat of a primary key counts as a long press on the focused item of
                // the current row.
                if (keyEvent.getAction() == 0 && !keyEvent.isCanceled() && keyEvent.getRepeatCount() == 1 && KeyCodes.primaryKeys.contains(i)) {
                    GridRow<Object> gridRowMakeActionRow = playbackController.current;
                    Object currentItem = gridRowMakeActionRow.currentItem();
                    if (currentItem != null) {
                        // Action entries run their action with the host and this controller,
                        // Channel entries open the channel menu on owner, and other non-null items
                        // are only consumed.
                        if (currentItem instanceof PlaybackController.Action) {
                            ((PlaybackController.Action) currentItem).action.g(playbackController.host, playbackController);
                            return true;
                        }
                        if (currentItem instanceof Channel) {
                            ChannelMenu.showChannelMenuDefaults((Channel) currentItem, (Activity) this.owner, null, null, null, 28);
                        }
                        return true;
                    }
                }
                // A null focused item and every other event return false.
                return false;
            case 2:
                if (keyEvent.getAction() == 0) {
                    if (keyEvent.getRepeatCount() > 0) {
                        // Only repeats 1, 4, 7 and so on act, so a held key fires again on every
                        // third repeat instead of on each one.
                        if (keyEvent.getRepeatCount() % 3 == 1) {
                            if (KeyCodes.primaryKeys.contains(i)) {
                                GridRow<Object> gridRow = ((SearchDialog.DialogViews) this.target).presenter;
                                if (gridRow != null) {
                                    Object objCurrentItem = gridRow.currentItem();
                                    if (objCurrentItem != null) {
                                        SearchDialog.openItem((SearchDialog) this.owner, objCurrentItem);
                                        return true;
                                    }
                                }
                                // The key is consumed even when there is no presenter or no
                                // focused item.
                                return true;
                            }
                            // Holding right (22) opens ChannelInfoDialog2 for the focused item,
                            // paired with its event data.
                            if (i == 22) {
                                GridRow<Object> gridRow2 = ((SearchDialog.DialogViews) this.target).presenter;
                                Object objCurrentItem2 = gridRow2 != null ? gridRow2.currentItem() : null;
                                N4.d_2<Object, Object> pair = null;
                                // A Program pairs with its event, a ConfigHolder with itself, a
                                // Channel with its current program's event or null, and a
                                // CatalogItem with its config; any other type leaves pair null and
                                // the key is not consumed.
                                if (objCurrentItem2 instanceof Program) {
                                    pair = new N4.d_2<>(objCurrentItem2, ((Program) objCurrentItem2).toEvent());
                                } else if (objCurrentItem2 instanceof ConfigHolder) {
                                    pair = new N4.d_2<>(objCurrentItem2, objCurrentItem2);
                                } else if (objCurrentItem2 instanceof Channel) {
                                    Program program = ChannelRepository.currentProgram(Scheduler.loader, (Channel) objCurrentItem2, false, 0L, 6);
                                    if (program == null) {
                                        program = null;
                                    }
                                    pair = new N4.d_2<>(objCurrentItem2, program != null ? program.toEvent() : null);
                                } else if (objCurrentItem2 instanceof CatalogItem) {
                                    pair = new N4.d_2<>(objCurrentItem2, ((CatalogItem) objCurrentItem2).config);
                                }
                                if (pair != null) {
                                    SearchDialog searchDialog = (SearchDialog) this.owner;
                                    new ChannelInfoDialog2(pair.j, (ConfigHolder) pair.k, false).showDialog(searchDialog.activity);
                                    return true;
                                }
                            }
                        }
                    } else if (i == 82) {
                        GridRow<Object> gridRow3 = ((SearchDialog.DialogViews) this.target).presenter;
                        if (gridRow3 != null) {
                            Object objCurrentItem3 = gridRow3.currentItem();
                            if (objCurrentItem3 != null) {
                                SearchDialog.openItem((SearchDialog) this.owner, objCurrentItem3);
                                return true;
                            }
                        }
                        return true;
                    }
                }
                return false;
            default:
                if (keyEvent.getAction() == 0) {
                    if (keyEvent.getRepeatCount() > 0) {
                        // A held primary key acts on repeats 1, 4, 7 and so on, passing the
                        // focused item, if any, to the presenter's onLongClick.
                        if (keyEvent.getRepeatCount() % 3 == 1 && KeyCodes.primaryKeys.contains(i)) {
                            GridRow<Object> gridRow4 = ((FavoritesPanel.PanelViewHolder) this.target).grid;
                            Object objCurrentItem4 = gridRow4.currentItem();
                            if (objCurrentItem4 != null) {
                                ((FavoritesPanel) this.owner).presenter.onLongClick.b(objCurrentItem4);
                            }
                            return true;
                        }
                    } else if (i != 21) {
                        if (i != 22) {
                            // The menu key passes the focused item to onLongClick at once, like a
                            // long press.
                            if (i == 82) {
                                GridRow<Object> gridRow5 = ((FavoritesPanel.PanelViewHolder) this.target).grid;
                                Object objCurrentItem5 = gridRow5.currentItem();
                                if (objCurrentItem5 != null) {
                                    ((FavoritesPanel) this.owner).presenter.onLongClick.b(objCurrentItem5);
                                }
                                return true;
                            }
                        } else if (!AppSettings.ListLeftRightAsPg.getBoolean(true)) {
                            ((FavoritesPanel) this.owner).buildIndex();
                            return true;
                        }
                    } else if (!AppSettings.ListLeftRightAsPg.getBoolean(true)) {
                        ((FavoritesPanel) this.owner).presenter.refresh();
                        return true;
                    }
                }
                // Key-ups, canceled repeats and unhandled keys return false.
                return false;
        }
    }
}
