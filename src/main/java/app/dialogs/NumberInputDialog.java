package app.dialogs;

import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

import java.util.Calendar;

import app.action.HostContext;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.guide.Program;
import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * Asks for an hour of today (0..23, prefilled with hour) and plays the session's channel from the
 * archive at that time: the programme then on air, started that far in.
 */
public final class NumberInputDialog {
    public final int hour;
    public final HostContext state;

    public NumberInputDialog(int hour, HostContext state) {
        this.hour = hour;
        this.state = state;
    }

    public void show() {
        PlayerActivity activity = state.activity;
        EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setText(String.valueOf(hour));
        new AlertDialog.Builder(activity)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> seekTo(input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void seekTo(String text) {
        int picked;
        try {
            picked = Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return;
        }
        if (picked < 0 || picked > 23 || state.channel == null) {
            return;
        }
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(System.currentTimeMillis() + AppGlobals.timeOffset);
        at.set(Calendar.HOUR_OF_DAY, picked);
        at.set(Calendar.MINUTE, 0);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        long time = at.getTimeInMillis();
        Program program = ChannelRepository.currentProgram(Scheduler.loader, state.channel, false, time, 0);
        if (program == null) {
            return;
        }
        PlayerActivity.play(state.activity, HostContext.KIND_ARCHIVE, program, state.channel, state.bread, 0,
                time - program.getStartMillis(), false, 0);
    }
}
