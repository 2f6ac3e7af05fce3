/*
 * Builds CreateRFQViewModel over a real PreferencesDataStore and repositories whose sources fail
 * on any call, then reads rfqMessageLiveData and rfqForm after idling the main looper through
 * waitFor. The second half changes the stored Aadhaar status without a new request, so the live
 * data must follow later store changes, not a single read.
 */
package com.sybelix.listing.ui.createRFQ

import android.os.Looper
import com.sybelix.common.business.data.network.common.CommonDataSource
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.CommonRepository
import com.sybelix.listing.business.data.network.rfq.RfqDataSource
import com.sybelix.listing.business.repository.RfqRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The RFQ screen learns the stored KYC (Aadhaar) status, and a draft names the active business. */
@RunWith(RobolectricTestRunner::class)
class CreateRFQViewModelTest {

    /**
     * Same failing proxy as in the listing test: any call on the source, Object methods included,
     * throws AssertionError naming the method.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw AssertionError("no call expected: ${m.name}")
        } as T

    /**
     * Runs main-looper tasks every 10 ms until done holds or five seconds pass, then idles once
     * more. It never fails by itself; the asserts that follow report a timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun storedKycStatusAndActiveBusinessReachTheScreen() {
        val prefs = PreferencesDataStore(RuntimeEnvironment.getApplication())
        runBlocking {
            prefs.setBusinessLoggedIn(true)
            prefs.saveBusinessProfile("b-7", "Green Farms", null, true)
            prefs.saveAadhaarStatus(true)
        }
        val vm = CreateRFQViewModel(prefs, RfqRepository(unused<RfqDataSource>()), CommonRepository(unused<CommonDataSource>()))
        vm.getKycStatus()
        // The wait covers both values, since either one alone would let the asserts read a
        // half-filled state.
        waitFor { vm.rfqMessageLiveData.value != null && vm.rfqForm.businessId == "b-7" }
        assertEquals(true, vm.rfqMessageLiveData.value)
        assertEquals("b-7", vm.rfqForm.businessId)

        // Only the store changes here; getKycStatus is not called again, so the false value must
        // come from the earlier call.
        runBlocking { prefs.saveAadhaarStatus(false) }
        waitFor { vm.rfqMessageLiveData.value == false }
        assertEquals(false, vm.rfqMessageLiveData.value)
    }
}
