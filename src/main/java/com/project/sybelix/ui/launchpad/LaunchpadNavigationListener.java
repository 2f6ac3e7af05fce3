/*
 * A single listener type serves both the bottom navigation bar and the navigation drawer. It
 * returns the chosen handler's result, which tells the view whether to show the item as selected.
 */
package com.project.sybelix.ui.launchpad;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public final class LaunchpadNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener, NavigationView.OnNavigationItemSelectedListener {
   public final int navAction;
   public final LaunchpadActivity activity;

   public LaunchpadNavigationListener(LaunchpadActivity activity, int navAction) {
      this.navAction = navAction;
      this.activity = activity;
   }

   @Override
   public final boolean onNavigationItemSelected(MenuItem item) {
      // 0 routes to the bottom-navigation handler; any other value goes to the drawer handler.
      switch (this.navAction) {
         case 0:
            return LaunchpadActivity.onBottomNavItemSelected(this.activity, item);
         default:
            return LaunchpadActivity.onDrawerItemSelected(this.activity, item);
      }
   }
}
