package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.navigation.NavigationView;

import n8.i_2;

/**
 * Keeps the navigation view's top and bottom inset drawing in step with where it sits on screen,
 * rechecked after every layout pass.
 */
public final class NavigationViewInsets implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NavigationView navigationView;

    public NavigationViewInsets(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public final void onGlobalLayout() {
        NavigationView navigationView = this.navigationView;
        // getLocationOnScreen writes x then y into the array, so index 1 is the top edge; 0 means
        // the view starts at the screen top.
        navigationView.getLocationOnScreen(navigationView.t);
        NavigationView layoutView = this.navigationView;
        boolean isAtTop = layoutView.t[1] == 0;
        i_2 presenter = layoutView.q;
        // Padding is reset only when the at-top state flips, not on every layout pass.
        if (presenter.F != isAtTop) {
            presenter.F = isAtTop;
            // Top padding of presenter.H applies only while presenter.l has no children and the
            // view is at the top; bottom padding is kept.
            int paddingTop = (presenter.l.getChildCount() == 0 && presenter.F) ? presenter.H : 0;
            View menuView = presenter.k;
            menuView.setPadding(0, paddingTop, 0, menuView.getPaddingBottom());
        }
        NavigationView topInsetView = this.navigationView;
        topInsetView.setDrawTopInsetForeground(isAtTop && topInsetView.w);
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
            NavigationView bottomInsetView = this.navigationView;
            boolean drawBottomInset = true;
            // All three must hold: view as tall as the content area, a navigation bar colour with
            // nonzero alpha, and bottomInsetView.x set.
            if ((!matchesContentHeight || !hasNavigationBarColor) || !bottomInsetView.x) {
                drawBottomInset = false;
            }
            bottomInsetView.setDrawBottomInsetForeground(drawBottomInset);
        }
    }
}
