/*
 * Handles the permission dialog's "Setting" button by dismissing the dialog and opening the system
 * details screen for this app's own package.
 */
package app.images;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class SettingsClickListener implements DialogInterface.OnClickListener {

    public final SavedImagesFragment owner;

    public SettingsClickListener(SavedImagesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

        // Builds a URI in the "package" scheme from the host activity's package name, which points
        // the settings intent at this app. requireActivity throws if the fragment is detached.
        Uri uri = Uri.fromParts("package", owner.requireActivity().getPackageName(), null);
        intent.setData(uri);

        // Starts the settings screen through the fragment's host context.
        owner.startActivity(intent);
    }

}
