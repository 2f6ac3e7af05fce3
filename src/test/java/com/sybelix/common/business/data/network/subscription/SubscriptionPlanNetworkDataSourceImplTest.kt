/*
 * Runs SubscriptionPlanNetworkDataSourceImpl against a reflection proxy that records every call
 * and answers with loading, one count response and loading again. The first test checks the call's
 * name and arguments and the mapped count; the second calls the history mapper directly on a
 * single item.
 */
package com.sybelix.common.business.data.network.subscription

import app.result.LoadingState
import app.result.ResultSuccess
import app.subscription.SubscriptionCount
import com.sybelix.common.datasource.network.mappers.CommonNetworkMappers
import com.sybelix.common.datasource.network.CommonRetrofitService
import com.sybelix.common.datasource.network.models.subscriptionCount.Data
import com.sybelix.common.datasource.network.models.subscriptionCount.SubscriptionCountNetworkResponse
import com.sybelix.common.datasource.network.models.subscriptionHistory.SubscriptionHistoryData
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** The subscription count reaches the screens by field name, in the order the service sent its states. */
class SubscriptionPlanNetworkDataSourceImplTest {

    /**
     * Each entry is the method name followed by its arguments, so a wrong argument order fails the
     * equality check.
     */
    private val calls = mutableListOf<List<Any?>>()

    private val service = Proxy.newProxyInstance(
        CommonRetrofitService::class.java.classLoader, arrayOf(CommonRetrofitService::class.java)
    ) { _, method, args ->
        calls.add(listOf(method.name) + args.orEmpty())
        flowOf(
            LoadingState(true),
            ResultSuccess(SubscriptionCountNetworkResponse(Data(5, "plan-1", 3, 2), "ok", "success", 200)),
            LoadingState(false)
        )
    } as CommonRetrofitService

    @Test
    fun countIsMappedByNameAndStatesKeepTheirOrder() {
        val source = SubscriptionPlanNetworkDataSourceImpl(service, CommonNetworkMappers, SubscriptionHistoryResponseMapper())

        // runBlocking collects the whole flow, so all three states are in the list before the
        // assertions run.
        val states = runBlocking { source.getSubscriptionCount("token", "biz-1").toList() }

        assertEquals(listOf(listOf<Any?>("getSubscriptionCount", "token", "biz-1")), calls)
        assertEquals(
            listOf(
                LoadingState(true),
                ResultSuccess(SubscriptionCount(_id = "plan-1", businessListingRemainingCount = 5, qcReportsRemainingCount = 3, subscriptionCount = 2)),
                LoadingState(false)
            ),
            states
        )
    }

    @Test
    fun historyItemWithoutCountsShowsZero() {
        val item = SubscriptionHistoryResponseMapper().mapFromEntity(
            SubscriptionHistoryData("s-1", "Gold", 499.0, "2024-01-02", "QC", 30, null, 7)
        )
        // The null in the second-to-last slot comes out as 0, while 7 passes through as listCount.
        assertEquals(0, item.qcCount)
        assertEquals(7, item.listCount)
        assertEquals("s-1", item._id)
    }
}
