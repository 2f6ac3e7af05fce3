/*
 * Checks how TopupNetworkDataSourceImpl and SubscriptionsNetworkDataSourceImpl turn the service's
 * states into their own. The service is a proxy that answers every method with the same fixed
 * flow, so whichever endpoint a source calls, it sees exactly the states the test passed in. Topup
 * plans go through a mapper. The active subscription passes its payload on as the same object and
 * drops any success that has none.
 */
package com.project.sybelix

import com.project.agrireach.business.domain.state.DataState
import com.project.agrireach.datasource.network.mappers.CancelSubscriptionMapper
import com.project.agrireach.datasource.network.mappers.RenewStatusNetworkMapper
import com.project.agrireach.datasource.network.mappers.SubscriptionInvoiceNetworkMapper
import com.project.agrireach.datasource.network.mappers.SubscriptionInvoiceRequestMapper
import com.project.agrireach.datasource.network.mappers.SubscriptionListMapper
import com.project.agrireach.datasource.network.mappers.SubscriptionNetworkMapper
import com.project.sybelix.business.data.network.subscription.SubscriptionsNetworkDataSourceImpl
import com.project.sybelix.business.data.network.topup.TopupNetworkDataSourceImpl
import com.project.sybelix.datasource.network.AgriRetrofitService
import com.project.sybelix.datasource.network.mappers.ActiveSubscriptionMapper
import com.project.sybelix.datasource.network.mappers.TopUpNetworkMapper
import com.project.sybelix.datasource.network.mappers.TopupInvoiceNetworkMapper
import com.project.sybelix.datasource.network.mappers.TopupInvoiceRequestMapper
import com.project.sybelix.datasource.network.mappers.TopupListMapper
import com.project.sybelix.datasource.network.models.activeSubscription.ActiveSubscriptionNetworkResponse
import com.project.sybelix.datasource.network.models.topupList.TopupData
import com.project.sybelix.datasource.network.models.topupList.TopupListNetworkResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ShellTopupSubscriptionSourceTest {

    /**
     * Method and arguments are ignored, and each call gets a new flow over the same states.
     */
    private fun service(vararg states: DataState<Any?>): AgriRetrofitService =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AgriRetrofitService::class.java)) { _, _, _ ->
            flowOf(*states)
        } as AgriRetrofitService

    @Test
    fun topupPlansAreMappedWithDefaultsAndStatesPassThrough() = runBlocking {
        val failure = Exception("down")
        val response = TopupListNetworkResponse(listOf(
            TopupData("t1", "Ten reports", null, "499", 10, null, true, null, null, null)
        ), "ok", "success", 200)
        // The states arrive in order: loading, then a success with one plan, then an error.
        val source = TopupNetworkDataSourceImpl(service(DataState.Loading(true), DataState.Success(response), DataState.Error<Any?>(failure)),
            TopupListMapper(), TopUpNetworkMapper(), TopupInvoiceRequestMapper(), TopupInvoiceNetworkMapper())
        val out = source.getAllTopupPlans("token").toList()
        assertEquals(true, (out[0] as DataState.Loading).loading)
        // The mapped plan keeps its id, while its description comes out empty and its listing
        // count and GST amount come out as zero.
        val plan = (out[1] as DataState.Success).data.single()
        assertEquals("t1", plan._id)
        assertEquals("", plan.description)
        assertEquals(0, plan.businessListingCount)
        assertEquals(0.0, plan.gstAmount, 0.0)
        // The error keeps the very same exception instance, not a copy.
        assertSame(failure, (out[2] as DataState.Error).exception)
    }

    @Test
    fun activeSubscriptionPassesOnUnmappedAndSkipsAnEmptyPayload() = runBlocking {
        val payload = ActiveSubscriptionNetworkResponse(null, "none", "ok", 200)
        // Three states go in: a success with a null payload, a success with a payload, and a
        // finished loading state.
        val source = SubscriptionsNetworkDataSourceImpl(service(DataState.Success<Any?>(null), DataState.Success(payload), DataState.Loading(false)),
            SubscriptionListMapper(), SubscriptionNetworkMapper(), ActiveSubscriptionMapper(), CancelSubscriptionMapper(),
            SubscriptionInvoiceRequestMapper(), SubscriptionInvoiceNetworkMapper(), RenewStatusNetworkMapper())
        val out = source.getActiveSubscriptionPlan("token", "b1").toList()
        // Only two come out, because the success with a null payload is dropped.
        assertEquals(2, out.size)
        // assertSame shows that the payload is passed on without mapping.
        assertSame(payload, (out[0] as DataState.Success).data)
        assertEquals(false, (out[1] as DataState.Loading).loading)
    }
}
