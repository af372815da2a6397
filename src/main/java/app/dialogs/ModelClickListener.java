/*
 * Click listener that hands its group, channel and the holder's current k value to
 * EpgController.playOrShow; k is read at click time, so the program passed may be null or may have
 * changed since construction.
 */
package app.dialogs;

import android.view.View;

import app.guide.Category;
import app.guide.Channel;

public final class ModelClickListener implements View.OnClickListener {
    public final a5.m_2 bestProgram;
    public final Category group;
    public final Channel channel;
    public final EpgController controller;

    public ModelClickListener(EpgController epgController, a5.m_2 holder, Category category, Channel channel) {
        this.controller = epgController;
        this.group = category;
        this.channel = channel;
        this.bestProgram = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object program = this.bestProgram.k;
        Channel channel = this.channel;
        EpgController.playOrShow(this.controller, this.group, channel, program, null, 24);
    }
}
