package app.images;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.y_2;

/**
 * Dialog button that opens this app's system details page, so the user can grant storage
 * permission by hand.
 */
public final class SettingsClickListener implements DialogInterface.OnClickListener {

    public final SavedImagesFragment owner;

    public SettingsClickListener(SavedImagesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

        // The package URI limits the settings screen to this app's own package.
        Uri uri = Uri.fromParts("package", owner.P().getPackageName(), null);
        intent.setData(uri);

        // Starts the settings screen through the fragment's host context.
        y_2 host = owner.D;
        if (host == null) {
            // Without a host there is no context to start the settings screen from.
            throw new IllegalStateException("Fragment " + owner + " not attached to Activity");
        }
        Context context = host.m;
        Object compatLock = d0.a_2.a;
        d0.a_2.a_3.b(context, intent, null);
    }

}
