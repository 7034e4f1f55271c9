/*
 * Dialog button handler that ignores which button was pressed and starts the owning
 * FullImagesActivity's permission launcher with the PermissionList permissions.
 */
package com.prisanex.christianquotes;

import android.content.DialogInterface;

import ads.PermissionList;

public final class PermissionRequestListener implements DialogInterface.OnClickListener {


    public final FullImagesActivity.PermissionResultCallback owner;

    public PermissionRequestListener(FullImagesActivity.PermissionResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        owner.activity.permissionLauncher.launch(PermissionList.permissions);
    }

}
