package sync;

import java.util.Collections;
import java.util.Map;

/** One call of the sync service: the action name, its parameters and whether it is a POST. */
public final class SyncRequest {
    public final Object tag;
    public final String action;
    public final boolean post;
    public Map<?, ?> params;

    public SyncRequest(Object tag, String action, boolean post, Map<?, ?> params) {
        this.tag = tag;
        this.action = action;
        this.post = post;
        this.params = params != null ? params : Collections.emptyMap();
    }
}
