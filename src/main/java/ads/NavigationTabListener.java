/*
 * Declares a listener type for the navigation tab bar's selected-index events.
 */
package ads;

import devlight.io.library.ntb.NavigationTabBar;

public final class NavigationTabListener implements NavigationTabBar.OnTabBarSelectedIndexListener {
}
