/*
 * Runs a voice input overlay. It asks for microphone permission, shows a full-screen transparent
 * dialog with a speech orb and a status label, then starts the recognizer. Each stage is queued on
 * the main handler: 20 ms to show, 64 ms after showing to attach the listener, and 160 ms more to
 * begin recognition. The recognizer, orb and label come from holders built from factories and read
 * through getValue. stop and the dismiss listener shut the recognizer down in the same order.
 */
package app.dialogs;

import kotlin.Unit;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.leanback.widget.SpeechOrbView;

import java.util.ArrayList;
import java.util.List;

import studio.daldefen.ottnavigator.ui.views.OutlineTextView;
import app.core.AppGlobals;
import N4.f_2;
import Z4.l_2;
import f.n_2;
import app.actions.DispatchAction;
import app.settings.DialogUtils;
import app.settings.SystemHelper;
import app.settings2.AppSettings;

public final class SpeechDialog {
    public final Activity activity;
    public final l_2<List<String>, Unit> callback;
    /**
     * Set only once the dialog has been shown; it stays unset while permission is missing.
     */
    public n_2 dialog;
    public final f_2 orbView;
    public final f_2 recognizer;
    public final f_2 statusText;

    public SpeechDialog(Activity activity, l_2<? super List<String>, Unit> function) {
        this.activity = activity;
        this.callback = (l_2<List<String>, Unit>) (l_2) function;
        f_2 lazy2 = AppGlobals.mainHandler;
        long delay = Integer.valueOf(20).longValue();
        // This step is queued, not run here, because it reads the recognizer, orb and label
        // holders assigned below.
        Runnable showRunnable = new Runnable() {
            @Override
            public final void run() {
                try {
                    SpeechDialog.requestPermissionAndShow(SpeechDialog.this);
                } catch (Exception e) {
                    AppGlobals.logError(e, null);
                }
            }
        };
        if (delay <= 0L) {
            ((Handler) AppGlobals.mainHandler.getValue()).post(showRunnable);
        } else {
            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(showRunnable, delay);
        }
        // Factory variant 0 builds the SpeechRecognizer and variant 1 the status label; the orb
        // comes from DispatchAction.
        this.recognizer = new f_2(new SpeechFactory(this, 0));
        this.orbView = new f_2(new DispatchAction(15, this));
        this.statusText = new f_2(new SpeechFactory(this, 1));
    }

    /**
     * If RECORD_AUDIO is denied, requests it with request code 999 and returns without showing
     * anything. The dialog appears only when the permission is already granted.
     */
    public static final void requestPermissionAndShow(SpeechDialog speechDialog) {
        String[] strArr = {"android.permission.RECORD_AUDIO"};
        Integer num = SystemHelper.versionCode;
        ArrayList arrayList = new ArrayList();
        String str = strArr[0];
        Activity activity = speechDialog.activity;
        if (activity.checkSelfPermission(str) == -1) {
            arrayList.add(str);
        }
        if (!arrayList.isEmpty()) {
            activity.requestPermissions((String[]) arrayList.toArray(new String[0]), 999);
            return;
        }
        n_2 alertDialogHolder = new n_2(activity, 0);
        // Clearing flag 2 (FLAG_DIM_BEHIND) keeps the screen behind undimmed when transparent
        // windows are enabled.
        if (AppSettings.TransparentWindows.getBoolean(true)) {
            Window window = alertDialogHolder.getWindow();
            if (window != null) {
                window.clearFlags(2);
            }
        }
        Window window2 = alertDialogHolder.getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawableResource(android.R.color.transparent);
        }
        Window window3 = alertDialogHolder.getWindow();
        if (window3 != null) {
            window3.setGravity(17);
        }
        // Feature 1 is FEATURE_NO_TITLE, and it has to be requested before setContentView.
        alertDialogHolder.requestWindowFeature(1);
        alertDialogHolder.setCancelable(true);
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        frameLayout.setClipChildren(false);
        frameLayout.setClipToPadding(false);
        SpeechOrbView speechOrbView = (SpeechOrbView) speechDialog.orbView.getValue();
        // The orb is centred horizontally 64 dp from the top, and the label 32 dp from the top, so
        // the label sits higher in the same frame.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2, 1);
        DialogUtils dialogUtils = DialogUtils.INSTANCE;
        layoutParams.topMargin = DialogUtils.dpToPx(64);
        Unit unit = Unit.INSTANCE;
        frameLayout.addView(speechOrbView, layoutParams);
        OutlineTextView textView = (OutlineTextView) speechDialog.statusText.getValue();
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2, 1);
        layoutParams2.topMargin = DialogUtils.dpToPx(32);
        frameLayout.addView(textView, layoutParams2);
        alertDialogHolder.setContentView(frameLayout);
        Window window4 = alertDialogHolder.getWindow();
        if (window4 != null) {
            window4.setLayout(-1, -1);
        }
        // Dismissing by any route frees the recognizer through this listener.
        alertDialogHolder.setOnDismissListener(new RecognizerDismissListener(speechDialog));
        alertDialogHolder.show();
        speechDialog.dialog = alertDialogHolder;
        f_2 lazy2 = AppGlobals.mainHandler;
        // Listening starts 64 ms after the dialog is shown.
        long delay = Integer.valueOf(64).longValue();
        StartListeningRunnable startRunnable = new StartListeningRunnable(speechDialog);
        if (delay <= 0L) {
            ((Handler) AppGlobals.mainHandler.getValue()).post(startRunnable);
        } else {
            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(startRunnable, delay);
        }
    }

    /**
     * Attaches the recognition listener first. It then prepares a free-form request with partial
     * results and hands it to StartListeningTask after 160 ms.
     */
    public static final void startListening(SpeechDialog speechDialog) {
        speechDialog.getRecognizer().setRecognitionListener(new SpeechRecognitionListener(speechDialog));
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
        f_2 lazy2 = AppGlobals.mainHandler;
        long delay = Integer.valueOf(160).longValue();
        StartListeningTask startTask = new StartListeningTask(speechDialog, intent);
        if (delay <= 0L) {
            ((Handler) AppGlobals.mainHandler.getValue()).post(startTask);
        } else {
            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(startTask, delay);
        }
    }

    /**
     * Returns the recognizer kept in the recognizer holder, which SpeechFactory variant 0 builds.
     */
    public final SpeechRecognizer getRecognizer() {
        return (SpeechRecognizer) this.recognizer.getValue();
    }

    /**
     * Calls the orb's d, then stops, cancels and detaches the recognizer in the same order as
     * RecognizerDismissListener. The dialog itself is not dismissed.
     */
    public final void stop() {
        ((SpeechOrbView) this.orbView.getValue()).d();
        getRecognizer().stopListening();
        getRecognizer().cancel();
        getRecognizer().setRecognitionListener(null);
    }
}
