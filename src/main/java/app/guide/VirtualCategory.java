/*
 * Extends Category for generated groups identified by a CatalogType kind. The key is "vt-" plus
 * the kind name plus an optional "-title", and the shown name is a string resource chosen by kind.
 * It adds a set of selected channels, child rows, a payload, and two objects built from
 * DispatchAction and TaskDispatcher around this instance. It also overrides ranking and equality.
 */
package app.guide;

import app.catalog.CatalogType;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import app.text.StringUtils;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

import app.actions.DispatchAction;
import app.actions.TaskDispatcher;

import java.util.Collection;
import java.util.HashSet;

public final class VirtualCategory extends Category {
    public final CatalogType kind;
    public final Object payload;
    public transient HashSet selectedChannels;
    public final N4.f_2 lazyIcon;
    public final N4.f_2 lazyMenu;
    /** The rows shown inside this one (programs and nested groups), set by setChildren. */
    public transient Collection groups;

    /**
     * Setting the bit with value 2 in mask drops the title. The key then becomes "vt-" plus the
     * kind name, and kind ordinal 3 gets a null name.
     */
    public VirtualCategory(CatalogType virtualKind, String title, int mask) {
        this(virtualKind, (mask & 2) != 0 ? null : title, (Object) null);
    }

    /**
     * Like Category.sortRank, this depends on enum order. The five listed kind ordinals get ranks
     * 96 to 100, and every other kind gets 0.
     */
    @Override
    public final int sortRank() {
        switch (this.kind.ordinal()) {
            case 0:
                return 97;
            case 1:
                return 98;
            case 2:
                return 96;
            case 22:
                return 100;
            case 23:
                return 99;
            default:
                return 0;
        }
    }

    /**
     * A null collection is ignored. The set is created on first use, and duplicate entries
     * collapse in the HashSet.
     */
    public final void addSelected(Collection collection) {
        if (collection != null) {
            if (this.selectedChannels == null) {
                this.selectedChannels = new HashSet();
            }
            this.selectedChannels.addAll(collection);
        }
    }

    public final void setChildren(Collection children) {
        this.groups = children;
    }

    public VirtualCategory(CatalogType virtualKind, String title, Object payload) {
        // Example: a kind named X with title "t" gives the key "vt-X-t", and with a null title
        // "vt-X". resolveTitle is static and runs before any field is set.
        super(StringUtils.concat("vt-", virtualKind.name(), title == null ? "" : "-".concat(title)), resolveTitle(virtualKind, title));
        this.kind = virtualKind;
        this.payload = payload;
        this.lazyIcon = new N4.f_2<>(new DispatchAction(22, this));
        this.lazyMenu = new N4.f_2<>(new TaskDispatcher(24, this));
    }

    // Label for the kind; kind 3 keeps the given title
    private static String resolveTitle(CatalogType virtualKind, String title) {
        String label = title;
        switch (virtualKind.ordinal()) {
            case 0:
                label = NavigatorApplication.instance.getString(R.string.reco_popular);
                break;
            case 1:
                label = NavigatorApplication.instance.getString(R.string.reco_random);
                break;
            case 2:
                label = NavigatorApplication.instance.getString(R.string.reco_same);
                break;
            case 3:
                break;
            case 4:
            case 5:
            case 6:
                label = NavigatorApplication.instance.getString(R.string.filter_catchup);
                break;
            case 7:
            case 8:
            case 9:
                label = NavigatorApplication.instance.getString(R.string.filter_4k);
                break;
            case 10:
            case 11:
            case 12:
                label = NavigatorApplication.instance.getString(R.string.filter_adult);
                break;
            case 13:
            case 14:
            case 15:
                label = NavigatorApplication.instance.getString(R.string.filter_hd);
                break;
            case 16:
            case 17:
            case 18:
                label = NavigatorApplication.instance.getString(R.string.filter_sd);
                break;
            case 19:
            case 20:
            case 21:
                label = NavigatorApplication.instance.getString(R.string.filter_enc);
                break;
            case 22:
                label = NavigatorApplication.instance.getString(R.string.category_clazz_recent);
                break;
            case 23:
                label = NavigatorApplication.instance.getString(R.string.category_fav_selection);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return label;
    }

    /**
     * Requires the same class, equal normalizedName through super.equals, equal name (both may be
     * null) and the same kind.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VirtualCategory.class != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        VirtualCategory virtualCategory = (VirtualCategory) obj;
        if (!Intrinsics.areEqual(this.name, virtualCategory.name) || this.kind != virtualCategory.kind) {
            return false;
        }
        return true;
    }

    /**
     * Both fields are part of equality, so equal objects get equal hashes.
     */
    @Override
    public final int hashCode() {
        // A null name, which kind 3 with a null title gives, hashes as 0.
        return (this.name == null ? 0 : this.name.hashCode()) + (this.normalizedName.hashCode() * 31);
    }
}
