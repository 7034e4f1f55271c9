/*
 * Keeps one shared Retrofit instance for the ads API in a public static field that callers fill
 * and reuse.
 */
package api;

import retrofit2.Retrofit;

/**
 * The Retrofit client of the ads configuration API; Splash builds it on Constant.baseAdsUrl()
 * the first time it is needed.
 */
public class AdsApiClient {

    public static Retrofit retrofit;
}
