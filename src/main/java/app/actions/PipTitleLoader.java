/*
 * Tells the picture-in-picture player what to play. The channel's provider gives a stream URL, and
 * the result is a triple of URL, channel and null, or null when there is no provider or no URL.
 */
package app.actions;

import app.defaults.Catalog;
import app.defaults.ProviderBase;
import app.guide.Channel;
import app.settings.DialogUtils;
import app.settings2.AppSettings;

import studio.daldefen.ottnavigator.NavigatorApplication;

public final class PipTitleLoader implements Z4.a_2<N4.g<String, Channel, String>>
{
    public final Channel item;
    public final PipController controller;
    
    public PipTitleLoader(final PipController controller, final Channel item) {
        this.item = item;
        this.controller = controller;
    }
    
    @Override
    public final N4.g<String, Channel, String> c() {
        final ProviderBase provider = Catalog.providerFor(this.item);
        final String url;
        if (provider != null) {
            url = provider.getStreamUrl(this.item);
        }
        else {
            url = null;
        }
        if (url != null) {
            final PipController controller = this.controller;
            // The notice shows only when the codec setting is 0, and only once, because toastShown
            // is set for every URL found, even when the message was skipped.
            if (!controller.toastShown && AppSettings.PictureInPictureCodec.getInt(true) == 0) {
                DialogUtils.showMessage(controller.playerActivity, NavigatorApplication.instance.getString(2131951914), 1500);
            }
            controller.toastShown = true;
        }
        if (url != null) {
            return new N4.g<String, Channel, String>(url, this.item, null);
        }
        return null;
    }
}
