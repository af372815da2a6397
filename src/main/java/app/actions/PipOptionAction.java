/*
 * Menu action for the picture-in-picture size and position menus: kind 0 stores the chosen size
 * key and any other kind stores the position key, both taken from the map entry the action was
 * built with. It then calls updateLayout so the window changes at once, and reopens the same menu
 * so the new choice is marked. onSelected must be a PlayerAction for that reopen to work.
 */
package app.actions;

import app.dialogs.PlayerAction;
import kotlin.Unit;
import app.settings2.AppSettings;

import java.util.Map;

public final class PipOptionAction implements Z4.a_2
{
    public final int kind;
    public final Map.Entry entry;
    public final PipController owner;
    public final Z4.a_2 onSelected;
    
    public PipOptionAction(final Map.Entry entry, final PipController owner, final Z4.a_2 onSelected, final int kind) {
        this.kind = kind;
        this.entry = entry;
        this.owner = owner;
        this.onSelected = onSelected;
    }
    
    @Override
    public final Object c() {
        switch (this.kind) {
            case 0: {
                AppSettings.Companion.set(AppSettings.companion, AppSettings.PictureInPictureSize, this.entry.getKey());
                final PipController owner = this.owner;
                owner.updateLayout();
                owner.showSizeMenu((PlayerAction)this.onSelected);
                return Unit.INSTANCE;
            }
            default: {
                AppSettings.Companion.set(AppSettings.companion, AppSettings.PictureInPicturePos, this.entry.getKey());
                final PipController owner = this.owner;
                owner.updateLayout();
                owner.showPositionMenu((PlayerAction)this.onSelected);
                return Unit.INSTANCE;
            }
        }
    }
}
