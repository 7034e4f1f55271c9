/*
 * Chooses, once when the class loads, which runtime permissions to request for the device's
 * Android version, and holds them in a static array.
 */
package ads;

import android.Manifest;
import android.os.Build;

public final class PermissionList {
    public static String[] permissions;

    static {
        // API 33 and above request media images and notifications. API 30 to 32 request read
        // storage only. Older versions request both read and write storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.POST_NOTIFICATIONS
            };
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
    }
}
