/*
 * Turns the horizontal ViewPager into a vertical one without changing its paging logic. Touches
 * are remapped before the superclass sees them, and a page transformer cancels the horizontal
 * slide and replaces it with a vertical one. Over-scroll effects are switched off.
 */
package com.prisanex.christianquotes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of FullImagesActivity, swiped up and down: each page is moved back across by the
 * horizontal offset the ViewPager gives it and moved down by its height instead, and each touch
 * reaches the ViewPager with its x and y swapped (scaled to the view), so a vertical swipe pages.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // true reverses the order in which pages are drawn.
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Changes the event in place and returns it. Applied twice it restores the original point,
     * since each swap scales by the ratio the other undoes.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Each coordinate is scaled by the other axis' length so the point stays inside the view:
        // on 1080x1920, y=960 becomes x=540, and x=540 becomes y=960.
        ev.setLocation((ev.getY() / height) * width, (ev.getX() / width) * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Gives the event its own coordinates back for the child views.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }

    /** Position is the page's offset from the current page in pages: 0 shown, -1 above, 1 below. */
    private static final class VerticalPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Pages more than one page away are hidden instead of being moved.
            if (position < -1 || position > 1) {
                page.setAlpha(0);
            } else {
                page.setAlpha(1);
                // Cancels the pager's own horizontal placement, width times position, so every
                // page stays in the same column.
                page.setTranslationX(page.getWidth() * -position);
                // For example, position 0.5 moves the page half its height down, as the next page
                // rising into view.
                page.setTranslationY(position * page.getHeight());
            }
        }
    }
}
