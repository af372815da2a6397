package app.actions;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import app.core.AppGlobals;
import app.settings.DialogUtils;

/** Saves what a view shows as a PNG in the app's pictures folder. */
public final class Screenshots {
    private Screenshots() {
    }

    /** Draws view into a PNG file named by the time; onSaved (when given) gets the file. */
    public static void capture(Activity activity, View view, Z4.l_2 onSaved) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = activity.getExternalFilesDir("Pictures");
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        File file = new File(dir, "screenshot-" + (System.currentTimeMillis() + AppGlobals.timeOffset) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            AppGlobals.logError(e, "screenshot");
            return;
        } finally {
            bitmap.recycle();
        }
        DialogUtils.showMessage(activity, file.getName(), null);
        if (onSaved != null) {
            onSaved.b(file);
        }
    }
}
