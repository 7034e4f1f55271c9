/*
 * Receives the ads configuration response that Splash started and publishes its body through the
 * static Constant.adsModel for the rest of the app.
 */
package ads;

import com.prisanex.christianquotes.Constant;
import com.prisanex.christianquotes.Splash;
import com.prisanex.christianquotes.models.AdsModelMain;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores the ads configuration fetched by Splash in Constant.adsModel. A failed call leaves
 * adsModel null, so the app runs without ads.
 */
public final class SplashResponseCallback implements Callback<AdsModelMain> {

    public final Splash activity;

    public SplashResponseCallback(Splash activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AdsModelMain> call, Response<AdsModelMain> response) {
        // An HTTP error response has a null body, so it sets adsModel to null just as an unset
        // model would be.
        Constant.adsModel = response.body();
    }

    @Override
    public void onFailure(Call<AdsModelMain> call, Throwable t) {
    }
}
