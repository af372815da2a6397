/*
 * Bundle of small single-argument functions for menu and list code, chosen by kind. Some return a
 * Boolean that gates a menu entry, some return an N4.g triple built from a number and optional
 * texts, and some act on a HostContext (opening a dialog, finishing the activity) and return Unit.
 * A few map items to titles, names or view holders. Kinds 0 to 28 have their own branches, and any
 * other kind treats the argument as a Program and returns its display title. Each branch casts the
 * argument to the type it needs, so callers must pass the matching type.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;

import app.action.HostContext;
import app.actions.CallbackDispatcher2;
import app.actions.PipController;
import app.catalog.Scheduler;
import kotlin.Unit;
import app.defaults.Catalog;
import app.defaults.ChannelList;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import app.tasks.VodBrowseFragment2.IconViewHolder;
import app.live.player.BitFlags;
import app.options.ChoiceOption;
import app.settings.NetworkFlags;
import app.settings2.AppFlags;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;
import app.core.AppGlobals;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class ModuleStateMapper implements Z4.l_2 {
    public final int kind;

    public ModuleStateMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object b(Object obj) {
        // These are shared defaults: str stays empty unless a branch looks up a string, and z
        // stays false unless a branch sets it.
        String str = "";
        boolean z = false;
        switch (this.kind) {
            case 0:
                ((ActionPopup.Item) obj).setChecked(AppSettings.CodecHardSoundSoft.getBoolean(true));
                return Unit.INSTANCE;
            case 1:
                HostContext hostContext = (HostContext) obj;
                // True only when the context has a filter, the channel has catchup enabled and the
                // archive module setting is on.
                return Boolean.valueOf(hostContext.hasFilter() && hostContext.channel.catchupEnabled && AppSettings.ModuleArchive.getBoolean(true));
            case 2:
                // True when the Recent setting is zero or more; a negative value turns it off.
                return Boolean.valueOf((int) AppSettings.Recent.getInt(true) >= 0);
            case 3:
                HostContext hostContext2 = (HostContext) obj;
                Integer valueOf = Integer.valueOf(2103);
                // Triple of a fixed number, no second text, and the channel name as the third.
                return new N4.g(valueOf, null, hostContext2.channel.name);
            case 4:
                return Boolean.valueOf(((HostContext) obj).isLive());
            case 5:
                return new N4.g(729, null, null);
            case 6:
                // Kinds 6 and 12 both open a new PlaybackController on the context's activity.
                new PlaybackController((HostContext) obj).show(((HostContext) obj).activity);
                return Unit.INSTANCE;
            case 7:
                HostContext hostContext3 = (HostContext) obj;
                // The entry is shown whenever picture-in-picture is already visible. Otherwise it
                // needs the PiP or the studio module switched on and at least one provider in the
                // catalog.
                if (((PipController) hostContext3.activity.pipController.getValue()).isVisible()) {
                    z = true;
                } else if (AppSettings.ModulePiP.getBoolean(true) || AppSettings.ModuleStudio.getBoolean(true)) {
                    z = Catalog.hasProviders();
                }
                return Boolean.valueOf(z);
            case 8:
                return new N4.g(new ChoiceOption(93), null, null);
            case 9:
                return AppSettings.TvGuide.getBoolean(true);
            case 10:
                return new N4.g(1170, null, null);
            case 11:
                return new N4.g(398, null, null);
            case 12:
                new PlaybackController((HostContext) obj).show(((HostContext) obj).activity);
                return Unit.INSTANCE;
            case 13:
                // Constructing the SearchDialog on the activity is the whole action; 118 is passed
                // unchanged as its last argument.
                new SearchDialog(((HostContext) obj).activity, null, false, true, false, null, null, 118);
                return Unit.INSTANCE;
            case 14:
                // True only when TvGuidePrefer is off and listType is null or none of the four sbs
                // values; any listed sbs value leaves it false.
                if (!AppSettings.TvGuidePrefer.getBoolean(true)) {
                    String c = PrefDefinitions.listType.getValue();
                    if (c != null) {
                        switch (c) {
                            case "sbs":
                            case "sbs_h":
                            case "sbs_l":
                            case "sbs_s":
                                break;
                            default:
                                z = true;
                                break;
                        }
                    } else {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            case 15:
                HostContext hostContext5 = (HostContext) obj;
                // The third text is the selection count as decimal text, e.g. three selected items
                // give "3".
                return new N4.g(632, null, String.valueOf(hostContext5.selection.size()));
            case 16:
                HostContext hostContext10 = (HostContext) obj;
                // Requires the flag, at least one provider and a non-empty selection.
                if (AppFlags.isEnabled && Catalog.hasProviders() && !hostContext10.selection.isEmpty()) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 17:
                HostContext hostContext6 = (HostContext) obj;
                Z4.l_2<? super View, Unit> function = BrowseFragment.onViewClick;
                N4.f_2 lazy2 = AppGlobals.mainHandler;
                // The pending action is stamped with the current time plus the global offset and
                // is set before finish(), so it is already in place when the activity closes.
                BrowseFragment.pendingAction = new N4.d_2(Long.valueOf(System.currentTimeMillis() + AppGlobals.timeOffset), new CallbackDispatcher2(15));
                hostContext6.activity.finish();
                return Unit.INSTANCE;
            case 18:
                return new N4.g(new ChoiceOption(90), null, null);
            case 19:
                if (AppFlags.showHints && AppSettings.ModuleMoviesSeries.getBoolean(true)) {
                    N4.f_2 lazy22 = NetworkFlags.featureA;
                    // All of these must hold: hints on, the movies and series module on,
                    // NetworkFlags.isFeatureG(), bit 128 of BitFlags.flags, and a loaded catalog.
                    if (NetworkFlags.isFeatureG() && (BitFlags.flags & 128) == 128 && Catalog.isLoaded()) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            case 20:
                HostContext hostContext8 = (HostContext) obj;
                Integer valueOf2 = Integer.valueOf(1037);
                ChannelList channelList = hostContext8.activity.channelList;
                if (channelList == null) {
                    channelList = null;
                }
                // Both texts depend on whether the channel list is playing: each one is picked
                // from a pair of string resources, for the second and third slots of the triple.
                int i2 = !channelList.isPlaying() ? 2131952408 : 2131952406;
                String str2;
                if (i2 == 0) {
                    str2 = "";
                } else {
                    Context context = NavigatorApplication.instance;
                    if (context == null) {
                        context = null;
                    }
                    str2 = context.getString(i2);
                }
                ChannelList channelList2 = hostContext8.activity.channelList;
                int i3 = !(channelList2 == null ? null : channelList2).isPlaying() ? 2131952407 : 2131952405;
                if (i3 != 0) {
                    Context context2 = NavigatorApplication.instance;
                    str = (context2 != null ? context2 : null).getString(i3);
                }
                return new N4.g(valueOf2, str2, str);
            case 21:
                return ((HostContext) obj).channel.catchupEnabled;
            case 22:
                return new N4.g(319, null, null);
            case 23:
                HostContext hostContext9 = (HostContext) obj;
                Integer valueOf3 = Integer.valueOf(264);
                // The third text is chosen by hasFilter from two string resources; the zero check
                // keeps str empty for an id of 0.
                int i4 = hostContext9.hasFilter() ? 2131952412 : 2131952411;
                if (i4 != 0) {
                    Context context3 = NavigatorApplication.instance;
                    if (context3 == null) {
                        context3 = null;
                    }
                    str = context3.getString(i4);
                }
                return new N4.g(valueOf3, null, str);
            case 24:
                // Maps a provider entry to its name field.
                return ((Catalog.ProviderEntry) obj).name;
            case 25:
                ((ActionPopup.Item) obj).setChecked(PrefDefinitions.menuToggle.getBoolean());
                return Unit.INSTANCE;
            case 26:
                // Wraps a view in a SearchDialog.ItemViewHolder; this is the kind that the
                // SearchDialog constructor fixes.
                return new SearchDialog.ItemViewHolder((View) obj);
            case 27:
                // true for categories and for anything that is neither a channel nor a program
                if (!(obj instanceof Category)) {
                    if (!(obj instanceof Channel) && !(obj instanceof Program)) {
                        z = true;
                    }
                } else {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 28:
                return new IconViewHolder((View) obj);
            default:
                // Any kind outside 0..28 lands here and requires a Program argument.
                return ((Program) obj).getDisplayTitle();
        }
    }

    /**
     * Fixes kind 26, the ItemViewHolder factory.
     */
    public ModuleStateMapper(SearchDialog searchDialog) {
        this.kind = 26;
    }
}
