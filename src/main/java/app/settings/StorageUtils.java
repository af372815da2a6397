package app.settings;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import studio.daldefen.ottnavigator.NavigatorApplication;

/** Where the app looks for files the user keeps on the device. */
public final class StorageUtils {
    private StorageUtils() {
    }

    /**
     * The top folders of every storage the device has mounted: the shared storage and each
     * removable volume (the part of an app folder path before "/Android/"), each once.
     */
    public static List<File> getRootDirectories() {
        ArrayList<File> roots = new ArrayList<>();
        File shared = Environment.getExternalStorageDirectory();
        if (shared != null) {
            roots.add(shared);
        }
        File[] appDirs = NavigatorApplication.instance.getExternalFilesDirs(null);
        if (appDirs != null) {
            for (File dir : appDirs) {
                if (dir == null) {
                    continue;
                }
                String path = dir.getPath();
                int cut = path.indexOf("/Android/");
                File root = cut > 0 ? new File(path.substring(0, cut)) : dir;
                if (!roots.contains(root)) {
                    roots.add(root);
                }
            }
        }
        return roots;
    }
}
