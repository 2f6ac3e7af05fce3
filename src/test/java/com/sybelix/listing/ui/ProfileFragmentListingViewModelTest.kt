/*
 * Checks the listing profile view model against real preferences, with a data source that fails on
 * every call. The team-menu event follows the stored user type, and the stored user's details
 * reach the screen as one event. next() polls the view model's event channel while idling the main
 * looper, and gives up after five seconds.
 */
package com.sybelix.listing.ui

import android.os.Looper
import com.sybelix.common.business.data.network.common.CommonDataSource
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.CommonRepository
import com.sybelix.listing.ui.profile.ProfileFragmentListingViewModel
import com.sybelix.listing.ui.profile.ProfileMenuEvent
import com.sybelix.listing.ui.profile.SetUserDetails
import com.sybelix.listing.ui.profile.ShowMyTeamMenu
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The listing profile shows the team menu to managers and owners only, and the stored user's details. */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentListingViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferencesDataStore(app)
    /**
     * The data source is a dynamic proxy whose every method fails with its own name, so any
     * network call from these view model calls surfaces as an error.
     */
    private val vm = ProfileFragmentListingViewModel(prefs, LanguagePreferences(app), CommonRepository(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommonDataSource::class.java)) { _, m, _ -> error(m.name) } as CommonDataSource))

    /**
     * Idles the main looper and polls the channel every 10 ms for up to 5000 ms, returning the
     * first event or null if none arrives.
     */
    private fun next(): ProfileMenuEvent? {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            vm.stateEventChannel.tryReceive().getOrNull()?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun teamMenuFollowsTheRole() {
        runBlocking { prefs.setUserType("Branch Manager") }
        // getUserRole is called once, yet each later type change below yields a new event.
        vm.getUserRole()
        assertEquals(ShowMyTeamMenu(true), next())
        runBlocking { prefs.setUserType("OWNER") }
        // An OWNER also gets the team menu.
        assertEquals(ShowMyTeamMenu(true), next())
        runBlocking { prefs.setUserType("Listing Staff") }
        // A Listing Staff user does not get the team menu.
        assertEquals(ShowMyTeamMenu(false), next())
    }

    @Test
    fun storedUserReachesTheScreen() {
        runBlocking { prefs.saveUserDetails("u1", "Asha", "Rao", "a@x.in", "pic", "98", false, true, "b", false, false, false) }
        vm.getPrefUserDetails()
        // First and last name come back joined by one space, together with the stored mobile,
        // email and picture.
        assertEquals(SetUserDetails("Asha Rao", "98", "a@x.in", "pic", true), next())
    }
}
