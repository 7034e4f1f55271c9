/*
 * Gives a tab's badge a random title from 1 to 50. A hidden badge is also shown and the method
 * returns early; a visible badge just gets the new title.
 */
package ads;

import devlight.io.library.ntb.NavigationTabBar;

import java.util.Random;

public final class RandomTabTextUpdater implements Runnable {
    public final NavigationTabBar.Model model;

    public RandomTabTextUpdater(NavigationTabBar.Model model) {
        this.model = model;
    }

    @Override
    public final void run() {
        String badgeTitle = String.valueOf(new Random().nextInt(50) + 1);
        if (!model.isBadgeShowed()) {
            model.setBadgeTitle(badgeTitle);
            model.showBadge();
            return;
        }
        model.setBadgeTitle(badgeTitle);
    }
}
