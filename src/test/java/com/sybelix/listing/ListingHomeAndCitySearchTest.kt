/*
 * Four tests cover the listing home and the location flow. Two start ListingMainActivity and act
 * on the home fragment, which they find as the nav host's primary fragment. One builds
 * MarketplaceViewModel by hand over proxy data sources and captures the outgoing city search call.
 * One checks SharedLocationViewModel on its own. The proxy test records each call as its method
 * name plus arguments and polls the main looper until a call arrives.
 */
package com.sybelix.listing

import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingData
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.ui.activities.kyc.KYCVerification
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.listing.business.data.network.NetworkDataSource
import com.sybelix.listing.business.data.network.businessesListing.BusinessListingNetworkDataSource
import com.sybelix.listing.business.repository.BusinessListingRepository
import com.sybelix.listing.business.repository.ListingRepository
import com.sybelix.listing.ui.home.ListingHomeFragment
import com.sybelix.listing.ui.main.ListingMainActivity
import com.sybelix.listing.ui.main.SharedLocationViewModel
import com.sybelix.listing.ui.marketplace.LocationList
import com.sybelix.listing.ui.marketplace.MarketplaceFragment
import com.sybelix.listing.ui.marketplace.MarketplaceViewModel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ListingHomeAndCitySearchTest {

    /** The home's start-business card asks for KYC first; its marketplace card opens the marketplace. */
    @Test
    fun homeCardsOpenTheirOwnScreens() {
        val activity = startScreen(ListingMainActivity::class.java)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_listing) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as ListingHomeFragment
        home.requireView().findViewById<View>(R.id.card_start_business).performClick()
        // This card starts an activity rather than navigating, so the started intent is read from
        // the shadow application's queue. nextStartedActivity is null if nothing started, and then
        // the !! below fails.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(KYCVerification::class.java.name, next.component!!.className)
        home.requireView().findViewById<View>(R.id.card_marketplace).performClick()
        // Idling the main looper lets the pending navigation run before the primary fragment is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is MarketplaceFragment)
    }

    /** The location chooser's city search goes out under the user's access token, not the stored business id. */
    @Test
    fun citySearchIsSentWithTheAccessToken() {
        // Writes go to a preferences store over the test application, and the view model below is
        // given this same store.
        val prefs = PreferencesDataStore(RuntimeEnvironment.getApplication())
        runBlocking {
            prefs.saveAccessToken("tok")
            // A business id is stored as well, so the assertion can show that "biz1" is not what
            // the city call carries.
            prefs.setBusinessPreferences("biz1", "Mill", null, true)
        }
        // Each entry is the method name followed by its arguments, so one call to a three-argument
        // method gives a four-item list.
        val sent = mutableListOf<List<Any?>>()
        // Every NetworkDataSource call lands here and is answered with an empty paging flow,
        // whatever the method.
        val source = Proxy.newProxyInstance(NetworkDataSource::class.java.classLoader, arrayOf(NetworkDataSource::class.java)) { _, m, a ->
            sent += listOf(m.name) + a.toList()
            flowOf(PagingData.empty<Any>())
        } as NetworkDataSource
        // Every call to the listings source returns null; the city search is not expected to use
        // it.
        val listings = Proxy.newProxyInstance(BusinessListingNetworkDataSource::class.java.classLoader,
            arrayOf(BusinessListingNetworkDataSource::class.java)) { _, _, _ -> null } as BusinessListingNetworkDataSource
        // The view model gets the real preferences store and real repositories built around the
        // two proxies.
        val vm = MarketplaceViewModel(MutableLiveData(true), prefs, BusinessListingRepository(listings), ListingRepository(source))
        // The search text "pu" and the one-item filter list are expected to pass through unchanged
        // as the call's last two arguments.
        vm.setStateEvent(LocationList("pu", arrayListOf("All India")))
        // The call may not be recorded by the time setStateEvent returns. So the test idles the
        // main looper every 10 ms until a call is recorded or 5 seconds pass.
        val end = System.currentTimeMillis() + 5000
        while (sent.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // single() also fails if more than one call was recorded. The token "tok" comes first,
        // ahead of the search text and filter list.
        assertEquals(listOf("getCityListWithFilter", "tok", "pu", listOf("All India")), sent.single())
    }

    /** A place the geocoder has no address for still opens the marketplace, under "All India". */
    @Test
    fun aPlaceWithNoAddressOpensTheMarketplaceForAllIndia() {
        val activity = startScreen(ListingMainActivity::class.java)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_listing) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as ListingHomeFragment
        // reverseGeocodeLocation is private, so it is reached by reflection. Double::class.java is
        // the primitive double type, matching a Kotlin Double parameter. The test relies on the
        // geocoder having no address for 18.52, 73.85.
        ListingHomeFragment::class.java.getDeclaredMethod("reverseGeocodeLocation", Double::class.java, Double::class.java)
            .apply { isAccessible = true }.invoke(home, 18.52, 73.85)
        // Runs the posted navigation before the primary fragment is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is MarketplaceFragment)
        // The fallback city is written into the shared location view model that the home fragment
        // holds.
        assertEquals("All India", home.sharedLocationViewModel.currentCity)
    }

    /** A city set on the shared location reads back at once. */
    @Test
    fun aSetCityReadsBackAtOnce() {
        // Built directly, with no activity or owner, so only the setter and the getter are
        // exercised.
        val shared = SharedLocationViewModel()
        shared.setCurrentCity("Pune")
        assertEquals("Pune", shared.currentCity)
    }
}
