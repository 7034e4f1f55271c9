package ads;

import android.view.View;

import com.prisanex.christianquotes.Constant;
import com.prisanex.christianquotes.ImagesByCategoriesActivity;
import com.prisanex.christianquotes.MainActivity;
import com.prisanex.christianquotes.SearchActivity;

import adnetwork.AdNetworkCheck;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Handles taps on a grid image. The category and search screens show an interstitial on every
 * adInterval-th tap.
 */
public final class ImageClickListener implements View.OnClickListener {

    public final ImagesAdapter adapter;
    public final int position;

    public ImageClickListener(ImagesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AppCompatActivity activity = this.adapter.activity;
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showAdThenOpen(this.position);
        } else if (activity instanceof ImagesByCategoriesActivity) {
            ImagesByCategoriesActivity activity2 = (ImagesByCategoriesActivity) activity;
            // Stored before any ad is shown, so later code on the activity reads the tapped
            // position.
            activity2.selectedPosition = this.position;
            // Ad turn on the first tap and every adInterval-th one after it: with adInterval 3,
            // counter values 0, 3 and 6.
            if (Constant.adCounter == 0 || Constant.adCounter % Constant.adInterval == 0) {
                if (Constant.isNetworkAvailable(activity2)) {
                    if (Constant.adsModel != null && Constant.adsModel.isStatus()) {
                        if (AdNetworkCheck.isNetwork(Constant.adsModel, "admob")) {
                            // An AdMob interstitial is used whenever one exists; Facebook's only
                            // when loaded and not invalidated. Otherwise the activity's own
                            // methods run.
                            if (Constant.admobInterstitialAd != null) {
                                Constant.admobInterstitialAd.show(activity2);
                            } else {
                                activity2.showInterstitialAd();
                                activity2.updateImageList();
                            }
                        } else {
                            if (AdNetworkCheck.isNetwork(Constant.adsModel, "facebook")) {
                                if (Constant.facebookInterstitialAd != null && Constant.facebookInterstitialAd.isAdLoaded()
                                        && !Constant.facebookInterstitialAd.isAdInvalidated()) {
                                    Constant.facebookInterstitialAd.show();
                                } else {
                                    activity2.showInterstitialAd();
                                    activity2.updateImageList();
                                }
                            } else {
                                activity2.showInterstitialAd();
                            }
                        }
                    } else {
                        activity2.showInterstitialAd();
                    }
                } else {
                    activity2.showInterstitialAd();
                }
            }else{
                // Between ad turns the images open at once, as on the search screen.
                activity2.openFullScreenImages();

            }
            // Counted on every tap in this branch, whether or not an ad was shown.
            Constant.adCounter++;
        } else if (activity instanceof SearchActivity) {
            SearchActivity activity3 = (SearchActivity) activity;
            activity3.selectedPosition = this.position;
            // Same ad rule as above, but every fallback path opens the full image directly.
            if (Constant.adCounter == 0 || Constant.adCounter % Constant.adInterval == 0) {
                if (Constant.isNetworkAvailable(activity3)) {
                    if (Constant.adsModel != null && Constant.adsModel.isStatus()) {
                        if (AdNetworkCheck.isNetwork(Constant.adsModel, "admob")) {
                            if (Constant.admobInterstitialAd != null) {
                                Constant.admobInterstitialAd.show(activity3);
                            } else {
                                activity3.openFullImages();
                                activity3.showInterstitialAd();
                            }
                        } else {
                            if (AdNetworkCheck.isNetwork(Constant.adsModel, "facebook")) {
                                if (Constant.facebookInterstitialAd != null && Constant.facebookInterstitialAd.isAdLoaded()
                                        && !Constant.facebookInterstitialAd.isAdInvalidated()) {
                                    Constant.facebookInterstitialAd.show();
                                } else {
                                    activity3.openFullImages();
                                    activity3.showInterstitialAd();
                                }
                            } else {
                                activity3.openFullImages();
                            }
                        }
                    } else {
                        activity3.openFullImages();
                    }
                } else {
                    activity3.openFullImages();
                }
            }else{
                activity3.openFullImages();

            }
            Constant.adCounter++;
        }
    }
}
