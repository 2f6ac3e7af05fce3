/*
 * Checks which user and business a new quality standard is created under. A proxied
 * `QcStandardSource` records the token and a copy of each request, and fails on any method other
 * than `createQcStandard`. The commodity source throws on every call, so this path must never
 * touch it. The stored business-logged-in flag picks the business: false gives the owner's
 * business from the user details, and true gives the selected business.
 */
package com.sybelix.qc.ui

import app.quality.CreateQualityStandardRequest
import app.result22.Success
import app.result22.UiState
import com.sybelix.common.business.data.network.commodities.CommodityMarker
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.CommoditiesRepository
import com.sybelix.common.ui.activities.settle
import com.sybelix.qc.business.data.network.qcStandard.QcStandardSource
import com.sybelix.qc.business.repository.QcStandardRepository
import com.sybelix.qc.ui.addEditQualityStandard.AddEditQualityStandardViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** A new standard is sent with the signed-in user and the owner's business, or an agent's selected business. */
@RunWith(RobolectricTestRunner::class)
class AddEditQualityStandardViewModelTest {

    private val sent = mutableListOf<List<Any>>()

    /**
     * A null argument array, as passed for methods without parameters, becomes empty.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a ?: arrayOf()) } as T

    private val source = proxy<QcStandardSource> { name, args ->
        check(name == "createQcStandard") { name }
        // The copy keeps the request as it was at call time, even if the same object changes
        // later.
        sent += listOf(args[0]!!, (args[1] as CreateQualityStandardRequest).copy())
        flowOf<UiState>(Success("created"))
    }

    @Test
    fun ownerSendsDefaultBusinessAndAgentSendsSelectedBusiness() {
        val prefs = PreferencesDataStore(RuntimeEnvironment.getApplication())
        runBlocking {
            prefs.saveAccessToken("tok")
            prefs.saveUserDetails("u1", "A", "B", "e", null, null, false, false, "ownerBiz", false, false, false)
            prefs.setBusinessPreferences("agentBiz", "Mill", null, true)
            prefs.setBusinessLoggedIn(false)
        }
        val vm = AddEditQualityStandardViewModel(QcStandardRepository(source), prefs,
            CommoditiesRepository(proxy<CommodityMarker> { n, _ -> error(n) }))
        // Each call builds a fresh request with a blank user and business; the expected values
        // below are this request with only those two filled in.
        fun request() = CreateQualityStandardRequest("", "v1", "me", "d", "Grade A", emptyList(), "")

        vm.createMyQcStandard(request())
        settle { sent.size == 1 }
        // Only the flag changes between the two calls, so the difference in `businessId` comes
        // from it alone.
        runBlocking { prefs.setBusinessLoggedIn(true) }
        vm.createMyQcStandard(request())
        settle { sent.size == 2 }

        assertEquals(listOf("tok", request().copy(userId = "u1", businessId = "ownerBiz")), sent[0])
        assertEquals(listOf("tok", request().copy(userId = "u1", businessId = "agentBiz")), sent[1])
    }
}
