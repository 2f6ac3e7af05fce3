package com.sybelix.listing.jobs

import android.Manifest
import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.obj
import backend.str
import com.denzcoskun.imageslider.ImageSlider
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.ui.activities.OpenScreens
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.address.AddressActivity
import com.sybelix.common.ui.activities.awaitNextScreen
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.common.R as CommonR
import com.sybelix.listing.R
import com.sybelix.listing.ui.buyLeads.BuyLeadsFragment
import com.sybelix.listing.ui.home.ListingHomeFragment
import com.sybelix.listing.ui.main.ListingMainActivity
import com.sybelix.listing.ui.marketplace.MarketplaceFragment
import com.sybelix.listing.ui.profile.ProfileFragmentListing
import com.sybelix.qc.HostGeocoder
import com.sybelix.qc.HostLocation
import com.sybelix.qc.HostMap
import com.sybelix.qc.answerLocationPrompt
import com.sybelix.qc.hostLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The listing home's see-all links and the listing profile's dark-mode switch, from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostLocation::class, HostGeocoder::class, HostMap::class], instrumentedPackages = ["com.google.android.gms.location", "com.google.android.gms.maps"])
class ListingHomeLinksJobTest {

    @Test
    fun theHomesSeeAllLinksOpenBuyLeadsAndTheMarketplaceWhereThePhoneIs() {
        val leadBuyer = Side("Jalna Foods", "Jalna")
        leadBuyer.call("POST", "rfq/create", mapOf("bussinessListingId" to Side("Akola Mills", "Akola").list("Akola wheat", "2500"),
            "createdBusinessId" to leadBuyer.id, "attributes" to listOf(field("qtyField", "25"), field("priceField", "2600"))))
        val (_, main) = openListing("Indore Traders", "Indore")
        hostLocation()
        onWifi()
        val home = main.current().requireView()
        settle { home.findViewById<RecyclerView>(R.id.recycler_view_buy_lead).shows("Akola wheat") &&
            home.findViewById<ViewPager2>(R.id.business_listed_viewPager).adapter != null }
        assertEquals("See all", home.findViewById<TextView>(R.id.txt_catalogue_seeAll).text.toString())
        val leads = home.findViewById<TextView>(R.id.txt_recent_buy_leads_seeAll)
        assertTrue(leads.isShown)
        assertEquals("See all", leads.text.toString())
        leads.performClick()
        settle { main.current() is BuyLeadsFragment }
        val list = main.current().requireView().findViewById<RecyclerView>(R.id.recycler_view_buy_leads)
        settle { list.shows("Akola wheat") }

        main.onBackPressedDispatcher.onBackPressed()
        settle()
        val listed = main.current().requireView().findViewById<TextView>(R.id.txt_recently_listed_seeAll)
        settle { listed.isShown }
        assertEquals("See all", listed.text.toString())
        listed.performClick()
        settle { main.current() is MarketplaceFragment }
        assertEquals("Indore", (main.current() as MarketplaceFragment).binding.btnLocation.text.toString())
    }

    @Test
    fun theHomesSliderShowsEachActiveBannerOnceAlsoAfterComingBack() {
        StandIn.backend.store.insert("banners", obj("bannerImage" to "https://img.example/mandi.png", "status" to "Active"))
        val (_, main) = openListing("Ujjain Traders", "Ujjain")
        val slider = { main.current().requireView().findViewById<ImageSlider>(R.id.imageslider) }
        settle { slider().r > 0 }
        settle()
        val banners = StandIn.backend.store.where("banners") { it.str("status") == "Active" }.size
        assertEquals(banners, slider().r)
        main.current().requireView().findViewById<View>(R.id.card_marketplace).performClick()
        settle { main.current() is MarketplaceFragment }
        main.onBackPressedDispatcher.onBackPressed()
        settle { main.current() is ListingHomeFragment }
        settle()
        assertEquals(banners, slider().r)
    }

    @Test
    fun allowingOnlyTheApproximateLocationOpensTheMarketplaceForAllIndia() {
        Side("Akola Mills", "Akola").list("Akola wheat", "2500")
        val (_, main) = openListing("Dewas Traders", "Dewas")
        // The user refuses the location the listing asks for as it opens, then allows only the approximate one.
        main.answerLocationPrompt()
        onWifi()
        val listed = main.current().requireView().findViewById<TextView>(R.id.txt_recently_listed_seeAll)
        settle { listed.isShown }
        listed.performClick()
        settle()
        main.answerLocationPrompt(Manifest.permission.ACCESS_COARSE_LOCATION)
        settle { main.current() is MarketplaceFragment }
        assertTrue(main.current() is MarketplaceFragment)
        assertEquals("Location permission refused", ShadowToast.getTextOfLatestToast())
        assertEquals("All India", (main.current() as MarketplaceFragment).binding.btnLocation.text.toString())
    }

    @Test
    fun theProfilesDarkModeSwitchTurnsTheScreensDarkAndBackLight() {
        openListing("Nagpur Traders", "Nagpur")
        OpenScreens.closeFinished()
        val profile = { shown().also { it.binding.extra.secondary.selectedItemId = R.id.nav_listing_profile; settle() }.current() as ProfileFragmentListing }
        val switch = profile().binding.enableSwitch
        assertFalse(switch.isChecked)
        assertFalse(shown().drawsDark())
        switch.performClick()
        settle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(1, LanguagePreferences(shown()).getTheme())
        assertTrue(shown().drawsDark())

        shown().binding.extra.secondary.selectedItemId = R.id.nav_listing_home
        settle()
        assertTrue(shown().drawsDark())
        assertTrue(profile().binding.enableSwitch.isChecked)
        assertEquals(Configuration.UI_MODE_NIGHT_YES, shown().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        // A form opened from the profile (the address book's new address) is dark too.
        profile().binding.secondButton.performClick()
        val book = startScreen(AddressActivity::class.java) { putExtras(awaitNextScreen()) }
        book.findViewById<View>(CommonR.id.use_new_address_btn).performClick()
        settle()
        assertTrue(book.findViewById<View>(CommonR.id.txt_pin_code).isShown)
        assertTrue(book.drawsDark())
        repeat(2) { book.onBackPressedDispatcher.onBackPressed(); settle() }
        assertTrue(book.isFinishing)
        OpenScreens.closeFinished()

        profile().binding.enableSwitch.performClick()
        settle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertFalse(profile().binding.enableSwitch.isChecked)
        assertFalse(shown().drawsDark())
        assertEquals(Configuration.UI_MODE_NIGHT_NO, shown().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    @Test
    fun theProfilesLanguageCardKeepsTheLanguageChosenAtLogin() {
        openListing("Wardha Traders", "Wardha")
        LanguagePreferences(shown()).setLanguage("hi")
        OpenScreens.closeFinished()
        val profile = shown().also { it.binding.extra.secondary.selectedItemId = R.id.nav_listing_profile; settle() }.current() as ProfileFragmentListing
        val asked = StandIn.backend.calls.size
        profile.binding.headerCard.performClick()
        settle { StandIn.backend.calls.drop(asked).any { it.endsWith("switch_language") } }
        settle()
        assertEquals("hi", LanguagePreferences(shown()).getLanguage())
    }
}

/** The screen's theme draws it on a dark background. */
private fun Activity.drawsDark() = TypedValue().also { theme.resolveAttribute(android.R.attr.colorBackground, it, true) }.data.let { Color.luminance(it) < 0.5f }

/** The listing main screen showing now (switching the theme recreates it). */
internal fun shown() = OpenScreens.screens.filterIsInstance<ListingMainActivity>().last()

/** The host's part: the phone's network is Wi-Fi (the home asks which before it locates the phone). */
internal fun onWifi() {
    val manager = shown().getSystemService(ConnectivityManager::class.java)
    shadowOf(manager.getNetworkCapabilities(manager.activeNetwork)).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
}
