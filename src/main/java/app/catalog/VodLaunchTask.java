/*
 * Starts playback of a VOD catalog item according to the VodPlayer setting. The internal player
 * gets an explicit intent carrying the title, URL, the provider's user agent and referer, and the
 * episode fields. The chooser and external paths build an ExternalPlayer request instead. A
 * successful launch updates the owner's history, and the optional callback runs afterwards whether
 * or not the launch succeeded. An exception is logged and skips the remaining steps, including the
 * callback.
 */
package app.catalog;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;

import app.core.AppGlobals;
import app.defaults.Catalog;
import app.defaults.ExternalPlayer;
import app.defaults.ProviderBase;
import app.settings2.AppSettings;
import vod.parser.CatalogItem;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.VodPlayActivity;

public final class VodLaunchTask implements Runnable {
    public final boolean preferInternal;
    public final CatalogManager owner;
    public final CatalogItem item;
    public final Activity activity;
    public final String url;
    public final boolean allowExternal;
    public final Z4.a_2 callback;

    public VodLaunchTask(boolean preferInternal, CatalogManager owner, CatalogItem item, 
                         Activity activity, String url, boolean allowExternal, Z4.a_2 callback) {
        this.preferInternal = preferInternal;
        this.owner = owner;
        this.item = item;
        this.activity = activity;
        this.url = url;
        this.allowExternal = allowExternal;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            String player = AppSettings.VodPlayer.getString(true);
            boolean launchResult;
            
            // The internal player is used only when preferInternal is false and the setting is
            // "internal". With preferInternal true, an "internal" setting falls through to the
            // last branch.
            if (!preferInternal && Intrinsics.areEqual(player, "internal")) {
                // Held weakly, so this reference alone does not keep the item alive while the
                // player runs.
                owner.activityRef = new WeakReference<>(item);
                Intent intent = new Intent(activity, VodPlayActivity.class);
                intent.putExtra("vod_title", item.config.getTitle());
                intent.putExtra("vod_url", url);
                
                ProviderBase provider = Catalog.providerFor(item);
                // With no provider, the user agent extra is null; the referer extra below is
                // handled the same way.
                intent.putExtra("vod_ua", provider != null ? provider.getUserAgent(null) : null);
                
                provider = Catalog.providerFor(item);
                intent.putExtra("vod_ref", provider != null ? provider.getReferer(null) : null);
                
                intent.putExtra("vod_name", item.config.name);
                intent.putExtra("vod_season", item.config.season);
                intent.putExtra("vod_ep", item.config.episode);
                intent.putExtra("vod_part", item.config.part);
                intent.putExtra("vod_ep_name", item.config.episodeName);
                activity.startActivity(intent);
                // Counted as launched once startActivity returns without throwing.
                launchResult = true;
            } else if (Intrinsics.areEqual(player, "chooser")) {
                ExternalPlayer.PlayRequest request = new ExternalPlayer.PlayRequest(activity, true);
                request.setUri(url);
                request.title = item.config.getTitle();
                launchResult = ExternalPlayer.play(request, 2);
            } else {
                boolean isExternal = Intrinsics.areEqual(player, "external");
                boolean extFallback = allowExternal;
                
                // In both branches the request receives allowExternal's value, because the else
                // branch is reached only when allowExternal is true.
                if (isExternal || !extFallback) {
                    ExternalPlayer.PlayRequest request = new ExternalPlayer.PlayRequest(activity, extFallback);
                    request.setUri(url);
                    request.title = item.config.getTitle();
                    launchResult = ExternalPlayer.play(request, 2);
                } else {
                    ExternalPlayer.PlayRequest request = new ExternalPlayer.PlayRequest(activity, true);
                    request.setUri(url);
                    request.title = item.config.getTitle();
                    launchResult = ExternalPlayer.play(request, 2);
                }
            }
            
            // History is updated only when launchResult is true.
            if (launchResult) {
                owner.updateHistory(item);
            }
            
            // Runs whether or not the launch succeeded, but is skipped if any earlier step threw.
            Z4.a_2 cb = callback;
            if (cb != null) {
                cb.c();
            }
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
