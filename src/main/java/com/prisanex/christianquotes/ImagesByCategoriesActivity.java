/*
 * Shows a two-column grid of images for the category passed in the intent, along with a banner and
 * interstitial ads. Images come first from a local SQLite table; if it holds no rows for the
 * category, or its first row was not stamped today, they are fetched from the API, which replaces
 * that category's rows and stamps them with today's date. updateImageList then binds the list to
 * an adapter or shows the empty message. loadInterstitialAd picks AdMob or Facebook from the
 * shared ads configuration and opens FullImagesActivity directly when neither network applies.
 */
package com.prisanex.christianquotes;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.prisanex.christianquotes.models.CategoryItemModel;
import com.prisanex.christianquotes.models.ImageMainModel;
import com.prisanex.christianquotes.models.ImageModel;

import java.util.ArrayList;
import java.util.Collections;

import ads.ImageStore;
import ads.ImagesAdapter;

import ads.AdsActivity;

import api.ApiClient;
import api.ApiService;

import adnetwork.AdNetworkCheck;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImagesByCategoriesActivity extends AdsActivity {

    public ImageView backButton;
    public RecyclerView imagesRecyclerView;
    public TextView titleText, noImagesText;
    public ProgressBar progressBar;
    public CategoryItemModel category;
    /**
     * The current list, shuffled; it is sent whole to the full-screen viewer.
     */
    public ArrayList<ImageModel> images;
    public ImageStore imageStore;
    public com.google.android.gms.ads.AdView admobBanner;
    public AdView facebookBanner;
    /**
     * Sent to the viewer as the start index; it stays at 0 unless something assigns it.
     */
    public int selectedPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.images_by_cat_activity);

        imageStore = new ImageStore(this);

        category = (CategoryItemModel) getIntent().getSerializableExtra("categoryItemModel");
        progressBar = findViewById(R.id.my_progressBar);
        backButton = findViewById(R.id.imgBack);
        titleText = findViewById(R.id.txtTitleCategory);
        noImagesText = findViewById(R.id.txtNoCategory);

        imagesRecyclerView = findViewById(R.id.image_categy_recylerview);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        imagesRecyclerView.setLayoutManager(layoutManager);

        // Without a usable category id there is no query and no fetch, so images stays null.
        if (this.category != null && this.category.getId() != null && !this.category.getId().equals("")) {
            titleText.setText(this.category.getCategory_name());
            noImagesText.setText("There are no any " + this.category.getCategory_name() + " Images Found!");

            // Load the cached images of this category
            String categoryId = this.category.getId();
            ArrayList<ImageModel> cachedImages = new ArrayList<>();
            SQLiteDatabase readableDatabase = this.imageStore.openHelper.getReadableDatabase();
            if (readableDatabase != null) {
                // The category id is bound as a parameter, and the query returns every cached
                // column for that category's rows.
                Cursor cursor = readableDatabase.rawQuery("select * from images where cat_id = ?", new String[]{categoryId});
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                        String image = cursor.getString(cursor.getColumnIndexOrThrow("image"));
                        String thumb = cursor.getString(cursor.getColumnIndexOrThrow("thumb"));
                        String tag = cursor.getString(cursor.getColumnIndexOrThrow("tag"));
                        String auther = cursor.getString(cursor.getColumnIndexOrThrow("auther"));
                        String sources = cursor.getString(cursor.getColumnIndexOrThrow("sources"));
                        String licence = cursor.getString(cursor.getColumnIndexOrThrow("licence"));
                        String updateAt = cursor.getString(cursor.getColumnIndexOrThrow("update_at"));
                        ImageModel imageModel = new ImageModel();
                        imageModel.setId(id);
                        // cat_id is taken from the query key, not read from the row.
                        imageModel.setCat_id(categoryId);
                        imageModel.setImage(image);
                        imageModel.setThumb(thumb);
                        imageModel.setTag(tag);
                        imageModel.setAuther(auther);
                        imageModel.setSources(sources);
                        imageModel.setLicence(licence);
                        imageModel.setUpdate_at(updateAt);
                        cachedImages.add(imageModel);
                        cursor.moveToNext();
                    }
                }
                // The shuffle runs on every launch, so cached images appear in a new order each
                // time.
                Collections.shuffle(cachedImages);
                cursor.close();
                readableDatabase.close();
            }
            this.images = cachedImages;
            // The cache is used only if it was refreshed today
            if (cachedImages.size() <= 0 || !this.images.get(0).getUpdate_at().equals(Constant.getCurrentDate())) {
                loadImagesFromServer();
            } else {
                updateImageList();
            }
        }

        backButton.setOnClickListener(v -> finish());

        // A banner is added only when there is a connection, the configuration is loaded and its
        // status is on; AdMob is checked before Facebook.
        if (Constant.isNetworkAvailable(this) && Constant.adsModel != null && Constant.adsModel.isStatus()) {
            if (AdNetworkCheck.isNetwork(Constant.adsModel, "admob")) {
                try {
                    setupBannerAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (AdNetworkCheck.isNetwork(Constant.adsModel, "facebook")) {
                try {
                    LinearLayout adContainer = findViewById(R.id.linearAdsBanner);
                    adContainer.removeAllViews();
                    if (Constant.isNetworkAvailable(ImagesByCategoriesActivity.this)) {
                        // A fixed 50dp Facebook banner whose placement id comes from the
                        // configuration.
                        facebookBanner = new AdView(ImagesByCategoriesActivity.this, Constant.adsModel.getDataModel().getFb_add_banner(), AdSize.BANNER_HEIGHT_50);
                        adContainer.addView(facebookBanner);
                        // Request an ad
                        facebookBanner.loadAd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void loadImagesFromServer() {
        progressBar.setVisibility(View.VISIBLE);

        // The request runs asynchronously and Retrofit delivers the callbacks on the main thread,
        // so the views can be updated directly inside them.
        ApiClient.getInstance().getApiService().getImagesByCategory(category.getId(), Constant.orientation).enqueue(new Callback<ImageMainModel>() {
            @Override
            public void onResponse(Call<ImageMainModel> call, Response<ImageMainModel> response) {

                Log.e("EEEE", "Category List Refreshed : " + category.getCategory_name());
                ImageMainModel mainResponse = response.body();
                // A null body or null data leaves images as it was (the cached list from
                // onCreate), and that list is what updateImageList then shows.
                if (mainResponse != null && mainResponse.getData() != null) {
                    images = new ArrayList<>();
                    images.addAll(mainResponse.getData());


                    Collections.shuffle(images);


                    // Replace the cached images of this category with the new list
                    String categoryId = category.getId();
                    // The old rows for this category are deleted first, so the table holds only
                    // the latest fetch.
                    if (categoryId != null && !categoryId.equals("")) {
                        SQLiteDatabase database = imageStore.openHelper.getWritableDatabase();
                        if (database != null) {
                            database.delete("images", "cat_id = ?", new String[]{categoryId});
                            database.close();
                        }
                    }
                    SQLiteDatabase writableDatabase = imageStore.openHelper.getWritableDatabase();
                    if (writableDatabase != null) {
                        for (int i = 0; i < images.size(); i++) {
                            ContentValues values = new ContentValues();
                            values.put("_id", images.get(i).getId());
                            values.put("cat_id", categoryId);
                            values.put("image", images.get(i).getImage());
                            values.put("thumb", images.get(i).getThumb());
                            values.put("tag", images.get(i).getTag());
                            values.put("auther", images.get(i).getAuther());
                            values.put("sources", images.get(i).getSources());
                            values.put("licence", images.get(i).getLicence());
                            // Each row is stamped with today's date, so a later launch on the same
                            // day uses the cache instead of fetching.
                            values.put("update_at", Constant.getCurrentDate());
                            writableDatabase.insert("images", null, values);
                        }
                        writableDatabase.close();
                    }
                }
                updateImageList();
            }

            @Override
            public void onFailure(Call<ImageMainModel> call, Throwable t) {
                // On a network failure the cached list, which may be stale or empty, is shown.
                updateImageList();
            }
        });
    }

    /**
     * Facebook interstitial listener: when the user closes the ad it opens the viewer, then loads
     * the next ad; the other callbacks do nothing.
     */
    public InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
        @Override
        public void onInterstitialDismissed(Ad ad) {
            openFullScreenImages();
            loadInterstitialAd();
        }

        @Override
        public void onAdLoaded(Ad ad) {

        }

        @Override
        public void onError(Ad ad, AdError adError) {

        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }
    };

    /**
     * The AdMob branch only loads the ad, stores it in the shared field and attaches
     * ImagesCategoryAdCallback; it does not open the viewer here. The Facebook branch opens the
     * viewer through interstitialAdListener once the ad is dismissed.
     */
    public void loadInterstitialAd() {
        if (Constant.isNetworkAvailable(this) && Constant.adsModel != null && Constant.adsModel.isStatus()) {
            if (AdNetworkCheck.isNetwork(Constant.adsModel, "admob")) {
                try {
                    AdRequest adRequest = new AdRequest.Builder().build();

                    com.google.android.gms.ads.interstitial.InterstitialAd.load(this, Constant.adsModel.getDataModel().getAdmob_full_screen(), adRequest,
                            new InterstitialLoadCallback(this) {
                                @Override
                                public void onAdFailedToLoad(LoadAdError adError) {
                                    Log.d("TAG", adError.toString());
                                    // Clearing the shared field after a failed load keeps a stale
                                    // ad from being shown.
                                    Constant.admobInterstitialAd = null;
                                }

                                @Override
                                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                    Constant.admobInterstitialAd = interstitialAd;
                                    Log.i("TAG", "onAdLoaded");
                                    // Here this is the anonymous load callback, not the activity.
                                    Constant.admobInterstitialAd.setFullScreenContentCallback(new ImagesCategoryAdCallback(this));
                                }
                            });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (AdNetworkCheck.isNetwork(Constant.adsModel, "facebook")) {
                try {
                    if (Constant.facebookInterstitialAd != null) {
                        // The previous shared Facebook ad is destroyed before it is replaced.
                        Constant.facebookInterstitialAd.destroy();
                    }
                    Constant.facebookInterstitialAd = new InterstitialAd(this, Constant.adsModel.getDataModel().getFb_full_screen());
                    InterstitialAd interstitialAd = Constant.facebookInterstitialAd;
                    InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
                    interstitialAd.loadAd(loadAdConfig);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // With no recognised ad network the viewer opens straight away, so the tap still
                // leads somewhere.
                openFullScreenImages();
            }
        } else {
            // The same happens offline, or when ads are off or the configuration is not loaded.
            openFullScreenImages();
        }
    }


    public void openFullScreenImages() {
        Intent intent = new Intent(ImagesByCategoriesActivity.this, FullImagesActivity.class);
        // The ArrayList goes into the intent through the Serializable overload of putExtra.
        intent.putExtra("imageModelList", images);
        intent.putExtra("selectedPosition", selectedPosition);
        startActivity(intent);
    }

    public void updateImageList() {
        progressBar.setVisibility(View.GONE);
        // Each call builds a new adapter for the current list; a null or empty list shows the
        // message instead.
        if (images != null && images.size() > 0) {
            noImagesText.setVisibility(View.GONE);
            ImagesAdapter myImagesAdapter = new ImagesAdapter(this, images);
            imagesRecyclerView.setAdapter(myImagesAdapter);
        } else {
            noImagesText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (admobBanner != null) {
            admobBanner.resume();
        }
    }

    @Override
    public void onPause() {

        // Pause and destroy run before the superclass call, and resume runs after it, so the AdMob
        // banner follows the activity lifecycle.
        if (admobBanner != null) {
            admobBanner.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (admobBanner != null) {
            admobBanner.destroy();
        }
        if (facebookBanner != null) {
            facebookBanner.destroy();
        }
        super.onDestroy();
    }

    public void setupBannerAd() {
        LinearLayout adContainer = findViewById(R.id.linearAdsBanner);
        adContainer.removeAllViews();
        if (Constant.isNetworkAvailable(this)) {
            admobBanner = new com.google.android.gms.ads.AdView(this);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // The width is converted to dp for the adaptive size; for example, 1080 pixels at
            // density 3.0 gives 360.
            int adWidth = (int) (widthPixels / density);
            com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            admobBanner.setAdSize(adSize);
            // AdMob needs both the size and the ad unit id set before loadAd is called.
            admobBanner.setAdUnitId(Constant.adsModel.getDataModel().getAdmob_add_banner());
            AdRequest adRequest = new AdRequest.Builder().build();
            adContainer.addView(admobBanner);
            admobBanner.loadAd(adRequest);
        }
    }

    /**
     * Load callback of the AdMob interstitial. The full-screen callback it attaches
     * (ImagesCategoryAdCallback) reaches the activity through it.
     */
    public static abstract class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        /**
         * The activity the full-screen callback reaches through this load callback.
         */
        public final ImagesByCategoriesActivity activity;

        public InterstitialLoadCallback(ImagesByCategoriesActivity activity) {
            this.activity = activity;
        }
    }
}
