package app.actions;

import app.action.BackgroundJob;
import app.action.ChannelSwitchRunnable;
import app.action.DelayedTask;
import app.action.HostContext;
import app.action.PlayerKeyHandler;
import app.action.PlayerMenu;
import app.action.ProgramJumpTask;
import app.action.TaskRunner;

import app.cache.io.ConfigHolder;

import app.catalog.CatalogManager;
import app.catalog.CategoryItem;

import app.catalog.ChannelRepository;
import app.catalog.ChannelState;
import app.catalog.Dispatcher;
import app.catalog.EpgLoader;
import app.catalog.PlaybackNotifier;
import app.catalog.Scheduler;
import app.catalog.StreamSwitcher;

import app.core.AppGlobals;
import app.core.ContentCache;

import app.defaults.Catalog;
import app.defaults.Catalog.ProviderEntry;
import app.defaults.ChannelCategory;
import app.defaults.ChannelList;
import app.defaults.Provider;
import app.defaults.ProviderBase;
import app.defaults.ProviderPrefs;

import app.dialogs.CarouselPresenter;
import app.dialogs.SelectCurrentTask;
import app.dialogs.CategoryDialog;
import app.dialogs.DialogLambda;
import app.dialogs.EpgController;
import app.dialogs.LogDialog;
import app.dialogs.PlaybackController;
import app.dialogs.PlaybackPreviewDialog;
import app.dialogs.PlaybackPreviewDialog.PreviewViews;
import app.dialogs.PlayerAction;
import app.dialogs.ProgressDialogHelper;
import app.dialogs.ProviderTask;
import app.dialogs.SearchInputDialog;

import app.favorites.ContentRowPresenter;
import app.favorites.GroupCardPresenter;
import app.favorites.FavoritesPresenter;
import app.favorites.FavoriteOrder;
import app.favorites.FavoritesLoader;
import app.favorites.Filter;

import app.guide.Category;
import app.guide.Channel;
import app.guide.ChannelActions;
import app.guide.Program;

import vod.parser.CatalogSource;
import app.grid.GridRow;

import app.settings.DialogUtils;
import app.settings.SettingsMenu;

import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;


import app.tasks.EpgTimelineController;
import app.tasks.Navigator;
import app.tasks.Navigator.ReloadRunnable;
import app.tasks.PlaylistUriProvider;
import app.tasks.SettingsProvider;
import app.tasks.VodBrowseFragment2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.collections.CollectionUtils;
import app.collections.ListUtils2;



import app.sequences.SequenceUtils;

import vod.parser.CatalogItem;
import vod.parser.CatalogSource;

import studio.daldefen.ottnavigator.NavigatorApplication;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class DispatchTask implements Z4.a_2 {
	public final int kind;
	public final Object payload;
	public final Object target;

	public DispatchTask(int kind, Activity target, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	public DispatchTask(Object target, int kind, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final Object c() {
		// The kind selects the handler and fixes how payload and target are cast; a mismatched
		// pair throws ClassCastException here. Any kind outside 0 to 28 falls to the default
		// branch.
		return switch (kind) {
			case 0 -> toggleBrightness((FrameLayout) payload, (Activity) target);
			case 1 -> deliverSelection((ChoiceDialog) payload, (Z4.p_2) target);
			case 2 -> applyDisplayMode((PlayerKeyHandler) target, (Display.Mode) payload);
			case 3 -> showProviderDialog((Activity) target, (ProviderBase) payload);
			case 4 -> switchSource((PlayerMenu) target, (Channel) payload);
			case 5 -> startArchivePlayback((ProgramJumpTask) payload, (Program) target);
			case 6 -> refreshChannelStates((Z4.a_2) target, (N4.f_2) payload);
			case 7 -> resetCategory((Z4.a_2) payload, (Category) target);
			case 8 -> selectChannel((Z4.l_2) target, (Channel) payload);
			case 9 -> updateItem((VodBrowseFragment2) target, (CatalogItem) payload);
			case 10 -> openSettings((Activity) target, (ProviderEntry) payload);
			case 11 -> checkStatus((Navigator) payload, (ProviderEntry) target);
			case 12 -> openCategory((EpgTimelineController) target, (Category) payload);
			case 13 -> playItem((Activity) target, (CatalogItem) payload);
			case 14 -> applyProviderState((LogDialog) payload, (Activity) target);
			case 15 -> playConfig((ConfigHolder) payload, (PlaybackController) target);
			case 16 -> toggleChannelOverride((PlaybackController) target, (ChannelList) payload);
			case 17 -> showSizeMenu((PlaybackController) payload, (PipController) target);
			case 18 -> setVideoWidth((Integer) payload, (HostContext) target);
			case 19 -> resetSelection((ProviderEntry) target, (Z4.a_2) payload);
			case 20 -> saveSelection((CategoryDialog) payload, (HashSet) target);
			case 21 -> updateChannel((Channel) payload, (PlaybackPreviewDialog) target);
			case 22 -> deliverPrograms((Z4.l_2) target, (CopyOnWriteArrayList) payload);
			case 23 -> setSpokenQuery((SearchInputDialog) target, (String) payload);
			case 24 -> selectCurrent((Channel) payload, (CarouselPresenter) target);
			case 25 -> updateListRow((EpgController) target, (N4.d_2) payload);
			case 26 -> updateChannelInfo((EpgController) target, (Channel) payload);
			case 27 -> updateCurrentProgramInfo((EpgController) target, (Program) payload);
			case 28 -> buildGroup((LayoutInflater) target, (ContentRowPresenter) payload);
			// Every unlisted kind ends up here, so a new kind must get its own case or it runs
			// this handler.
			default -> collectStartingPrograms((FavoritesPresenter) target, (ProgressDialogHelper) payload);
		};
	}

	private static Unit resetCategory(Z4.a_2 onDone, Category category) {
		CategoryItem item = category.getCurrentPrograms();
		item.url = null;
		Scheduler.filter.refresh();
		if (onDone != null) {
			onDone.c();
		}
		return Unit.INSTANCE;
	}

	private static Unit applyProviderState(LogDialog dialog, Activity activity) {
		// Captured before the catalog changes, so it records whether this is the first provider
		// being enabled.
		boolean hadNoProviders = !Catalog.hasProviders();
		List<ProviderEntry> active = Catalog.activeProviders;
		// Both flags below compare the new enabled value with membership before catalog.update
		// runs. Only a real change counts as added or removed.
		boolean contains = active.contains(dialog.config);
		ProviderEntry entry = dialog.config;
		boolean enabled = entry.enabled;
		boolean removed = !enabled && contains;
		boolean added = enabled && !contains;
		if (enabled) {
			// Without premium only one provider may stay enabled
			if (!NavigatorApplication.instance.shouldThrottle()) {
				// The loop below runs over this copy rather than over Catalog.activeProviders.
				ArrayList others = new ArrayList<>();
				for (ProviderEntry other : Catalog.activeProviders) {
					if (!Intrinsics.areEqual(other, entry)) {
						others.add(other);
					}
				}
				boolean disabledAny = false;
				for (ProviderEntry other : (ArrayList<ProviderEntry>) others) {
					other.enabled = false;
					AppGlobals.post(new ProviderTask(other, 0));
					disabledAny = true;
				}
				// The message is shown once, however many providers were disabled.
				if (disabledAny) {
					Context context = NavigatorApplication.instance;
					DialogUtils.showMessage(activity, context.getString(2131952353), null);
				}
			}
		}
		Catalog catalog = Catalog.INSTANCE;
		catalog.update(entry);
		catalog.save(entry, AppSettings.Companion.preferences());
		if (removed) {
			Scheduler.loader.removeProvider(entry);
			Scheduler.sorter.removeProvider(entry);
		}
		Provider provider = dialog.source;
		if (entry.enabled) {
			// With reloadAll a null entry is passed, otherwise only this provider is loaded.
			ProviderEntry reloadEntry = dialog.hideTitle ? null : entry;
			if (!ChannelRepository.refresh(Scheduler.loader, false, new DialogLambda(dialog, 0), reloadEntry, 1)) {
				if (!entry.isReady()) {
					dialog.appendLine(activity.getString(2131952567));
					// Rolls back the enable only when this was the first provider, matching the
					// branch that sets it further down.
					if (hadNoProviders) {
						ProviderPrefs.setEnabled(provider.name, false);
					}
					dialog.appendStatus(false);
					// Returns early, so the added and removed handling below is skipped and the
					// dialog finishes with false.
					return Unit.INSTANCE;
				}
				String name = entry.name;
				Context context = NavigatorApplication.instance;
				dialog.appendLine(name + ": " + context.getString(2131952534) + "!");
			}
		}
		// Reached after a failed load of a valid entry as well; that case only shows a status and
		// carries on.
		if (added) {
			CatalogManager sorter = Scheduler.sorter;
			CatalogSource node = new CatalogSource(entry, true);
			Scheduler.scheduleDefault(new app.actions2.DispatchTask(sorter, 28, node));
			if (!entry.isReady()) {
				EpgLoader.getLoadState(false);
			}
			PlaybackNotifier.dispatch(new SwitchLambda(10, dialog));
			if (hadNoProviders) {
				ProviderPrefs.setEnabled(provider.name, true);
			}
		}
		if (removed) {
			PlaybackNotifier.dispatch(new DialogLambda(dialog, 1));
		}
		dialog.appendStatus(true);
		return Unit.INSTANCE;
	}

	private static Unit showProviderDialog(Activity activity, ProviderBase provider) {
		new LogDialog(provider.config, false, null, null, 14).showDialog(activity);
		return Unit.INSTANCE;
	}

	private static Unit openSettings(Activity activity, ProviderEntry entry) {
		new SettingsMenu(activity, entry);
		return Unit.INSTANCE;
	}

	private static Unit updateItem(VodBrowseFragment2 fragment, CatalogItem item) {
		fragment.selectItem(item, false);
		return Unit.INSTANCE;
	}

	private static Unit playItem(Activity activity, CatalogItem item) {
		CatalogManager.playNode(Scheduler.sorter, activity, item, true, true, 16);
		return Unit.INSTANCE;
	}

	private static Unit showSizeMenu(PlaybackController controller, PipController pip) {
		PlayerAction action = new PlayerAction(controller, 21);
		pip.showSizeMenu(action);
		return Unit.INSTANCE;
	}

	private static Unit playConfig(ConfigHolder config, PlaybackController controller) {
		PlaybackController.Actions.play(controller.host, config);
		return Unit.INSTANCE;
	}

	private static Unit deliverSelection(ChoiceDialog dialog, Z4.p_2 onDone) {
		LinkedHashSet selected = dialog.selected;
		// The filtered items are listed in the order of dialog.items, separate from the selected
		// set.
		List itemsList = SequenceUtils.toList(SequenceUtils.filter(new M.I_2(2, dialog.items), new SwitchLambda(1, dialog)));
		onDone.g(selected, itemsList);
		return Unit.INSTANCE;
	}

	private static Unit setVideoWidth(Integer width, HostContext host) {
		host.videoWidth = width;
		return Unit.INSTANCE;
	}

	private static Unit startArchivePlayback(ProgramJumpTask task, Program program) {
		// Look up the stream entry at the middle of the program
		long middle = program.getEndMillis() - program.getDurationMillis() / 2;
		ConfigHolder config = EpgLoader.findEntryAt(task.session.channel, middle, true);
		// No stream entry for that moment means nothing is played.
		if (config == null) {
			return Unit.INSTANCE;
		}
		TaskRunner runner = task.host.taskRunner;
		DispatchTask2 next = new DispatchTask2(config, 5, task);
		// The 20 ms delayed launch is skipped once the activity is finishing.
		if (!runner.activity.isFinishing()) {
			runner.launch(new DelayedTask(runner, 20L, null, next, false, true), null);
		}
		return Unit.INSTANCE;
	}

	private static Unit updateListRow(EpgController controller, N4.d_2 update) {
		CarouselPresenter rows = controller.rowsController;
		// The selected position may have no presenter, so the row can be null.
		GridRow<Object> row = rows.presenters.get(rows.selectedPosition);
		if (row != null) {
			row.select(update, null);
		}
		return Unit.INSTANCE;
	}

	private static Unit checkStatus(Navigator dialog, ProviderEntry provider) {
		// The disabled state is saved before the async task and the reload are posted.
		provider.enabled = false;
		Catalog.INSTANCE.save(provider, AppSettings.Companion.preferences());
		AppGlobals.post(new PlaylistUriProvider(provider, 0));
		// The value is -1, so the immediate post below is always taken.
		long delayMs = Integer.valueOf(-1).longValue();
		ReloadRunnable reload = new ReloadRunnable(dialog);
		if (delayMs <= 0L) {
			((Handler) AppGlobals.mainHandler.getValue()).post(reload);
		} else {
			((Handler) AppGlobals.mainHandler.getValue()).postDelayed(reload, delayMs);
		}
		return Unit.INSTANCE;
	}

	private static Unit openCategory(EpgTimelineController host, Category category) {
		Activity activity = host.activity;
		SwitchLambda onOpened = new SwitchLambda(8, host);
		SettingsProvider provider = new SettingsProvider(host, 0);
		if (!ChannelActions.openCategory(activity, category, false, onOpened, provider, 4)) {
			ProgressDialogHelper loading = new ProgressDialogHelper(host.activity);
			AppGlobals.post(new BackgroundJob(category, loading, host, false));
		}
		return Unit.INSTANCE;
	}

	private static Unit updateCurrentProgramInfo(EpgController controller, Program program) {
		ShowDescriptionView descriptionView = controller.descriptionView;
		ShowDescriptionView.bind(14, null, program, descriptionView, false, false);
		return Unit.INSTANCE;
	}

	private static Unit updateChannelInfo(EpgController controller, Channel channel) {
		ShowDescriptionView descriptionView = controller.descriptionView;
		ShowDescriptionView.bind(14, null, channel, descriptionView, false, false);
		return Unit.INSTANCE;
	}

	private static Unit deliverPrograms(Z4.l_2 callback, CopyOnWriteArrayList programs) {
		callback.b(programs);
		return Unit.INSTANCE;
	}

	private static Unit toggleBrightness(FrameLayout layout, Activity activity) {
		// Flips the flag first, so updateOverlay sees the new state; brightness goes to 255 when
		// undimming and 90 when dimming.
		if (BrightnessHolder.dimmed) {
			BrightnessHolder.dimmed = false;
			BrightnessHolder.updateOverlay(activity, layout);
			BrightnessHolder.setBrightness(activity, layout, 255);
		} else {
			BrightnessHolder.dimmed = true;
			BrightnessHolder.updateOverlay(activity, layout);
			BrightnessHolder.setBrightness(activity, layout, 90);
		}
		return Unit.INSTANCE;
	}

	private static Unit updateChannel(Channel channel, PlaybackPreviewDialog dialog) {
		PreviewViews previewViews = dialog.views;
		TextView titleView = previewViews.titleView;
		titleView.setText(channel.getDisplayName());
		PreviewViews previewViews2 = dialog.views;
		// The subtitle is cleared at once, then the async task fills the rest in.
		previewViews2.subtitleView.setText("");
		AppGlobals.post(new DispatchTask2(channel, 21, dialog));
		return Unit.INSTANCE;
	}

	private static Unit selectCurrent(Channel channel, CarouselPresenter presenter) {
		EpgController host = presenter.host;
		// A null channel falls back to the selection of the presenter at index 2. A non-Channel
		// selection or a missing row leaves it null.
		if (channel == null) {
			GridRow<Object> row = presenter.presenters.get(2);
			Object selected;
			if (row != null) {
				selected = row.currentItem();
			} else {
				selected = null;
			}
			channel = selected instanceof Channel ? (Channel) selected : null;
		}
		List<Object> list = host.buildItems(channel);
		// Always -1, so the task is posted without delay.
		long delayMs = Integer.valueOf(-1).longValue();
		SelectCurrentTask task = new SelectCurrentTask(presenter, list);
		if (delayMs <= 0L) {
			((Handler) AppGlobals.mainHandler.getValue()).post(task);
		} else {
			((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delayMs);
		}
		return Unit.INSTANCE;
	}

	private static Object buildGroup(LayoutInflater inflater, ContentRowPresenter row) {
		Filter filter = new Filter(4);
		GroupCardPresenter groupCardPresenter = new GroupCardPresenter(inflater, row, filter);
		return groupCardPresenter;
	}

	private static Unit collectStartingPrograms(FavoritesPresenter presenter, ProgressDialogHelper loading) {
		Set favorites = ListUtils2.toSet(FavoritesPresenter.getFavorites());
		Iterable channelCategories = ChannelRepository.getCategories(Scheduler.loader, false, false, true, 3);
		ArrayList ordered = new ArrayList<>();
		ArrayList dest1 = new ArrayList<>();
		for (Object item : channelCategories) {
			// Three passes order the categories Favorite, then Movies, then All, keeping their
			// source order within each type.
			if (((Category) item).type == ChannelCategory.Favorite) {
				dest1.add(item);
			}
		}
		ordered.addAll(dest1);
		ArrayList dest2 = new ArrayList<>();
		for (Object item : channelCategories) {
			if (((Category) item).type == ChannelCategory.Movies) {
				dest2.add(item);
			}
		}
		ordered.addAll(dest2);
		ArrayList dest3 = new ArrayList<>();
		for (Object item : channelCategories) {
			if (((Category) item).type == ChannelCategory.All) {
				dest3.add(item);
			}
		}
		ordered.addAll(dest3);
		LinkedHashSet<Channel> resultChannels = new LinkedHashSet<>();
		HashMap<Channel, Program> programCache = new HashMap<>();
		// Current time in seconds, shifted by the app time offset so it matches the program start
		// times.
		int nowSeconds = (int) ((System.currentTimeMillis() + AppGlobals.timeOffset) / 1000);
		for (Category category : (ArrayList<Category>) ordered) {
			// A category whose name is in the favorites set is skipped whole.
			if (!favorites.contains(category.name)) {
				Iterable channels = ChannelRepository.listChannels(Scheduler.loader, category, false, false, false, false, 62);
				ArrayList fresh = new ArrayList<>();
				for (Object item : channels) {
					// Channels already taken from an earlier category are skipped, so each channel
					// appears once.
					if (!resultChannels.contains((Channel) item)) {
						fresh.add(item);
					}
				}
				int addedCount = 0;
				for (Channel channel : (ArrayList<Channel>) fresh) {
					if (!favorites.contains(channel.name)) {
						Category channelCategory = channel.category;
						// Also skips a channel whose own category name is a favorite; a channel
						// with no category passes a null name.
						if (ListUtils2.contains(favorites, channelCategory != null ? channelCategory.name : null)) {
							continue;
						}
						Program program = EpgLoader.programAt(System.currentTimeMillis() + AppGlobals.timeOffset, channel);
						// Keep programs of at least 40 minutes that are no more than 20% in (a channel
						// without guide gets the placeholder, type 6)
						if (program.programType == 6 || program.getDurationSec() < 2400 || ((long) nowSeconds - program.startSec) * 100 / program.getDurationSec() > 20L) {
							program = null;
						}
						if (program == null) {
							continue;
						}
						resultChannels.add(channel);
						programCache.put(channel, program);
						// At most 20 channels are taken from any one category.
						if (++addedCount >= 20) {
							break;
						}
					}
				}
			}
		}
		List newChannels = ListUtils2.sortedWith(ListUtils2.toList(resultChannels), new FavoriteOrder(programCache, resultChannels));
		// The progress dialog is cancelled before the result is posted, 50 ms later, to the main
		// handler.
		loading.cancel();
		long defaultDelayMs = Integer.valueOf(50).longValue();
		FavoritesLoader task = new FavoritesLoader(presenter, newChannels);
		if (defaultDelayMs <= 0L) {
			((Handler) AppGlobals.mainHandler.getValue()).post(task);
		} else {
			((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, defaultDelayMs);
		}
		return Unit.INSTANCE;
	}

	private static Unit refreshChannelStates(Z4.a_2 onDone, N4.f_2 lazyChannels) {
		Iterable value = (List) lazyChannels.getValue();
		ArrayList expanded = new ArrayList<>();
		// Each channel is expanded with its sibling group, or stands alone when it has none; the
		// set then drops duplicates.
		for (Channel channel : (Iterable<Channel>) value) {
			List group = StreamSwitcher.getSiblings(channel);
			if (group == null) {
				group = Collections.singletonList(channel);
			}
			ListUtils2.addAll(expanded, group);
		}
		Set unique = ListUtils2.toSet(expanded);
		Dispatcher cache = Scheduler.filter;
		Iterable uniqueList = ListUtils2.toList(unique);
		ContentCache<String, ChannelState> states = cache.channelStates;
		ArrayList names = new ArrayList<>(CollectionUtils.sizeOrDefault(uniqueList));
		for (Channel channel : (Iterable<Channel>) uniqueList) {
			names.add(channel.name);
		}
		// States are removed by channel name, so every sibling loses its cached state too.
		for (Object key : names) states.put((String) key, null);
		cache.saveJob.trigger();
		// Stamped with the app time offset, the same clock used elsewhere for current time.
		cache.version = System.currentTimeMillis() + AppGlobals.timeOffset;
		if (onDone != null) {
			onDone.c();
		}
		return Unit.INSTANCE;
	}

	private static Unit applyDisplayMode(PlayerKeyHandler handler, Display.Mode mode) {
		Window window = handler.activity.getWindow();
		// Either the window or its attributes may be null; the mode is then left unchanged.
		if (window != null) {
			WindowManager.LayoutParams params = window.getAttributes();
			if (params != null) {
				params.preferredDisplayModeId = mode.getModeId();
				// The attributes are written back because changing the params object alone does
				// not take effect on the window.
				handler.activity.getWindow().setAttributes(params);
			}
		}
		return Unit.INSTANCE;
	}

	private static Unit setSpokenQuery(SearchInputDialog dialog, String query) {
		TextView inputField = dialog.inputField;
		inputField.setText(query);
		View searchButton = dialog.searchButton;
		// Focus moves to the search button so the spoken query can be confirmed directly.
		searchButton.requestFocus();
		return Unit.INSTANCE;
	}

	private static Unit selectChannel(Z4.l_2 callback, Channel channel) {
		callback.b(channel);
		return Unit.INSTANCE;
	}

	private static Unit toggleChannelOverride(PlaybackController controller, ChannelList list) {
		ChannelState state = controller.host.channel.getEpg();
		// A locked list clears the override; otherwise it is forced to TRUE. Observers are
		// notified before the list is shown again.
		state.override = list.locked ? null : Boolean.TRUE;
		Dispatcher cache = Scheduler.filter;
		cache.saveJob.trigger();
		SwitchLambda next = new SwitchLambda(14, controller);
		ChannelList.Modes.switchTo(1, controller.host, next);
		return Unit.INSTANCE;
	}

	private static Unit resetSelection(ProviderEntry entry, Z4.a_2 onDone) {
		// Replaces the filter with this one provider id.
		PrefDefinitions.FilterIds.set(entry.id);
		StreamSwitcher.reset();
		ChannelRepository.update(Scheduler.loader, null, null, true, 14);
		if (onDone != null) {
			onDone.c();
		}
		return Unit.INSTANCE;
	}

	private static Unit saveSelection(CategoryDialog dialog, HashSet selected) {
		Collection collection = selected;
		// An empty selection changes nothing, and onDone is then not called either.
		if (!collection.isEmpty()) {
			List list = ListUtils2.toList(collection);
			PrefDefinitions.FilterIds.set(ListUtils2.joinToString(list, ",", null, null, null, 62));
			StreamSwitcher.reset();
			ChannelRepository.update(Scheduler.loader, null, null, true, 14);
			Z4.a_2 onDone = dialog.onDone;
			if (onDone != null) {
				onDone.c();
			}
		}
		return Unit.INSTANCE;
	}

	private static Unit switchSource(PlayerMenu menu, Channel channel) {
		// Alternatives are tried only when the setting is off. The channel switch below is posted
		// in every case.
		if (!AppSettings.FoldDupManual.getBoolean(true)) {
			List group = StreamSwitcher.getSiblings(menu.session.channel);
			if (group != null) {
				HostContext session = menu.session;
				Program program = session.program;
				// A program is used only during timeshift; otherwise any alternative will do.
				if (program == null || !session.isTimeshift()) {
					program = null;
				}
				Channel nextChannel;
				if (program != null) {
					// Take the first alternative whose catch-up still covers the program start
					nextChannel = null;
					// The first entry of the sibling group is never chosen.
					Iterator iterator = ListUtils2.takeLast(group.size() - 1, group).iterator();
					while (iterator.hasNext()) {
						Channel candidate = (Channel) iterator.next();
						if (candidate.catchupEnabled && candidate.getExpiry() < program.getStartMillis()) {
							nextChannel = candidate;
							break;
						}
					}
				} else {
					nextChannel = (Channel) ListUtils2.firstOrNull(ListUtils2.drop(1, group));
				}
				if (nextChannel != null) {
					// The current channel is marked failed only when an alternative was found.
					Scheduler.loader.markFailed(session.channel);
					menu.bumpCounter(0);
					StreamSwitcher.moveToFront(nextChannel, true, false, 4);
				}
			}
		}
		// Always -1, so the switch is posted without delay.
		long delayMs = Integer.valueOf(-1).longValue();
		ChannelSwitchRunnable task = new ChannelSwitchRunnable(channel, menu);
		if (delayMs <= 0L) {
			((Handler) AppGlobals.mainHandler.getValue()).post(task);
		} else {
			((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delayMs);
		}
		return Unit.INSTANCE;
	}
}
