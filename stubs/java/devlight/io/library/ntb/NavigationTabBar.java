package devlight.io.library.ntb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the tab bar of devlight.io:navigationtabbar, which no registry serves. Written from
 * the app's calls: a row of tabs, one per model, each with its icon, title and badge; the selected
 * tab is filled with its model's colour. A tap selects the tab and moves the ViewPager; the bar is
 * the ViewPager's page-change listener and hands the events on to the listener set on it.
 */
public class NavigationTabBar extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Model> models = new ArrayList<>();
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private OnTabBarSelectedIndexListener onTabBarSelectedIndexListener;
    private int modelIndex;

    public NavigationTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public List<Model> getModels() {
        return models;
    }

    public void setModels(List<Model> models) {
        this.models = models;
        for (Model model : models) {
            model.bar = this;
        }
        postInvalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        modelIndex = viewPager.getCurrentItem();
        postInvalidate();
    }

    /** Selects the tab at index and, with a ViewPager set, scrolls it to that page. */
    public void setModelIndex(int index) {
        modelIndex = index;
        if (viewPager != null) {
            viewPager.setCurrentItem(index, true);
        }
        postInvalidate();
    }

    /** Lets a bar at the bottom of a CoordinatorLayout slide away while the content scrolls. */
    public void setBehaviorEnabled(boolean enabled) {
        // This stub installs Material's HideBottomViewOnScrollBehavior, while the library's
        // setBehaviorEnabled installs its own NavigationTabBarBehavior.
        if (getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) getLayoutParams()).setBehavior(enabled ? new HideBottomViewOnScrollBehavior<NavigationTabBar>() : null);
        }
    }

    /**
     * This stub only stores the listener and never calls it, while the library calls its
     * onStartTabSelected and onEndTabSelected with the model and index on each tab change.
     */
    public void setOnTabBarSelectedIndexListener(OnTabBarSelectedIndexListener listener) {
        this.onTabBarSelectedIndexListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (models.isEmpty()) {
            return;
        }
        float cell = (float) getWidth() / models.size();
        int height = getHeight();
        int iconSize = height * 2 / 5;
        for (int i = 0; i < models.size(); i++) {
            Model model = models.get(i);
            float left = i * cell;
            float center = left + cell / 2;
            if (i == modelIndex) {
                paint.setColor(model.color);
                canvas.drawRect(left, 0, left + cell, height, paint);
            }
            int iconTop = height / 10;
            model.icon.setBounds((int) (center - iconSize / 2f), iconTop, (int) (center + iconSize / 2f), iconTop + iconSize);
            model.icon.draw(canvas);
            paint.setColor(0xffffffff);
            paint.setTextSize(height / 5f);
            if (model.title != null) {
                canvas.drawText(model.title, center, height - height / 8f, paint);
            }
            if (model.badgeShowed && model.badgeTitle != null) {
                float radius = height / 7f;
                float badgeX = center + iconSize / 2f + radius / 2;
                float badgeY = iconTop + radius;
                paint.setColor(model.color);
                canvas.drawCircle(badgeX, badgeY, radius, paint);
                paint.setColor(0xffffffff);
                paint.setTextSize(radius);
                canvas.drawText(model.badgeTitle, badgeX, badgeY + radius / 3, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !models.isEmpty()) {
            int index = (int) (event.getX() / ((float) getWidth() / models.size()));
            setModelIndex(Math.max(0, Math.min(models.size() - 1, index)));
            performClick();
        }
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        modelIndex = position;
        postInvalidate();
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    /** Listener of tab selection; the app's listener adds nothing of its own. */
    public interface OnTabBarSelectedIndexListener {
    }

    /** One tab: icon and colour, title, and a badge. */
    public static class Model {
        private final Drawable icon;
        private final int color;
        private final String title;
        private String badgeTitle;
        private boolean badgeShowed;
        private NavigationTabBar bar;

        Model(Builder builder) {
            this.icon = builder.icon;
            this.color = builder.color;
            this.title = builder.title;
        }

        public String getTitle() {
            return title;
        }

        public boolean isBadgeShowed() {
            return badgeShowed;
        }

        public void setBadgeTitle(String badgeTitle) {
            this.badgeTitle = badgeTitle;
            redraw();
        }

        public void showBadge() {
            badgeShowed = true;
            redraw();
        }

        private void redraw() {
            if (bar != null) {
                bar.postInvalidate();
            }
        }

        public static class Builder {
            private final Drawable icon;
            private final int color;
            private String title;

            public Builder(Drawable icon, int color) {
                this.icon = icon;
                this.color = color;
            }

            public Builder title(String title) {
                this.title = title;
                return this;
            }

            public Model build() {
                return new Model(this);
            }
        }
    }
}
