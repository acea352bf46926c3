package mic.app.gastosdiarios.fragments;

import androidx.fragment.app.Fragment;

import com.daimajia.androidanimations.library.Techniques;

public class FragmentAddIncome extends Fragment {
    public static void playAnimation(FragmentAddIncome fragment, Techniques techniques) {
        throw new UnsupportedOperationException("J12");
    }
}
