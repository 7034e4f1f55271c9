package ads;

import android.util.Log;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.prisanex.christianquotes.MainActivity;

public final class InstallReferrerListener implements InstallReferrerStateListener {
    public final MainActivity activity;

    public InstallReferrerListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Codes 0 (connected) and 2 (API unavailable) both set "isLoaded"; code 1 and any other code
     * return without it.
     */
    public final void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode != 0) {
            if (responseCode != 1) {
                if (responseCode != 2) {
                    return;
                } else {
                    Log.d("Install_Reffer", " API not available on the current Play Store app.");
                }
            } else {
                Log.d("Install_Reffer", " Connection couldn't be established.");
                return;
            }
        } else {
            Log.d("Install_Reffer", " Connection established");
        }
        // Mode 0 is MODE_PRIVATE.
        activity.getSharedPreferences("PREFERENCE", 0).edit().putBoolean("isLoaded", true).apply();
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }
}
