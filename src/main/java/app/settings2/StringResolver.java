/*
 * Resolves a string for key, chosen by kind. Kind 0 returns the app resource string for key, or an
 * empty string when key is 0, and ignores its argument. Any other kind writes a label from
 * AppSettings.labels into the given ChannelState.
 */
package app.settings2;

import android.content.Context;

import java.util.Map;

import app.catalog.ChannelState;
import kotlin.Unit;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class StringResolver implements Z4.l_2 {
    public final int kind;
    public final int key;

    public StringResolver(int key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            case 0: {
                String string;
                if (this.key == 0) {
                    string = "";
                } else {
                    Context context = NavigatorApplication.instance;
                    string = context.getString(this.key);
                }
                return string;
            }
            default: {
                ChannelState state = (ChannelState) obj;
                N4.f_2 labels = AppSettings.labels;
                String label = (String) ((Map) labels.getValue()).get(this.key);
                // Unknown keys fall back to the first label
                state.label = label == null
                        ? (String) ((Map.Entry) ((Map) labels.getValue()).entrySet().iterator().next()).getValue()
                        : label;
                return Unit.INSTANCE;
            }
        }
    }
}
