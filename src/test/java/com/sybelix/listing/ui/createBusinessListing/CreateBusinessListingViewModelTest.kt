/*
 * Builds CreateBusinessListingViewModel over a real PreferencesDataStore and repositories whose
 * sources are proxies that fail on any call, so these tests pass only if the draft is filled from
 * stored values alone. Events are collected on the main dispatcher while the Robolectric main
 * looper is idled by hand until enough arrive or five seconds pass.
 */
package com.sybelix.listing.ui.createBusinessListing

import android.os.Looper
import com.sybelix.common.business.data.network.common.CommonDataSource
import com.sybelix.common.business.data.network.countryList.CountryListDataSource
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.CommonRepository
import com.sybelix.common.business.repository.CountryListRepository
import com.sybelix.listing.business.data.network.createListingForm.CreateListingFormNetworkDataSource
import com.sybelix.listing.business.repository.CreateListingFormRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A new listing starts from the stored business: its name and id reach the screen first, and the draft names it as business and contact. */
@RunWith(RobolectricTestRunner::class)
class CreateBusinessListingViewModelTest {

    /**
     * Builds a java.lang.reflect.Proxy for interface T whose handler throws AssertionError naming
     * the invoked method. T must be an interface, since Proxy cannot implement a class, and Object
     * methods such as toString or hashCode go through the same handler, so even logging the source
     * would fail.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw AssertionError("no call expected: ${m.name}")
        } as T

    @Test
    fun storedBusinessFillsTheDraftAndIsAnnouncedFirst() {
        val prefs = PreferencesDataStore(RuntimeEnvironment.getApplication())
        // The business id b-42 and the name Green Farms saved here are the values both the events
        // and the draft must echo.
        runBlocking { prefs.saveBusinessProfile("b-42", "Green Farms", null, true) }
        val vm = CreateBusinessListingViewModel(
            prefs,
            CreateListingFormRepository(unused<CreateListingFormNetworkDataSource>()),
            CommonRepository(unused<CommonDataSource>()),
            CountryListRepository(unused<CountryListDataSource>()),
        )
        val events = mutableListOf<Any>()
        // Dispatchers.Main work here runs on the Robolectric main looper, which the loop below
        // idles; each event is appended as it arrives.
        vm.eventFlow.onEach { events += it }.launchIn(CoroutineScope(Dispatchers.Main))

        val end = System.currentTimeMillis() + 5000
        while (events.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        // One last idle after the loop runs anything still queued on the main looper before the
        // draft fields are read.
        shadowOf(Looper.getMainLooper()).idle()

        // Only the first two events are compared, so later ones may follow. The stored name is
        // sent twice: with its id as the business name, then alone as the contact person.
        assertEquals(listOf(SetBusinessName("Green Farms", "b-42"), SetContactPersonName("Green Farms")), events.take(2))
        // The draft's business holds the id, not the name, while contactPersonName holds the name.
        assertEquals("b-42", vm.submitListingRequest.business)
        assertEquals("Green Farms", vm.submitListingRequest.contactPersonName)
    }

    @Test
    fun storedUserMobileIsLoadedForTheDraft() {
        val prefs = PreferencesDataStore(RuntimeEnvironment.getApplication())
        runBlocking {
            prefs.saveBusinessProfile("b-42", "Green Farms", null, true)
            // The mobile number is the sixth argument; the test reads no other user detail back.
            prefs.saveUserDetails("u1", "Asha", "Rao", "a@example.com", null, "9876543210", false, false, "b-42", false, false, false)
        }
        val vm = CreateBusinessListingViewModel(
            prefs,
            CreateListingFormRepository(unused<CreateListingFormNetworkDataSource>()),
            CommonRepository(unused<CommonDataSource>()),
            CountryListRepository(unused<CountryListDataSource>()),
        )
        // The event flow is launched with no per-event action; only userMobile is checked in this
        // test.
        vm.eventFlow.launchIn(CoroutineScope(Dispatchers.Main))

        val end = System.currentTimeMillis() + 5000
        // The wait ends as soon as any number is loaded, and the assert then demands the exact
        // stored value.
        while (vm.userMobile.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }

        assertEquals("9876543210", vm.userMobile)
    }
}
