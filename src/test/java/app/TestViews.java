package app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.content.Intent;
import app.actions.Bread;
import app.actions.DialogCallback;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.defaults.Catalog;
import app.guide.Program;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;

/** The helpers the screen tests share: add a playlist, find a text or a home tile, read the texts, click, type, run the main looper. */
public final class TestViews {
    private TestViews() {
    }

    /** Adds an enabled M3U playlist entry titled title that loads from url, as the provider editor does. */
    public static Catalog.ProviderEntry addPlaylist(String title, String url) {
        Catalog.ProviderEntry entry = new Catalog.ProviderEntry("_playlist", title,
                Catalog.findProvider(Catalog.INSTANCE, "_playlist"));
        entry.url = url;
        entry.enabled = true;
        Catalog.add(entry);
        return entry;
    }

    /**
     * The player screen on the channel named name, opened after the start (MainActivity) whose
     * integrity checks fail in this build and drop every play request, its own included; it plays
     * program (null: live) from the step PlaybackLauncher.offerPlayback lets through.
     */
    public static PlayerActivity player(String name, Program program, Bread bread) throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 100 && !Scheduler.delayScheduled; i++) {
            Thread.sleep(20);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("channel", name);
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        assertNull(activity.host.channel);
        activity.play(ChannelRepository.findChannel(Scheduler.loader, name), program, bread, 0L, true);
        return activity;
    }

    /** The first text view under view, depth first, that match takes. */
    public static TextView find(View view, Predicate<TextView> match) {
        if (view instanceof TextView && match.test((TextView) view)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first text view whose text is text, shown or not. */
    public static TextView find(View view, String text) {
        return find(view, v -> text.contentEquals(v.getText()));
    }

    /** The first text view whose text starts with start (a row that goes on with more). */
    public static TextView findStart(View view, String start) {
        return find(view, v -> v.getText().toString().startsWith(start));
    }

    /** The home tile titled title. */
    public static DialogCallback.HomeItemView tile(View view, String title) {
        if (view instanceof DialogCallback.HomeItemView
                && title.contentEquals(((DialogCallback.HomeItemView) view).getTitle().getText())) {
            return (DialogCallback.HomeItemView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DialogCallback.HomeItemView found = tile(((ViewGroup) view).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts under view that are not empty, a line each. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Clicks the row of the dialog that shows text. */
    public static void click(Dialog dialog, String text) {
        View row = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, row);
        click(row);
    }

    /** Clicks the view, or the nearest view up from it that takes clicks, and runs the main looper. */
    public static void click(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types value into the latest dialog's text input and submits it. */
    public static void type(String value) {
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.search_input)).setText(value);
        input.findViewById(R.id.search_submit).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A key pressed and let go on the dialog. */
    public static void key(Dialog dialog, int code) {
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    /** Runs the main looper steps times, 100 ms of its clock to 50 ms of real time, while background threads work. */
    public static void settle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }
}
