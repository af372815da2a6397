package store;

import java.util.List;

/** The stored event records waiting for upload. */
public interface EventRecordStore {
    Object cleanUp();

    List loadActiveContexts();
}
