package ads;

import devlight.io.library.ntb.NavigationTabBar;

import java.util.Random;

/**
 * Sets a random value from 1 to 50, since nextInt(50) returns 0 to 49.
 */
public final class RandomTabBadgeUpdater implements Runnable {

    public final NavigationTabBar.l_2 tabBar;

    public RandomTabBadgeUpdater(NavigationTabBar.l_2 model) {
        this.tabBar = model;
    }

    @Override
    public final void run() {
        String str = String.valueOf(new Random().nextInt(50) + 1);
        NavigationTabBar.l_2 model = this.tabBar;
        if (!model.h) {
            model.e = str;
            model.b();
        } else {
            model.c(str);
        }
    }
}
