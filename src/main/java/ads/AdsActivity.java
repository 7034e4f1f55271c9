/*
 * Loads native ads from AdMob or Facebook Audience Network into shared fields on Constant, and
 * shows a cached ad inside a given layout such as a message dialog. onCreate starts a load only
 * when the device is online, ads are enabled and the chosen network has no cached ad yet. loadAd
 * picks the unit id and the network from the ads model and sends one request. The load callbacks
 * later store the result in Constant.admobAd or Constant.fbAd. loadNativeAd renders whichever
 * cached ad matches the chosen network and then requests a replacement. showDialog builds a
 * full-screen message dialog and fills its ad slot through loadNativeAd.
 */
package ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.prisanex.christianquotes.Constant;
import com.prisanex.christianquotes.R;

import adnetwork.AdNetworkCheck;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class AdsActivity extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance. It counts render calls between refills (see the
     * reset at the end of loadNativeAd).
     */
    public static int loadingCount = 0;

    /**
     * Gets the Facebook load callbacks for this activity's requests. Its onAdLoaded stores the ad
     * in Constant.fbAd, which loadNativeAd reads later.
     */
    public FacebookNativeAdListener nativeAdListener = new FacebookNativeAdListener();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No load starts when the device is offline or when the ads model is missing or disabled.
        if (Constant.isNetworkAvailable(this)) {
            if (Constant.adsModel != null && Constant.adsModel.isStatus()) {
                // The admob test is checked first; facebook is tested only when the model is not
                // admob. In both cases a load starts only if that network has no cached ad, so
                // recreating the activity keeps an ad that is already loaded.
                if (AdNetworkCheck.isNetwork(Constant.adsModel, "admob")) {
                    if (Constant.admobAd == null) {
                        loadAd();
                    }
                } else {
                    if (AdNetworkCheck.isNetwork(Constant.adsModel, "facebook")) {
                        if (Constant.fbAd == null) {
                            loadAd();
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the AdMob ad's assets into the views of adView, found by id. Headline, body and call
     * to action keep their earlier text when the asset is null. Icon, price, store, stars and
     * advertiser turn INVISIBLE when absent, so they still take up space, and VISIBLE when
     * present. setNativeAd runs last, after every asset view is filled.
     */
    public static void populateNativeAd(com.google.android.gms.ads.nativead.NativeAd ad, NativeAdView adView) {

        TextView headlineView = adView.findViewById(R.id.ad_headline);
        TextView bodyView = adView.findViewById(R.id.ad_body);
        TextView callToActionView = adView.findViewById(R.id.ad_call_to_action);
        ImageView iconView = adView.findViewById(R.id.ad_icon);
        TextView priceView = adView.findViewById(R.id.ad_price);
        TextView storeView = adView.findViewById(R.id.ad_store);
        RatingBar starRatingView = adView.findViewById(R.id.ad_stars);
        TextView advertiserView = adView.findViewById(R.id.ad_advertiser);

        if (ad.getHeadline() != null) {
            headlineView.setText(ad.getHeadline());
        }
        if (ad.getBody() != null) {
            bodyView.setText(ad.getBody());
        }
        if (ad.getCallToAction() != null) {
            callToActionView.setText(ad.getCallToAction());
        }
        com.google.android.gms.ads.nativead.NativeAd.Image icon = ad.getIcon();
        if (icon == null) {
            iconView.setVisibility(View.INVISIBLE);
        } else {
            iconView.setImageDrawable(icon.getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }
        if (ad.getPrice() == null) {
            priceView.setVisibility(View.INVISIBLE);
        } else {
            priceView.setVisibility(View.VISIBLE);
            priceView.setText(ad.getPrice());
        }
        if (ad.getStore() == null) {
            storeView.setVisibility(View.INVISIBLE);
        } else {
            storeView.setVisibility(View.VISIBLE);
            storeView.setText(ad.getStore());
        }
        if (ad.getStarRating() == null) {
            starRatingView.setVisibility(View.INVISIBLE);
        } else {
            // getStarRating returns a Double; floatValue converts it for the RatingBar.
            starRatingView.setRating(ad.getStarRating().floatValue());
            starRatingView.setVisibility(View.VISIBLE);
        }
        if (ad.getAdvertiser() == null) {
            advertiserView.setVisibility(View.INVISIBLE);
        } else {
            advertiserView.setText(ad.getAdvertiser());
            advertiserView.setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(ad);
    }

    public final void loadNativeAd(final LinearLayout adContainer, Context context) {
        if (Constant.adsModel != null && Constant.adsModel.getDataModel() != null) {
            // The network is decided by the shape of the configured unit id, not by add_status
            // alone. An id containing '/' counts as AdMob and one without it counts as Facebook.
            // For example, add_status "admob" with an AdMob id that has no '/' gives type
            // "facebook". Any other add_status, including null or empty, stays as it is and
            // matches neither render branch below.
            String type = Constant.adsModel.getDataModel().getAdd_status();
            if (type != null && !type.equals("") && type.equals("admob")) {
                if (Constant.adsModel.getDataModel().getAdmob_native().contains("/")) {
                    type = "admob";
                } else {
                    type = "facebook";
                }
            } else {
                if (type != null && !type.equals("") && type.equals("facebook")) {
                    if (Constant.adsModel.getDataModel().getFb_native().contains("/")) {
                        type = "admob";
                    } else {
                        type = "facebook";
                    }
                }
            }
            if (Constant.isNetworkAvailable(context)) {
                if (Constant.adsModel != null && Constant.adsModel.isStatus()) {
                    // Counted on every call that passes the checks, whether or not an ad is
                    // actually rendered.
                    loadingCount++;
                    if ("admob".equals(type)) {
                        // Renders only when an AdMob ad is cached; otherwise the container keeps
                        // its current children.
                        if (Constant.admobAd != null) {
                            try {
                                LayoutInflater inflater = LayoutInflater.from(context);
                                // Inflated without a parent, so the layout's root LayoutParams
                                // from XML are dropped. addView below gives it the container's
                                // default params.
                                View unifiedAdLayout = inflater.inflate(R.layout.ad_unified, null);
                                holders.UnifiedAdHolder adHolder = new holders.UnifiedAdHolder(unifiedAdLayout);
                                populateNativeAd(Constant.admobAd, adHolder.adView);
                                // Old children are removed first, so the container holds one ad at
                                // a time.
                                adContainer.removeAllViews();
                                adContainer.addView(unifiedAdLayout);
                            } catch (Exception e) {
                                // Render failures are only logged, and the method carries on to
                                // the refill step.
                                e.printStackTrace();
                            }
                        }
                    } else {
                        if ("facebook".equals(type)) {
                            try {
                                if (Constant.fbAd != null) {

                                    LayoutInflater inflater = LayoutInflater.from(context);
                                    View adItemView = inflater.inflate(R.layout.item_native_ad, null);
                                    holders.NativeAdHolder adHolder = new holders.NativeAdHolder(adItemView);
                                    // The wrapper holds the item view. It is also passed to
                                    // AdOptionsView and is what gets added to the container.
                                    NativeAdLayout nativeAdLayout = new NativeAdLayout(context);
                                    nativeAdLayout.addView(adItemView);

                                    // The cache holds the base Ad type. The cast matches what
                                    // loadAd requests; any other kind throws here and is caught
                                    // below.
                                    NativeAd nativeAd = (NativeAd) Constant.fbAd;
                                    // The same cached ad is reused on every call, so its earlier
                                    // view registration is dropped before it is registered again
                                    // below.
                                    nativeAd.unregisterView();

                                    // Set the Text.
                                    adHolder.advertiserNameView.setText(nativeAd.getAdvertiserName());
                                    adHolder.bodyView.setText(nativeAd.getAdBodyText());
                                    adHolder.callToActionView.setText(nativeAd.getAdCallToAction());
                                    adHolder.sponsoredLabelView.setText(nativeAd.getSponsoredTranslation());
                                    // Create a AdOptionsView.
                                    AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);

                                    // Clears any options view left from an earlier bind of this
                                    // holder before adding the new one.
                                    adHolder.adChoicesContainer.removeAllViews();
                                    adHolder.adChoicesContainer.addView(adOptionsView);

                                    // Register the call-to-action button and media view for clicks.
                                    ArrayList<View> clickableViews = new ArrayList<>();
                                    clickableViews.add(adHolder.callToActionView);
                                    clickableViews.add(adHolder.mediaView);
                                    nativeAd.registerViewForInteraction(adHolder.adContainer, adHolder.mediaView, adHolder.adIconView, clickableViews);

                                    adContainer.removeAllViews();
                                    adContainer.addView(nativeAdLayout);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // With loadingCount starting at 0, each call moves it 0 → 1, matches, resets
                    // to 0 and requests a new ad. So while nothing else changes the field, every
                    // render is followed by a refill that replaces the cached ad for the next
                    // caller.
                    if (loadingCount == 1) {
                        loadingCount = 0;
                        // The checks run again here, this time against this activity rather than
                        // the passed context.
                        if (Constant.isNetworkAvailable(AdsActivity.this)) {
                            if (Constant.adsModel != null && Constant.adsModel.isStatus()) {
                                if (AdNetworkCheck.isNetwork(Constant.adsModel, "admob") || AdNetworkCheck.isNetwork(Constant.adsModel, "facebook")) {
                                    loadAd();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends one native ad request and returns right away. The result arrives later through
     * GoogleNativeAdLoadedListener or nativeAdListener, which replace the cached ad. It routes by
     * whether the unit id contains '/', the same way loadNativeAd does.
     */
    public final void loadAd() {
        String adId;
        String type;
        String add_status = Constant.adsModel.getDataModel().getAdd_status();
        if (add_status != null && !add_status.equals("") && add_status.equals("admob")) {
            if (!Constant.adsModel.getDataModel().getAdmob_native().contains("/")) {
                adId = Constant.adsModel.getDataModel().getAdmob_native();
                type = "facebook";
            } else {
                adId = Constant.adsModel.getDataModel().getAdmob_native();
                type = "admob";
            }
        } else if (add_status != null && !add_status.equals("") && add_status.equals("facebook")) {
            if (!Constant.adsModel.getDataModel().getFb_native().contains("/")) {
                adId = Constant.adsModel.getDataModel().getFb_native();
                type = "facebook";
            } else {
                adId = Constant.adsModel.getDataModel().getFb_native();
                type = "admob";
            }
        } else {
            // With any other status, adId is empty and the type matches neither network below, so
            // no request is sent.
            adId = "";
            type = add_status;
        }
        if (Constant.isNetworkAvailable(AdsActivity.this)) {
            if (Constant.adsModel != null && Constant.adsModel.isStatus()) {
                if (type.equals("admob")) {
                    try {
                        // Build the AdMob native ad loader
                        GoogleNativeAdLoadedListener loadedListener = new GoogleNativeAdLoadedListener();
                        // Load failures are ignored, which leaves any cached ad in place. A click
                        // on a shown ad requests a replacement; when it loads, the loaded listener
                        // destroys the clicked ad.
                        AdListener adListener = new AdListener() {
                            @Override
                            public final void onAdFailedToLoad(LoadAdError error) {
                            }

                            @Override
                            public final void onAdClicked() {
                                AdsActivity.this.loadAd();
                            }
                        };
                        // The loader ties adId to the loaded listener and the event listener. One
                        // loadAd call with a default request starts the fetch.
                        AdLoader adLoader = new AdLoader.Builder(this, adId).forNativeAd(loadedListener).withAdListener(adListener).build();
                        AdRequest.Builder requestBuilder = new AdRequest.Builder();
                        adLoader.loadAd(requestBuilder.build());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (type.equals("facebook")) {
                        try {
                            // A new NativeAd is built on each call. nativeAdListener caches it
                            // once loaded; its errors are ignored there.
                            NativeAdBase adNative = new NativeAd(this, adId);
                            adNative.loadAd(adNative.buildLoadAdConfig().withAdListener(nativeAdListener).build());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a full-screen dialog with a title, a message and an ad slot. Only the Ok button is
     * visible, and it dismisses the dialog.
     */
    public final void showDialog(String title, String message) {
        final Dialog dialog = new Dialog(AdsActivity.this, R.style.AdsDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_layout);
        // Back presses and outside touches do not close it; the Ok button's listener does.
        dialog.setCancelable(false);
        dialog.show();
        // Set after show() so the match-parent size replaces the dialog's default window size.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView titleText = dialog.findViewById(R.id.txtTileDialog);
        TextView txtMessageDialog = dialog.findViewById(R.id.txtMessageDialog);
        Button btnNegative = dialog.findViewById(R.id.btnNegative);
        Button btnPositive = dialog.findViewById(R.id.btnPositive);
        LinearLayout lytAdContainer = dialog.findViewById(R.id.linearAdsBanner);
        // Runs after setContentView, so the ad container exists. An ad appears only if one is
        // already cached; the call also requests a fresh one for later dialogs.
        loadNativeAd(lytAdContainer, AdsActivity.this);
        // The No button is hidden, but its text and listener are still set below.
        btnNegative.setVisibility(View.GONE);
        titleText.setText(title);
        txtMessageDialog.setText(message);
        btnPositive.setText("Ok");
        btnNegative.setText("No");
        btnPositive.setOnClickListener(new AdDialogDismissListener(dialog));
        btnNegative.setOnClickListener(new AdDialogCancelListener(dialog));
    }
}
