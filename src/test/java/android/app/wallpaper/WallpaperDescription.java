package android.app.wallpaper;

/**
 * Stands in for the SDK 36 class that Robolectric 4.18.1's ShadowWallpaperManager names in its
 * SDK 36 methods; SDK 35's android-all lacks it, so WallpaperManager could not load without it.
 */
public final class WallpaperDescription {
}
