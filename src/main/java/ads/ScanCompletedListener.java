/*
 * Receives the callback MediaScannerConnection makes after scanning a file and writes the path and
 * resulting content uri to the log.
 */
package ads;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Logs the media scan of a saved image; the gallery picks the file up without further action.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // uri is null when the scan failed; string concatenation then prints null.
        Log.i("ExternalStorage", "Scanned " + path + " -> uri=" + uri);
    }
}
