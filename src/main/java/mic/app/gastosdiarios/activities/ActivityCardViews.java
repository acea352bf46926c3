package mic.app.gastosdiarios.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mic.app.gastosdiarios.adapters.AdapterCardViews;
import mic.app.gastosdiarios.utils.Functions;

/** Summary cards of each period with a pie of its expenses per category; the pie's dialog changes its colours. */
public class ActivityCardViews extends AppCompatActivity {
    private final AdapterCardViews adapter = new AdapterCardViews(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView view = new RecyclerView(this);
        view.setLayoutManager(new LinearLayoutManager(this));
        view.setAdapter(adapter);
        setContentView(view);
    }

    public static void onCardDialogClick(ActivityCardViews activity, Dialog dialog, View view) {
        Functions functions = new Functions(activity);
        functions.getSharedPreferences().edit().putInt("chart_colors", functions.getSharedPreferences().getInt("chart_colors", 1) % 6 + 1).apply();
        dialog.dismiss();
        activity.adapter.notifyDataSetChanged();
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
