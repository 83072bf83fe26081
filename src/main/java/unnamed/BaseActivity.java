package unnamed;

import android.app.Dialog;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;

/**
 * The base of the list and editor screens.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Dismisses a dialog of this screen, unless the screen is destroyed (such as on rotation) and
     * the dialog's window is gone with it.
     */
    protected void closeDialog(Dialog dialog) {
        if (Build.VERSION.SDK_INT < 17 || !isDestroyed()) {
            dialog.dismiss();
        }
    }
}
