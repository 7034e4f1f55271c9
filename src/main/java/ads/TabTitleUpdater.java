package ads;

import devlight.io.library.ntb.NavigationTabBar;

/**
 * Sends one title to the tab model, taking one of two update paths depending on model.isBadgeShowed().
 */
public final class TabTitleUpdater implements Runnable {
    public final NavigationTabBar.Model tabBar;
    public final String title;

    public TabTitleUpdater(NavigationTabBar.Model model, String str) {
        this.tabBar = model;
        this.title = str;
    }

    @Override
    public final void run() {
        NavigationTabBar.Model model = this.tabBar;
        if (!model.isBadgeShowed()) {
            model.setBadgeTitle(this.title);
            model.showBadge();
            return;
        }
        model.setBadgeTitle(this.title);
    }
}
