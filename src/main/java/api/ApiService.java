/*
 * Retrofit builds the implementation in ApiClient. Each method is a GET relative to
 * baseWallpaperUrl, and its arguments become query parameters, with null ones dropped.
 */
package api;

import com.prisanex.christianquotes.models.CategoryModel;
import com.prisanex.christianquotes.models.ImageMainModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The wallpaper API: categories, all images and the images of one category, each for one
 * orientation ("portrait" or "landscape").
 */
public interface ApiService {

    @GET("categories")
    Call<CategoryModel> getCategories(@Query("api_version") String apiVersion, @Query("orientation") String orientation);

    @GET("images")
    Call<ImageMainModel> getImages(@Query("api_version") String apiVersion, @Query("orientation") String orientation);

    /**
     * Unlike the other two, this call sends no api_version.
     */
    @GET("category_images")
    Call<ImageMainModel> getImagesByCategory(@Query("category_id") String categoryId, @Query("orientation") String orientation);
}
