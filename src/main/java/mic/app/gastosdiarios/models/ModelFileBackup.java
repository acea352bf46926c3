package mic.app.gastosdiarios.models;

/** A backup of the database: its file name and date. */
public class ModelFileBackup {
    public final String name;
    public final long date;

    public ModelFileBackup(String name, long date) {
        this.name = name;
        this.date = date;
    }

    @Override
    public String toString() {
        return name;
    }
}
