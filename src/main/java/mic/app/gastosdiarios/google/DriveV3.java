/*
 * Orders backups by file name in descending order, in the shape of a Comparator.
 */
package mic.app.gastosdiarios.google;

import mic.app.gastosdiarios.models.ModelFileBackup;

public class DriveV3 {
    public static int compareBackups(ModelFileBackup first, ModelFileBackup second) {
        return second.name.compareTo(first.name);
    }
}
