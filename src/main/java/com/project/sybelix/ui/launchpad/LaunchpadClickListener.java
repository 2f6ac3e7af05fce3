/*
 * One click listener class serving three LaunchpadActivity handlers, chosen by the clickAction it
 * is built with.
 */
package com.project.sybelix.ui.launchpad;

import android.view.View;

public final class LaunchpadClickListener implements View.OnClickListener {
   public final int clickAction;
   public final LaunchpadActivity activity;

   public LaunchpadClickListener(LaunchpadActivity activity, int clickAction) {
      this.clickAction = clickAction;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // 0 routes to onDrawerOpenerClick and 1 to onSwitchBusinessClick; any other value, including
      // 2 or a negative number, falls through to onLogoutClick.
      switch (this.clickAction) {
         case 0:
            LaunchpadActivity.onDrawerOpenerClick(this.activity, view);
            return;
         case 1:
            LaunchpadActivity.onSwitchBusinessClick(this.activity, view);
            break;
         default:
            LaunchpadActivity.onLogoutClick(this.activity, view);
      }
   }
}
