/*
 * native-lib: the two native methods of com.prisanex.christianquotes.Constant. Both return the
 * base URL of the API from the environment variable API_BASE_URL, and "http://127.0.0.1:8080/"
 * (the API server stand-in on this machine) when it is not set. Retrofit needs the trailing slash.
 */
#include <jni.h>
#include <stdlib.h>

static const char *apiBaseUrl(void) {
    const char *url = getenv("API_BASE_URL");
    if (url == NULL || url[0] == '\0') {
        url = "http://127.0.0.1:8080/";
    }
    return url;
}

JNIEXPORT jstring JNICALL
Java_com_prisanex_christianquotes_Constant_baseAdsUrl(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, apiBaseUrl());
}

JNIEXPORT jstring JNICALL
Java_com_prisanex_christianquotes_Constant_baseWallpaperUrl(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, apiBaseUrl());
}
