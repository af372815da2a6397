package vod.parser;

import app.cache.io.ConfigHolder;
import app.guide.ItemType;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A node of the VOD catalogue tree: a folder, series, group or playable video/stream. The
 * descriptive part (title, name, key, season, episode, poster, ...) lives in config, which copies
 * of a node share; the node itself holds its place in the tree, where it comes from (providerId,
 * url, path) and its free-form string attributes ("_bt", "bdi", "trl", "d-t", "http-h", ...).
 */
public class CatalogItem {

    public CatalogItem parent;
    public ItemType type;
    public final CopyOnWriteArrayList<CatalogItem> children = new CopyOnWriteArrayList<>();
    public ConfigHolder config = new ConfigHolder();

    /** Index of the playlist entry (Catalog.ProviderEntry.id) this node was loaded from; 0 = local. */
    public int providerId;
    /** Parental level, inherited by a loaded subtree. */
    public int level;
    /** Provider-side id (e.g. an Xtream vod_id still to be fetched); null once resolved. */
    public Integer id;
    public int flags;
    /** Breadth-first position in its tree, or the sort index the source gave. */
    public Integer index;
    /** When the node stops being valid, in ms; Long.MAX_VALUE for never. */
    public long expiry = Long.MAX_VALUE;
    /** Free text attached to the node, e.g. the query of a search result folder. */
    public String title;
    public String subtitle;
    public Integer sequence;
    public String extra;
    public Map<String, String> extras;
    public Boolean enabled;
    public int weight;
    public String label;

    /** Stream or page URL; for a lazy node the address its children load from. */
    public String url;
    /** Slash-separated catalogue path of a Path/Link node. */
    public String path;
    /** Title the provider gives the stream (filled by StreamResolver for local items). */
    public String streamTitle;
    /** Sort/root code of a node: 559 = video root, 817 = series root, 2103 = other, 321 = "more". */
    public Integer typeCode;
    public String sortTitle;
    public String seriesId;
    public Boolean adult;
    public Boolean locked;
    /** Set when the entry announces catch-up. */
    public Boolean flagged;
    /** Marked by CategoryUtils.propagateFlag once all its children are marked. */
    public Boolean flag;
    public Boolean newFlag;
    public boolean hidden;
    public boolean ignored;
    /** True for nodes made by CategoryUtils.copyCategory. */
    public boolean copied;
    /** 0 until the node's details have been loaded. */
    public int state;
    public int filtered;
    public long updatedAt;
    public String backdropUrl;
    public String posterUrl;
    public String origin;
    public String payload;
    public String link;
    public String source;
    public String parentId;
    public String description;
    public String rawTitle;
    /** The group node that gathers this one with others of the same key. */
    public CatalogItem group;

    public CatalogItem(CatalogItem parent, ItemType type) {
        this.parent = parent;
        this.type = type;
    }

    public void setTitle(String title) {
        this.config.title = title;
    }

    public void setName(String name) {
        this.config.name = name;
    }

    /** The address of the folder or file the node was read from. */
    public void setPath(String path) {
        this.config.path = path;
    }

    /** The title shown for the node: the config title, else its name. */
    public String getName() {
        String title = this.config.title;
        return title != null ? title : this.config.name;
    }

    public void setAttribute(String key, String value) {
        if (value == null) {
            if (this.extras != null) {
                this.extras.remove(key);
            }
            return;
        }
        if (this.extras == null) {
            this.extras = new LinkedHashMap<>();
        }
        this.extras.put(key, value);
    }

    public String getAttribute(String key) {
        Map<String, String> map = this.extras;
        return map != null ? map.get(key) : null;
    }

    /** The node's icon: its code (a root, a "more" entry), else the icon of the VOD section. */
    public Integer getIcon() {
        return typeCode != null ? typeCode
                : (Integer) studio.daldefen.ottnavigator.BrowseFragment.Section.VOD.icon.invoke();
    }

    /** The node, its parent, and so on up to the root. */
    public LinkedList<CatalogItem> getChain() {
        LinkedList<CatalogItem> chain = new LinkedList<>();
        for (CatalogItem node = this; node != null; node = node.parent) {
            chain.add(node);
        }
        return chain;
    }

    /** The ancestors below the root, top first, without the node itself. */
    public List<CatalogItem> getPath() {
        LinkedList<CatalogItem> path = new LinkedList<>();
        for (CatalogItem node = this.parent; node != null && node.parent != null; node = node.parent) {
            path.addFirst(node);
        }
        return path;
    }

    /** Stable key of the node, as the VOD history matches it: its provider, title, season and episode. */
    public String getSourceKey() {
        return this.providerId + ":" + getName() + ":" + this.config.season + ":" + this.config.episode;
    }

    /**
     * A copy under newParent. The config is shared, the attribute map is copied and the children
     * are copied below the new node.
     */
    public CatalogItem copy(CatalogItem newParent) {
        CatalogItem copy = new CatalogItem(newParent, this.type);
        copy.config = this.config;
        copy.providerId = this.providerId;
        copy.level = this.level;
        copy.id = this.id;
        copy.flags = this.flags;
        copy.index = this.index;
        copy.expiry = this.expiry;
        copy.title = this.title;
        copy.subtitle = this.subtitle;
        copy.sequence = this.sequence;
        copy.extra = this.extra;
        copy.extras = this.extras != null ? new LinkedHashMap<>(this.extras) : null;
        copy.enabled = this.enabled;
        copy.weight = this.weight;
        copy.label = this.label;
        copy.url = this.url;
        copy.path = this.path;
        copy.streamTitle = this.streamTitle;
        copy.typeCode = this.typeCode;
        copy.sortTitle = this.sortTitle;
        copy.seriesId = this.seriesId;
        copy.adult = this.adult;
        copy.locked = this.locked;
        copy.flagged = this.flagged;
        copy.hidden = this.hidden;
        copy.state = this.state;
        copy.backdropUrl = this.backdropUrl;
        copy.posterUrl = this.posterUrl;
        copy.origin = this.origin;
        copy.source = this.source;
        for (CatalogItem child : this.children) {
            copy.children.add(child.copy(copy));
        }
        return copy;
    }
}
