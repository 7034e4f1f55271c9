/*
 * Dialog button handler that opens this app's store listing, built from the store details address
 * plus the package name, through an ACTION_VIEW intent.
 */
package ads;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.prisanex.christianquotes.MainActivity;

public final class RateAppClickListener implements DialogInterface.OnClickListener {

    public final Context context;

    public RateAppClickListener(MainActivity context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String storeUrl = "https://play.google.com/store/apps/details?id=" + this.context.getPackageName();
        // The context is the MainActivity passed in, so starting an activity from it needs no
        // new-task flag.
        this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
    }
}
