/*
 * Retrofit turns each method into a GET on a path relative to its client's base URL and appends
 * the arguments as query parameters; a null argument is left out of the query.
 */
package api;

import com.prisanex.christianquotes.models.AdsModelMain;
import com.prisanex.christianquotes.models.ImageMainModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The ads configuration of one package, and the images whose tags match a search.
 */
public interface ApiInterface {

    @GET("ads")
    Call<AdsModelMain> getAdsId(@Query("package_name") String packageName);

    @GET("search")
    Call<ImageMainModel> getSearchedImages(@Query("tag") String tag, @Query("orientation") String orientation);
}
