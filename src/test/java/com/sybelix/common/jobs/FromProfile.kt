package com.sybelix.common.jobs

import android.app.Activity
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.project.sybelix.R
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import org.robolectric.Robolectric

/** Opens the launchpad's profile tab, taps [button] there and starts the screen it asks for, as the app does. */
fun fromProfile(button: Int): Activity {
    val launchpad = startScreen(LaunchpadActivity::class.java)
    launchpad.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_profile
    settle { launchpad.findViewById<View>(button) != null }
    while (nextScreen() != null) Unit
    launchpad.findViewById<View>(button).performClick()
    return next()
}

/** Starts the screen the app last asked for, with the intent it gave. */
fun next(): Activity {
    val intent = nextScreen()!!
    @Suppress("UNCHECKED_CAST")
    val screen = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(screen, intent).setup().get().also { settle() }
}
