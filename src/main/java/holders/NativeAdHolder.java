/*
 * Plain container that finds the native ad layout's views by id once, so the ad-filling code can
 * reach them as fields. It is not a RecyclerView holder: the caller inflates the layout and passes
 * in its root.
 */
package holders;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.prisanex.christianquotes.R;

/**
 * Views of a Facebook native ad (layout item_native_ad) that AdsActivity.loadNativeAd fills and
 * registers for clicks.
 */
public class NativeAdHolder {

    public LinearLayout adContainer;
    public MediaView adIconView;
    public MediaView mediaView;
    public TextView advertiserNameView;
    public TextView bodyView;
    public TextView sponsoredLabelView;
    public Button callToActionView;
    public LinearLayout adChoicesContainer;

    /**
     * A field stays null when the inflated view lacks its id. The icon and the media are both
     * Facebook MediaView instances.
     */
    public NativeAdHolder(View view) {
        adContainer = view.findViewById(R.id.native_ad_container);
        adIconView = view.findViewById(R.id.native_ad_icon);
        mediaView = view.findViewById(R.id.native_ad_media);
        advertiserNameView = view.findViewById(R.id.native_advertiser_name);
        bodyView = view.findViewById(R.id.native_ad_body);
        sponsoredLabelView = view.findViewById(R.id.native_ad_sponsored_label);
        callToActionView = view.findViewById(R.id.native_ad_call_to_action);
        adChoicesContainer = view.findViewById(R.id.ad_choices_container);
    }
}
