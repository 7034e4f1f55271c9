package e6;

import i7.s20;

/**
 * Stand-in for the source of a native ad loader of Google Mobile Ads
 * (com.google.android.gms:play-services-ads), which no registry serves: the native-ad listener a load
 * answers. A bare one has none, so its loads answer nobody.
 */
public class y2_2 {

    public s20 nativeListener;
}
