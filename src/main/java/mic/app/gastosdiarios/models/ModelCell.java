package mic.app.gastosdiarios.models;

public class ModelCell {
}
