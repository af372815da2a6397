package app.actions2;

import android.app.Dialog;
import android.widget.TextView;

import app.cache.io.ConfigHolder;
import app.catalog.EpgLoader;
import app.core.AppGlobals;
import app.guide.Channel;
import app.guide.Program;
import studio.daldefen.ottnavigator.R;

/**
 * The info row of the grid guide: the selected channel and the programme it airs at the start of
 * the window, or now when the window holds now. The listener hears of every new binding.
 */
public final class InfoView extends ProgramCellView {
    /** The programme shown; null when the channel has no guide. */
    public Program program;
    public Z4.l_2 listener;

    public InfoView(Dialog dialog) {
        super(dialog, R.id.info_view);
    }

    @Override
    public final void bind(Channel channel, Object guideState) {
        super.bind(channel, guideState);
        GuideState state = (GuideState) guideState;
        long now = System.currentTimeMillis() + AppGlobals.timeOffset;
        long at = state.startTime <= now && now < state.endTime ? now : state.startTime;
        ConfigHolder entry = EpgLoader.findEntry(at, channel);
        program = entry != null ? new Program(entry) : null;
        if (program != null && root instanceof TextView) {
            ((TextView) root).setText(channel.getDisplayName() + "  ·  " + program.getDisplayTitle());
        }
        if (listener != null) {
            listener.b(program != null ? program : channel);
        }
    }
}
