/*
 * Tests the QC upload view model in three ways. A subscription count with no numbers puts it in
 * the no-subscription state. A commodity choice saved in preferences comes back as one event with
 * the validation response. A saved dial code shows up in the user details. All four repositories
 * wrap proxies that throw on any call, so only preferences and the view model's own state are
 * exercised. Events are polled from the UI event channel while the main looper is drained.
 */
package com.sybelix.qc.ui

import android.os.Looper
import app.subscription.SubscriptionCount
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.SubscriptionPlanRepository
import com.sybelix.qc.business.repository.BusinessUnitRepository
import com.sybelix.qc.business.repository.QCImageUploadRepository
import com.sybelix.qc.business.repository.QcStandardRepository
import com.sybelix.qc.ui.upload.QcUploadViewModel
import com.sybelix.qc.ui.upload.SetCommodityAndStandardFromCache
import com.sybelix.qc.ui.upload.UploadFormEvent
import app.validation.ValidateCommodityStandardResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The upload form: subscription count gate, cached commodity choice, and the stored dial code. */
@RunWith(RobolectricTestRunner::class)
class QcUploadViewModelTest {

    /**
     * Returns a proxy for interface T whose methods all throw IllegalStateException carrying the
     * method name, so any service call from a repository built on it fails.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> error(m.name) } as T

    private val prefs = PreferencesDataStore(RuntimeEnvironment.getApplication())
    private val vm = QcUploadViewModel(prefs, BusinessUnitRepository(unused()), SubscriptionPlanRepository(unused()),
        QcStandardRepository(unused()), QCImageUploadRepository(unused()))

    /**
     * Gives posted work at least 200 ms: twenty rounds of draining the main looper and sleeping 10
     * ms, with no condition that stops early.
     */
    private fun idle() { repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

    /**
     * Waits up to 5000 ms for the next UI event, draining the looper and sleeping 10 ms between
     * non-suspending receives. Null means no event came.
     */
    private fun next(): UploadFormEvent? {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            vm.uiEventChannel.tryReceive().getOrNull()?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun missingOrZeroSubscriptionShowsTheNoSubscriptionState() {
        // All three counts are null; the view model then reports no subscription and a count of 0.
        vm.subscriptionCountResult(SubscriptionCount("s", null, null, null)); idle()
        assertEquals(true, vm.hasNoSubscription.value)
        assertEquals(0, vm.subscriptionCount.value)
    }

    @Test
    fun cachedCommodityChoiceIsSentWithTheValidation() {
        // Nine values are saved. The event is expected to carry six of them plus the weight; the
        // fourth and sixth arguments are not among the checked fields.
        runBlocking { prefs.saveCommodityAndStandards("c1", "v1", "Wheat", "Gehun", "Lokwan", "L", 2.5f, "s1", "FAQ") }
        val response = ValidateCommodityStandardResponse(true, true, true)
        // The response object is handed in, but the event's commodity fields come from the cached
        // choice.
        vm.setCommodityAndStandardFromCache(response)
        // The cast fails if the first event is of another type.
        val event = next() as SetCommodityAndStandardFromCache
        // Worked mapping: saved arguments one, two, three, five, eight and nine come back as
        // commodity id, variant id, commodity name, variant name, standard id and standard name.
        assertEquals(listOf("c1", "v1", "Wheat", "Lokwan", "s1", "FAQ"),
            listOf(event.commodityId, event.selectedVariantId, event.commodityName, event.variantName, event.qualityStandardId, event.qualityStandardName))
        // The seventh saved value, 2.5f, comes back as the minimum weight.
        assertEquals(2.5f, event.minimumWeight)
    }

    @Test
    fun dialCodeIsStoredWithTheUser() = runBlocking {
        // Runs only against the store: after a dial code is saved, the next user details emission
        // carries it.
        prefs.saveDialCode("+91")
        assertEquals("+91", prefs.userDetailsFlow().first().dialCode)
    }
}
