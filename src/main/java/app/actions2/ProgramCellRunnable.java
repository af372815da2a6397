package app.actions2;

import android.widget.TextView;

import java.util.List;

import app.guide.Program;

/**
 * Shows the programmes loaded for one grid-guide cell (PageLoadTask, mode 1), unless the guide
 * was rebound since (its generation moved on) or the cell now shows another channel.
 */
public final class ProgramCellRunnable implements Runnable {
    public final GuideState state;
    public final String channelName;
    public final List programs;
    public final int generation;
    public final ProgramCellView cell;

    public ProgramCellRunnable(GuideState state, String channelName, List programs, int generation, ProgramCellView cell) {
        this.state = state;
        this.channelName = channelName;
        this.programs = programs;
        this.generation = generation;
        this.cell = cell;
    }

    @Override
    public void run() {
        if (state.generation.get() != generation || cell.channel == null || !cell.channel.name.equals(channelName)) {
            return;
        }
        if (!programs.isEmpty() && cell.root instanceof TextView) {
            ((TextView) cell.root).setText(cell.channel.getDisplayName() + "  ·  " + ((Program) programs.get(0)).getDisplayTitle());
        }
    }
}
