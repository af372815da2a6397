package app.catalog;

/** A catalog task and the session it runs in. */
public final class CatalogTask {

    private CatalogTask() {
    }

    /** One run of a catalog task; finish() ends it. */
    public static final class Session {
        public boolean finished;

        public final void finish() {
            this.finished = true;
        }
    }
}
