package app.actions;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.action.BackgroundJob;
import app.action.HostContext;
import app.action.ProgramJumpTask;
import app.cache.io.ConfigHolder;
import app.catalog.CatalogManager;
import app.catalog.ChannelRepository;
import app.catalog.EpgLoader;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.defaults.Catalog;
import app.dialogs.BaseDialog;
import app.dialogs.PlaybackController;
import app.dialogs.PlaybackPreviewDialog;
import app.dialogs.PlaybackStarter;
import app.dialogs.ProgressDialogHelper;
import app.dialogs.SearchDialog;
import app.dialogs.SearchInputDialog;
import app.epg2.ProgramHolder;
import app.favorites.ContentRowPresenter;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import app.settings2.AppSettings;
import app.store.StoreEntry;
import app.store.StoreGroup;
import app.tasks.EpgTimelineController;
import app.tasks.Navigator;
import app.tasks.ProviderPicker;
import app.tasks.VodBrowseFragment;
import app.text.StringExt;
import kotlin.Unit;
import studio.daldefen.ottnavigator.PlayerActivity;
import vod.parser.CatalogItem;

/**
 * A deferred action of one or two captured values; kind picks what it does. It runs as a
 * no-argument action (menu items, posted and scheduled tasks) and, for kind 6, as a callback that
 * receives a result list.
 */
public final class DispatchTask2 implements Z4.a_2, Z4.l_2 {
    /** Host session id and guide entry seen by the last kind 3 tick. */
    private static long lastHostId;
    private static ConfigHolder lastEntry;

    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchTask2(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public DispatchTask2(Object target, int kind) {
        this(target, kind, null);
    }

    public DispatchTask2(int kind, Object target) {
        this(target, kind, null);
    }

    @Override
    public final Object c() {
        switch (kind) {
            case 2: {
                // The picture-in-picture codec: stored, and a visible window restarts with it.
                AppSettings.Companion.set(AppSettings.companion, AppSettings.PictureInPictureCodec, target);
                PipController pip = (PipController) payload;
                Channel channel = pip.getCurrentItem();
                if (pip.isVisible() && channel != null) {
                    pip.stop();
                    pip.start(channel);
                }
                break;
            }
            case 3: {
                // Once a second: a new guide entry for the session is handed to the listener.
                HostContext host = (HostContext) target;
                ConfigHolder entry = host.getConfig(false);
                boolean changed;
                synchronized (DispatchTask2.class) {
                    changed = host.id != lastHostId || !Objects.equals(entry, lastEntry);
                    lastHostId = host.id;
                    lastEntry = entry;
                }
                if (changed && entry != null) {
                    Z4.l_2 listener = (Z4.l_2) payload;
                    AppGlobals.runOnMain(() -> listener.b(entry));
                }
                break;
            }
            case 4:
            case 6:
                // The wrapped action, once the PIN or the dialog lets it through.
                ((Z4.a_2) target).c();
                break;
            case 5: {
                ProgramJumpTask task = (ProgramJumpTask) payload;
                PlaybackController.Actions.play(task.session, (ConfigHolder) target);
                break;
            }
            case 7: {
                // Drops the name the category shows in filtered lists.
                ((Category) target).getCurrentPrograms().folder = null;
                Scheduler.filter.refresh();
                if (payload != null) {
                    ((Z4.a_2) payload).c();
                }
                break;
            }
            case 8: {
                // "My channels": every listed channel gets the flag, then the list is redrawn.
                for (Object channel : (List) ((N4.f_2) payload).getValue()) {
                    ChannelRepository.updateFlag(Scheduler.loader, null, (Channel) channel, true, 1);
                }
                if (target != null) {
                    ((Z4.a_2) target).c();
                }
                break;
            }
            case 9: {
                // The guide of the chosen source is loaded behind a progress dialog.
                ProviderPicker picker = (ProviderPicker) target;
                ProgressDialogHelper progress = new ProgressDialogHelper(picker.activity);
                AppGlobals.post(new ActionTask(picker, (ProgramHolder.ProgramKey) payload, progress, 4));
                break;
            }
            case 10: {
                // Confirmed removal of a playlist.
                Catalog.remove((Catalog.ProviderEntry) target, AppSettings.Companion.preferences());
                ((Navigator) payload).reloadItems();
                break;
            }
            case 11: {
                EpgTimelineController controller = (EpgTimelineController) target;
                new BackgroundJob(controller.currentChannel, (ProgressDialogHelper) payload, controller, false).c();
                break;
            }
            case 12: {
                CatalogItem item = (CatalogItem) payload;
                CatalogManager manager = Scheduler.sorter;
                if (manager.pinnedKeys.contains(item.config.title)) {
                    manager.removeFavorite(item);
                } else {
                    manager.addFavorite(item);
                }
                break;
            }
            case 13: {
                // The selected item's stream is resolved here, off the main thread, then played.
                VodBrowseFragment fragment = (VodBrowseFragment) target;
                ProgressDialogHelper progress = (ProgressDialogHelper) payload;
                CatalogItem item = fragment.selectedItem;
                if (item != null) {
                    CatalogManager.getStreamTitle(item);
                }
                AppGlobals.runOnMain(() -> {
                    progress.cancel();
                    if (item != null) {
                        CatalogManager.playNode(Scheduler.sorter, fragment.M(), item, true, true, 16);
                    }
                    return Unit.INSTANCE;
                });
                break;
            }
            case 14: {
                // Full screen: the picture-in-picture window closes and the channel plays.
                HostContext host = ((PlaybackStarter) target).host;
                Channel channel = (Channel) payload;
                ((PipController) host.activity.pipController.getValue()).stop();
                Category category = channel.category;
                PlayerActivity.play(host.activity, 0, null, channel, new Bread(category != null ? category.name : null, channel.name), 0, 0L, false, 112);
                break;
            }
            case 21: {
                // The preview's subtitle: what the channel shows now.
                Channel channel = (Channel) target;
                PlaybackPreviewDialog dialog = (PlaybackPreviewDialog) payload;
                ConfigHolder entry = EpgLoader.findEntry(System.currentTimeMillis() + AppGlobals.timeOffset, channel);
                String text = entry != null ? new Program(entry).getDisplayTitle() : "";
                AppGlobals.runOnMain(() -> {
                    dialog.views.subtitleView.setText(text);
                    return Unit.INSTANCE;
                });
                break;
            }
            case 23: {
                // The search log: once it holds entries, the history button shows.
                SearchInputDialog dialog = (SearchInputDialog) target;
                View button = (View) payload;
                StoreEntry entry = app.store.Analytics.find(StoreGroup.LastSearch, null);
                String list = entry != null ? entry.params.get("list") : null;
                if (list != null) {
                    List<String> parts = StringExt.split(list, new String[]{"^"}, 0, 6);
                    if (!parts.isEmpty()) {
                        dialog.history = parts;
                        AppGlobals.runOnMain(() -> {
                            button.setVisibility(View.VISIBLE);
                            return Unit.INSTANCE;
                        });
                    }
                }
                break;
            }
            case 25: {
                // The delay has passed: the dialog, if still there, closes.
                BaseDialog dialog = (BaseDialog) ((WeakReference) target).get();
                if (dialog != null) {
                    AppGlobals.runOnMain(() -> {
                        dialog.dismissIfShowing();
                        return Unit.INSTANCE;
                    });
                }
                break;
            }
            case 26:
                ((ContentRowPresenter) target).handleItemLongClick(payload);
                break;
            case 19: {
                // A playlist ticked or unticked in the provider picker: its id joins or leaves
                // the picker's selection.
                java.util.HashSet<Integer> selection = (java.util.HashSet<Integer>) target;
                Integer id = ((Catalog.ProviderEntry) payload).id;
                if (!selection.remove(id)) {
                    selection.add(id);
                }
                break;
            }
            case 20: {
                // A playlist picked in the playlist filter: only its channels show from now on.
                app.dialogs.CategoryDialog dialog = (app.dialogs.CategoryDialog) payload;
                new DispatchTask(target, 19, dialog.onDone).c();
                break;
            }
            case 24: {
                // The guide dialog's window is up: its channel list opens on the chosen channel,
                // a pick goes to the dialog's onSelect and a programme to its onAction.
                app.dialogs.GuideItem guide = (app.dialogs.GuideItem) target;
                Activity activity = (Activity) payload;
                studio.daldefen.ottnavigator.ui.views.ListWDesc list =
                        (studio.daldefen.ottnavigator.ui.views.ListWDesc) guide.dialog.findViewById(guide.getContentViewId());
                // The controller hands on (category, channel[, programme, offset]); the guide's
                // handlers read (channel, category) and (programme, channel, category).
                ClickHandler onAction = new ClickHandler(1, guide);
                ActionDispatcher3 onPick = new ActionDispatcher3(4, guide);
                Z4.p_2 onSelect = (category, channel) -> onPick.g(channel, category);
                Z4.r_2 onProgram = (category, channel, program, offset) -> onAction.f(program, channel, category);
                new app.dialogs.EpgController(activity, list, true, guide.resolveCategory(activity), guide.selected, null,
                        onSelect, onProgram, null, true);
                break;
            }
            case 28:
                ((Z4.l_2) target).b(payload);
                break;
            default:
                throw new IllegalStateException("DispatchTask2 kind " + kind);
        }
        return Unit.INSTANCE;
    }

    /** Kind 6: the results chosen in a search dialog fill its result grid. */
    @Override
    public final Object b(Object results) {
        SearchDialog dialog = (SearchDialog) target;
        dialog.views.presenter.setItems((Collection) results);
        return Unit.INSTANCE;
    }
}
