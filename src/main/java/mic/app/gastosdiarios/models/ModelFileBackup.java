package mic.app.gastosdiarios.models;

public class ModelFileBackup {
}
