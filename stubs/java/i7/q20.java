package i7;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for a native ad's image of Google Mobile Ads (com.google.android.gms:play-services-ads),
 * which no registry serves.
 */
public final class q20 {

    public Drawable b;
}
