/*
 * Holds ad state that every screen shares (the loaded AdMob and Facebook interstitials, native
 * ads, the downloaded ads configuration, a counter and an interval), and offers helpers for a
 * network check, a privacy-policy dialog, today's date string and a list of saved JPEG images.
 * Activities read adsModel to decide whether to show ads and from which network, so it may be null
 * until it has been set. A native library, loaded when the class is first used, supplies the two
 * base URLs.
 */
package com.prisanex.christianquotes;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.prisanex.christianquotes.models.AdsModelMain;
import com.prisanex.christianquotes.models.ImageModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Constant {

    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialAd = null;
    public static InterstitialAd facebookInterstitialAd = null;
    public static NativeAd admobAd;
    public static Ad fbAd;

    public static AdsModelMain adsModel;
    public static int adCounter = 0;
    public static int adInterval = 10;
    public static String orientation = "portrait";
    public static String apiVersion = "3";



    static {
        // The static initializer runs once, when the class is initialized; if the library were not
        // loaded, calls to the native methods below would throw UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    public native static String baseAdsUrl();

    public native static String baseWallpaperUrl();

    public static boolean isNetworkAvailable(Context context) {

        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo mWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mMobileData = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Either Wi-Fi or mobile data is enough, and a link that is still connecting counts as
        // available; getNetworkInfo returns null when the device has no network of that type.
        boolean isConnected = ((mWifi != null) && (mWifi.isConnectedOrConnecting())) || ((mMobileData != null) && (mMobileData.isConnectedOrConnecting()));
        Log.d("Network Available ", isConnected ? "YES" : "NO");

        return isConnected;
    }

    public static void showPrivacyPolicy(final Context context) {
        AlertDialog.Builder adb = new AlertDialog.Builder(context);
        // Not cancelable, so back presses and outside taps do nothing and only the Agree button
        // closes the dialog.
        adb.setCancelable(false);
        adb.setTitle("Privacy Policy");
        WebView wbvPrivacy = new WebView(context);

        // The bundled asset page is the fallback, and a non-empty link from the ads configuration
        // replaces it.
        String privacyLink = "file:///android_asset/privacy_policy.html";
        if (Constant.adsModel != null && Constant.adsModel.getDataModel() != null) {
            if (!Constant.adsModel.getDataModel().getPrivacy_policy_link().equals("")) {
                privacyLink = Constant.adsModel.getDataModel().getPrivacy_policy_link();
            }
        }
        wbvPrivacy.loadUrl(privacyLink);
        // Both overloads load the followed link in the same WebView, so navigation stays inside
        // the dialog; the request-based one applies from API 24 and the String one on older
        // platforms.
        wbvPrivacy.setWebViewClient(new WebViewClient() {
            @TargetApi(24)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });
        adb.setView(wbvPrivacy);
        adb.setPositiveButton("Agree", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        adb.show();
    }

    public static String getCurrentDate() {
        String dateString = "";
        try {
            // The result is compared with the update_at column of cached image rows to tell
            // whether the cache was written today; if formatting throws, the empty string is
            // returned.
            dateString = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    public static ArrayList loadDownloadedImages() {
        ArrayList imageList = new ArrayList<>();
        File[] listFiles = MyApplication.saveDirectory.listFiles();
        if (listFiles != null) {
            for (int i = 0; i < listFiles.length; i++) {
                // A match on ".jpg" anywhere in the name is enough; the id is the name cut at its
                // last dot, so "abc.jpg" gives "abc". A null listing yields an empty list.
                if (listFiles[i].getName().contains(".jpg")) {
                    Log.e("FFFF", listFiles[i].getAbsolutePath());
                    String savedName = listFiles[i].getName().substring(0, listFiles[i].getName().lastIndexOf("."));
                    Log.e("FFFF", savedName);
                    ImageModel imageModel = new ImageModel();
                    imageModel.setId(savedName);
                    imageModel.setImage(listFiles[i].getAbsolutePath());
                    imageModel.setTag("");
                    // Saved files carry no metadata, so the tag is empty, licence, source and
                    // author get fixed defaults, and both image and thumb point to the local file.
                    imageModel.setLicence("CC0");
                    imageModel.setSources("Unknown");
                    imageModel.setThumb(listFiles[i].getAbsolutePath());
                    imageModel.setAuther("Unknown");
                    imageList.add(imageModel);
                }
            }
        }
        return imageList;
    }
}
