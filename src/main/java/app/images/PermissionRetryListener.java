/*
 * Handles the dialog's "OK" button by relaunching the fragment's permission request. A further
 * denial reaches the same callback and shows the dialog again.
 */
package app.images;

import android.content.DialogInterface;

import ads.PermissionList;

public final class PermissionRetryListener implements DialogInterface.OnClickListener {

    public final SavedImagesFragment owner;

    public PermissionRetryListener(SavedImagesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.permissionLauncher.launch(PermissionList.permissions);
    }

}
