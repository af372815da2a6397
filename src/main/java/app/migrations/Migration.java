package app.migrations;

/**
 * One step that brings stored data up to a version (MigrationRunner): it runs when the stored
 * version is below version; steps run in label order.
 */
public abstract class Migration {
    public final Integer label;
    public final int version;

    protected Migration(int label, int version) {
        this.label = label;
        this.version = version;
    }

    public abstract void migrate();
}
