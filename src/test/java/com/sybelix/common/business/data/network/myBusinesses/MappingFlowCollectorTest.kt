/*
 * Feeds result states straight into MappingFlowCollector and records what it forwards downstream,
 * in order. Loading states go on unchanged, success payloads are replaced by their mapped domain
 * model, and errors keep their original exception object. One test uses the app.result family with
 * a business list and the other uses the app.result2 family with a seller trade response.
 */
package com.sybelix.common.business.data.network.myBusinesses

import app.business2.Address2
import app.mapper2.EntityMapper
import app.result.LoadingState
import app.result.ResultSuccess
import app.result2.Error
import app.result2.Success
import com.sybelix.common.datasource.network.CommonRetrofitService
import com.sybelix.common.datasource.network.models.myBusinesses.Addres
import com.sybelix.common.datasource.network.models.myBusinesses.Data
import com.sybelix.common.datasource.network.models.myBusinesses.MyBusinessesListNetworkResponse
import com.sybelix.trading.business.domain.model.tradeRequestSell.CreateSellerTradeResponse
import com.sybelix.trading.datasource.network.models.traderequestSell.CreateSellerTradeRequestNetworkResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class MappingFlowCollectorTest {
    private val emitted = mutableListOf<Any>()
    /**
     * Collects every forwarded value in emission order, so indexes 0 and 1 below match the first
     * and second emit.
     */
    private val downstream = FlowCollector<Any> { emitted.add(it) }

    @Test
    fun businessListSuccessIsMapped_loadingPassesThrough() = runBlocking {
        // Any call on this service returns null.
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommonRetrofitService::class.java)) { _, _, _ -> null } as CommonRetrofitService
        val collector = MappingFlowCollector(downstream, MyBusinessesNetworkDataSourceImpl(service, EntityMapper()), 0)
        val address = Addres("Ward 4", "Pune", null, "Office", "Near mandi", "12 Market Rd", 411001, "MH")
        val business = Data(address, listOf("Trader"), "c", "u1", "2020-01-01", "d", null, "b1", true, false, null, "Agro One", null, "u", 0)

        collector.emit(LoadingState(true))
        collector.emit(ResultSuccess(MyBusinessesListNetworkResponse(listOf(business), "ok", "success", 200)))

        assertEquals(LoadingState(true), emitted[0])
        val mapped = ((emitted[1] as ResultSuccess).data as List<*>).single() as app.business2.MyBusinesses
        // The network address's null third field ends up as the last field of Address2, so the
        // mapping places fields by meaning rather than copying them by position.
        assertEquals(Address2("Ward 4", "Pune", "Office", "Near mandi", "12 Market Rd", 411001, "MH", null), mapped.address)
        assertEquals(listOf("b1", "Agro One"), listOf(mapped.id, mapped.displayName))
    }

    @Test
    fun sellerTradeSuccessKeepsStatusMessageAndCode_errorKeepsItsException() = runBlocking {
        // Any() takes the data source's place and the third argument is 5, so this mapping works
        // from the payload alone.
        val collector = MappingFlowCollector(downstream, Any(), 5)
        val failure = IllegalStateException("down")

        collector.emit(Success(CreateSellerTradeRequestNetworkResponse("success", "created", 201)))
        collector.emit(Error(failure))

        assertEquals(Success(CreateSellerTradeResponse("success", "created", 201)), emitted[0])
        // assertSame rather than assertEquals: the forwarded error must hold the same exception
        // instance, not an equal one.
        assertSame(failure, (emitted[1] as Error).exception)
    }
}
