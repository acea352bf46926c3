package mic.app.gastosdiarios.fragments;

/** Adds an income to the account shown: the amount typed, then a tap on its category. */
public class FragmentAddIncome extends FragmentAddExpense {
    /**
     * The same screen with the income sign, so onViewCreated lists "+" categories.
     */
    public FragmentAddIncome() {
        sign = "+";
        kind = 18;
    }
}
