/*
 * Starts ListingMainActivity and works its UI by hand. The bottom bar in binding.extra.secondary
 * selects destinations, and the NavHostFragment's primary navigation fragment shows which screen
 * is up; the main looper is idled after each selection so the switch runs before the check. Other
 * tests follow the marketplace and profile fragments' buttons to the next screen, and open the
 * logout dialog from the navigation drawer's header.
 */
package com.sybelix.listing.ui.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.address.AddressActivity
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.listing.R
import com.sybelix.listing.ui.buyLeads.BuyLeadsFragment
import com.sybelix.listing.ui.home.ListingHomeFragment
import com.sybelix.listing.ui.location.ChooseLocationActivity
import com.sybelix.listing.ui.marketplace.MarketplaceFragment
import com.sybelix.listing.ui.profile.ProfileFragmentListing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The listing module's home, as the shell opens it, and its bottom bar over the listing destinations. */
@RunWith(RobolectricTestRunner::class)
class ListingMainActivityTest {

    @Test
    fun opensOnHomeAndTheBottomBarSwitchesDestinations() {
        val activity = startScreen(ListingMainActivity::class.java)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_listing) as NavHostFragment
        // A local function, so each call reads the fragment shown now, not one captured earlier.
        fun current() = host.childFragmentManager.primaryNavigationFragment
        assertTrue(current() is ListingHomeFragment)
        val bar = activity.binding.extra.secondary
        // Home is checked once at start and is left out of the loop. Marketplace, buy leads and
        // profile are visited in turn, each reached from the one before.
        for ((id, type) in listOf(
            R.id.nav_listing_marketplace to MarketplaceFragment::class.java,
            R.id.nav_buy_leads to BuyLeadsFragment::class.java,
            R.id.nav_listing_profile to ProfileFragmentListing::class.java,
        )) {
            bar.selectedItemId = id
            // The idle lets the navigation work queued by the selection run before the check.
            shadowOf(Looper.getMainLooper()).idle()
            // The item id is the failure message, so a failing run names the item that did not
            // switch.
            assertTrue("$id", type.isInstance(current()))
        }
    }

    @Test
    fun marketplaceLocationButtonOpensTheLocationChooser() {
        val activity = startScreen(ListingMainActivity::class.java)
        activity.binding.extra.secondary.selectedItemId = R.id.nav_listing_marketplace
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_listing) as NavHostFragment
        val marketplace = host.childFragmentManager.primaryNavigationFragment as MarketplaceFragment
        marketplace.binding.btnLocation.performClick()
        val next = nextScreen()!!
        assertEquals(ChooseLocationActivity::class.java.name, next.component!!.className)
        // The chooser must get the marketplace's own locationLabel as currentLocation, whatever
        // its value.
        assertEquals(marketplace.locationLabel, next.getStringExtra("currentLocation"))
    }

    @Test
    fun drawerLogoutAsksFirstAndCancelKeepsTheUser() {
        val activity = startScreen(ListingMainActivity::class.java)
        // The logout control sits in header view 0 of the navigation view, not in its menu.
        activity.binding.navigationView.getHeaderView(0).findViewById<View>(R.id.nav_logout).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The btn_yes label shows this is the logout question; only cancel is pressed.
        assertEquals(activity.getString(R.string.text_yes), dialog.findViewById<TextView>(R.id.btn_yes).text.toString())
        dialog.findViewById<View>(R.id.btn_cancel).performClick()
        assertFalse(dialog.isShowing)
        // After cancel the dialog is closed and the activity must not be finishing, so the user
        // stays on this screen.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun profileTabShowsTheChosenLanguageAndOpensTheAddresses() {
        val activity = startScreen(ListingMainActivity::class.java)
        activity.binding.extra.secondary.selectedItemId = R.id.nav_listing_profile
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_listing) as NavHostFragment
        val profile = host.childFragmentManager.primaryNavigationFragment as ProfileFragmentListing
        // The expected subtitle comes from CommonUtils.languageDisplayName for en rather than
        // written out, so the test follows that function's wording.
        assertEquals(CommonUtils.languageDisplayName("en"), profile.binding.subtitleText.text.toString())
        // The profile's second button must lead to AddressActivity.
        profile.binding.secondButton.performClick()
        val next = nextScreen()!!
        assertEquals(AddressActivity::class.java.name, next.component!!.className)
    }
}
