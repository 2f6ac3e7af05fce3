/*
 * Tests BusinessUnitClientNetworkDataSourceImpl against a QcRetrofitService proxy that records
 * each call's method name and arguments in calls. The proxy answers every call with a canned
 * response wrapped in loading states. getAllClients must pass the token and the unit and business
 * ids unchanged, and must map the network list and its default client into a ClientListResponse.
 * createBusinessUnitClient must map the request's address into the network request and return the
 * new id. A second proxy that only emits an Error shows a failure coming through alone.
 */
package com.sybelix.qc.business.data.network.buClient

import app.businessunit.Address
import app.businessunit.BUAddClientRequest
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import businessunit.BUAddClientResponse
import client.ClientListResponse
import com.sybelix.qc.datasource.network.QcRetrofitService
import com.sybelix.qc.datasource.network.models.buAddClient.request.BUAddClientNetworkRequest
import com.sybelix.qc.datasource.network.models.buAddClient.response.BUAddClientNetworkResponse
import com.sybelix.qc.datasource.network.models.buGetClientList.ClientList
import com.sybelix.qc.datasource.network.models.buGetClientList.Data
import com.sybelix.qc.datasource.network.models.buGetClientList.GetClientListNetworkResponse
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import mapper.EntityMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import requestmapper.BUAddClientRequestMapper
import java.lang.reflect.Proxy
import com.sybelix.qc.datasource.network.models.buAddClient.response.Address as AddedAddress
import com.sybelix.qc.datasource.network.models.buAddClient.response.Data as AddedData
import com.sybelix.qc.datasource.network.models.buGetClientList.Address as ListAddress

/** The QC client source: the client list of a business unit and adding a client. */
class BusinessUnitClientNetworkDataSourceImplTest {

    /**
     * Each entry is the method name followed by that call's arguments. The tests take single(), so
     * exactly one service call is expected.
     */
    private val calls = mutableListOf<List<Any?>>()

    /**
     * answer sits in a Success between LoadingState(true) and LoadingState(false), so states[1] is
     * the mapped payload and states[2] the end of loading.
     */
    private fun source(answer: Any) = BusinessUnitClientNetworkDataSourceImpl(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(QcRetrofitService::class.java)) { _, method, args ->
            calls += listOf(method.name) + args.toList()
            flowOf(LoadingState(true), Success(answer), LoadingState(false))
        } as QcRetrofitService,
        BUAddClientRequestMapper(),
        EntityMapper(),
        EntityMapper(),
    )

    private fun client(id: String, name: String) =
        ClientList(ListAddress("Market yard", "Shop 4", 411001), "unit-1", "biz-1", "c", id, name, "u", 0)

    @Test
    fun clientListOfAUnitComesWithItsSelfClient() {
        val answer = GetClientListNetworkResponse(
            Data(listOf(client("c1", "Rao Traders")), client("self", "My firm")), "ok", "success", 200,
        )

        val states = runBlocking { source(answer).getAllClients("token", "unit-1", "biz-1").toList() }

        // The arguments reach the service in the order given, unchanged.
        assertEquals(listOf("getAllClients", "token", "unit-1", "biz-1"), calls.single())
        val list = (states[1] as Success).data as ClientListResponse
        assertEquals(listOf("c1"), list.clientList.map { it._id })
        assertEquals("Shop 4", list.clientList[0].addressClient.line1)
        assertEquals("Market yard", list.clientList[0].addressClient.area)
        assertEquals("My firm", list.default.name)
        assertEquals(LoadingState(false), states[2])
    }

    @Test
    fun addingAClientSendsLine1AsAddressLine1AndReturnsTheNewId() {
        val answer = BUAddClientNetworkResponse(
            AddedData(AddedAddress("Market yard", "Shop 4", 411001), "unit-1", "c", "new-1", "Rao Traders", "u", 0),
            "ok", "success", 201,
        )
        val request = BUAddClientRequest(Address("Market yard", "Shop 4", 411001), "unit-1", "Rao Traders")

        val states = runBlocking { source(answer).createBusinessUnitClient("token", request).toList() }

        // Index 2 is the request: index 0 is the method name and index 1 the token.
        val sent = calls.single()[2] as BUAddClientNetworkRequest
        // The request's line1 "Shop 4" becomes addressLine1, and its area "Market yard" becomes
        // addressLine2.
        assertEquals("Shop 4", sent.address.addressLine1)
        assertEquals("Market yard", sent.address.addressLine2)
        assertEquals("unit-1", sent.businessunitId)
        assertEquals("new-1", ((states[1] as Success).data as BUAddClientResponse)._id)
    }

    @Test
    fun aFailedCallStaysAnError() {
        val failure = IllegalStateException("offline")
        val source = BusinessUnitClientNetworkDataSourceImpl(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(QcRetrofitService::class.java)) { _, _, _ ->
                flowOf(Error(failure))
            } as QcRetrofitService,
            BUAddClientRequestMapper(), EntityMapper(), EntityMapper(),
        )

        val states = runBlocking { source.getAllClients("token", "unit-1", "biz-1").toList() }

        // The Error is emitted unchanged, and no loading states are added around it.
        assertEquals(listOf(Error(failure)), states)
    }
}
