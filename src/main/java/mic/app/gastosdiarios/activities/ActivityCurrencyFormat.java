package mic.app.gastosdiarios.activities;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityCurrencyFormat extends AppCompatActivity {
    public interface OnAddCurrencyListener {
        void add();
    }
}
