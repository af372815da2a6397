/*
 * Passes a stored timestamp and channel to the HUD view's progress update when run, and logs any
 * exception instead of letting it escape.
 */
package studio.daldefen.ottnavigator.ui.views;

import app.core.AppGlobals;

import app.guide.Channel;

public final class HudUpdateRunnable implements Runnable {
    public final HudInfoView hudInfoView;
    public final Channel info;
    public final long timestamp;

    public HudUpdateRunnable(HudInfoView hudInfoView, Channel info, long timestamp) {
        this.hudInfoView = hudInfoView;
        this.info = info;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        try {
            HudInfoView hudInfoView = this.hudInfoView;
            Channel channelData = this.info;
            hudInfoView.updateProgress(this.timestamp, channelData);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
