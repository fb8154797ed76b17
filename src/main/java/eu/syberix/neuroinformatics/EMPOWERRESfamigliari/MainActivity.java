package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Start screen: the subject code typed twice and the time point. On a valid entry the time point
 * goes to ER_PREFS, the periodic upload is scheduled and SCALE opens with the code under "key".
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        EditText password = findViewById(R.id.password);
        EditText passwordcontrollo = findViewById(R.id.passwordcontrollo);
        EditText timepoint = findViewById(R.id.timepoint);
        Button loginButton = findViewById(R.id.loginButton);
        loginButton.setOnClickListener(v -> {
            String PIN = password.getText().toString().trim();
            String Time_point = timepoint.getText().toString().trim();
            if (PIN.isEmpty() || !PIN.equals(passwordcontrollo.getText().toString().trim())) {
                Toast.makeText(this, "Il codice soggetto è vuoto o non coincide con la ripetizione", Toast.LENGTH_LONG).show();
                return;
            }
            if (Time_point.isEmpty()) {
                Toast.makeText(this, "Inserisci il time point", Toast.LENGTH_LONG).show();
                return;
            }
            getSharedPreferences("ER_PREFS", MODE_PRIVATE).edit().putString("Time_point", Time_point).apply();
            AlarmSchedulerSynchro.scheduleAlarm(this, 900);
            Intent intent = new Intent(this, SCALE.class);
            intent.putExtra("key", PIN);
            startActivity(intent);
        });
    }
}
