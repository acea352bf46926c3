package mic.app.gastosdiarios.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.delegates.CallbackRouter;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.fragments.FragmentCurrencyFormat;
import mic.app.gastosdiarios.utils.Functions;

/** Hosts FragmentCurrencyFormat; its add button asks the fragment for a new currency through OnAddCurrencyListener. */
public class ActivityCurrencyFormat extends AppCompatActivity {
    private final FragmentCurrencyFormat fragment = new FragmentCurrencyFormat();

    public interface OnAddCurrencyListener {
        void add();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle(R.string.menu_currency_format);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        OnAddCurrencyListener listener = new CallbackRouter(fragment, 0);
        new Functions(this).setClick(findViewById(R.id.buttonAdd), v -> listener.add()).setText(R.string.add);
    }
}
