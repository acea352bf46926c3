package mic.app.gastosdiarios.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** A plain list of texts to choose from, one row each. */
public class AdapterList extends ArrayAdapter<String> {
    /**
     * Rows use the platform one-line text layout.
     */
    public AdapterList(Context context, List<String> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}
