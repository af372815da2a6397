// Stand-in for androidx.core.content.FileProvider: c(...) gives the path strategy for an authority, whose b(file) is the file's content:// Uri
// (roots: the app's files, cache, external files and external cache directories).
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FileProvider {
    private FileProvider() {
    }

    /** getPathStrategy(context, authority, resourceId); resource 0 = the default roots. */
    public static PathStrategy c(int resourceId, Context context, String authority) {
        Map<String, File> roots = new LinkedHashMap<>();
        roots.put("files", context.getFilesDir());
        roots.put("cache", context.getCacheDir());
        roots.put("external_files", context.getExternalFilesDir(null));
        roots.put("external_cache", context.getExternalCacheDir());
        return new PathStrategy(authority, roots);
    }

    public static final class PathStrategy {
        private final String authority;
        private final Map<String, File> roots;

        PathStrategy(String authority, Map<String, File> roots) {
            this.authority = authority;
            this.roots = roots;
        }

        /** getUriForFile: content://authority/root-name/path-inside-root, from the deepest root holding the file. */
        public Uri b(File file) {
            String path;
            try {
                path = file.getCanonicalPath();
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
            }
            String bestName = null;
            String bestRoot = null;
            for (Map.Entry<String, File> root : roots.entrySet()) {
                if (root.getValue() == null) {
                    continue;
                }
                String rootPath;
                try {
                    rootPath = root.getValue().getCanonicalPath();
                } catch (IOException e) {
                    continue;
                }
                if ((path.equals(rootPath) || path.startsWith(rootPath + "/")) && (bestRoot == null || rootPath.length() > bestRoot.length())) {
                    bestName = root.getKey();
                    bestRoot = rootPath;
                }
            }
            if (bestRoot == null) {
                throw new IllegalArgumentException("Failed to find configured root that contains " + path);
            }
            String inside = path.substring(Math.min(path.length(), bestRoot.length() + 1));
            return new Uri.Builder().scheme("content").authority(authority).appendPath(bestName).appendEncodedPath(Uri.encode(inside, "/")).build();
        }
    }
}
