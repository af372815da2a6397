// Stand-in for androidx.emoji2.text.EmojiCompat (its nested loader callback obfuscated as EmojiCompat.i_2): the platform's own emoji font
// draws emoji, so the instance counts as loaded.
package androidx.emoji2.text;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class EmojiCompat {
    public static final int LOAD_STATE_SUCCEEDED = 1;

    private static volatile EmojiCompat instance;

    public final ReentrantReadWriteLock mInitLock = new ReentrantReadWriteLock();
    /** Callbacks waiting for the load; it is already done, so they are only kept until removed. */
    public final Set<Object> mInitCallbacks = new CopyOnWriteArraySet<>();

    private EmojiCompat() {
    }

    public static EmojiCompat get() {
        if (instance == null) {
            synchronized (EmojiCompat.class) {
                if (instance == null) {
                    instance = new EmojiCompat();
                }
            }
        }
        return instance;
    }

    public int getLoadState() {
        return LOAD_STATE_SUCCEEDED;
    }

    /** MetadataRepoLoaderCallback: b = loaded, a = failed. */
    public abstract static class i_2 {
        public abstract void b(m_2 repo);

        public abstract void a(Throwable error);
    }
}
