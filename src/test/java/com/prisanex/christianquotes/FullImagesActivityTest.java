/*
 * Exercises the full-image viewer: paging, favourites, tags, saving, sharing, setting the
 * wallpaper, deleting, and the storage permission flow. Each test starts from TestHost.freshStart
 * and registers MediaStoreProvider under the media store authority, so saves land as real files
 * under the public external root. Pictures are either remote, fetched from the local server by
 * URL, or local, small files written into MyApplication.saveDirectory. The viewer offers saving
 * for the first kind and deleting for the second. Results are read from files on disk, the
 * ImageStore, the latest dialog's message and the intents the activity started.
 */
package com.prisanex.christianquotes;

import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.prisanex.christianquotes.models.ImageModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.ImageStore;
import ads.PermissionList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class FullImagesActivityTest {

    /**
     * The device's media store, for the viewer's save on Q and later: a row inserted with a
     * display name and a relative path is the file of that name in that folder of the external
     * storage, and its DATA column is that file's path.
     */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * A file's index in this list is its row id. insert appends a file and returns the URI
         * ending in that index, so the first insert gives id 0, and openFile and query turn the id
         * back into the file.
         */
        private final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only the folder is created here; the file itself appears when the URI is opened in a
            // mode that creates it.
            File folder = new File(Environment.getExternalStoragePublicDirectory(""), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
            folder.mkdirs();
            files.add(new File(folder, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
            return ContentUris.withAppendedId(uri, files.size() - 1);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // parseMode turns a mode string such as "w" into open flags; an id that insert never
            // handed out throws from the list lookup.
            return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Projection, selection and order are ignored: the answer is always one row holding
            // the file's path in the DATA column.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
            cursor.addRow(new Object[]{files.get((int) ContentUris.parseId(uri)).getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every row is reported as a JPEG, whatever was inserted.
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Delete and update change nothing and report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        TestHost.freshStart();
        // A new provider is registered for each test, so row ids start again at 0.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    static ImageModel remote(String id, String tag) {
        ImageModel model = new ImageModel();
        model.setId(id);
        model.setImage("http://127.0.0.1:18080/images/" + id + ".png");
        model.setThumb("http://127.0.0.1:18080/images/" + id + "_thumb.png");
        model.setTag(tag);
        return model;
    }

    /**
     * Writes a three-byte file named after the id into MyApplication.saveDirectory. Both the image
     * and the thumb are that path and the tag is empty, so the viewer treats it as a saved
     * picture.
     */
    static ImageModel local(String id) throws Exception {
        File file = new File(MyApplication.saveDirectory, id + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        ImageModel model = new ImageModel();
        model.setId(id);
        model.setImage(file.getPath());
        model.setThumb(file.getPath());
        model.setTag("");
        return model;
    }

    /**
     * Starts the viewer with the image list and the page to show, as a tap in a grid does.
     */
    static FullImagesActivity open(int position, ImageModel... images) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullImagesActivity.class);
        intent.putExtra("imageModelList", new ArrayList<>(Arrays.asList(images)));
        intent.putExtra("selectedPosition", position);
        return Robolectric.buildActivity(FullImagesActivity.class, intent).setup().get();
    }

    static void grantStorage() {
        // Grants every permission in PermissionList up front, so the viewer's actions skip the
        // request dialog.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(PermissionList.permissions);
    }

    /**
     * Returns null when no dialog was shown or the latest one has been dismissed; otherwise
     * returns the text of its message view.
     */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(R.id.txtMessageDialog)).getText().toString();
    }

    @Test
    public void viewerOpensOnTwoImagesAndPages() {
        FullImagesActivity activity = open(1, remote("11", "prayer,peace"), remote("10", "grace"));
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        activity.viewPager.setCurrentItem(0);
        assertEquals(0, activity.viewPager.getCurrentItem());
        // Two pages were visited, so two recent rows exist.
        assertEquals(2, new ImageStore(activity).getRecentImages().size());

        // A tap on the picture hides the side menu and the top bar; a second tap shows them again.
        activity.visibleImage.performClick();
        assertEquals(View.GONE, activity.sideMenu.getVisibility());
        assertEquals(View.GONE, activity.topLayout.getVisibility());
        activity.visibleImage.performClick();
        assertEquals(View.VISIBLE, activity.sideMenu.getVisibility());
    }

    @Test
    public void favouriteOnThenOffIsSeenInTheFavorites() {
        FullImagesActivity activity = open(0, remote("8", "love"), remote("7", "love"));
        ImageStore store = new ImageStore(activity);
        activity.favouriteButton.performClick();
        assertTrue(store.isFavourite("8"));
        activity.viewPager.setCurrentItem(1);
        // The heart follows the page: image 7 is not a favourite, and going back to 8 shows it
        // liked again.
        assertFalse(activity.favouriteButton.isLiked());
        activity.viewPager.setCurrentItem(0);
        assertTrue(activity.favouriteButton.isLiked());
        activity.favouriteButton.performClick();
        assertFalse(store.isFavourite("8"));
    }

    @Test
    public void tagLabelOpensTheSearchForItsTag() {
        FullImagesActivity activity = open(0, remote("11", "prayer,peace"));
        activity.tagsImage.performClick();
        assertEquals(View.VISIBLE, activity.tagsLayout.getVisibility());
        // The tag "prayer,peace" is split at the comma into one label per tag. The second label
        // carries "peace", and a tap on it searches for that tag.
        assertEquals(2, activity.tagsLayout.getChildCount());
        TextView label = (TextView) activity.tagsLayout.getChildAt(1);
        assertEquals("peace", label.getText().toString());
        label.performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("peace", search.getStringExtra("search_tag"));
    }

    @Test
    public void saveWritesTheImageThenReportsItAlreadySaved() throws Exception {
        grantStorage();
        FullImagesActivity activity = open(0, remote("5", "hope"), remote("4", "hope"), remote("404", "hope"));
        File saved = new File(MyApplication.saveDirectory, "5.jpg");
        // Earlier files are removed so the first tap downloads instead of reporting the image as
        // already saved.
        saved.delete();
        new File(MyApplication.saveDirectory, "4.jpg").delete();
        activity.saveImage.performClick();
        // A swipe while the image downloads: the save keeps to the page it was asked on.
        activity.viewPager.setCurrentItem(1);
        TestHost.waitFor(() -> "Image Saved Successfully".equals(dialogMessage()));
        // Only 5.jpg was written: the swipe to page 1 during the download did not redirect the
        // save. The file's path was also handed to the media scanner.
        assertTrue(saved.length() > 0);
        assertFalse(new File(MyApplication.saveDirectory, "4.jpg").exists());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();

        activity.saveImage.performClick();
        // Read with no wait: the report for an existing file is shown at once.
        assertEquals("Image already saved in device", dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();

        // A failed download saves nothing, not the image downloaded before.
        activity.viewPager.setCurrentItem(2);
        activity.saveImage.performClick();
        // The progress bar turning invisible marks the end of the failed attempt; no file and no
        // dialog follow.
        TestHost.waitFor(() -> activity.progressBar.getVisibility() == View.INVISIBLE);
        assertFalse(new File(MyApplication.saveDirectory, "404.jpg").exists());
        assertNull(dialogMessage());
    }

    @Test
    public void shareAndSetAsMoreOfferTheSavedFileThroughTheFileProvider() throws Exception {
        grantStorage();
        FullImagesActivity activity = open(0, remote("6", "hope"));
        activity.saveImage.performClick();
        TestHost.waitFor(() -> "Image Saved Successfully".equals(dialogMessage()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        // The content URI FileProvider gives for 6.jpg in the saved-images root; share and set-as
        // both pass this URI, not a file path.
        Uri saved = Uri.parse("content://com.prisanex.christianquotes/saved_images/6.jpg");

        activity.shareImage.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(saved, share.getParcelableExtra(Intent.EXTRA_STREAM));

        // In the set-as dialog, the positive button offers the saved file to other apps through a
        // chooser.
        activity.wallpaperImage.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-looper work queued by the dialog's button before the started intent is
        // read.
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ATTACH_DATA intent whose data is the saved file's URI.
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals(saved, attach.getData());
    }

    @Test
    public void deleteOfSavedImagesRemovesPagesThenCloses() throws Exception {
        grantStorage();
        ImageModel first = local("901");
        FullImagesActivity activity = open(0, first, local("902"));
        activity.deleteImage.performClick();
        // Confirming deletes the current page's file and removes that page; with one page left,
        // the viewer stays open.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        assertFalse(new File(first.getImage()).exists());
        assertEquals(1, activity.viewPager.getAdapter().getCount());
        assertEquals("Image removed Successfully!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.deleteImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        // Deleting the last remaining page finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setAsDirectSetsTheWallpaper() throws Exception {
        grantStorage();
        FullImagesActivity activity = open(0, remote("4", "hope"));
        activity.wallpaperImage.performClick();
        AlertDialog setAs = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button of the set-as dialog sets the wallpaper directly instead of offering
        // other apps.
        setAs.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestHost.waitFor(() -> "Wallpaper Set Successfully".equals(dialogMessage()));
        // The wallpaper manager's shadow holds a system bitmap once the download has finished.
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void remoteImagesSaveAndLocalImagesDelete() throws Exception {
        FullImagesActivity activity = open(0, remote("2", ""), local("903"));
        // On a remote image, save shows and delete hides; the empty tag also hides the tags
        // button.
        assertEquals(View.VISIBLE, activity.saveImage.getVisibility());
        assertEquals(View.GONE, activity.deleteImage.getVisibility());
        assertEquals(View.GONE, activity.tagsImage.getVisibility());
        activity.viewPager.setCurrentItem(1);
        // The local page swaps them: delete shows and save hides.
        assertEquals(View.GONE, activity.saveImage.getVisibility());
        assertEquals(View.VISIBLE, activity.deleteImage.getVisibility());
        // Only the remote image was recorded as recent, though both pages were shown.
        assertEquals(1, new ImageStore(activity).getRecentImages().size());
    }

    @Test
    public void refusedPermissionAsksAgainOrOpensTheAppSettings() {
        FullImagesActivity activity = open(0, remote("10", "grace"));
        ShadowActivity shadow = shadowOf(activity);
        // Without granted permissions, a save first requests the PermissionList permissions.
        activity.saveImage.performClick();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertArrayEquals(PermissionList.permissions, request.requestedPermissions);
        refuse(activity, request);
        // A refusal brings up the "Allow permission" dialog.
        AlertDialog allow = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Allow permission", ((TextView) allow.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());

        // Allow asks again, producing a new request rather than the first one.
        allow.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest again = shadow.getLastRequestedPermission();
        assertNotSame(request, again);
        // After the second refusal, the dialog's negative button opens the app's details screen in
        // Settings, whose data is "package:" followed by the package name.
        refuse(activity, again);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    private static void refuse(FullImagesActivity activity, ShadowActivity.PermissionsRequest request) {
        // Answers a request as a full refusal: one PERMISSION_DENIED for each requested
        // permission, passed back with the request's own code.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
    }
}
