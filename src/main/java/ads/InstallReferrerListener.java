/*
 * Receives the setup result of the install referrer client for MainActivity and logs it. Certain
 * results raise a flag in the activity's private "PREFERENCE" store. The disconnect callback does
 * nothing.
 */
package ads;

import android.content.Context;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.prisanex.christianquotes.MainActivity;

public final class InstallReferrerListener implements InstallReferrerStateListener {
    public final MainActivity activity;

    public InstallReferrerListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * OK and FEATURE_NOT_SUPPORTED both set "isLoaded"; SERVICE_UNAVAILABLE and any other code
     * return without it.
     */
    public final void onInstallReferrerSetupFinished(int responseCode) {
        // OK logs and falls through to the write, SERVICE_UNAVAILABLE logs and returns,
        // FEATURE_NOT_SUPPORTED logs and falls through, and any other code returns without
        // logging.
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            if (responseCode != InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE) {
                if (responseCode != InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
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
        // apply() commits asynchronously, and this listener only ever sets the flag to true.
        activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("isLoaded", true).apply();
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }
}
