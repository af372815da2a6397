package serialization;

import java.util.Map;

import org.msgpack.value.ValueType;

import app.core.ContentCache;
import app.core.PacketWriter;
import app.defaults.ChannelCategory;
import app.guide.Category;
import app.guide.Channel;
import app.stream.ItemReader;

/**
 * The stored form of a channel (the last watched channel, the channel lists of the stores): the
 * texts and flags of the channel, its group and its attributes. decode reads what write wrote;
 * groups are shared through the map handed to it, so channels of one group get one Category.
 */
public final class ChannelSerializer {
    private ChannelSerializer() {
    }

    public static void write(PacketWriter out, Channel channel) {
        out.writeString(channel.name);
        out.writeString(channel.title);
        Category category = channel.category;
        out.writeString(category != null ? category.normalizedName : null);
        out.writeString(category != null ? category.name : null);
        out.writeString(category != null ? category.type.name() : null);
        out.writeString(channel.streamUrl);
        out.writeString(channel.epgId);
        out.writeString(channel.alternateName);
        out.writeString(channel.group);
        out.writeString(channel.guid);
        out.writeString(channel.sourceId);
        out.writeString(channel.logo);
        out.writeNumber(channel.expiryTime != null ? channel.expiryTime : -1L);
        out.writeInt((channel.catchupEnabled ? 1 : 0) | (channel.isNew ? 2 : 0));
        out.writeInt(channel.channelNumber);
        out.writeInt(channel.playlistId);
        out.writeInt(channel.sortIndex);
        java.util.LinkedHashMap<String, String> attributes = new java.util.LinkedHashMap<>();
        for (ContentCache.Entry<String, String> entry : channel.attributes.entries()) {
            if (entry.value != null) {
                attributes.put(entry.key, entry.value);
            }
        }
        out.writeMap(attributes);
    }

    /** The version is the marker byte stored before the channel; this form is version 2. */
    public static Channel decode(ItemReader in, Map<String, Category> categories, byte version) {
        Channel channel = new Channel();
        String name = in.readNullableString();
        channel.name = name != null ? name : "";
        String title = in.readNullableString();
        channel.title = title != null ? title : "";
        String categoryKey = in.readNullableString();
        String categoryName = in.readNullableString();
        String categoryType = in.readNullableString();
        if (categoryKey != null) {
            Category category = categories.get(categoryKey);
            if (category == null) {
                ChannelCategory type = ChannelCategory.Generic;
                for (ChannelCategory candidate : ChannelCategory.values()) {
                    if (candidate.name().equals(categoryType)) {
                        type = candidate;
                    }
                }
                category = new Category(type, categoryKey, categoryName != null ? categoryName : categoryKey);
                categories.put(categoryKey, category);
            }
            channel.category = category;
        }
        channel.streamUrl = in.readNullableString();
        channel.epgId = in.readNullableString();
        channel.alternateName = in.readNullableString();
        channel.group = in.readNullableString();
        channel.guid = in.readNullableString();
        channel.sourceId = in.readNullableString();
        channel.logo = in.readNullableString();
        long expiry = in.unpacker.d0();
        channel.expiryTime = expiry >= 0 ? Long.valueOf(expiry) : null;
        int flags = in.unpacker.readInt();
        channel.catchupEnabled = (flags & 1) != 0;
        channel.isNew = (flags & 2) != 0;
        channel.channelNumber = in.unpacker.readInt();
        channel.playlistId = in.unpacker.readInt();
        channel.sortIndex = in.unpacker.readInt();
        if (in.unpacker.peekType() == ValueType.NIL) {
            in.unpacker.skipNil();
        } else {
            int size = in.unpacker.readCount();
            for (int i = 0; i < size; i++) {
                String key = in.readNullableString();
                String value = in.readNullableString();
                if (key != null) {
                    channel.setAttribute(key, value);
                }
            }
        }
        return channel;
    }
}
