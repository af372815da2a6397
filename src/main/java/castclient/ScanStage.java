package castclient;

import client.BaseClient;

/** The client of the cast device controller service. */
public final class ScanStage extends BaseClient {
}
