/*
 * Tags channels whose stream URL matches the acestream check or a listed host with an ext
 * attribute, then publishes launcher shortcuts for a few untagged channels. run first walks one
 * channel listing and sets ext to ace or ytb. It then reads a second listing for the category in
 * ChannelActions.lazyFirst, keeps the channels without ext and passes them to publishShortcuts.
 * The tagging pass must come first because the filter reads the attributes it sets.
 * publishShortcuts loads each channel's image into an Icon and hands the built shortcuts to
 * ShortcutUtils.
 */
package app.catalog;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutionException;

import app.defaults.DefaultSupplier;
import app.guide.Category;
import app.guide.Channel;
import app.guide.ChannelActions;
import app.player.listeners.UrlTask;
import app.core.AppGlobals;
import shortcuts.ShortcutBuilder;
import shortcuts.ShortcutUtils;

import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class ShortcutPublisher implements Runnable {
    // Host suffixes that mark a channel's stream as "ytb".
    public final N4.f_2 youtubeHosts = new N4.f_2(new DefaultSupplier(23));

    @Override
    public final void run() {
        for (Channel channel : (List<Channel>) ChannelRepository.listChannels(Scheduler.loader, null, false, true, false, false, 50)) {
            if (i5.k_2.q0(channel.title)) {
                continue;
            }
            // A null stream URL skips tagging, so that channel stays a shortcut candidate unless
            // it already carries ext.
            final String streamUrl = channel.streamUrl;
            if (streamUrl != null && i5.k_2.g0(streamUrl, "://", false)) {
                // A new wrapper is made for each channel; its value is read once per candidate
                // host in the loop below.
                final N4.f_2 lazyString = new N4.f_2(new UrlTask(streamUrl, 2));
                if (i5.h_2.e0(streamUrl, "acestream", false)) {
                    channel.setAttribute("ext", "ace");
                } else {
                    List<String> items = (List<String>) youtubeHosts.getValue();
                    if (!(items instanceof Collection) || !items.isEmpty()) {
                        // The first host that matches sets ytb and ends the scan for this channel.
                        for (String youtubeHost : items) {
                            if (i5.h_2.Y((String) lazyString.getValue(), youtubeHost, false)) {
                                channel.setAttribute("ext", "ytb");
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Errors while building the candidate list or publishing are logged and not rethrown, so
        // the tags set above are kept.
        try {
            Category cat = (Category) ChannelActions.lazyFirst.getValue();
            Iterable list = ChannelRepository.listChannels(Scheduler.loader, cat, false, false, false, false, 62);
            ArrayList<Object> obj2 = new ArrayList<>();
            for (Object item : list) {
                // Channels tagged ace or ytb above, or already carrying any ext value, get no
                // shortcut.
                if (((Channel) item).getAttribute("ext") == null) {
                    obj2.add(item);
                }
            }
            publishShortcuts(O4.n_2.L(obj2, 10));
        } catch (Exception e2) {
            AppGlobals.logError(e2, null);
        }
    }

    /**
     * Returns without calling ShortcutUtils when channels is empty, when running below API 25
     * (N_MR1), before the application reports isReady, or when no ShortcutManager is available.
     * Otherwise setDynamicShortcuts is called even if no shortcut was built.
     */
    public static void publishShortcuts(List channels) {
        try {
            if (channels.isEmpty()) {
                return;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                return;
            }

            final NavigatorApplication application = NavigatorApplication.instance;
            if (!application.isReady) {
                return;
            }
            ShortcutManager m = application.getSystemService(ShortcutManager.class);
            if (m == null) {
                return;
            }

            ArrayList<ShortcutInfo> shortcuts = new ArrayList<>();
            for (Channel channelInfo : (List<Channel>) channels) {
                try {
                    // When a local file is resolved it takes priority over the URI; a channel with
                    // neither is skipped.
                    StreamResolver.ResolvedSource stream = StreamResolver.resolve(channelInfo, false, 6);
                    final File file = stream.file;
                    final s1.b_2 source;
                    if (file != null) {
                        source = s1.b_2.a(Uri.fromFile(file));
                    } else {
                        Uri uri = stream.uri;
                        if (uri == null) {
                            continue;
                        }
                        source = s1.b_2.a(uri);
                    }
                    final s1.c_2 requestBuilder = s1.c_2.b(source);

                    O0.d_2 dataSource;
                    I0.a_2 reference;
                    // dataSource and reference are assigned only when this whole block succeeds,
                    // which lets the finally below close dataSource without a null check.
                    try {
                        j1.j_2 factory = j1.j_2.u;
                        z0.d_2.k(factory, "ImagePipelineFactory was not initialized!");
                        j1.f_2 pipeline = factory.e();
                        requestBuilder.d = new i1.d_2();
                        s1.b_2 request = requestBuilder.a();
                        dataSource = pipeline.a(request, NavigatorApplication.instance, null, null, null);
                        reference = (I0.a_2) O0.f_2.a(dataSource);
                    } catch (Exception ignored) {
                        // a channel whose image cannot be loaded gets no shortcut
                        continue;
                    }

                    Icon icon = null;
                    try {
                        if (reference != null) {
                            Throwable referenceError = null;
                            try {
                                o1.c_2 image = (o1.c_2) reference.q();
                                Throwable imageError = null;
                                try {
                                    // Only images of type o1.b_2 with a non-null bitmap produce an
                                    // icon; any other result leaves icon null and the channel is
                                    // skipped.
                                    if (image instanceof o1.b_2) {
                                        Bitmap bitmap = ((o1.b_2) image).y();
                                        if (bitmap != null) {
                                            icon = Icon.createWithBitmap(Bitmap.createBitmap(bitmap));
                                        }
                                    }
                                } catch (Throwable t) {
                                    imageError = t;
                                    icon = null;
                                    // Rethrown after being recorded so that each finally receives
                                    // it. An Exception ends in the outer catch with icon null,
                                    // while an Error escapes the per-channel catch and aborts the
                                    // whole publish.
                                    throw t;
                                } finally {
                                    h1.v_2.d(image, imageError);
                                }
                            } catch (Throwable t) {
                                referenceError = t;
                                throw t;
                            } finally {
                                h1.v_2.d(reference, referenceError);
                            }
                        }
                        // Failures here are swallowed and leave the channel without an icon.
                    } catch (Exception ignored) {
                        // failures while reading or releasing the image are not reported
                    } finally {
                        // Runs whether or not an icon was built, so every channel that reached
                        // this point has its data source closed.
                        dataSource.close();
                    }

                    if (icon == null) {
                        continue;
                    }
                    // The extra carries channel.name, the same value used as the shortcut id.
                    Intent intent = new Intent(application, MainActivity.class).setAction("android.intent.action.VIEW").putExtra("_auto_open_ch_id", channelInfo.name);

                    ShortcutUtils.ensureAvailable();
                    shortcuts.add(ShortcutBuilder.create(application, channelInfo.name)
                            .setShortLabel(channelInfo.title)
                            .setIcon(icon)
                            .setIntent(intent)
                            .build());
                    // Stops once the list exceeds the smaller of the launcher limit and 3. With a
                    // limit of 5, the loop ends right after the fourth shortcut is added, so four
                    // are passed on.
                    if (shortcuts.size() > Math.min(m.getMaxShortcutCountPerActivity(), 3)) {
                        break;
                    }
                } catch (Exception e) {
                    // ExecutionException is dropped silently; other exceptions are logged. Either
                    // way the loop moves on to the next channel.
                    if (!(e instanceof ExecutionException)) AppGlobals.logError(e, null);
                }
            }
            ShortcutUtils.setDynamicShortcuts(m, shortcuts);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
