/*
 * Runs CommoditiesRepository over the real network data source. The service is a recording proxy
 * that answers every call with loading, a "done" success and loading off.
 */
package com.sybelix.common.business.repository

import app.mapper2.EntityMapper
import app.result.LoadingState
import app.result.ResultSuccess
import com.sybelix.common.datasource.network.mappers.CommonNetworkMappers
import com.sybelix.common.business.data.network.commodities.CommoditiesNetworkDataSourceImpl
import com.sybelix.common.datasource.network.CommonRetrofitService
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** Favourite calls reach the service under its own names with the caller's values; a success reports only that it succeeded. */
class CommoditiesRepositoryTest {

    /**
     * One entry per service call: its name, then its arguments.
     */
    private val calls = mutableListOf<List<Any?>>()

    private val service = Proxy.newProxyInstance(
        CommonRetrofitService::class.java.classLoader, arrayOf(CommonRetrofitService::class.java)
    ) { _, method, args ->
        calls.add(listOf(method.name) + args.orEmpty())
        flowOf(LoadingState(true), ResultSuccess("done"), LoadingState(false))
    } as CommonRetrofitService

    private val repository = CommoditiesRepository(
        CommoditiesNetworkDataSourceImpl(service, CommonNetworkMappers, CommonNetworkMappers, EntityMapper(), EntityMapper())
    )

    @Test
    fun deleteAndUpdateFavoriteUseTheServiceCalls() {
        val deleted = runBlocking { repository.deleteFavorite("token", "c-1").toList() }
        // Each runBlocking collects its flow to the end, so the delete call is recorded before the
        // update call.
        val updated = runBlocking { repository.updateFavorite("token", arrayListOf("c-1", "c-2")).toList() }

        assertEquals(
            listOf(
                listOf<Any?>("deleteFavorite", "token", "c-1"),
                listOf<Any?>("updateFavorite", "token", arrayListOf("c-1", "c-2"))
            ),
            calls
        )
        // The "done" payload is replaced by true, while the loading states pass through unchanged
        // and in order.
        val expected = listOf(LoadingState(true), ResultSuccess(true), LoadingState(false))
        assertEquals(expected, deleted)
        assertEquals(expected, updated)
    }
}
