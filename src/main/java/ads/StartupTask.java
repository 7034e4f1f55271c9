/*
 * Holds MainActivity's start-up step: constructing Runner runs it at once, reading the first-run
 * flag and, when allowed, showing a rating dialog.
 */
package ads;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.prisanex.christianquotes.Constant;
import com.prisanex.christianquotes.MainActivity;

/**
 * Start-up work of MainActivity.
 */
public final class StartupTask {

    /**
     * Asks for a store rating on each online start after the first one. The first start shows the
     * privacy policy instead, and MainActivity clears "isFirstRun" once that is shown.
     */
    public static final class Runner {

        public Runner(MainActivity activity) {
            // Defaults to true when the flag was never written, so a fresh install counts as a
            // first run.
            boolean isFirstRun = activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("isFirstRun", true);
            // Both conditions must hold, so an offline start shows nothing.
            if (Constant.isNetworkAvailable(activity) && !isFirstRun) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Rate App");
                builder.setMessage("If you enjoy this app, please rate it in the store.");
                // Rate hands off to RateAppClickListener; Later passes a null listener, which only
                // dismisses the dialog.
                builder.setPositiveButton("Rate", new RateAppClickListener(activity));
                builder.setNegativeButton("Later", null);
                builder.show();
            }
        }
    }
}
