package app.settings;

import kotlin.Unit;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.UiModeManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.core.AppGlobals;
import app.dialogs.SearchInputDialog;
import app.guide.Category;
import app.guide.Channel;
import studio.daldefen.icon.IconView;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.NavigatorApplication;

/**
 * Helpers every dialog and screen shares: messages, theme colours, sizes, focus set-up, the
 * TV/touch checks, window flags and the small icon codes of popup items.
 */
public final class DialogUtils {
    public static final DialogUtils INSTANCE = new DialogUtils();

    /** Icon codes (material icon font) used by popup items. */
    public static final int checkedIcon = 0xe834;
    public static final int uncheckedIcon = 0xe835;
    public static final int favoriteOnIcon = 0xe838;
    public static final int favoriteOffIcon = 0xe83a;
    public static final int activeIcon = 0xe837;
    public static final int inactiveIcon = 0xe836;
    /** Icons "1" to "9" in a box follow one another from here; index 0 gives "1". */
    public static final int firstNumberIcon = 0xe400;

    /** Set once the user touched the screen: the UI then behaves as a touch UI. */
    public static boolean touchMode;

    /** Theme colours resolved so far, by attribute id; emptied when the theme changes. */
    public static final LruCache<Integer, Integer> cache = new LruCache<>(256);

    /** Narrow font for small secondary labels. */
    public static final N4.f_2<Typeface> typeface = new N4.f_2<>(new Z4.a_2<Typeface>() {
        @Override
        public Typeface c() {
            return Typeface.create("sans-serif-condensed", Typeface.NORMAL);
        }
    });

    private DialogUtils() {
    }

    private static Context appContext(Context context) {
        return context != null ? context : NavigatorApplication.instance;
    }

    /**
     * Shows a short message over the current screen. durationMs: null for the default length;
     * 3000 ms or more shows the long toast.
     */
    public static void showMessage(Context context, CharSequence text, Number durationMs) {
        Context ctx = appContext(context);
        if (ctx == null || text == null) {
            return;
        }
        int length = durationMs != null && durationMs.longValue() >= 3000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Runnable show = () -> Toast.makeText(ctx, text, length).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            AppGlobals.mainHandler.getValue().post(show);
        }
    }

    /** Colour of a theme attribute (cached until the theme changes); 0 when unresolved. */
    public static int resolveColor(Context context, int attr) {
        Integer cached = cache.get(attr);
        if (cached != null) {
            return cached;
        }
        TypedValue value = new TypedValue();
        Context ctx = appContext(context);
        if (ctx == null || !ctx.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        int color = value.resourceId != 0 && value.type < TypedValue.TYPE_FIRST_COLOR_INT
                ? ctx.getResources().getColor(value.resourceId, ctx.getTheme())
                : value.data;
        cache.put(attr, color);
        return color;
    }

    /** Dimension of a theme attribute in pixels; 0 when unresolved. */
    public static float resolveDimension(Context context, int attr) {
        TypedValue value = new TypedValue();
        Context ctx = appContext(context);
        if (ctx == null || !ctx.getTheme().resolveAttribute(attr, value, true)) {
            return 0f;
        }
        return value.getDimension(ctx.getResources().getDisplayMetrics());
    }

    /** Density-independent pixels to pixels, rounded. */
    public static int dpToPx(int dp) {
        Context ctx = NavigatorApplication.instance;
        float density = ctx != null ? ctx.getResources().getDisplayMetrics().density : 1f;
        return Math.round(dp * density);
    }

    /** Makes a view a focusable, clickable control for D-pad use. */
    public static void setupFocusable(View view) {
        if (view == null) {
            return;
        }
        view.setFocusable(true);
        view.setClickable(true);
    }

    /** Shows a view and makes it a focusable control. */
    public static void makeVisible(View view) {
        view.setVisibility(View.VISIBLE);
        setupFocusable(view);
    }

    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** True on a TV (television UI mode or leanback feature). A null context means the app's. */
    public static boolean isTv(Context context) {
        Context ctx = appContext(context);
        if (ctx == null) {
            return false;
        }
        UiModeManager uiMode = (UiModeManager) ctx.getSystemService(Context.UI_MODE_SERVICE);
        if (uiMode != null && uiMode.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true;
        }
        return ctx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /** True on a screen of 600 dp or more on its short side. */
    public static boolean isLargeScreen(Context context) {
        Context ctx = appContext(context);
        return ctx != null && ctx.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** True for the touch UI: not a TV, or the user has touched the screen. */
    public static boolean isCompact(Context context) {
        return touchMode || !isTv(context);
    }

    /** Dialogs use their touch layout (preferred layout) in the touch UI. */
    public static boolean usePreferredLayout(Context context) {
        return isCompact(context);
    }

    /** Full-screen window without system bars; the screen stays on. */
    @SuppressWarnings("deprecation")
    public static void setupWindow(Window window) {
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** The main screen's fragment when the activity is the main activity, else null. */
    public static BrowseFragment findBrowseFragment(Activity activity) {
        if (activity instanceof MainActivity) {
            return ((MainActivity) activity).currentFragment();
        }
        return null;
    }

    /** The activity behind a (possibly wrapped) context, or null. */
    public static Activity findActivity(Context context) {
        Context ctx = context;
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) {
                return (Activity) ctx;
            }
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        return null;
    }

    /** Screen size in pixels: j = width, k = height. */
    @SuppressWarnings("deprecation")
    public static N4.d_2<Integer, Integer> readPair(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        if (activity != null) {
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        } else {
            metrics = NavigatorApplication.instance.getResources().getDisplayMetrics();
        }
        return new N4.d_2<>(metrics.widthPixels, metrics.heightPixels);
    }

    /** Selects a row of a list and scrolls it into view. */
    public static void selectListPosition(ListView listView, int position) {
        listView.setSelection(position);
        listView.requestFocus();
    }

    /** A child count as shown on cards, e.g. 1234 -> "1234", 12345 -> "12K". */
    public static String formatCount(int count) {
        if (count >= 10000) {
            return (count / 1000) + "K";
        }
        return String.valueOf(count);
    }

    /** Icon of the numbered box for a zero-based index ("1" for 0); past 9 the last one. */
    public static int numberIcon(int index) {
        return firstNumberIcon + Math.max(0, Math.min(index, 8));
    }

    public static int favoriteIcon(boolean favorite) {
        return favorite ? favoriteOnIcon : favoriteOffIcon;
    }

    public static int iconFor(boolean active) {
        return active ? activeIcon : inactiveIcon;
    }

    public static Integer checkIcon(Boolean checked) {
        return checked != null && checked ? checkedIcon : uncheckedIcon;
    }

    /** Sets an icon view's icon and, when given, its colour. A null icon hides the view. */
    public static void applyIcon(IconView view, Integer icon, Integer color) {
        if (icon == null) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setIcon(icon.intValue());
        if (color != null) {
            view.setColor(color.intValue());
        }
    }

    /**
     * Joins the items with the separator (default a space). The first item gets the first colour
     * at relative size firstSize; items whose index lies in range (default 1 and on) get the
     * second colour at relative size otherSize, and so do the separators. Sizes default to 1.
     * mask is the caller's default-argument mask and is not needed here.
     */
    public static CharSequence styledText(List<?> items, String separator, int firstColor, int otherColor,
                                          Double firstSize, Double otherSize, Object range, int mask) {
        String sep = separator != null ? separator : " ";
        int from = 1;
        int to = Integer.MAX_VALUE;
        if (range instanceof kotlin.ranges.IntProgression) {
            from = ((kotlin.ranges.IntProgression) range).getFirst();
            to = ((kotlin.ranges.IntProgression) range).getLast();
        }
        SpannableStringBuilder out = new SpannableStringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                append(out, sep, otherColor, otherSize);
            }
            String text = String.valueOf(items.get(i));
            if (i >= from && i <= to) {
                append(out, text, otherColor, otherSize);
            } else {
                append(out, text, firstColor, firstSize);
            }
        }
        return out;
    }

    private static void append(SpannableStringBuilder out, String text, int color, Double size) {
        int start = out.length();
        out.append(text);
        int end = out.length();
        if (start == end) {
            return;
        }
        out.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (size != null && size != 1.0) {
            out.setSpan(new RelativeSizeSpan(size.floatValue()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** About box: app name and version, device and system. Returns the dialog shown. */
    public static Dialog showInfo(Activity activity) {
        String version = "";
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            version = info.versionName != null ? info.versionName : "";
        } catch (PackageManager.NameNotFoundException ignored) {
            // no version to show
        }
        CharSequence label = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
        String text = label + " " + version
                + "\n" + Build.MANUFACTURER + " " + Build.MODEL
                + "\nAndroid " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.show();
        return dialog;
    }

    /** Opens the system settings. */
    public static void openSettingsScreen(Activity activity) {
        openIntent(activity, new Intent(Settings.ACTION_SETTINGS));
    }

    /** Opens a web address in the browser. */
    public static void openUrl(Activity activity, Uri uri) {
        openIntent(activity, new Intent(Intent.ACTION_VIEW, uri));
    }

    private static void openIntent(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showMessage(activity, e.getMessage(), null);
        }
    }

    /** "position. name" of a channel in a category, e.g. "12. News". */
    public static String channelLabel(Category category, Channel channel) {
        int position = channel.getPositionIn(category);
        String name = channel.getDisplayName();
        return position == Integer.MAX_VALUE ? name : position + ". " + name;
    }

    /** Asks for a text; onSubmit gets it, onCancel runs when the prompt is left without one. */
    public static void showPrompt(Activity activity, Function0<?> onCancel, Function1<? super String, ?> onSubmit) {
        new SearchInputDialog("", false, null, 14).show(activity,
                () -> {
                    if (onCancel != null) {
                        onCancel.invoke();
                    }
                    return Unit.INSTANCE;
                },
                text -> {
                    onSubmit.invoke(text);
                    return Unit.INSTANCE;
                });
    }

    /**
     * Key state of one open dialog: a key released without having been pressed while the dialog
     * was open (the release of the key that opened it) is swallowed.
     */
    public static final class DialogKeyState {
        private final Set<Integer> pressed = new HashSet<>();

        public boolean handle(int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                pressed.add(keyCode);
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                return !pressed.remove(keyCode);
            }
            return false;
        }
    }
}
