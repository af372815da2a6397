package app.io;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Deque;

import kotlin.collections.AbstractIterator;

/** A file and everything under it, walked so that a folder comes after its contents. */
public final class FileWalker {
    public final File root;

    public FileWalker(File root) {
        this.root = root;
    }

    /** The walk: files first, each folder once its contents have been given out. */
    public final class Walk extends AbstractIterator<File> {
        private final Deque<File> pending = new ArrayDeque<>();
        private final Deque<File> expanded = new ArrayDeque<>();

        public Walk() {
            pending.push(root);
        }

        @Override
        protected void computeNext() {
            while (!pending.isEmpty()) {
                File file = pending.peek();
                File[] children = file.isDirectory() && !expanded.contains(file) ? file.listFiles() : null;
                if (children != null && children.length > 0) {
                    expanded.push(file);
                    for (File child : children) {
                        pending.push(child);
                    }
                    continue;
                }
                pending.pop();
                setNext(file);
                return;
            }
            done();
        }
    }
}
