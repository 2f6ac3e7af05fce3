/*
 * Drives the launchpad's bottom navigation and drawer menu, then reads the current destination
 * from the NavController of nav_host_fragment_content_app. After each UI action the paused main
 * looper is idled so that queued navigation runs before the assertion. With no business chosen,
 * the subscriptions tab must show a toast and leave the destination at home, and the logout item
 * must open a confirmation dialog.
 */
package com.project.sybelix.ui.launchpad

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.project.sybelix.R
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The launchpad: its bottom navigation and its drawer lead to the graph's destinations. */
@RunWith(RobolectricTestRunner::class)
class LaunchpadTest {

    /**
     * Runs every task queued on Robolectric's main looper, which includes the navigation posted by
     * menu selection.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun LaunchpadActivity.nav() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_app) as NavHostFragment).navController

    @Test
    fun bottomNavigationOpensEachTabAndSubscriptionsAskForABusinessFirst() {
        val activity = startScreen(LaunchpadActivity::class.java)
        assertEquals(R.id.nav_home, activity.nav().currentDestination!!.id)
        val bottom = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // The loop ends on home, the same destination that the subscriptions case is checked
        // against at the end.
        for (tab in listOf(R.id.nav_transaction, R.id.nav_profile, R.id.nav_home)) {
            bottom.selectedItemId = tab
            idle()
            assertEquals(tab, activity.nav().currentDestination!!.id)
        }
        // With no business chosen, the subscriptions tab goes back and asks for one.
        bottom.selectedItemId = R.id.nav_subscription
        // settle gets the toast check as its condition. The assertTrue after it is what fails the
        // test if the toast never appeared.
        settle { ShadowToast.showedToast("Select business first") }
        assertTrue(ShadowToast.showedToast("Select business first"))
        assertEquals(R.id.nav_home, activity.nav().currentDestination!!.id)
    }

    @Test
    fun drawerOpensTransactionsAndAsksBeforeLoggingOut() {
        val activity = startScreen(LaunchpadActivity::class.java)
        val drawer = activity.findViewById<NavigationView>(R.id.nav_view)
        // performIdentifierAction returns true only when an item with that id exists and its
        // action ran.
        assertTrue(drawer.menu.performIdentifierAction(R.id.nav_transaction, 0))
        idle()
        assertEquals(R.id.nav_transaction, activity.nav().currentDestination!!.id)
        drawer.menu.performIdentifierAction(R.id.nav_logout, 0)
        idle()
        // The most recently created dialog; btn_yes being present ties it to the logout
        // confirmation layout.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById(R.id.btn_yes))
    }
}
