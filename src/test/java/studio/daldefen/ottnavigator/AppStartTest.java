package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import app.settings.NetworkFlags;
import app.settings2.AppSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: launches the manifest's launcher activity (and so the application class), runs the
 * main looper through the start's steps, prints the text on screen (the dialogs on top included) and writes
 * target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void launcherActivityStartsAndShowsTheHomeScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof WL);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.TestViews.settle(30); // the start's steps (and its integrity checks) run
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        // the dialogs on top of it (a first start with no playlist opens the provider choice)
        java.util.List<android.app.Dialog> dialogs = new java.util.ArrayList<>();
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialogs.add(dialog);
                collectText(dialog.getWindow().getDecorView(), text);
            }
        }
        System.out.println("Text on screen:\n" + text);
        int width = root.getWidth() > 0 ? root.getWidth() : 1280;
        int height = root.getHeight() > 0 ? root.getHeight() : 720;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (android.app.Dialog dialog : dialogs) {
            View window = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        File out = new File("target/screenshot.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
        assertFalse(text.toString().trim().isEmpty());
    }

    /**
     * With "Run at boot" on, the start's last step registers the screen receiver: the screen
     * turned on while the app is in the background brings up the main screen.
     */
    @Test
    public void screenOnBringsTheAppBackWithRunAtBoot() throws Exception {
        AppSettings.Companion.set(AppSettings.companion, AppSettings.RunAtBoot, true);
        // The boot step waits for a working network first.
        ConnectivityManager network = (ConnectivityManager) NetworkFlags.connectivityManager.getValue();
        NetworkCapabilities capabilities = network.getNetworkCapabilities(network.getActiveNetwork());
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), capabilities);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Application application = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100 && Shadows.shadowOf(application).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_ON)).isEmpty(); i++) {
            app.TestViews.settle(1);
        }
        main.pause().stop();
        Shadows.shadowOf(application).clearNextStartedActivities();
        application.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        ShadowLooper.idleMainLooper();
        Intent started = Shadows.shadowOf(application).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    private static void collectText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), out);
            }
        }
    }
}
