package ads;

import devlight.io.library.ntb.NavigationTabBar;

/**
 * Sends one title to the tab model, taking one of two update paths depending on model.h.
 */
public final class TabTitleUpdater implements Runnable {
    public final NavigationTabBar.l_2 tabBar;
    public final String title;

    public TabTitleUpdater(NavigationTabBar.l_2 model, String str) {
        this.tabBar = model;
        this.title = str;
    }

    @Override
    public final void run() {
        NavigationTabBar.l_2 model = this.tabBar;
        if (!model.h) {
            model.e = this.title;
            model.b();
            return;
        }
        model.c(this.title);
    }
}
