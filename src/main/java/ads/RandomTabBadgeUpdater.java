/*
 * Sets a tab model's badge title to a random number. A hidden badge is shown after the title is
 * set; a visible one only gets the new title.
 */
package ads;

import devlight.io.library.ntb.NavigationTabBar;

import java.util.Random;

public final class RandomTabBadgeUpdater implements Runnable {

    public final NavigationTabBar.Model model;

    public RandomTabBadgeUpdater(NavigationTabBar.Model model) {
        this.model = model;
    }

    @Override
    public final void run() {
        // nextInt(50) yields 0 to 49, so titles run from 1 to 50.
        String badgeTitle = String.valueOf(new Random().nextInt(50) + 1);
        if (!model.isBadgeShowed()) {
            model.setBadgeTitle(badgeTitle);
            model.showBadge();
        } else {
            model.setBadgeTitle(badgeTitle);
        }
    }
}
