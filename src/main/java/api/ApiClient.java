/*
 * getInstance and getClient are synchronized on the class, so concurrent first calls build only
 * one of each. The constructor calls getClient, so the service from getInstance always uses the
 * same client that getClient returns.
 */
package api;

import com.prisanex.christianquotes.Constant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit client of the wallpaper API, built on Constant.baseWallpaperUrl() with a
 * Gson converter, and the ApiService made from it. Both are built on first use.
 */
public class ApiClient {

    private static ApiClient instance;
    private static Retrofit retrofit;

    private final ApiService apiService;

    private ApiClient() {
        // Retrofit generates the ApiService implementation here, once, and the same object serves
        // every later call.
        apiService = getClient().create(ApiService.class);
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            // baseWallpaperUrl is read only on this first build; later changes to it do not reach
            // the cached client.
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constant.baseWallpaperUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * getService and getApiService return the same instance.
     */
    public ApiService getService() {
        return apiService;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
