package app.provider;

import kotlin.Unit;
import android.app.Activity;
import android.util.JsonReader;

import java.util.ArrayList;
import java.util.List;

import app.catalog.ProfileManager;
import app.core.JsonUtils;
import app.epg2.ProgramHolder;
import app.iptv.ChannelListReader;
import app.model.ChannelSource;
import app.stream.ItemReader;

/**
 * Small actions chosen by kind:
 * 1 reads one element of a "channels" array (its fields through ChannelListReader mode 1);
 * 2 opens the menu of a profile from the profile list (ProfileManager.showProfileMenu);
 * 3 reads one stored guide channel of the "peek" cache (id, names, icon; ProtocolWriter's
 *   default kind) into the list, as a ProgramInfo of the holder.
 */
public final class ProfileAction implements Z4.a_2<Object>, Z4.l_2<Object, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ProfileAction(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object c() {
        switch (kind) {
            case 1: {
                JsonReader reader = (JsonReader) first;
                JsonUtils.readObject(reader, new ChannelListReader(reader, (ArrayList) third, 1));
                return Unit.INSTANCE;
            }
            default:
                ProfileManager.showProfileMenu((ChannelSource) first, (Z4.a_2) third, (Activity) second);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object b(Object element) {
        ItemReader reader = (ItemReader) element;
        ProgramHolder holder = (ProgramHolder) third;
        String id = reader.readNullableString();
        List<String> names = reader.readOptional();
        String icon = reader.readNullableString();
        ProgramHolder.ProgramInfo info = holder.new ProgramInfo(id, names, icon);
        ((List) second).add(info);
        return info;
    }
}
