/*
 * Drives the QC main view model against a real preferences store and checks the events it sends.
 * Choosing a business stores it and announces it, and later reads of the business id, the user
 * type and a back press carry the stored values. The view model's repositories get proxies that
 * throw on any call, so these paths run on preferences alone. Each event is taken from the view
 * model's event channel by polling while the Robolectric main looper is drained, because the view
 * model posts work there.
 */
package com.sybelix.qc.ui

import android.os.Looper
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.CommonRepository
import com.sybelix.common.business.repository.MyBusinessesRepository
import com.sybelix.qc.ui.main.BackPressed
import com.sybelix.qc.ui.main.FcmNotification
import com.sybelix.qc.ui.main.MainEvent
import com.sybelix.qc.ui.main.QcMainViewModel
import com.sybelix.qc.ui.main.SetAppBusinessProfile
import com.sybelix.qc.ui.main.SetBusinessSwitchView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The QC main screen's events carry what the preferences store: business profile, user type, role. */
@RunWith(RobolectricTestRunner::class)
class QcMainViewModelTest {

    /**
     * Builds a dynamic proxy for interface T whose every method throws IllegalStateException named
     * after the called method. T must be an interface, or Proxy rejects it. A repository built on
     * it fails loudly if the code under test reaches its service.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> error(m.name) } as T

    private val app = RuntimeEnvironment.getApplication()
    /**
     * One store over the Robolectric application; the test writes and reads it directly, beside
     * the view model.
     */
    private val prefs = PreferencesDataStore(app)
    /**
     * The language preferences and the store are real, and both repositories wrap proxies that
     * throw.
     */
    private val vm = QcMainViewModel(prefs, LanguagePreferences(app), MyBusinessesRepository(unused()), CommonRepository(unused()))

    /**
     * Polls for up to 5000 ms. Each round drains the main looper, takes a queued event without
     * suspending, and sleeps 10 ms. It returns null on timeout, so a missing event fails the
     * equality check instead of hanging the test.
     */
    private fun next(): MainEvent? {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            vm.eventChannel.tryReceive().getOrNull()?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun chosenBusinessIsStoredAndAnnounced() {
        // Starts from an empty session, so earlier writes to the store cannot satisfy the checks
        // below.
        runBlocking { prefs.clearSession() }
        vm.setAppBusinessProfile("b-1", "Agro Co", null, true)
        // The null logo arrives in the event as an empty string, and the trailing boolean is not
        // part of the event.
        assertEquals(SetAppBusinessProfile("b-1", "Agro Co", ""), next())
        // The event can be taken before the store write completes, so a 200 ms pause and another
        // looper drain come before the stored id is read.
        Thread.sleep(200); shadowOf(Looper.getMainLooper()).idle()
        runBlocking { assertEquals("b-1", prefs.businessPreferencesFlow().first().businessId) }
        // the stored profile (with its logo, not its type) reaches the header
        vm.getPrefBusinessDetails()
        // Getting the same event as at selection shows that the id and name survived the round
        // trip through the store, and that the null logo reads back as empty.
        assertEquals(SetAppBusinessProfile("b-1", "Agro Co", ""), next())
    }

    @Test
    fun notificationAndBackPressCarryStoredValues() {
        // Seeds the store with a profile, syncs it and sets the user type before any view model
        // read, so every event below reflects these values.
        runBlocking {
            prefs.clearSession()
            prefs.saveBusinessProfile("b-9", "Farm", "logo", true)
            prefs.syncBusinessProfile()
            prefs.setUserType("OWNER")
        }
        vm.getBusinessId()
        // The business id comes back together with the boolean saved in the profile.
        assertEquals(FcmNotification("b-9", true), next())
        vm.getUserType()
        // Only isBusinessUser is compared, and the expected value is read off a freshly built
        // event. The cast throws ClassCastException if another event type arrives first.
        assertEquals(SetBusinessSwitchView(true).isBusinessUser, (next() as SetBusinessSwitchView).isBusinessUser)
        vm.onBackPress()
        // The back-press event carries the user type stored above.
        assertEquals(BackPressed("OWNER"), next())
    }
}
