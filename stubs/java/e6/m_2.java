package e6;

/**
 * Stand-in for the ad service client of Google Mobile Ads
 * (com.google.android.gms:play-services-ads), which no registry serves. Nothing is connected.
 */
public final class m_2 {
}
