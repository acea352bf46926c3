/*
 * Gives RecyclerView items click handling: as each child view attaches, it gets a click listener
 * that reports the view and its adapter position.
 */
package mic.app.gastosdiarios.adapters.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemClickSupport {
    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View view);
    }

    public static void addTo(RecyclerView recyclerView, OnItemClickListener listener) {
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            public void onChildViewAttachedToWindow(View view) {
                // Set on every attach, so recycled views are covered. The position is looked up at
                // click time and can be RecyclerView.NO_POSITION during layout changes.
                view.setOnClickListener(v -> listener.onItemClicked(recyclerView, recyclerView.getChildAdapterPosition(v), v));
            }

            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }
}
