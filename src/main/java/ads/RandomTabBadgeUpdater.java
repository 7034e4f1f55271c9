package ads;

import devlight.io.library.ntb.NavigationTabBar;

import java.util.Random;

/**
 * Sets a random value from 1 to 50, since nextInt(50) returns 0 to 49.
 */
public final class RandomTabBadgeUpdater implements Runnable {

    public final NavigationTabBar.Model tabBar;

    public RandomTabBadgeUpdater(NavigationTabBar.Model model) {
        this.tabBar = model;
    }

    @Override
    public final void run() {
        String str = String.valueOf(new Random().nextInt(50) + 1);
        NavigationTabBar.Model model = this.tabBar;
        if (!model.isBadgeShowed()) {
            model.setBadgeTitle(str);
            model.showBadge();
        } else {
            model.setBadgeTitle(str);
        }
    }
}
