/*
 * Represents a channel group identified by its normalized key. Equality and hashing use only
 * normalizedName, and ordering is handed to ViewConfig.compareCategories with the current
 * ChannelSortMode setting. sortRank turns the type's ordinal into a fixed rank and pins some types
 * to the ends of the int range. getCurrentPrograms keeps the dispatcher's item for this category
 * in programCache and fetches it again once Scheduler.filter's version passes the cached one.
 */
package app.guide;

import app.catalog.CategoryItem;
import app.catalog.Dispatcher;
import app.catalog.Scheduler;


import kotlin.jvm.internal.Intrinsics;

import app.defaults.ChannelCategory;

import app.settings2.AppSettings;

import app.settings.ViewConfig;

import app.text.StringUtils;

import app.text.StringExt;

import java.io.Serializable;
import java.util.List;

public class Category implements Serializable, Comparable<Object> {
    public String name;
    public final String normalizedName;
    public int sortOrder;
    public String sourceUrl;
    public ChannelCategory type;
    public transient List<? extends Category> children;
    public transient N4.d_2<Long, CategoryItem> programCache;

    /**
     * The rank depends on the ordinal of type, not on the constant, so reordering ChannelCategory
     * changes which types land here. Ordinals not listed rank 0, and a null type throws
     * NullPointerException.
     */
    public int sortRank() {
        switch (this.type.ordinal()) {
            case 4:
                return -2147483647;
            case 10:
                return Integer.MAX_VALUE;
            case 12:
                return Integer.MAX_VALUE - 1;
            case 13:
                return Integer.MAX_VALUE - 2;
            case 14:
                return Integer.MAX_VALUE - 3;
            case 15:
                return Integer.MIN_VALUE;
            case 16:
                return -2147483645;
            default:
                return 0;
        }
    }

    public Category(String key, String name) {
        this(ChannelCategory.Generic, key, name);
    }

    /**
     * The key becomes normalizedName, which equals and hashCode depend on. For example, keys "a|b"
     * and "a_b" both give "a_b", so the two categories are equal.
     */
    public Category(ChannelCategory category, String key, String name) {
        this.type = category;
        this.name = name;
        // '|' in the key is replaced by '_'
        this.normalizedName = StringExt.contains(key, '|') ? key.replace('|', '_') : key;
        this.sortOrder = Integer.MAX_VALUE;
    }

    /**
     * programCache is filled with the dispatcher's version and the fetched item. For example, an
     * item cached at version 5 is fetched again once the dispatcher reaches 6, and the new entry
     * records the version read at that moment.
     */
    public final CategoryItem getCurrentPrograms() {
        CategoryItem categoryItem;
        N4.d_2 pair = this.programCache;
        if (pair != null) {
            // The cached item is valid while its version is not older than the dispatcher's
            boolean fresh = ((Number) pair.j).longValue() >= Scheduler.filter.version;
            if (!fresh) {
                pair = null;
            }
            if (pair != null) {
                return (CategoryItem) pair.k;
            }
        }
        Dispatcher dispatcher = Scheduler.filter;
        categoryItem = dispatcher.getItem(this);
        this.programCache = new N4.d_2<>(dispatcher.version, categoryItem);
        return categoryItem;
    }

    @Override
    public final int compareTo(Object obj) {
        return ViewConfig.compareCategories(this, obj, AppSettings.ChannelSortMode.getEnum());
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            Category category = (Category) obj;
            if (!Intrinsics.areEqual(this.normalizedName, category.normalizedName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * This matches equals, which compares only normalizedName.
     */
    @Override
    public int hashCode() {
        return this.normalizedName.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.concat("CAT'", this.name, "'");
    }
}
