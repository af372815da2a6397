/*
 * Collects candidate playlist files in one of two ways and posts the list to the main handler as a
 * result runnable that carries the ProgressDialogHelper and EffectOption given at construction.
 * Mode 0 queries the MediaStore Downloads collection and records each entry's display name and
 * content URI. Mode 1 walks the storage root directories breadth-first and records each .m3u file
 * by name and File. In both cases the list holds Triples whose unused location slot is null.
 */
package app.tasks;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import app.dialogs.ProgressDialogHelper;
import app.settings.StorageUtils;
import app.core.AppGlobals;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Set;

public final class PlaylistScanTask implements Z4.a_2 {
    public final int mode;
    public final EffectOption callback;
    public final ProgressDialogHelper owner;

    /**
     * Argument order alone decides the mode: EffectOption first gives the Downloads query (mode
     * 0).
     */
    public PlaylistScanTask(EffectOption effectOption, ProgressDialogHelper progressDialogHelper) {
        mode = 0;
        callback = effectOption;
        owner = progressDialogHelper;
    }

    /**
     * ProgressDialogHelper first gives the filesystem walk (mode 1).
     */
    public PlaylistScanTask(ProgressDialogHelper progressDialogHelper, EffectOption effectOption) {
        mode = 1;
        owner = progressDialogHelper;
        callback = effectOption;
    }

    @Override
    public final Object c() {
        switch (mode) {
            case 0:
                final ArrayList files = new ArrayList();
                Context context = callback.context;
                // Only the id and display-name columns are requested from the Downloads
                // collection.
                String[] projection = {
                    "_id",
                    "_display_name"
                };

                String selection = "";
                String[] selectionArgs = new String[0];
                String sortOrder = "";

                // the cursor is closed also when reading it fails; the failure is passed on
                try (Cursor cursor = context.getContentResolver().query(MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                        projection,
                        selection,
                        selectionArgs,
                        sortOrder)) {

                    // A null cursor leaves the list empty, and that empty list is still posted.
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Downloads._ID));
                            String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Downloads.DISPLAY_NAME));
                            // The item URI is the collection URI with the row id appended; for
                            // example, id 42 gives the Downloads content URI ending in /42.
                            Uri contentUri = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id);
                            files.add(new Triple(name, contentUri, null));
                        }
                    }
                }

                long delay = -1L;
                // DownloadsResult pairs the collected list with the owner and callback before it
                // is posted to the main handler.
                EffectOption.DownloadsResult downloadsResult = new EffectOption.DownloadsResult(owner, callback, files);
                if (delay <= 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(downloadsResult);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(downloadsResult, delay);
                }
                break;
            default:
                final ArrayList files2 = new ArrayList();
                // The queue starts with the storage roots and gets subdirectories appended at its
                // tail. The visited-path set keeps a directory that is reached twice under the
                // same getPath() from being scanned twice.
                final LinkedList queue = new LinkedList(StorageUtils.getRootDirectories());
                final ArrayList list = new ArrayList();
                final Set set = new LinkedHashSet();
                while (true) {
                    final File file;
                    if ((file = (File) queue.poll()) == null) {
                        break;
                    }
                    final String path;
                    if (set.contains(path = file.getPath())) {
                        continue;
                    }
                    set.add(path);
                    try {
                        final File[] listFiles = file.listFiles();
                        File[] array;
                        // listFiles() returns null for a path that cannot be listed, and that case
                        // is treated as an empty directory.
                        if (listFiles == null) {
                            array = new File[0];
                        } else {
                            array = listFiles;
                        }
                        for (int length = array.length, i = 0; i < length; ++i) {
                            final File file2 = array[i];
                            if (file2.isDirectory()) {
                                final String name2 = file2.getName();
                                // Directories whose names start with a dot are skipped, so hidden
                                // trees are not walked.
                                if (!StringsKt.startsWith(name2, ".", false)) {
                                    queue.addLast(file2);
                                }
                            } else if (file2.isFile()) {
                                // The suffix check ignores case, so LIST.M3U matches; list.m3u8
                                // does not, because it does not end in .m3u.
                                if (StringsKt.endsWith(file2.getName(), ".m3u", true)) {
                                    list.add(file2);
                                }
                            }
                        }
                    } catch (Exception ex) {
                        // A failure inside one directory is logged, and the walk continues with
                        // the rest of the queue.
                        AppGlobals.logError(ex, null);
                    }
                }
                final Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    final File file3 = (File) iterator.next();
                    // Filesystem hits keep a null URI slot and carry the File itself, which is the
                    // reverse of the Downloads triples.
                    files2.add(new Triple(file3.getName(), null, file3));
                }
                long delay2 = -1L;
                // FilesResult hands the list to the same owner and callback as in mode 0.
                EffectOption.FilesResult filesResult = new EffectOption.FilesResult(owner, callback, files2);
                if (delay2 <= 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(filesResult);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(filesResult, delay2);
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
