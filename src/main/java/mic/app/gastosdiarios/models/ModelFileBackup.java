package mic.app.gastosdiarios.models;

/** A backup of the database, by its file name. */
public class ModelFileBackup {
    /**
     * Backups are ordered only by this name; see DriveV3.
     */
    public final String name;

    public ModelFileBackup(String name) {
        this.name = name;
    }
}
