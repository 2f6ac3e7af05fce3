/*
 * Checks that ViewReceivedTradeRequestImpl, used through the ViewTradeRequestDataSource interface,
 * builds the add-shipment-plan body from the domain request and passes the service's answer on. A
 * dynamic proxy stands in for TradingWebServices. It fails unless the method called is
 * addShipmentPlanToTradeRequest, and it records the token and the body so both can be compared
 * once the flow has been collected.
 */
package com.sybelix.trading.business.data.network.viewTradeRequest

import app.result.ErrorParser
import app.result2.Success
import com.google.gson.Gson
import com.sybelix.trading.business.domain.model.tradeRequestSell.TradeShipmentPlanDomain
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import com.sybelix.trading.datasource.network.models.shipmentplantraderequest.AddingShipmentPlanRequest
import com.sybelix.trading.datasource.network.models.shipmentplantraderequest.AddingShipmentPlanResponse
import com.sybelix.trading.datasource.network.models.traderequestSell.TradeShipmentPlan
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import trade.shipment.AddingShipmentPlanRequestDomain

/** The trade request data source behind the graph's viewTradeRequestDataSource. */
class ViewReceivedTradeRequestImplTest {

    @Test
    fun shipmentPlanIsSentAsCreatedWithThePlansInOrderAndTheAnswerPassesOn() = runBlocking {
        val sent = mutableListOf<Any?>()
        val body = Gson().fromJson("""{"message":"ok","status":"success","statusCode":200}""", AddingShipmentPlanResponse::class.java)
        val web = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TradingWebServices::class.java)) { _, m, args ->
            assertEquals("addShipmentPlanToTradeRequest", m.name)
            // args[0] is the token and args[1] is the request body, so one call leaves exactly two
            // entries in sent.
            sent += args[0]; sent += args[1]
            Response.success(body)
        } as TradingWebServices
        val parser = ErrorParser(Retrofit.Builder().baseUrl("https://example.invalid/").addConverterFactory(GsonConverterFactory.create()).build())
        // A plain Any() fills the second constructor argument.
        val source: ViewTradeRequestDataSource = ViewReceivedTradeRequestImpl(TradingRetrofitServiceImpl(web, parser), Any())
        // The two plans are listed 2 then 1, so any reordering during mapping would show up in the
        // body.
        val plans = listOf(TradeShipmentPlanDomain(2, "Week", 3, 40), TradeShipmentPlanDomain(1, "Day", 5, 60))

        val states = source.addingShipmentPlanToTradeRequest("Bearer t", AddingShipmentPlanRequestDomain("TR1", plans, "B1")).toList()

        // The token reaches the service exactly as passed, with nothing added or removed.
        assertEquals("Bearer t", sent[0])
        assertEquals(
            AddingShipmentPlanRequest("TR1", "B1", "Created", listOf(TradeShipmentPlan(2, "Week", 3, 40), TradeShipmentPlan(1, "Day", 5, 60))),
            sent[1]
        )
        // This checks membership rather than list equality, so the success value is fixed but the
        // loading states around it are not.
        assertTrue(Success(body) in states)
    }
}
