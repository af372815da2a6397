package app.adapters;

import org.videolan.libvlc.MediaPlayer;

import player.VlcPlayer;

/** A listener that hands events on to its target, picked by kind: 12 is a VLC player's events. */
public final class ListenerAdapter implements MediaPlayer.EventListener {
    public final int kind;
    public final Object target;

    public ListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        if (kind == 12) {
            ((VlcPlayer) target).onEvent(event);
        }
    }
}
