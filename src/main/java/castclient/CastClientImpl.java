package castclient;

import common.BaseClient;

/** The client of the cast service. */
public final class CastClientImpl extends BaseClient {
}
