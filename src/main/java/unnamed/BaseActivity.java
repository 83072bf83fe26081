package unnamed;

import android.support.v7.app.AppCompatActivity;

/**
 * The base of the list and editor screens.
 */
public class BaseActivity extends AppCompatActivity {
}
