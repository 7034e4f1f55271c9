package ads;

import devlight.io.library.ntb.NavigationTabBar;

import java.util.Random;

public final class RandomTabTextUpdater implements Runnable {
    public final NavigationTabBar.l_2 tabBar;

    public RandomTabTextUpdater(NavigationTabBar.l_2 model) {
        this.tabBar = model;
    }

    /**
     * Sets a random value from 1 to 50, since nextInt(50) returns 0 to 49.
     */
    @Override
    public final void run() {
        String valueOf = String.valueOf(new Random().nextInt(50) + 1);
        NavigationTabBar.l_2 model = this.tabBar;
        if (!model.h) {
            model.e = valueOf;
            model.b();
            return;
        }
        model.c(valueOf);
    }
}
