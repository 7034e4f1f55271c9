package ads;

import devlight.io.library.ntb.NavigationTabBar;

/**
 * Sends one title to the tab model, taking one of two update paths depending on model.isBadgeShowed().
 */
public final class TabTitleUpdater implements Runnable {
    public final NavigationTabBar.Model model;
    public final String title;

    public TabTitleUpdater(NavigationTabBar.Model model, String title) {
        this.model = model;
        this.title = title;
    }

    @Override
    public final void run() {
        if (!model.isBadgeShowed()) {
            model.setBadgeTitle(this.title);
            model.showBadge();
            return;
        }
        model.setBadgeTitle(this.title);
    }
}
