// Stand-in for libVLC's MediaPlayer: takes a Media's URL and reports state (events on the main
// looper, isPlaying) and position (getTime, from the clock); nothing is decoded, so the length
// stays unknown (-1). It opens the URL when playing starts: one that fails stops it with an
// EncounteredError event.
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class MediaPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private EventListener listener;
    private Media media;
    private boolean playing;
    private long timeMs;
    private long clockStartMs;

    public MediaPlayer(LibVLC libVLC) {
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void setMedia(Media media) {
        stop();
        this.media = media;
        this.timeMs = 0L;
    }

    public void play() {
        if (media == null || playing) {
            return;
        }
        clockStartMs = SystemClock.elapsedRealtime();
        playing = true;
        send(Event.Opening);
        send(Event.Playing);
        Media opened = media;
        new Thread(() -> open(opened), "vlc-open").start();
    }

    private void open(Media opened) {
        try {
            URLConnection connection = new URL(opened.getUri().toString()).openConnection();
            connection.setConnectTimeout(10000);
            if (connection instanceof HttpURLConnection && ((HttpURLConnection) connection).getResponseCode() >= 400) {
                throw new IOException("Response code: " + ((HttpURLConnection) connection).getResponseCode());
            }
            connection.getInputStream().close();
        } catch (MalformedURLException e) {
            // a scheme the JDK cannot open (rtmp, udp, ...) is taken as it is
        } catch (Exception e) {
            handler.post(() -> {
                if (media == opened && playing) {
                    stop();
                    send(Event.EncounteredError);
                }
            });
        }
    }

    public void stop() {
        if (!playing) {
            return;
        }
        timeMs = getTime();
        playing = false;
        send(Event.Stopped);
    }

    public void release() {
        stop();
        listener = null;
        media = null;
    }

    /** Sets the volume (0 to 100); there is no sound to change, and 0 is libVLC's success. */
    public int setVolume(int volume) {
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** The position in milliseconds. */
    public long getTime() {
        return playing ? timeMs + SystemClock.elapsedRealtime() - clockStartMs : timeMs;
    }

    /** The length in milliseconds; -1 as nothing is decoded. */
    public long getLength() {
        return -1L;
    }

    private void send(int type) {
        EventListener target = listener;
        if (target != null) {
            handler.post(() -> target.onEvent(new Event(type)));
        }
    }

    /** Stand-in for MediaPlayer.EventListener. */
    public interface EventListener {
        void onEvent(Event event);
    }

    /** Stand-in for MediaPlayer.Event: type is one of the constants below. */
    public static class Event {
        public static final int Opening = 0x102;
        public static final int Playing = 0x104;
        public static final int Stopped = 0x106;
        public static final int EncounteredError = 0x10a;

        public final int type;

        public Event(int type) {
            this.type = type;
        }
    }
}
