package mic.app.gastosdiarios.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class FragmentIntro03 extends Fragment {
    public static void onImageClick(FragmentIntro03 fragment, ImageView imageView, View view) {
        throw new UnsupportedOperationException("J10");
    }
}
