/*
 * Turns taps, double taps and flings on the player overlay into player actions. Each handler maps
 * a touch point to a zone name through PlayerLayerOverlayView.zoneAt: "c", "t", "b", "l" or "r",
 * or a corner such as "tl". Single and double taps pick the AppSettings entry for that zone and
 * pass its action, with PlayerActivity.zoneHint(zone), to the activity's key handler. Flings are
 * reduced to one zone plus an axis and a direction, and are handed to
 * PlayerLayerOverlayView.onSwipe. The host context, the activity and the key handler are read
 * fresh from the overlay on each event.
 */
package app.player.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.action.HostContext;
import app.action.PlayerKeyHandler;
import app.core.AppGlobals;
import app.settings2.AppSettings;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

public final class OverlayGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Provides zoneAt, the host context and minFlingVelocity to every handler below.
     */
    public final PlayerLayerOverlayView view;

    public OverlayGestureListener(PlayerLayerOverlayView playerLayerOverlayView) {
        this.view = playerLayerOverlayView;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        Float x = motionEvent.getX();
        Float y = motionEvent.getY();
        PlayerLayerOverlayView overlay = view;
        // The zone strings tested below must be the ones zoneAt returns; any other string makes
        // the handler return false.
        String zone = PlayerLayerOverlayView.zoneAt(overlay, x, y);
        N4.f_2 handler = AppGlobals.mainHandler;
        HostContext host = overlay.hostContext;
        PlayerKeyHandler noKeyHandler = null;
        PlayerActivity activity = (host == null ? null : host).activity;
        // The getClass() call only forces a null check on the activity before any zone work.
        activity.getClass();
        // The hashCode switch narrows to one candidate zone, and equals then confirms it. Each
        // number is the String hashCode of the name checked beside it: "b" is 98 and "tl" is 116 ×
        // 31 + 108 = 3704. A zone with no branch returns false, leaving the double tap unhandled.
        int hashCode = zone.hashCode();
        AppSettings action;
        if (hashCode != 98) {
            if (hashCode != 99) {
                if (hashCode != 108) {
                    if (hashCode != 114) {
                        if (hashCode != 116) {
                            if (hashCode != 3146) {
                                if (hashCode != 3152) {
                                    if (hashCode != 3704) {
                                        if (hashCode != 3710 || !zone.equals("tr")) {
                                            return false;
                                        }
                                        action = AppSettings.DTapTR;
                                    } else {
                                        if (!zone.equals("tl")) {
                                            return false;
                                        }
                                        action = AppSettings.DTapTL;
                                    }
                                } else {
                                    if (!zone.equals("br")) {
                                        return false;
                                    }
                                    action = AppSettings.DTapBR;
                                }
                            } else {
                                if (!zone.equals("bl")) {
                                    return false;
                                }
                                action = AppSettings.DTapBL;
                            }
                        } else {
                            if (!zone.equals("t")) {
                                return false;
                            }
                            action = AppSettings.DTapTC;
                        }
                    } else {
                        if (!zone.equals("r")) {
                            return false;
                        }
                        action = AppSettings.DTapCR;
                    }
                } else {
                    if (!zone.equals("l")) {
                        return false;
                    }
                    action = AppSettings.DTapCL;
                }
            } else {
                if (!zone.equals("c")) {
                    return false;
                }
                action = AppSettings.DTapCC;
            }
        } else {
            if (!zone.equals("b")) {
                return false;
            }
            action = AppSettings.DTapBC;
        }
        PlayerKeyHandler keyHandler = activity.keyHandler;
        // The double tap's result is whatever performAction returns, so an action the handler
        // declines leaves the event unconsumed.
        return (keyHandler != null ? keyHandler : noKeyHandler).performAction(action.toAction(), PlayerActivity.zoneHint(zone));
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        // A null first event leaves no start point to classify, so the fling is ignored.
        if (motionEvent == null) {
            return false;
        }
        Float x = motionEvent.getX();
        Float y = motionEvent.getY();
        PlayerLayerOverlayView overlay = view;
        String startZone = PlayerLayerOverlayView.zoneAt(overlay, x, y);
        String endZone = PlayerLayerOverlayView.zoneAt(overlay, motionEvent2.getX(), motionEvent2.getY());
        boolean sameZone = startZone.equals(endZone);
        boolean positive = true;
        // Zones that differ only vertically on one side are merged. A fling from "tl" to "bl"
        // becomes "l" to "l", and the right column is merged the same way, so a swipe along an
        // edge counts as staying in one zone. Any other change of zone is rejected just below.
        if (!sameZone) {
            int startLeft = !startZone.equals("tl") && !startZone.equals("l") && !startZone.equals("bl") ? 0 : 1;
            int endLeft = !endZone.equals("tl") && !endZone.equals("l") && !endZone.equals("bl") ? 0 : 1;
            if (startLeft != 0 && endLeft != 0) {
                startZone = "l";
                endZone = "l";
            }
            int startRight = !startZone.equals("tr") && !startZone.equals("r") && !startZone.equals("br") ? 0 : 1;
            int endRight = !endZone.equals("tr") && !endZone.equals("r") && !endZone.equals("br") ? 0 : 1;
            if (startRight != 0 && endRight != 0) {
                startZone = "r";
                endZone = "r";
            }
        }
        if (!startZone.equals(endZone)) {
            N4.f_2 handler = AppGlobals.mainHandler;
            return false;
        }
        float dx = Math.abs(motionEvent.getX() - motionEvent2.getX());
        float dy = Math.abs(motionEvent.getY() - motionEvent2.getY());
        float maxX = Math.max(motionEvent.getX(), motionEvent2.getX());
        float maxY = Math.max(motionEvent.getY(), motionEvent2.getY());
        float divisor = 10;
        // The distance threshold is a tenth of the larger coordinate on each axis. For example, x
        // moving from 400 to 430 (dx 30, limit 43) and y from 200 to 210 (dy 10, limit 21) are
        // both under their limits, so the fling is dropped. Exceeding the limit on either axis
        // lets the fling continue.
        if (dx < maxX / divisor && dy < maxY / divisor) {
            N4.f_2 handler = AppGlobals.mainHandler;
            return false;
        }
        // Both deltas are divided by the same number, so their order is kept and only the dominant
        // axis is decided. Equal deltas match neither branch, and no swipe is sent.
        float ratioX = dx / divisor;
        float ratioY = dy / divisor;
        // Despite its name, this holds the overlay's minFlingVelocity, which is the speed
        // reference for both axes.
        int width = overlay.minFlingVelocity;
        if (ratioX > ratioY) {
            // The speed on the dominant axis must reach 80% of minFlingVelocity. With 100, a
            // horizontal fling slower than 80 px/s in either direction is ignored.
            if (Math.abs(velocityX) < width * 0.8) {
                N4.f_2 handler = AppGlobals.mainHandler;
                return false;
            }
            // Sends a horizontal swipe for the start zone, with the last argument true for
            // rightward motion (positive velocityX). Even when a swipe is sent, the fling is still
            // reported as unconsumed.
            PlayerLayerOverlayView.onSwipe(overlay, startZone, true, velocityX > 0.0f);
            return false;
        }
        if (ratioY > ratioX) {
            if (Math.abs(velocityY) < width * 0.8) {
                N4.f_2 handler = AppGlobals.mainHandler;
                return false;
            }
            // Sends a vertical swipe, with the last argument true for downward motion, since
            // screen y grows downward.
            PlayerLayerOverlayView.onSwipe(overlay, startZone, false, !(velocityY > 0.0f) ? false : positive);
        }
        return false;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        Float x = motionEvent.getX();
        Float y = motionEvent.getY();
        PlayerLayerOverlayView overlay = view;
        String zone = PlayerLayerOverlayView.zoneAt(overlay, x, y);
        N4.f_2 handler = AppGlobals.mainHandler;
        HostContext host = overlay.hostContext;
        PlayerKeyHandler noKeyHandler = null;
        PlayerActivity activity = (host == null ? null : host).activity;
        activity.getClass();
        // Unlike onDoubleTap, there are no branches for "l" and "r", so single taps in the
        // centre-left and centre-right zones return false without reaching the key handler or the
        // HUD.
        int hashCode = zone.hashCode();
        AppSettings action;
        if (hashCode != 98) {
            if (hashCode != 99) {
                if (hashCode != 116) {
                    if (hashCode != 3146) {
                        if (hashCode != 3152) {
                            if (hashCode != 3704) {
                                if (hashCode != 3710 || !zone.equals("tr")) {
                                    return false;
                                }
                                action = AppSettings.TapTR;
                            } else {
                                if (!zone.equals("tl")) {
                                    return false;
                                }
                                action = AppSettings.TapTL;
                            }
                        } else {
                            if (!zone.equals("br")) {
                                return false;
                            }
                            action = AppSettings.TapBR;
                        }
                    } else {
                        if (!zone.equals("bl")) {
                            return false;
                        }
                        action = AppSettings.TapBL;
                    }
                } else {
                    if (!zone.equals("t")) {
                        return false;
                    }
                    action = AppSettings.TapTC;
                }
            } else {
                if (!zone.equals("c")) {
                    return false;
                }
                action = AppSettings.TapCC;
            }
        } else {
            if (!zone.equals("b")) {
                return false;
            }
            action = AppSettings.TapBC;
        }
        PlayerKeyHandler keyHandler = activity.keyHandler;
        // When the key handler does not handle the zone's action, the tap calls toggleHud(true)
        // instead, and the tap is consumed either way.
        if (!(keyHandler != null ? keyHandler : noKeyHandler).performAction(action.toAction(), PlayerActivity.zoneHint(zone))) {
            activity.toggleHud(true);
        }
        return true;
    }
}
