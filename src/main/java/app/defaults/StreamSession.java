package app.defaults;

import app.action.HostContext;

/** Callbacks around a player session's stream. */
public final class StreamSession {
    private StreamSession() {
    }

    public static final class Callbacks {
        private Callbacks() {
        }

        /**
         * Resumes the session's player on the main thread: seeks to the position the holder keeps
         * (a Long in ms, if any, then cleared) and unpauses.
         */
        public static final class ResumeTask implements Runnable {
            public final a5.m_2 holder;
            public final HostContext context;

            public ResumeTask(a5.m_2 holder, HostContext context) {
                this.holder = holder;
                this.context = context;
            }

            @Override
            public void run() {
                ChannelList player = context.player;
                if (player == null) {
                    return;
                }
                if (holder.k instanceof Long) {
                    player.seekTo((Long) holder.k);
                    holder.k = null;
                }
                player.setPaused(false);
            }
        }
    }
}
