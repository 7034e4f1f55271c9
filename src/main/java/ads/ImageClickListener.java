/*
 * Handles a tap on an image item by deciding, per hosting screen, whether to show an interstitial
 * ad first or open the image directly. The main screen hands the whole decision to its own method.
 * On the category and search screens the tapped position is first stored on the activity. A shared
 * counter in Constant then spaces the ads: a tap can show one only when the counter is 0 or a
 * multiple of adInterval, and every tap increments the counter.
 */
package ads;

import android.view.View;

import com.prisanex.christianquotes.Constant;
import com.prisanex.christianquotes.ImagesByCategoriesActivity;
import com.prisanex.christianquotes.MainActivity;
import com.prisanex.christianquotes.SearchActivity;

import adnetwork.AdNetworkCheck;

import androidx.appcompat.app.AppCompatActivity;

public final class ImageClickListener implements View.OnClickListener {

    public final ImagesAdapter adapter;
    /**
     * Position captured when the item was bound, handed to the activity as the selected image.
     */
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
            ImagesByCategoriesActivity categoryActivity = (ImagesByCategoriesActivity) activity;
            // Stored first, so it is set before any ad is shown or any image is opened.
            categoryActivity.selectedPosition = this.position;
            // With adInterval 3, counter values 0, 3 and 6 are ad turns, while taps at 1, 2, 4 and
            // 5 open directly. adInterval must be nonzero once the counter is past 0, or the
            // modulo throws.
            if (Constant.adCounter == 0 || Constant.adCounter % Constant.adInterval == 0) {
                if (Constant.isNetworkAvailable(categoryActivity)) {
                    if (Constant.adsModel != null && Constant.adsModel.isStatus()) {
                        if (AdNetworkCheck.isNetwork(Constant.adsModel, "admob")) {
                            // A cached AdMob interstitial is shown. Without one, a load starts and
                            // updateImageList runs in place of the ad.
                            if (Constant.admobInterstitialAd != null) {
                                Constant.admobInterstitialAd.show(categoryActivity);
                            } else {
                                categoryActivity.loadInterstitialAd();
                                categoryActivity.updateImageList();
                            }
                        } else {
                            if (AdNetworkCheck.isNetwork(Constant.adsModel, "facebook")) {
                                // The Facebook ad is shown only when it is loaded and has not been
                                // invalidated.
                                if (Constant.facebookInterstitialAd != null && Constant.facebookInterstitialAd.isAdLoaded()
                                        && !Constant.facebookInterstitialAd.isAdInvalidated()) {
                                    Constant.facebookInterstitialAd.show();
                                } else {
                                    categoryActivity.loadInterstitialAd();
                                    categoryActivity.updateImageList();
                                }
                            } else {
                                // For an unknown network, ads off or no connection, this screen
                                // only starts a load and makes no open call here.
                                categoryActivity.loadInterstitialAd();
                            }
                        }
                    } else {
                        categoryActivity.loadInterstitialAd();
                    }
                } else {
                    categoryActivity.loadInterstitialAd();
                }
            }else{
                // Between ad turns the images open at once, as on the search screen.
                categoryActivity.openFullScreenImages();

            }
            // Incremented on every tap from this screen, ad or not, so the next ad turn comes
            // adInterval taps later.
            Constant.adCounter++;
        } else if (activity instanceof SearchActivity) {
            SearchActivity searchActivity = (SearchActivity) activity;
            searchActivity.selectedPosition = this.position;
            // Same spacing rule as the category branch. Both screens share Constant.adCounter, so
            // taps on either one advance the same count.
            if (Constant.adCounter == 0 || Constant.adCounter % Constant.adInterval == 0) {
                if (Constant.isNetworkAvailable(searchActivity)) {
                    if (Constant.adsModel != null && Constant.adsModel.isStatus()) {
                        if (AdNetworkCheck.isNetwork(Constant.adsModel, "admob")) {
                            if (Constant.admobInterstitialAd != null) {
                                Constant.admobInterstitialAd.show(searchActivity);
                            } else {
                                // With no cached ad, the image opens at once and a load starts for
                                // the next ad turn.
                                searchActivity.openFullImages();
                                searchActivity.loadInterstitialAd();
                            }
                        } else {
                            if (AdNetworkCheck.isNetwork(Constant.adsModel, "facebook")) {
                                if (Constant.facebookInterstitialAd != null && Constant.facebookInterstitialAd.isAdLoaded()
                                        && !Constant.facebookInterstitialAd.isAdInvalidated()) {
                                    Constant.facebookInterstitialAd.show();
                                } else {
                                    searchActivity.openFullImages();
                                    searchActivity.loadInterstitialAd();
                                }
                            } else {
                                // For an unknown network, ads off or no connection, the image
                                // opens directly and no load is started.
                                searchActivity.openFullImages();
                            }
                        }
                    } else {
                        searchActivity.openFullImages();
                    }
                } else {
                    searchActivity.openFullImages();
                }
            }else{
                searchActivity.openFullImages();

            }
            // Advanced on every search tap too, keeping the spacing shared across screens.
            Constant.adCounter++;
        }
    }
}
