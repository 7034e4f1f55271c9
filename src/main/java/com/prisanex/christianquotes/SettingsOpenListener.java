/*
 * Dialog button handler that ignores which button was pressed, dismisses the dialog, and opens the
 * system app-details settings screen. It builds a "package:" URI from the owning activity's
 * package name and starts that screen from the same activity.
 */
package com.prisanex.christianquotes;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class SettingsOpenListener implements DialogInterface.OnClickListener {


    public final FullImagesActivity.PermissionResultCallback owner;

    public SettingsOpenListener(FullImagesActivity.PermissionResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

        dialogInterface.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", owner.activity.getPackageName(), null);
        intent.setData(uri);
        owner.activity.startActivity(intent);

    }

}
