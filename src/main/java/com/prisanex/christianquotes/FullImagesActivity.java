/*
 * Full-screen, vertically paged viewer for image models passed in through the intent, with buttons
 * to favourite, browse tags, save, share, set as wallpaper or delete the shown image. Each button
 * stores a request code in the shared action field and calls checkStoragePermission, which asks
 * for permission when needed and then opens a dialog or starts an ImageLoadTask. That task decodes
 * the image into the shared bitmap field off the main thread, saves it, and passes a follow-up
 * code to handleAction. Selecting a page refreshes favourite and tag state, records remote images
 * in the recent table, and picks between the save and delete buttons.
 */
package com.prisanex.christianquotes;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.nex3z.flowlayout.FlowLayout;
import com.prisanex.christianquotes.models.ImageModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.facebook.drawee.drawable.ProgressBarDrawable;

import ads.AdsActivity;
import ads.DismissDialogOnClickListener;
import ads.FullImageActionListener;
import ads.ImageStore;
import ads.PermissionList;
import ads.ScanCompletedListener;

import listener.ImageRequestListener;

import adnetwork.AdNetworkCheck;

import com.google.android.gms.ads.AdRequest;

public class FullImagesActivity extends AdsActivity {
    public VerticalViewPager viewPager;
    public ImagePagerAdapter pagerAdapter;

    public ProgressBar progressBar;

    /**
     * Image decoded by the latest ImageLoadTask, or null when the download or decode failed;
     * saveBitmapToStorage and the direct-wallpaper branch of handleAction read it.
     */
    public Bitmap bitmap;
    /**
     * Pending request code from the last button tap: 301 save, 302 set as, 303 share, 304 delete.
     * It outlives the permission round trip, so the permission callback can rerun the same request
     * by calling checkStoragePermission again.
     */
    public int action;

    public FlowLayout tagsLayout;
    public ImageView deleteImage;
    public ImageView backImage;
    public ImageView visibleImage;
    public LikeButton favouriteButton;
    public ImageView tagsImage;
    public ImageView wallpaperImage;
    public ImageView saveImage;
    public ImageView shareImage;
    public RelativeLayout topLayout;
    public LinearLayout sideMenu;
    public ImageStore imageStore;
    /**
     * Page to open first, from the "selectedPosition" extra, or defaultIndex when the extra is
     * absent.
     */
    public int startPosition;

    /**
     * One page per model; an image path containing "http" marks a remote image, and any other path
     * is a local file. Deleting removes entries from this list.
     */
    public List<ImageModel> imageList;

    /**
     * At most one of the two banners is created, depending on the configured network; both stay
     * null when no banner loads, hence the null checks in the lifecycle methods.
     */
    public com.google.android.gms.ads.AdView googleAdView;
    public AdView facebookAdView;

    /**
     * Requests every entry of PermissionList.permissions in one launch.
     */
    public ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * Opens the "Set image as" chooser and reports its result code in a dialog.
     */
    public ActivityResultLauncher<Intent> wallpaperLauncher;

    public static final int defaultIndex = 0;

    /**
     * Both launchers are registered in the constructor because registerForActivityResult must run
     * before the activity is started; registering later throws.
     */
    public FullImagesActivity() {
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new PermissionResultCallback(this) {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                    boolean isGranted = true;

                    // Every permission is rechecked against the system, and a single missing one
                    // counts as a denial.
                    for (String permission : PermissionList.permissions) {
                        if (ContextCompat.checkSelfPermission(FullImagesActivity.this, permission) != PackageManager.PERMISSION_GRANTED)
                            isGranted = false;
                    }
                    if (isGranted) {
                        // With all permissions granted, this reruns the request still held in
                        // action; a pending 301, for example, goes straight on to the save.
                        checkStoragePermission();
                        Toast.makeText(FullImagesActivity.this, "Permission granted", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(FullImagesActivity.this, "Permission not granted", Toast.LENGTH_SHORT).show();
                        AlertDialog.Builder builder = new AlertDialog.Builder(FullImagesActivity.this);
                        builder.setTitle("Allow permission");
                        builder.setMessage("Using this " + getString(R.string.app_name) + " app need storage permission is necessary.\nPlease allow this permission.");
                        // Not cancelable, so the user has to pick one of the two buttons.
                        builder.setCancelable(false);
                        // Inside this anonymous callback, this is the callback object, not the
                        // activity.
                        builder.setPositiveButton("OK", new PermissionRequestListener(this));
                        builder.setNegativeButton("Setting", new SettingsOpenListener(this));
                        builder.show();
                    }
                    }
                });

        wallpaperLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {

                    // RESULT_OK shows "Done"; any other result, including a cancelled chooser,
                    // shows the alert.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        showDialog("Done", "Successfully Set");
                    } else {
                        showDialog("Alert", "There is something missing");
                    }

                });
    }

    /**
     * Keeps the favourite button, tag labels, save and delete buttons and the recent table in step
     * with the page shown. setupWindow also calls it directly for the first page.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {

            // setupWindow calls setCurrentItem(startPosition) before its direct call here, so
            // position and getCurrentItem() name the same page.
            ImageModel model = imageList.get(position);

            // The like button mirrors whether this id is in the favourites store.
            if (imageStore.isFavourite(model.getId())) {
                favouriteButton.setLiked(true);
            } else {
                favouriteButton.setLiked(false);
            }

            // An empty or whitespace-only tag hides the tags button and clears the labels, so the
            // previous page's tags don't linger.
            String tag = imageList.get(viewPager.getCurrentItem()).getTag().trim();
            if (tag.equals("")) {
                tagsImage.setVisibility(View.GONE);
                tagsLayout.removeAllViews();
            } else {
                // Tags are comma separated and only the whole string is trimmed, so "love, hope"
                // yields the labels "love" and " hope", the second keeping its leading space.
                String[] tagNames = model.getTag().trim().split(",");

                if (tagNames.length > 0)
                    tagsImage.setVisibility(View.VISIBLE);
                else tagsImage.setVisibility(View.GONE);

                tagsLayout.removeAllViews();

                for (String tagName : tagNames) {
                    TextView label = createTagLabel(tagName);
                    tagsLayout.addView(label);
                }
            }

            // Remote images can be saved but not deleted; local ones can be deleted and have
            // nothing to save.
            if (imageList.get(viewPager.getCurrentItem()).getImage().contains("http")) {
                deleteImage.setVisibility(View.GONE);

                // Replace this image's row in the "recent" table with a fresh one
                String id = model.getId();
                // Counts the rows for this id through a short-lived readable handle that is closed
                // before any write.
                SQLiteDatabase readableDatabase = imageStore.openHelper.getReadableDatabase();
                boolean isExists = false;
                if (readableDatabase != null) {
                    Cursor cursor = readableDatabase.rawQuery("select * from recent where _id = ?",
                            new String[]{String.valueOf(id)});
                    int count = cursor.getCount();
                    cursor.close();
                    readableDatabase.close();
                    isExists = count > 0;
                }
                if (isExists) {
                    // The delete binds the id after Integer.parseInt, so ids must be numeric
                    // strings: "42" passes, while "a1" throws NumberFormatException out of this
                    // listener.
                    int parsedId = Integer.parseInt(model.getId());
                    SQLiteDatabase writableDatabase = imageStore.openHelper.getWritableDatabase();
                    if (writableDatabase != null) {
                        writableDatabase.delete("recent", "_id = ?", new String[]{String.valueOf(parsedId)});
                        writableDatabase.close();
                    }
                }
                // Deleting first and then inserting leaves one row per image, stamped with the
                // time it was last viewed.
                SQLiteDatabase writableDatabase = imageStore.openHelper.getWritableDatabase();
                if (writableDatabase != null) {
                    ContentValues values = imageStore.toValues(model);
                    // If formatting fails, the row is still inserted with an empty update_at.
                    String updatedAt = "";
                    try {
                        updatedAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    values.put("update_at", updatedAt);
                    writableDatabase.insert("recent", null, values);
                    writableDatabase.close();
                }
                saveImage.setVisibility(View.VISIBLE);
            } else {
                deleteImage.setVisibility(View.VISIBLE);
                saveImage.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Each page is a SimpleDraweeView that Fresco fills, showing a thumbnail until the full image
     * arrives.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            View view = LayoutInflater.from(FullImagesActivity.this).inflate(R.layout.image_pager_list_item, container, false);
            final SimpleDraweeView imageView = view.findViewById(R.id.imgViewPagerItem);

            // Remote entries use the URL as is; local entries become a file URI.
            Uri imageUri = imageList.get(position).getImage().contains("http") ? Uri.parse(imageList.get(position).getImage()) : Uri.fromFile(new File(imageList.get(position).getImage()));
            // Only remote models use getThumb; for a local image the thumbnail request reads the
            // same file as the full image.
            Uri thumbUri = imageList.get(position).getImage().contains("http") ? Uri.parse(imageList.get(position).getThumb()) : Uri.fromFile(new File(imageList.get(position).getImage()));

            // Request for the thumbnail, with the app's request listener
            ImageRequestBuilder thumbRequestBuilder = ImageRequestBuilder.newBuilderWithSource(thumbUri);
            thumbRequestBuilder.setRequestListener(new ImageRequestListener(FullImagesActivity.this));
            ImageRequest requestThumb = thumbRequestBuilder.build();

            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            ImageRequest requestImage = null;
            // Fresco shows the low-res result until the full request completes.
            controllerBuilder.setLowResImageRequest(requestThumb);
            // Request for the full image
            if (imageUri != null) {
                ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(imageUri);
                requestImage = imageRequestBuilder.build();
            }
            controllerBuilder.setImageRequest(requestImage);
            controllerBuilder.setOldController(imageView.getController());

            DraweeController controller = controllerBuilder.build();

            ProgressBarDrawable placeholderDrawable = new ProgressBarDrawable();

            // Seeded with the clock, so pages built in the same millisecond get the same bar
            // color.
            Random random = new Random(System.currentTimeMillis());
            int bound = 256;
            int baseColor = Color.WHITE;

            // Random color mixed with white
            int color = Color.rgb(
                    (Color.red(baseColor) + random.nextInt(bound)) / 2,
                    (Color.green(baseColor) + random.nextInt(bound)) / 2,
                    (Color.blue(baseColor) + random.nextInt(bound)) / 2
            );

            // Each channel is (255 + n) / 2 with n from 0 to 255, so it lies between 127 and 255;
            // n = 100 gives 177, which keeps the bar light.
            placeholderDrawable.setColor(color);

            // The color variable is reused for the bar's track, which takes the theme's primary
            // color.
            color = getResources().getColor(R.color.colorPrimary);
            placeholderDrawable.setBackgroundColor(color);

            int radius = getResources().getDimensionPixelSize(R.dimen._12sdp);
            placeholderDrawable.setRadius(radius);

            GenericDraweeHierarchy draweeHierarchy = imageView.getHierarchy();

            // The progress bar drawable shows while the requests load.
            draweeHierarchy.setProgressBarImage(placeholderDrawable);


            imageView.setController(controller);
            // The view is added to the container and also returned as the page key, which
            // isViewFromObject compares by identity.
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ImageView) object);
        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * POSITION_NONE marks every page as changed, so notifyDataSetChanged rebuilds them all;
         * after a delete, pages past the removed index must show their shifted models.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * All setup runs in setupWindow, after super.onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
    }

    /**
     * Ad views are destroyed before super.onDestroy; only the Google banner receives pause and
     * resume calls.
     */
    @Override
    public void onDestroy() {
        if (googleAdView != null)
            googleAdView.destroy();
        if (facebookAdView != null)
            facebookAdView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (googleAdView != null) {
            googleAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (googleAdView != null) {
            googleAdView.resume();
        }
    }

    /**
     * requestWindowFeature has to come before setContentView, because the platform rejects feature
     * requests once content is set.
     */
    private void setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.full_image_activity);

        startPosition = getIntent().getIntExtra("selectedPosition", defaultIndex);
        // A missing list extra leaves an empty list in place of null.
        imageList = (List<ImageModel>) getIntent().getSerializableExtra("imageModelList");
        if (imageList == null) imageList = new ArrayList<>();
        imageStore = new ImageStore(this);

        progressBar = findViewById(R.id.my_progressBar);

        viewPager = findViewById(R.id.fullViewPagerImage);

        deleteImage = findViewById(R.id.imgDelete);
        backImage = findViewById(R.id.imgBack);
        visibleImage = findViewById(R.id.imgVisible);
        favouriteButton = findViewById(R.id.imgFavourite);
        tagsImage = findViewById(R.id.imgTags);
        wallpaperImage = findViewById(R.id.imgSetWallpapers);
        saveImage = findViewById(R.id.imgSaveImage);
        shareImage = findViewById(R.id.imgShare);
        tagsLayout = findViewById(R.id.flowTags);
        sideMenu = findViewById(R.id.sideMenuOthers);
        topLayout = findViewById(R.id.relTopViewItems);

        pagerAdapter = new ImagePagerAdapter();

        // The listener is attached before the adapter and the start position are set.
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(startPosition);


        // Called by hand because selecting the start page, for example page 0, may not report
        // onPageSelected; this call sets the favourite, tags, buttons and recent row for that
        // page.
        pageChangeListener.onPageSelected(startPosition);

        // Toggles the tag labels and rebuilds them from the current page each time they open.
        tagsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagsLayout.getVisibility() == View.VISIBLE) {
                    tagsLayout.setVisibility(View.GONE);
                } else {
                    tagsLayout.setVisibility(View.VISIBLE);

                    String tag = imageList.get(viewPager.getCurrentItem()).getTag().trim();

                    String[] tagNames = tag.split(",");

                    tagsLayout.removeAllViews();

                    for (String tagName : tagNames) {
                        TextView label = createTagLabel(tagName);
                        tagsLayout.addView(label);
                    }
                }
            }
        });

        // The shown page's whole model is stored, so the Favorites tab can show its image.
        favouriteButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Favourites act on whichever page is current at tap time.
                ImageModel model = imageList.get(viewPager.getCurrentItem());
                imageStore.insertFavourite(model);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                String id = imageList.get(viewPager.getCurrentItem()).getId();
                imageStore.deleteFavourite(id);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FullImagesActivity.this.finish();
            }
        });

        // If the tag labels are open, a tap only hides them; otherwise each tap shows or hides the
        // side menu and top bar together and swaps the eye icon to match.
        visibleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (tagsLayout.getVisibility() == View.VISIBLE) {
                    tagsLayout.setVisibility(View.GONE);
                } else {
                    if (sideMenu.getVisibility() == View.VISIBLE) {
                        sideMenu.setVisibility(View.GONE);
                        topLayout.setVisibility(View.GONE);
                        visibleImage.setImageResource(R.drawable.ic_visible_on);
                    } else {
                        sideMenu.setVisibility(View.VISIBLE);
                        topLayout.setVisibility(View.VISIBLE);
                        visibleImage.setImageResource(R.drawable.ic_visible_off);
                    }
                }
            }
        });

        // Each action button only records its code; checkStoragePermission then decides whether to
        // ask for permission or carry on.
        saveImage.setOnClickListener(view -> {
            action = 301;
            checkStoragePermission();
        });


        shareImage.setOnClickListener(view -> {
            action = 303;
            checkStoragePermission();
        });

        wallpaperImage.setOnClickListener(view -> {
            action = 302;
            checkStoragePermission();
        });


        // Banners load only with a network, a loaded ad config and its status flag on. Admob is
        // tried before facebook, and exceptions are logged so a failing ad doesn't stop the delete
        // button setup below.
        if (Constant.isNetworkAvailable(this) && Constant.adsModel != null && Constant.adsModel.isStatus()) {
            if (AdNetworkCheck.isNetwork(Constant.adsModel, "admob")) {
                try {
                    loadAdmobBanner();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (AdNetworkCheck.isNetwork(Constant.adsModel, "facebook")) {
                try {
                    loadFacebookBanner();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Delete goes through the same permission gate as the other actions before its
        // confirmation dialog.
        deleteImage.setOnClickListener(v -> {
            action = 304;
            checkStoragePermission();
        });
    }

    /**
     * Builds one tappable tag chip padded 16dp by 8dp through dpToPx; a tap opens SearchActivity
     * with the tag text, unchanged, in "search_tag".
     */
    public TextView createTagLabel(final String tag) {
        TextView textView = new TextView(this);
        textView.setText(tag);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setPadding((int) dpToPx(16), (int) dpToPx(8), (int) dpToPx(16), (int) dpToPx(8));
        textView.setBackgroundResource(R.drawable.label_bg);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FullImagesActivity.this, SearchActivity.class);
                intent.putExtra("search_tag", tag);
                startActivity(intent);
            }
        });
        return textView;
    }

    /**
     * Loads one page's image into bitmap off the main thread, then on the main thread saves it and
     * finishes the job named by action: 0 sets the wallpaper directly, 1 opens the set-as chooser,
     * 2 confirms the save, 3 shares.
     */
    public class ImageLoadTask extends AsyncTask<String, Void, String> {
        /**
         * Shadows the activity's action field and holds the follow-up code 0 to 3, not the request
         * code 301 to 304.
         */
        public int action;
        public int position;

        /**
         * Must be built on the main thread, because it shows the progress bar and records the
         * current page.
         */
        public ImageLoadTask(int action) {
            progressBar.setVisibility(View.VISIBLE);
            this.action = action;
            this.position = viewPager.getCurrentItem();
        }

        @Override
        public String doInBackground(String... params) {

            // The page is the one shown when the task was made, even if the user swipes away
            // while it downloads.
            ImageModel model = imageList.get(position);

            if (model.getImage().contains("http")) {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(model.getImage()).openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    // If the download throws IOException, bitmap is cleared, so no earlier
                    // image is saved in its place.
                    bitmap = BitmapFactory.decodeStream(connection.getInputStream());
                    // decodeStream returns null when the bytes are not an image, which later makes
                    // the save throw.
                    connection.disconnect();
                } catch (IOException e) {
                    bitmap = null;
                }

            } else {
                // Local models are decoded from their file path; a missing or unreadable file
                // leaves bitmap null.
                bitmap = BitmapFactory.decodeFile(model.getImage());
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                progressBar.setVisibility(View.INVISIBLE);
                // Back to the task's page, which the save and the follow-up read.
                viewPager.setCurrentItem(position, false);
                // Every action, the direct wallpaper one included, first writes the image to
                // storage. A null bitmap makes the save throw; the catch below logs it and
                // handleAction is not reached.
                saveBitmapToStorage(FullImagesActivity.this);
                handleAction(action);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes bitmap as a JPEG at quality 100, named after the current page's id (id "42" becomes
     * 42.jpg). It then asks the media scanner to index the file and returns its path. The current
     * page must be the one the bitmap came from, and onPostExecute sets it before calling here.
     */
    public static String saveBitmapToStorage(FullImagesActivity activity) throws IOException {
        ContentResolver resolver;
        Uri uri;
        OutputStream outputStream;
        if (activity.bitmap == null) {
            throw new IOException("No image to save");
        }

        // From Android 10 (Q) the image goes through MediaStore into DCIM under the app name;
        // older versions write it straight into MyApplication.saveDirectory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String fileName = activity.imageList.get(activity.viewPager.getCurrentItem()).getId() + ".jpg";
            resolver = activity.getContentResolver();

            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/" + activity.getResources().getString(R.string.app_name));

            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            outputStream = resolver.openOutputStream(uri);
        } else {
            String fileName = activity.imageList.get(activity.viewPager.getCurrentItem()).getId() + ".jpg";
            File file = new File(MyApplication.saveDirectory, fileName);
            uri = Uri.fromFile(file);
            outputStream = new FileOutputStream(file);
        }
        activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

        outputStream.flush();
        outputStream.close();

        // The path comes from getRealPathFromUri, which for a MediaStore URI reads the DATA
        // column.
        MediaScannerConnection.scanFile(activity,
                new String[]{activity.getRealPathFromUri(uri)},
                null, new ScanCompletedListener());

        return activity.getRealPathFromUri(uri);
    }

    /**
     * Finishes a task after its save, using the follow-up code 0 to 3; any other value does
     * nothing. Code 2 only confirms, because the save has already run in onPostExecute.
     */
    public void handleAction(int action) {

        if (action == 0) {
            // A null bitmap shows the failure dialog; an IOException from setBitmap is only
            // logged, with no dialog.
            if (bitmap != null) {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                try {
                    wallpaperManager.setBitmap(bitmap);
                    showDialog("Success", "Wallpaper Set Successfully");

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                showDialog("Faild", "There are some problem occurs to set auto_wallpaper");
            }
        } else if (action == 1) {
            setImageAs();
        } else if (action == 2) {
            showDialog("Success", "Image Saved Successfully");
        } else if (action == 3) {
            shareImage();
        }
    }

    /**
     * Dispatches the request held in action. Below Android 6.0 (M) permissions are granted at
     * install, so it proceeds at once; otherwise a missing permission launches the request, and
     * the result callback calls back here.
     */
    public void checkStoragePermission() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            // 301 downloads and saves unless the id's .jpg already exists; 302 asks whether to set
            // directly or through the chooser; 303 shares the saved file, downloading it first if
            // needed; 304 asks before deleting.
            if (action == 301) {
                boolean isSaved = isImageSaved();
                if (!isSaved) {
                    new ImageLoadTask(2).execute();
                } else {
                    showDialog("Exists", "Image already saved in device");
                }
            } else if (action == 302) {
                showSetAsDialog();
            } else if (action == 303) {
                boolean isSaved = isImageSaved();
                if (!isSaved) {
                    new ImageLoadTask(3).execute();
                } else {
                    shareImage();
                }
            } else if (action == 304) {
                showDeleteDialog();
            }
            return;
        }

        boolean isGranted = true;

        // All listed permissions must be granted; one denial sends the whole list to the launcher
        // again.
        for (String p : PermissionList.permissions) {
            if (ContextCompat.checkSelfPermission(FullImagesActivity.this, p) != PackageManager.PERMISSION_GRANTED)
                isGranted = false;
        }
        if (!isGranted) {
            permissionLauncher.launch(PermissionList.permissions);
        } else {
            if (action == 301) {
                boolean isSaved = isImageSaved();
                if (!isSaved) {
                    new ImageLoadTask(2).execute();
                } else {
                    showDialog("Exists", "Image already saved in device");
                }
            } else if (action == 302) {
                showSetAsDialog();
            } else if (action == 303) {
                boolean isSaved = isImageSaved();
                if (!isSaved) {
                    new ImageLoadTask(3).execute();
                } else {
                    shareImage();
                }
            } else if (action == 304) {
                showDeleteDialog();
            }
        }
    }

    /**
     * Reads the id's .jpg from MyApplication.saveDirectory, so a save must have put it there
     * first.
     */
    public void setImageAs() {
        String fileName = imageList.get(viewPager.getCurrentItem()).getId() + ".jpg";
        File file = new File(MyApplication.saveDirectory, fileName);
        Uri uri;
        // From M onward the URI comes from FileProvider with the package name as authority, so a
        // provider with that authority must be declared; older versions pass a file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(this, getPackageName(), file);
        } else {
            uri = Uri.fromFile(file);
        }

        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);

        String mimeType;
        // For a content URI the type comes from the provider; for a file URI it is looked up from
        // the extension, "jpg" giving "image/jpeg".
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            mimeType = this.getContentResolver().getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
        }

        intent.setDataAndType(uri, mimeType);
        // The read grant lets the chosen app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // Goes through wallpaperLauncher so the chooser's result code picks the Done or Alert
            // dialog.
            wallpaperLauncher.launch(Intent.createChooser(intent, "Set image as"));
        } catch (SecurityException exception) {
            showDialog("No Access", "Access Denied");
            exception.printStackTrace();
        } catch (ActivityNotFoundException exception) {
            showDialog("No Apps Found", "Setting Image There is no supported apps");
            exception.printStackTrace();
        }
    }

    public void shareImage() {
        String fileName = imageList.get(viewPager.getCurrentItem()).getId() + ".jpg";
        File file = new File(MyApplication.saveDirectory, fileName);
        Uri uri = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uri = FileProvider.getUriForFile(this, getPackageName(), file);
            } else {
                uri = Uri.fromFile(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            try {
                // Started without a chooser, so the system picks a handler or asks the user for
                // one.
                startActivity(intent);
            } catch (ActivityNotFoundException exception) {
                showDialog("No Apps Found", "Sharing Image Not Supported by an app");
            }
        }
    }

    /**
     * "Direct" always downloads the image again and sets it through WallpaperManager (action 0);
     * "More" reuses the saved file when present and otherwise downloads it first (action 1).
     */
    public void showSetAsDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Set As");
        builder.setMessage("Set Image Direct as Wallpaper or Select More option");
        builder.setNegativeButton("Direct", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                new ImageLoadTask(0).execute();
            }
        });
        builder.setPositiveButton("More", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isImageSaved()) {
                    setImageAs();
                } else {
                    new ImageLoadTask(1).execute();
                }
            }
        });
        builder.show();
    }

    /**
     * The existence of the id's .jpg in MyApplication.saveDirectory is the only test of "already
     * saved"; the file's contents are not checked.
     */
    public boolean isImageSaved() {
        String fileName = imageList.get(viewPager.getCurrentItem()).getId() + ".jpg";
        File file = new File(MyApplication.saveDirectory, fileName);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Full-screen, non-cancelable confirmation dialog built from custom_dialog_layout with a
     * native ad slot; only its buttons close it.
     */
    public void showDeleteDialog() {
        final Dialog confirmDialog = new Dialog(this, R.style.AdsDialog);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setContentView(R.layout.custom_dialog_layout);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
        confirmDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        confirmDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final TextView titleText = confirmDialog.findViewById(R.id.txtTileDialog);
        final TextView messageText = confirmDialog.findViewById(R.id.txtMessageDialog);
        final Button noButton = confirmDialog.findViewById(R.id.btnNegative);
        final Button yesButton = confirmDialog.findViewById(R.id.btnPositive);
        LinearLayout linearAdsLayout = confirmDialog.findViewById(R.id.linearAdsBanner);
        loadNativeAd(linearAdsLayout, this);

        titleText.setText("Delete");
        messageText.setText("Are you sure want to delete this image from device");
        yesButton.setText("Yes");
        noButton.setText("No");


        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The confirmation closes before the work, so a failure shows a separate error
                // dialog.
                confirmDialog.dismiss();
                try {

                    int itemPosition = viewPager.getCurrentItem();

                    // Deletes the file at the model's own path; when no file is there, the list
                    // entry is still removed.
                    File file = new File(imageList.get(itemPosition).getImage());
                    if (file.exists()) {
                        file.delete();
                    }

                    imageList.remove(itemPosition);
                    // With POSITION_NONE this rebuilds the pages around the removed index.
                    pagerAdapter.notifyDataSetChanged();

                    Toast.makeText(FullImagesActivity.this, "Image removed Successfully!", Toast.LENGTH_SHORT).show();

                    // Removing the last image leaves nothing to show, so the activity closes.
                    if (imageList.size() == 0) {
                        finish();
                    }

                } catch (Exception e) {
                    // Any failure during removal shows an error dialog built the same way, with
                    // Retry handed to FullImageActionListener and Cancel only dismissing it.
                    e.printStackTrace();
                    final Dialog errorDialog = new Dialog(FullImagesActivity.this, R.style.AdsDialog);
                    errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    errorDialog.setContentView(R.layout.custom_dialog_layout);
                    errorDialog.setCancelable(false);
                    errorDialog.show();
                    errorDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    errorDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    TextView errorTitleText = errorDialog.findViewById(R.id.txtTileDialog);
                    TextView errorMessageText = errorDialog.findViewById(R.id.txtMessageDialog);
                    Button cancelButton = errorDialog.findViewById(R.id.btnNegative);
                    Button retryButton = errorDialog.findViewById(R.id.btnPositive);
                    LinearLayout errorAdsLayout = errorDialog.findViewById(R.id.linearAdsBanner);
                    loadNativeAd(errorAdsLayout, FullImagesActivity.this);

                    errorTitleText.setText("Error");
                    errorMessageText.setText("There are some error to remove this image please try again to delete it!");
                    retryButton.setText("Retry");
                    cancelButton.setText("Cancel");
                    retryButton.setOnClickListener(new FullImageActionListener(FullImagesActivity.this, errorDialog));
                    cancelButton.setOnClickListener(new DismissDialogOnClickListener(errorDialog));
                }
            }
        });
        noButton.setOnClickListener(new DismissClickListener(confirmDialog));
    }

    /**
     * Converts dp to pixels with the display density; 16dp at density 2.0 gives 32px.
     */
    public float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Clears the banner container and adds a 50dp-high Facebook banner whose placement id comes
     * from the ad config.
     */
    private void loadFacebookBanner() {
        LinearLayout linearLayout = findViewById(R.id.linearAdsBanner);
        linearLayout.removeAllViews();
        if (Constant.isNetworkAvailable(this)) {
            facebookAdView = new AdView(this, Constant.adsModel.getDataModel().getFb_add_banner(), AdSize.BANNER_HEIGHT_50);
            linearLayout.addView(facebookAdView);
            facebookAdView.loadAd();
        }
    }

    /**
     * Clears the banner container and adds a Google anchored adaptive banner sized to the full
     * screen width.
     */
    public void loadAdmobBanner() {
        LinearLayout linearLayout = findViewById(R.id.linearAdsBanner);
        linearLayout.removeAllViews();

        if (Constant.isNetworkAvailable(this)) {
            googleAdView = new com.google.android.gms.ads.AdView(this);
            // Determine the screen width (less decorations) to use for the ad width.
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Width in dp is pixels divided by density; 1080px at 2.625 gives 411dp.
            int adWidth = (int) (widthPixels / density);

            // Get the adaptive ad size for this width.
            com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

            // Set the ad unit ID and size on the ad view.
            googleAdView.setAdSize(adSize);
            googleAdView.setAdUnitId(Constant.adsModel.getDataModel().getAdmob_add_banner());

            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = builder.build();
            linearLayout.addView(googleAdView);
            googleAdView.loadAd(request);
        }
    }

    /**
     * Queries the URI; with no cursor it returns the URI's own path, otherwise the DATA column of
     * the first row.
     */
    public String getRealPathFromUri(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String path = cursor.getString(idx);
            cursor.close();
            return path;
        }
    }

    /**
     * Result callback of the storage permission request. The dialog buttons it hands out
     * (PermissionRequestListener, SettingsOpenListener) reach the activity through it.
     */
    public static abstract class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
        public final FullImagesActivity activity;

        public PermissionResultCallback(FullImagesActivity activity) {
            this.activity = activity;
        }
    }
}
