/*
 * Shows a six-column grid of colour cells in a dialog. The tapped cell is reported to a listener
 * built with the owner, the adapter, the dialog and the type. The adapter accepts any list:
 * Integer items paint the cell background, and other items are shown as text.
 */
package mic.app.gastosdiarios.adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.activities.SectionedItemClickListener;
import mic.app.gastosdiarios.adapters.recyclerview.ItemClickSupport;
import mic.app.gastosdiarios.utils.Colors;
import mic.app.gastosdiarios.utils.Functions;

public class AdapterGallerySectioned extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<?> items;

    public AdapterGallerySectioned(List<?> items) {
        this.items = items;
    }

    public static void showDialog(Context context, Object owner, int type, int closeType) {
        Functions functions = new Functions(context);
        Dialog dialog = functions.getDialog(context.getString(R.string.icon));
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 6));
        AdapterGallerySectioned adapter = new AdapterGallerySectioned(new Colors(context).getListColors(4));
        recyclerView.setAdapter(adapter);
        ItemClickSupport.addTo(recyclerView, new SectionedItemClickListener(owner, adapter, true, dialog, type));
        ((ViewGroup) dialog.findViewById(R.id.listView).getParent()).addView(recyclerView, 1);
        functions.show(dialog, null, closeType);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // With a colour and no text, this padding is the cell's only size.
        view.setPadding(40, 40, 40, 40);
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // Integer items are colour ints; anything else is shown through toString.
        if (item instanceof Integer) holder.itemView.setBackgroundColor((Integer) item);
        else ((TextView) holder.itemView).setText(item.toString());
    }

    public int getItemCount() {
        return items.size();
    }
}
