package mic.app.gastosdiarios.fragments;

import androidx.fragment.app.Fragment;

import com.daimajia.androidanimations.library.Techniques;

public class FragmentTransfer extends Fragment {
    public static void playAnimation(FragmentTransfer fragment, Techniques techniques) {
        throw new UnsupportedOperationException("J12");
    }
}
