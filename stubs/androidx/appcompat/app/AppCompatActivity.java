// Stand-in for androidx.appcompat's AppCompatActivity, which only Google's repository serves.
// The screens call nothing beyond what android.app.Activity already has.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
