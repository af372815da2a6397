package castclient;

import common.ApiCall;

/** The cast service as its client sees it. */
public interface CastService {
    void sendRequest(ApiCall request);
}
