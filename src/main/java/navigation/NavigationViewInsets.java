package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.navigation.NavigationView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps the navigation view's top and bottom inset drawing in step with where it sits on screen,
 * rechecked after every layout pass.
 */
public final class NavigationViewInsets implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NavigationView navigationView;
    // Where the view sits on screen, and whether it sat at the screen top on the last pass.
    public final int[] location = new int[2];
    public boolean behindStatusBar;

    public NavigationViewInsets(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public final void onGlobalLayout() {
        // getLocationOnScreen writes x then y into the array, so index 1 is the top edge; 0 means
        // the view starts at the screen top.
        navigationView.getLocationOnScreen(location);
        boolean isAtTop = location[1] == 0;
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(navigationView);
        // Padding is reset only when the at-top state flips, not on every layout pass.
        if (behindStatusBar != isAtTop) {
            behindStatusBar = isAtTop;
            // Top padding of the status bar height applies only while there is no header and the
            // view is at the top; bottom padding is kept.
            int paddingTop = (navigationView.getHeaderCount() == 0 && behindStatusBar) ? insets.getSystemWindowInsetTop() : 0;
            View menuView = navigationView.getChildAt(0);
            menuView.setPadding(0, paddingTop, 0, menuView.getPaddingBottom());
        }
        navigationView.setDrawTopInsetForeground(isAtTop && navigationView.isTopInsetScrimEnabled());
        Context context = this.navigationView.getContext();
        // Walk up the context wrappers to find the hosting activity
        while (true) {
            // A context chain that ends before an Activity yields null, which skips the bottom
            // inset below.
            if (!(context instanceof ContextWrapper)) {
                context = null;
                break;
            } else if (context instanceof Activity) {
                break;
            } else {
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        Activity activity = (Activity) context;
        if (activity != null) {
            boolean matchesContentHeight = activity.findViewById(android.R.id.content).getHeight() == this.navigationView.getHeight();
            boolean hasNavigationBarColor = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
            boolean drawBottomInset = true;
            // All three must hold: view as tall as the content area, a navigation bar colour with
            // nonzero alpha, and the bottom inset scrim enabled.
            if ((!matchesContentHeight || !hasNavigationBarColor) || !navigationView.isBottomInsetScrimEnabled()) {
                drawBottomInset = false;
            }
            navigationView.setDrawBottomInsetForeground(drawBottomInset);
        }
    }
}
