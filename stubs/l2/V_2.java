// Stand-in for ExoPlayer's SimpleExoPlayer (obfuscated as l2.V_2): a player that takes a media item's
// URL and reports state and position from the clock; it decodes nothing and renders nothing. It
// opens the URL when prepared: one that fails reaches its listeners as a player error, and an HLS
// playlist's variants and renditions are its tracks.
package l2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class V_2 extends d_2 {
    /** Playback states, as ExoPlayer numbers them. */
    private static final int STATE_IDLE = 1;
    private static final int STATE_READY = 3;

    /** The analytics collector; here that is the player itself. */
    public final V_2 d = this;
    /** Video and audio formats; nothing is decoded, so both stay null. */
    public x_2 s;
    public x_2 t;

    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    /** The tracks of the item by type (1 audio, 2 video, 3 text), known once its URL opened. */
    public final List<List<x_2>> tracks = new ArrayList<>(List.of(List.of(), List.of(), List.of(), List.of()));
    private A_2 mediaItem;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private float speed = 1.0f;
    private float volume = 1.0f;
    private long positionMs;
    private long clockStartMs;

    /** Sets the item to play; playback restarts from 0 after the next prepare. */
    public void W(A_2 item) {
        this.mediaItem = item;
        this.positionMs = 0L;
        this.state = STATE_IDLE;
        for (int type = 1; type < 4; type++) {
            tracks.set(type, List.of());
        }
    }

    /** The item set by W (ExoPlayer's getCurrentMediaItem), or null. */
    public A_2 getCurrentMediaItem() {
        return mediaItem;
    }

    /**
     * Prepares the item set by W: with an item the player is ready at once, and its URL is opened
     * on a worker thread; a failure stops the player and goes to the listeners.
     */
    public void c() {
        if (mediaItem != null && mediaItem.localConfiguration != null) {
            positionMs = getCurrentPosition();
            clockStartMs = SystemClock.elapsedRealtime();
            state = STATE_READY;
            A_2 item = mediaItem;
            new Thread(() -> open(item), "media-open").start();
        }
    }

    private void open(A_2 item) {
        List<List<x_2>> found = new ArrayList<>(List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>()));
        Exception error = null;
        try {
            URLConnection connection = new URL(item.localConfiguration.uri.toString()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection instanceof HttpURLConnection && ((HttpURLConnection) connection).getResponseCode() >= 400) {
                throw new IOException("Response code: " + ((HttpURLConnection) connection).getResponseCode());
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line = reader.readLine();
                boolean playlist = line != null && line.startsWith("#EXTM3U");
                while (playlist && (line = reader.readLine()) != null) {
                    readTrack(line, found);
                }
            }
        } catch (MalformedURLException e) {
            return; // a scheme the JDK cannot open (rtmp, udp, ...) is taken as it is
        } catch (Exception e) {
            error = e;
        }
        Exception failure = error;
        handler.post(() -> {
            if (mediaItem != item || state != STATE_READY) {
                return;
            }
            if (failure == null) {
                for (int type = 1; type < 4; type++) {
                    tracks.set(type, found.get(type));
                }
                return;
            }
            o(false);
            for (Object listener : listeners) {
                if (listener instanceof Listener) {
                    ((Listener) listener).onPlayerError(failure);
                }
            }
        });
    }

    /** An HLS line naming a variant (a video track) or an audio or subtitle rendition. */
    private static void readTrack(String line, List<List<x_2>> found) {
        boolean variant = line.startsWith("#EXT-X-STREAM-INF:");
        if (!variant && !line.startsWith("#EXT-X-MEDIA:")) {
            return;
        }
        x_2 format = new x_2();
        String type = null;
        Matcher m = ATTRIBUTE.matcher(line.substring(line.indexOf(':') + 1));
        while (m.find()) {
            String value = m.group(2).replace("\"", "");
            switch (m.group(1)) {
                case "TYPE" -> type = value;
                case "NAME" -> format.label = value;
                case "LANGUAGE" -> format.language = value;
                case "BANDWIDTH" -> format.q = value.matches("\\d{1,9}") ? Integer.parseInt(value) : -1;
                case "RESOLUTION" -> format.label = value;
                default -> { }
            }
        }
        int kind = variant ? 2 : "AUDIO".equals(type) ? 1 : "SUBTITLES".equals(type) ? 3 : 0;
        if (kind > 0) {
            found.get(kind).add(format);
        }
    }

    public void b(boolean playWhenReady) {
        positionMs = getCurrentPosition();
        clockStartMs = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
    }

    public boolean l() {
        return playWhenReady;
    }

    public int h() {
        return state;
    }

    /** The position runs with the clock while the player is ready and playing. */
    public long getCurrentPosition() {
        if (state == STATE_READY && playWhenReady) {
            long elapsed = SystemClock.elapsedRealtime() - clockStartMs;
            return positionMs + (long) (elapsed * speed);
        }
        return positionMs;
    }

    /** The timeline: one period once an item is set, else empty. */
    public X_2 C() {
        return new X_2(mediaItem == null ? 0 : 1);
    }

    /** The current window index; there is only ever one window. */
    public int t() {
        return 0;
    }

    @Override
    public void u(long positionMs) {
        this.positionMs = Math.max(0L, positionMs);
        this.clockStartMs = SystemClock.elapsedRealtime();
    }

    /** Stops playback; with reset the item is dropped too. */
    public void o(boolean reset) {
        positionMs = getCurrentPosition();
        state = STATE_IDLE;
        if (reset) {
            mediaItem = null;
            positionMs = 0L;
        }
    }

    public void T() {
        o(true);
    }

    /** Sets the view video is drawn on; nothing is decoded, so nothing is drawn. */
    public void Z(SurfaceView surfaceView) {
    }

    /** Adds a player listener; a Listener hears of a URL that fails. */
    public void E(Object listener) {
        listeners.add(listener);
    }

    /** Adds an analytics listener (called on the field d); likewise never called. */
    public void P(Object listener) {
    }

    public void setPlaybackParameters(L_2 parameters) {
        positionMs = getCurrentPosition();
        clockStartMs = SystemClock.elapsedRealtime();
        speed = parameters.speed;
    }

    /** Stand-in for Player.Listener's error callback. */
    public interface Listener {
        void onPlayerError(Exception error);
    }

    /** Sets the volume, 0 to 1; nothing is decoded, so there is no sound it changes. */
    public void setVolume(float volume) {
        this.volume = Math.max(0.0f, Math.min(1.0f, volume));
    }
}
