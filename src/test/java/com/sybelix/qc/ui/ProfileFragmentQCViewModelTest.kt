/*
 * Checks the events the QC profile view model sends for the stored role and user. Preferences are
 * real, and the common data source throws on any call, so neither path may use it. `next` polls
 * the event channel while running the main looper.
 */
package com.sybelix.qc.ui

import android.os.Looper
import com.sybelix.common.business.data.network.common.CommonDataSource
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.CommonRepository
import com.sybelix.qc.ui.profile.ProfileEvent
import com.sybelix.qc.ui.profile.ProfileFragmentQCViewModel
import com.sybelix.qc.ui.profile.SetUserDetails
import com.sybelix.qc.ui.profile.ShowMyTeamMenu
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The QC profile shows the team menu to managers and owners only, and the stored user's details. */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentQCViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferencesDataStore(app)
    private val vm = ProfileFragmentQCViewModel(prefs, LanguagePreferences(app), CommonRepository(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommonDataSource::class.java)) { _, m, _ -> error(m.name) } as CommonDataSource))

    /**
     * Runs queued main-thread work, then tries a non-blocking receive every 10 ms. After 5 s it
     * returns null, so a missing event fails the assertion instead of hanging.
     */
    private fun next(): ProfileEvent? {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            vm.eventChannel.tryReceive().getOrNull()?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun teamMenuFollowsTheRole() {
        runBlocking { prefs.setUserType("Branch Manager") }
        vm.getUserRole()
        assertEquals(ShowMyTeamMenu(true), next())
        // `getUserRole` is not called again; the event must come from the view model continuing to
        // follow the stored type.
        runBlocking { prefs.setUserType("OWNER") }
        assertEquals(ShowMyTeamMenu(true), next())
        runBlocking { prefs.setUserType("QC Staff") }
        assertEquals(ShowMyTeamMenu(false), next())
    }

    @Test
    fun storedUserReachesTheScreen() {
        runBlocking { prefs.saveUserDetails("u1", "Asha", "Rao", "a@x.in", "pic", "98", false, true, "b", false, false, false) }
        vm.getPrefUserDetails()
        // The first and last names are joined with a space, "Asha" + "Rao" → "Asha Rao", and the
        // phone comes before the email in the event.
        assertEquals(SetUserDetails("Asha Rao", "98", "a@x.in", "pic", true), next())
    }
}
