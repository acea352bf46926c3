package mic.app.gastosdiarios.fragments;

import androidx.fragment.app.Fragment;

import com.daimajia.androidanimations.library.Techniques;

public class FragmentAddExpense extends Fragment {
    public static void playAnimation(FragmentAddExpense fragment, Techniques techniques) {
        throw new UnsupportedOperationException("J12");
    }
}
