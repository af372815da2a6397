/*
 * Builds and shows a popup that offers files for a channel, with likely matches ranked first. The
 * popup is owned by a LoadItemTask and gains a ChainAction item when the provider has a logo file.
 * For titles of three or more characters it then lists up to 20 files whose names contain the most
 * pieces from StringSlicer.slices(title, 3), each with a score and a FileSetupTask. After that
 * every file is listed again with a FileLoadTask. Each of the three stages catches its own
 * exceptions, logs them through AppGlobals.logError and returns before the popup is shown.
 */
package app.tasks;

import android.app.Activity;

import app.catalog.ChannelState;
import app.collections.ListUtils2;
import app.dialogs.ActionPopup;
import app.guide.Channel;
import app.core.AppGlobals;
import app.text.StringExt;
import app.text.StringMatcher;
import app.text.StringSlicer;
import studio.daldefen.ottnavigator.NavigatorApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class FileListTask implements Runnable {
    public final ChannelState provider;
    public final Channel item;
    public final List files;
    public final Activity activity;
    public final Z4.a_2 callback;
    /**
     * onSuccess and onError are only passed on to the task objects built here; run() never calls
     * them itself.
     */
    public final Z4.l_2 onSuccess;
    public final Z4.l_2 onError;

    public FileListTask(ChannelState provider, Channel item, List files, Activity activity, Z4.a_2 callback, Z4.l_2 onSuccess, Z4.l_2 onError) {this.provider = provider; this.item = item; this.files = files; this.activity = activity; this.callback = callback; this.onSuccess = onSuccess; this.onError = onError;}

    @Override
    public final void run() {
        ActionPopup popup;
        String title;
        int length;
        try {
            String playTitle = NavigatorApplication.instance.getString(2131951902);
            Channel item = this.item;
            Activity activity = this.activity;
            Z4.a_2 callback = this.callback;
            Z4.l_2 onSuccess = this.onSuccess;
            Z4.l_2 onError = this.onError;
            LoadItemTask op = new LoadItemTask(callback, onSuccess, onError, activity, item);
            popup = new ActionPopup(4, op, playTitle, false);
            // The extra item is added only when the provider carries a logo file.
            if (this.provider.logoFile != null) {
                String expandTitle = NavigatorApplication.instance.getString(2131952478);
                Integer ratingRes = 447;
                ChainAction action = new ChainAction(callback, onSuccess, onError, activity, item);
                ActionPopup.addItem(popup, expandTitle, null, null, false, false, null, ratingRes, null, null, null, null, false, null, null, null, false, action, 65470);
            }
            String name = this.item.title;
            // Empty titles skip lowercasing; the lowercased title is what both the slicing and the
            // name matching below compare against.
            title = name.length() != 0 ? name.toLowerCase(Locale.getDefault()) : name;
            length = title.length();
        } catch (Exception e) {
            AppGlobals.logError(e, null);
            return;
        }
        List files = this.files;
        // Titles shorter than three characters skip ranking, so the popup then holds only the full
        // file list.
        if (length >= 3) {
            try {
                // Rank the files by how many parts of the title their names contain
                ArrayList phrases = StringSlicer.slices(title, 3);
                ArrayList matches = new ArrayList<>();
                for (File file : (Iterable<File>) files) {
                    int count = 0;
                    for (Object part : phrases) {
                        if (StringExt.contains(file.getName(), (String) part, true)) {
                            count++;
                        }
                    }
                    N4.d_2 match;
                    if (count >= 1) {
                        // Each match pairs the file with its hit count, read back below through j
                        // and k.
                        match = new N4.d_2<>(file, count);
                    } else {
                        match = null;
                    }
                    if (match != null) {
                        matches.add(match);
                    }
                }
                // An empty match list becomes null so the whole ranked block is skipped.
                if (matches.isEmpty()) {
                    matches = null;
                }
                if (matches != null) {
                    // Matches are sorted with ChannelNumberComparator and cut to the first 20.
                    for (Iterator over = ListUtils2.take(ListUtils2.sortedWith(matches, new ChannelNumberComparator<>()), 20).iterator(); over.hasNext();) {
                        N4.d_2 best = (N4.d_2) over.next();
                        File f = (File) best.j;
                        int bestScore = ((Number) best.k).intValue();
                        String fileName = f.getName();
                        // The score shows hits over the number of pieces, so 3 hits out of 5
                        // pieces reads "3/5".
                        String scoreText = bestScore + "/" + phrases.size();
                        // A file is marked selected when its name before the dot matches the
                        // title, with the true flag passed for the comparison.
                        boolean selected = StringMatcher.matches(title, StringExt.substringBefore(f.getName(), "."), true);
                        FileSetupTask action = new FileSetupTask(this.item, f, this.activity, this.callback, this.onSuccess, this.onError);
                        ActionPopup.addItem(popup, fileName, scoreText, null, false, false, null, null, null, null, null, null, selected, null, null, null, false, action, 63484);
                    }
                }
            } catch (Exception e) {
                AppGlobals.logError(e, null);
                return;
            }
        }

        try {
            // Ranked files are also in this full list, so a matched file appears twice, once with
            // a score and once without.
            for (File file : (Iterable<File>) files) {
                String fileName = file.getName();
                boolean selected = StringMatcher.matches(title, StringExt.substringBefore(file.getName(), "."), true);
                FileLoadTask action = new FileLoadTask(this.item, file, this.activity, this.callback, this.onSuccess, this.onError);
                ActionPopup.addItem(popup, fileName, null, null, false, false, null, null, null, null, null, null, selected, null, null, null, false, action, 63486);
            }

            // The popup is shown only once all items are added; an exception in any earlier stage
            // returns before this.
            popup.show(this.activity);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
