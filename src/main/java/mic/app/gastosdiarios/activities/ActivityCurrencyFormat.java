package mic.app.gastosdiarios.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.fragments.FragmentCurrencyFormat;

public class ActivityCurrencyFormat extends AppCompatActivity {
    public interface OnAddCurrencyListener {
        void add();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle(R.string.menu_currency_format);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new FragmentCurrencyFormat()).commitNow();
    }
}
