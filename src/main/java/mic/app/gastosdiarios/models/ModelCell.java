package mic.app.gastosdiarios.models;

/** A day cell of the agenda: its date (null before the first day) and the text it shows. */
public class ModelCell {
    public final String date;
    private final String text;

    public ModelCell(String date, String text) {
        this.date = date;
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
