package ads;

import devlight.io.library.ntb.NavigationTabBar;

import java.util.Random;

public final class RandomTabTextUpdater implements Runnable {
    public final NavigationTabBar.Model tabBar;

    public RandomTabTextUpdater(NavigationTabBar.Model model) {
        this.tabBar = model;
    }

    /**
     * Sets a random value from 1 to 50, since nextInt(50) returns 0 to 49.
     */
    @Override
    public final void run() {
        String valueOf = String.valueOf(new Random().nextInt(50) + 1);
        NavigationTabBar.Model model = this.tabBar;
        if (!model.isBadgeShowed()) {
            model.setBadgeTitle(valueOf);
            model.showBadge();
            return;
        }
        model.setBadgeTitle(valueOf);
    }
}
