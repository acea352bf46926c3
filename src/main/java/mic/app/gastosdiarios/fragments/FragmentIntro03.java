/*
 * Adds the launcher icon at index 1 of a list screen titled for filling the database, and a click
 * on it fills the database in the background with FillDatabase.
 */
package mic.app.gastosdiarios.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.delegates.MultiClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.files.FillDatabase;

public class FragmentIntro03 extends Fragment {
    public FragmentIntro03() {
        super(R.layout.fragment_list);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.textTitle)).setText(R.string.menu_fill_database);
        ImageView image = new ImageView(requireContext());
        image.setImageResource(R.drawable.ic_launcher);
        image.setOnClickListener(new MultiClickListener(22, this, image));
        ((ViewGroup) view).addView(image, 1);
    }

    public static void onImageClick(FragmentIntro03 fragment, ImageView imageView, View view) {
        // Disabled first so further taps cannot start another fill; nothing in this class enables
        // it again.
        imageView.setEnabled(false);
        new FillDatabase(fragment.requireActivity()).executeOnBackground();
    }
}
