package mic.app.gastosdiarios.fragments;

import com.daimajia.androidanimations.library.Techniques;

/** Adds an income to the account shown: the amount typed, then a tap on its category. */
public class FragmentAddIncome extends FragmentAddExpense {
    public FragmentAddIncome() {
        sign = "+";
        kind = 18;
    }

    public static void playAnimation(FragmentAddIncome fragment, Techniques techniques) {
        FragmentAddExpense.playAnimation(fragment, techniques);
    }
}
