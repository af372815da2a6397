/*
 * Static helpers for the player: turning remote and keyboard key codes into PlayerAction values
 * from user settings, starting live or archive playback from whichever activity is current,
 * building guide and confirmation popups, ordering preferred media languages, and casting a stream
 * to a UPnP renderer. playArchive and playLive branch on the activity type: inside PlayerActivity
 * they play in place, otherwise they go through HostContext.Launcher. RemoteDisplay objects are
 * built by RendererDiscoveryListener for renderers that offer both SetAVTransportURI and Play, and
 * a RendererListener receives the collected list when CallbackRunnable runs.
 */
package app.settings;

import app.action.HostContext;
import app.actions.Bread;
import app.actions.ClickHandler;
import app.actions.DispatchTask2;
import app.catalog.ParseStage;
import app.catalog.Scheduler;
import app.defaults.Catalog;
import app.defaults.Defaults;
import app.dialogs.ActionChain;
import app.dialogs.ActionPopup;
import app.dialogs.GuideItem;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import app.options.ChoiceOption;
import app.settings2.AppSettings;
import app.settings2.PlayerAction;
import app.tasks.ActionDispatcher;
import app.util.MathUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;

import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class PlayerUtils {
    /**
     * Holds a single permit, so at most one holder can have it acquired at a time; whoever
     * acquires it must release it.
     */
    public static final Semaphore lock = new Semaphore(1);

    public static void post(HostContext session, boolean historyId) {
        // Nothing runs inline here: the session, the flag and 60000 go into a ThrottledTask handed
        // to the default scheduler.
        Scheduler.scheduleDefault(new ThrottledTask(session, historyId, 60000));
    }

    // Maps a hardware key code to the player action bound to it.
    @SuppressLint("InlinedApi")
    public static PlayerAction keyToAction(int keyCode, HostContext openArchiveOnly) {
        // Each branch yields exactly one action. Most read the user's binding for that key from
        // AppSettings, a few keys are hard-wired to a fixed action, and keys matched by no branch
        // fall through to Unbind.
        PlayerAction action;
        // A and Z always adjust volume and ignore settings.
        if (keyCode == KeyEvent.KEYCODE_A) {
            action = PlayerAction.VolumeUp;
        } else if (keyCode == KeyEvent.KEYCODE_Z) {
            action = PlayerAction.VolumeDown;
        } else if (KeyCodes.primaryKeys.contains(keyCode)) {
            AppSettings appSettings = AppSettings.PlayBtnOk;
            PlayerAction findItem = appSettings.toAction();
            // A null session leaves activity null, which skips the HUD check below and returns the
            // plain PlayBtnOk binding.
            PlayerActivity activity = openArchiveOnly != null ? openArchiveOnly.activity : null;
            if (findItem == PlayerAction.ShowInfo && activity != null) {
                View controlsView2 = activity.hud;
                // With the controls already shown, OK opens the menu instead of the info panel.
                if (controlsView2 != null && controlsView2.getVisibility() == 0) {
                    // Reached only when the OK binding is ShowInfo and the HUD view is already
                    // visible; the HUD call happens before the action is swapped to Menu.
                    activity.setHudVisible(true);
                    findItem = PlayerAction.Menu;
                }
            }
            action = findItem;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Archive sessions get their own left and right bindings; with no session the live
            // binding is used. Example: left in an archive session returns PlayBtnLeftAr's action.
            action = (openArchiveOnly == null || !openArchiveOnly.isArchive()) ? AppSettings.PlayBtnLeft.toAction() : AppSettings.PlayBtnLeftAr.toAction();
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            action = (openArchiveOnly == null || !openArchiveOnly.isArchive()) ? AppSettings.PlayBtnRight.toAction() : AppSettings.PlayBtnRightAr.toAction();
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            action = AppSettings.PlayBtnUp.toAction();
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            action = AppSettings.PlayBtnDown.toAction();
        } else if (keyCode == KeyEvent.KEYCODE_PROG_BLUE) {
            action = AppSettings.PlayBtnPBlue.toAction();
        } else if (keyCode == KeyEvent.KEYCODE_PROG_GREEN) {
            action = AppSettings.PlayBtnPGreen.toAction();
        } else if (keyCode == KeyEvent.KEYCODE_PROG_RED) {
            action = AppSettings.PlayBtnPRed.toAction();
        } else if (keyCode == KeyEvent.KEYCODE_PROG_YELLOW) {
            action = AppSettings.PlayBtnPYellow.toAction();
        } else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            action = AppSettings.PlayBtnSearch.toAction();
        } else if (keyCode == KeyEvent.KEYCODE_CHANNEL_UP) {
            action = AppSettings.PlayBtnChUp.toAction();
        } else if (keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN) {
            action = AppSettings.PlayBtnChDown.toAction();
        } else if (keyCode == KeyEvent.KEYCODE_LAST_CHANNEL) {
            // Last-channel and guide keys are fixed, not user-configurable.
            action = PlayerAction.Last;
        } else if (keyCode == KeyEvent.KEYCODE_GUIDE || keyCode == KeyEvent.KEYCODE_ALT_RIGHT) {
            action = PlayerAction.Timetable;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            action = AppSettings.PlayBtnMenu.toAction();
        } else if (keyCode == KeyEvent.KEYCODE_SPACE || keyCode == KeyEvent.KEYCODE_HEADSETHOOK) {
            action = PlayerAction.Menu;
        } else {
            // CTRL_RIGHT and INFO bypass this whole chain and map to ShowInfo in the final else.
            if (keyCode != KeyEvent.KEYCODE_CTRL_RIGHT && keyCode != KeyEvent.KEYCODE_INFO) {
                if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                    action = AppSettings.PlayBtnVolU.toAction();
                } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                    action = AppSettings.PlayBtnVolD.toAction();
                } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                    action = AppSettings.PlayBtnPause.toAction();
                } else if (keyCode == KeyEvent.KEYCODE_BACKSLASH) {
                    action = PlayerAction.Find;
                } else if (keyCode == KeyEvent.KEYCODE_F1) {
                    // Whenever ItemRepository reports bound, every F-key from F1 to F12 returns
                    // Unbind regardless of its configured binding; otherwise the matching PlayBtnF
                    // setting applies.
                    action = ItemRepository.isBound() ? PlayerAction.Unbind : AppSettings.PlayBtnF1.toAction();
                } else if (keyCode == KeyEvent.KEYCODE_F2) {
                    action = ItemRepository.isBound() ? PlayerAction.Unbind : AppSettings.PlayBtnF2.toAction();
                } else if (keyCode == KeyEvent.KEYCODE_F3) {
                    action = ItemRepository.isBound() ? PlayerAction.Unbind : AppSettings.PlayBtnF3.toAction();
                } else if (keyCode == KeyEvent.KEYCODE_F4) {
                    action = ItemRepository.isBound() ? PlayerAction.Unbind : AppSettings.PlayBtnF4.toAction();
                } else if (keyCode == KeyEvent.KEYCODE_F5) {
                    action = ItemRepository.isBound() ? PlayerAction.Unbind : AppSettings.PlayBtnF5.toAction();
                } else if (keyCode == KeyEvent.KEYCODE_F6) {
                    action = ItemRepository.isBound() ? PlayerAction.Unbind : AppSettings.PlayBtnF6.toAction();
                } else if (keyCode == KeyEvent.KEYCODE_F7) {
                    action = ItemRepository.isBound() ? PlayerAction.Unbind : AppSettings.PlayBtnF7.toAction();
                } else if (keyCode == KeyEvent.KEYCODE_F8) {
                    action = ItemRepository.isBound() ? PlayerAction.Unbind : AppSettings.PlayBtnF8.toAction();
                } else if (keyCode == KeyEvent.KEYCODE_F9) {
                    action = ItemRepository.isBound() ? PlayerAction.Unbind : AppSettings.PlayBtnF9.toAction();
                } else if (keyCode == KeyEvent.KEYCODE_F10) {
                    action = ItemRepository.isBound() ? PlayerAction.Unbind : AppSettings.PlayBtnF10.toAction();
                } else if (keyCode == KeyEvent.KEYCODE_F11) {
                    action = ItemRepository.isBound() ? PlayerAction.Unbind : AppSettings.PlayBtnF11.toAction();
                } else if (keyCode == KeyEvent.KEYCODE_F12) {
                    action = ItemRepository.isBound() ? PlayerAction.Unbind : AppSettings.PlayBtnF12.toAction();
                } else if (keyCode == KeyEvent.KEYCODE_DEL) {
                    action = AppSettings.PlayBtnBackspace.toAction();
                } else if (keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
                    action = AppSettings.PlayBtnMute.toAction();
                } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                    // Media previous and next map to ArchPrev and ArchNext when
                    // Catalog.supportsArchive() is true, otherwise to Previous and Next; L1 and R1
                    // below always use Previous and Next.
                    if (Catalog.supportsArchive()) {
                        action = PlayerAction.ArchPrev;
                    } else {
                        action = PlayerAction.Previous;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_MEDIA_NEXT) {
                    if (Catalog.supportsArchive()) {
                        action = PlayerAction.ArchNext;
                    } else {
                        action = PlayerAction.Next;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_BUTTON_L1) {
                    action = PlayerAction.Previous;
                } else if (keyCode == KeyEvent.KEYCODE_BUTTON_R1) {
                    action = PlayerAction.Next;
                } else if (keyCode == KeyEvent.KEYCODE_BUTTON_START || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                    action = PlayerAction.PlayPause;
                } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
                    // Stop maps to Back.
                    action = PlayerAction.Back;
                } else if (keyCode == KeyEvent.KEYCODE_SLASH) {
                    action = PlayerAction.Favorite;
                } else if (keyCode == KeyEvent.KEYCODE_LEFT_BRACKET) {
                    action = PlayerAction.ManualSeek;
                } else if (keyCode == KeyEvent.KEYCODE_RIGHT_BRACKET) {
                    action = PlayerAction.SystemPiP;
                } else if (keyCode == KeyEvent.KEYCODE_PAGE_UP) {
                    action = AppSettings.PlayBtnPgUp.toAction();
                } else if (keyCode == KeyEvent.KEYCODE_PAGE_DOWN) {
                    action = AppSettings.PlayBtnPgDown.toAction();
                } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                    action = AppSettings.PlayBtnBack.toAction();
                } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STEP_BACKWARD || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
                    action = AppSettings.PlayBtnSeekL.toAction();
                } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STEP_FORWARD || keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                    action = AppSettings.PlayBtnSeekR.toAction();
                } else {
                    // Fallback for any key that no branch recognises.
                    action = PlayerAction.Unbind;
                }
            } else {
                action = PlayerAction.ShowInfo;
            }
        }
        return action;
    }

    /**
     * Adds a cast entry to an existing popup without showing it; nothing is added while
     * ItemRepository is busy or the Chromecast module setting is off. The ActionChain receives
     * second before first, the reverse of this method's parameter order.
     */
    public static void showChromecastDialog(ActionPopup popup, Activity activity, Z4.a_2 first, Z4.a_2 second) {
        if (!ItemRepository.isBusy() && AppSettings.ModuleChromecast.getBoolean(true)) {
            Context context = NavigatorApplication.instance;
            String title = context.getString(2131952679);
            Context context2 = NavigatorApplication.instance;
            ActionPopup.addItem(popup, title, context2.getString(2131952680), null, false, true, new ChoiceOption(62), null, null, null, null, null, false, null, null, null, false, new ActionChain(activity, second, first), 65484);
        }
    }

    /**
     * Builds a single-item popup whose subtitle is the guide entry's event title and shows it at
     * once on the given activity; choosing the item runs a DispatchTask2 carrying the callback and
     * the channel.
     */
    public static void showConfirmDialog(Activity activity, Channel channel, ParseStage.Entry entry, Z4.l_2 callback) {
        Context context = NavigatorApplication.instance;
        ActionPopup popup = new ActionPopup(6, null, context.getString(2131952349), false);
        Context context2 = NavigatorApplication.instance;
        ActionPopup.addItem(popup, context2.getString(2131952348), entry.event.title, null, false, false, null, null, null, null, null, null, false, null, null, null, false, new DispatchTask2(callback, 28, channel), 65532);
        popup.show(activity);
    }

    /**
     * Passes mode 1 together with the program, where playLive passes mode 0 and no program.
     */
    public static void playArchive(Activity activity, Channel channel, Program program, Category category) {
        String categoryName = null;
        // Inside the player the archive starts in place, after the channel and show titles are
        // saved under archive_channel and archive_show in Defaults.
        if (activity instanceof PlayerActivity) {
            Defaults.put("archive_channel", channel.title);
            Defaults.put("archive_show", program.getDisplayTitle());
            // Breadcrumb category: the explicit one, else the channel's own, else null. Example:
            // with category null and the channel in a category C, the Bread gets C's
            // normalizedName and channel.name.
            Category source = category != null ? category : channel.category;
            if (source != null) {
                categoryName = source.normalizedName;
            }
            PlayerActivity.play((PlayerActivity) activity, 1, program, channel, new Bread(categoryName, channel.name), 0, 0L, false, 112);
        } else if (activity instanceof MainActivity) {
            if (category != null) {
                categoryName = category.normalizedName;
            } else {
                Category channelCategory = channel.category;
                if (channelCategory != null) {
                    categoryName = channelCategory.normalizedName;
                }
            }
            HostContext.Launcher.launch(activity, 1, channel, program, new Bread(categoryName, channel.name), 0L, null, false, false, 0, 992);
        } else {
            if (category != null) {
                categoryName = category.normalizedName;
            } else {
                Category channelCategory = channel.category;
                if (channelCategory != null) {
                    categoryName = channelCategory.normalizedName;
                }
            }
            HostContext.Launcher.launch(activity, 1, channel, program, new Bread(categoryName, channel.name), 0L, null, true, false, 0, 864);
        }
    }

    /**
     * Gives the same result as passing null, since playArchive already falls back to
     * channel.category.
     */
    public static void openArchiveDefault(Activity activity, Channel channel, Program program) {
        playArchive(activity, channel, program, channel.category);
    }

    /**
     * Live counterpart of playArchive: mode 0 and no program, with the channel title saved under
     * live_channel when already inside the player. The category is picked in the same order:
     * explicit, then the channel's, then null.
     */
    public static void playLive(Activity activity, Channel channel, Category category) {
        String categoryName = null;
        if (activity instanceof PlayerActivity) {
            Defaults.put("live_channel", channel.title);
            Category source;
            if (category == null) {
                source = channel.category;
            } else {
                source = category;
            }
            if (source != null) {
                categoryName = source.normalizedName;
            } else {
                Category channelCategory = channel.category;
                if (channelCategory != null) {
                    categoryName = channelCategory.normalizedName;
                }
            }
            PlayerActivity.play((PlayerActivity) activity, 0, null, channel, new Bread(categoryName, channel.name), 0, 0L, false, 112);
        } else if (activity instanceof MainActivity) {
            if (category != null) {
                categoryName = category.normalizedName;
            } else {
                Category channelCategory = channel.category;
                if (channelCategory != null) {
                    categoryName = channelCategory.normalizedName;
                }
            }
            HostContext.Launcher.launch(activity, 0, channel, null, new Bread(categoryName, channel.name), 0L, null, false, false, 0, 1000);
        } else {
            if (category != null) {
                categoryName = category.normalizedName;
            } else {
                Category channelCategory = channel.category;
                if (channelCategory != null) {
                    categoryName = channelCategory.normalizedName;
                }
            }
            HostContext.Launcher.launch(activity, 0, channel, null, new Bread(categoryName, channel.name), 0L, null, true, false, 0, 872);
        }
    }

    // Bit 2 of mask means the category argument was left at its default.
    public static void showTvGuide(HostContext session, Category category, int mask) {
        // The guide opens on the explicit category unless bit 2 discards it. Otherwise it uses
        // whatever the session's breadcrumb resolves to and, failing that, the current channel's
        // category, which may itself be null.
        Category target = null;
        if ((mask & 2) != 0) {
            category = null;
        }
        if (category == null) {
            // A session with no breadcrumb goes straight to the channel's category.
            Bread bread = session.bread;
            if (bread != null) {
                target = bread.resolve();
            }
            if (target == null) {
                category = session.channel.category;
                target = category;
            }
        } else {
            target = category;
        }
        Channel channel = session.channel;
        ActionDispatcher dispatcher = new ActionDispatcher(4, session);
        ClickHandler clickHandler = new ClickHandler(3, session);
        // Shown on the session's activity with the current channel and the resolved category; the
        // dispatcher and the click handler are both bound to this session.
        new GuideItem(true, target, channel, dispatcher, clickHandler).showDialog(session.activity);
    }

    // Bits 2 and 4 of mask mean the boolean arguments were left at their defaults.
    public static String[] getAudioLanguages(int mask, boolean media, boolean subtitles) {
        // Media takes precedence over subtitles: when both flags hold, only MediaLang is read.
        // With neither flag, no setting is read and only the device language is returned.
        boolean useMedia = (mask & 2) != 0 ? false : media;
        boolean useSubtitles = (mask & 4) != 0 ? false : subtitles;
        ArrayList<String> languages = new ArrayList<>();
        String configured = MathUtils.nullIfBlank(useMedia ? AppSettings.MediaLang.getString(true) : useSubtitles ? AppSettings.MediaLangSub.getString(true) : null);
        if (configured != null) {
            // Each part produced from the configured value is kept only if nullIfBlank returns
            // non-null, and the parts keep their order.
            Iterable parts = i5.k_2.A0(configured, new char[]{','}, 0, 6);
            ArrayList<String> trimmed = new ArrayList<>();
            for (String part : (Iterable<String>) parts) {
                String value = MathUtils.nullIfBlank(part);
                if (value != null) {
                    trimmed.add(value);
                }
            }
            for (String value : trimmed) {
                languages.add(value);
            }
        }
        // The device language is computed once and cached in LoadStage.language for later calls.
        // getISO3Language throws when the locale has no three-letter code, and English's code is
        // then used instead.
        String language = LoadStage.language;
        if (language == null) {
            try {
                language = Locale.getDefault().getISO3Language();
            } catch (Exception e) {
                language = Locale.ENGLISH.getISO3Language();
            }
            LoadStage.language = language;
        }
        // The device language is always appended last, and duplicates are not removed. Example:
        // configured parts eng and fra on a device whose language is eng give eng, fra, eng.
        languages.add(language);
        ArrayList<String> result = new ArrayList<>();
        // A final pass drops any blank entry, including a blank device language.
        for (String value : languages) {
            String cleaned = MathUtils.nullIfBlank(value);
            if (cleaned != null) {
                result.add(cleaned);
            }
        }
        return result.toArray(new String[0]);
    }

    public static void startTimeshift(HostContext session, PlayerActivity activity) {
        // Returns without scheduling anything unless the session is in archive playback; otherwise
        // a PlaybackTask in mode 1 is scheduled.
        if (!session.isArchive()) {
            return;
        }
        Scheduler.scheduleDefault(new PlaybackTask(session, activity, 1));
    }

    public static void restartPlayback(HostContext session, PlayerActivity activity) {
        // Only channels with catch-up enabled get a restart, and other channels return silently;
        // the restart is the same PlaybackTask type in mode 0.
        if (!session.channel.catchupEnabled) {
            return;
        }
        Scheduler.scheduleDefault(new PlaybackTask(session, activity, 0));
    }

    /**
     * One UPnP renderer together with the two AVTransport actions needed to cast to it.
     * RendererDiscoveryListener creates one only when both actions exist.
     */
    public static final class RemoteDisplay {
        public final l5.g device;
        public final l5.a_2 setUriAction;
        public final l5.a_2 playAction;

        public RemoteDisplay(m5.k_2 device, l5.a_2 setUriAction, l5.a_2 playAction) {
            this.device = device;
            this.setUriAction = setUriAction;
            this.playAction = playAction;
        }

        // Returns null on success, otherwise the UPnP error or exception message.
        public final String castMedia(String mimeType, String uri, String title) {
            try {
                l5.a_2 action = this.setUriAction;
                // InstanceID 0 is the default transport instance in UPnP AVTransport.
                N4.d_2 instanceId = new N4.d_2<>("InstanceID", "0");
                N4.d_2 currentUri = new N4.d_2<>("CurrentURI", uri);
                // The URI and the title are XML-escaped before going into the DIDL-Lite item,
                // while the MIME type goes into protocolInfo unescaped; the item id and the parent
                // id are fixed.
                String metadata = "<DIDL-Lite xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\" xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dlna=\"urn:schemas-dlna-org:metadata-1-0/\">" + "<item id=\"123\" parentID=\"0\" restricted=\"1\">" + "<upnp:class>object.item.videoItem</upnp:class>" + "<res protocolInfo=\"http-get:*:" + mimeType + ":*\">" + escapeXml(uri) + "</res>" + "<dc:title>" + escapeXml(title) + "</dc:title>" + "</item>" + "</DIDL-Lite>";
                Map response = action.a(O4.x_2.f(instanceId, currentUri, new N4.d_2<>("CurrentURIMetaData", metadata)), false);
                // A response without UPnPError/errorCode counts as success and is set to null, so
                // only errors reach the return below. The error text is built from the errorCode
                // and errorDescription keys as code followed by the description in parentheses.
                if (!response.containsKey("UPnPError/errorCode")) {
                    response = null;
                }
                if (response != null) {
                    return O4.x_2.c("UPnPError/errorCode", response) + " (" + O4.x_2.c("UPnPError/errorDescription", response) + ')';
                }

                // Play at speed 1 is sent only after the URI was accepted, because Play acts on
                // the transport's current URI; its errors are reported the same way.
                Map playResponse = this.playAction.a(O4.x_2.f(new N4.d_2<>("InstanceID", "0"), new N4.d_2<>("Speed", "1")), true);
                if (!playResponse.containsKey("UPnPError/errorCode")) {
                    playResponse = null;
                }
                if (playResponse != null) {
                    return O4.x_2.c("UPnPError/errorCode", playResponse) + " (" + O4.x_2.c("UPnPError/errorDescription", playResponse) + ')';
                }
                return null;
            } catch (Exception e) {
                // Any thrown exception ends the cast, and its message is returned as the failure
                // text.
                return e.getMessage();
            }
        }

        // Escapes text placed inside the DIDL-Lite metadata.
        private static String escapeXml(String value) {
            // htmlEncode escapes ampersands, angle brackets and quotes so the text cannot break
            // the surrounding XML.
            return value == null ? null : TextUtils.htmlEncode(value);
        }

        @Override
        public final String toString() {
            return "RemoteDisplay(" + this.device + ')';
        }
    }

    /**
     * Receives the renderers gathered by discovery; CallbackRunnable invokes it and logs anything
     * it throws.
     */
    public interface RendererListener {
        void onRenderersFound(CopyOnWriteArrayList renderers);
    }
}
