/*
 * Drives two trade-request data sources against a fake Retrofit service and checks both sides of
 * each call: the network body built from the domain request, and the Resource states built from
 * the network answer. A shared helper wraps a dynamic proxy of TradingWebServices in
 * TradingRetrofitServiceImpl. Every proxied call records its second argument and answers with a
 * successful Response holding a canned body. Seller offers go through TradeRequestOfferImpl, while
 * rejections and cancellations go through CancelRejectRequestDataSourceImpl. Each flow is
 * collected to a list before the assertions run.
 */
package com.sybelix.trading.business.data.network.tradeRequestOffer

import app.media.MediaUtils
import app.result.ErrorParser
import app.result2.LoadingState
import app.result2.Success
import app.trade.cancel.CancelTradeRequest
import com.google.gson.Gson
import com.sybelix.trading.business.data.network.tradeRequest.cancel.CancelRejectRequestDataSourceImpl
import com.sybelix.trading.business.domain.model.tradeRequest.cancel.CancelTradeRequestResponse
import com.sybelix.trading.business.domain.model.tradeRequestSell.CreateSellerTradeResponse
import com.sybelix.trading.business.domain.model.tradeRequestSell.CreateTradeRequestSeller
import com.sybelix.trading.business.domain.model.tradeRequestSell.TradeShipmentPlanDomain
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import com.sybelix.trading.datasource.network.models.tradeRequest.cancel.CancelTradeRequestNetwork
import com.sybelix.trading.datasource.network.models.tradeRequest.cancel.CancelTradeRequestNetworkResponse
import com.sybelix.trading.datasource.network.models.traderequestSell.CreateSellerTradeRequestNetwork
import com.sybelix.trading.datasource.network.models.traderequestSell.CreateSellerTradeRequestNetworkResponse
import com.sybelix.trading.datasource.network.models.traderequestSell.TradeShipmentPlan
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Seller trade requests and rejections: the body each sends and the result each maps back. */
class TradeRequestSourcesTest {

    /**
     * Holds the bodies the fake service receives. JUnit 4 creates a new test class instance for
     * each test method, so each test starts with an empty list and sent.single() sees only its own
     * call.
     */
    private val sent = mutableListOf<Any?>()

    /**
     * Every proxied method, whatever its name, stores args[1] and returns
     * Response.success(answer), so the tests rely on the body being the second argument, after the
     * token. The ErrorParser gets a Retrofit built with a Gson converter and a base URL under the
     * reserved .invalid domain.
     */
    private fun service(answer: Any): TradingRetrofitServiceImpl = TradingRetrofitServiceImpl(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TradingWebServices::class.java)) { _, _, args ->
            sent.add(args[1]); Response.success(answer)
        } as TradingWebServices,
        ErrorParser(Retrofit.Builder().baseUrl("https://example.invalid/").addConverterFactory(GsonConverterFactory.create()).build()))

    @Test
    fun sellerTradeRequestSendsTheOfferAndKeepsOnlyTheStatus() = runBlocking {
        // Both MediaUtils arguments are plain instances. The fake answers with status "success",
        // message "sent" and code 201.
        val source = TradeRequestOfferImpl(service(CreateSellerTradeRequestNetworkResponse("success", "sent", 201)), MediaUtils(), MediaUtils())
        val request = CreateTradeRequestSeller(10, 25.5, listOf(TradeShipmentPlanDomain(1, "week", 2, 10)), "kg",
            "lead-from", "lead-to", "biz", "Seller Co", "Buyer Co")
        @Suppress("UNCHECKED_CAST")
        val states = (source.createSellerTradeRequest("t", request) as Flow<Any?>).toList()

        // Each domain field must reach the network body unchanged and in the same position,
        // including the shipment plan (1, "week", 2, 10).
        assertEquals(CreateSellerTradeRequestNetwork(10, 25.5, listOf(TradeShipmentPlan(1, "week", 2, 10)), "kg",
            "lead-from", "lead-to", "biz", "Seller Co", "Buyer Co"), sent.single())
        // The success sits between a loading start and a loading end. The network response's three
        // values carry over unchanged to CreateSellerTradeResponse.
        assertEquals(listOf(LoadingState(true), Success(CreateSellerTradeResponse("success", "sent", 201)), LoadingState(false)), states)
    }

    @Test
    fun rejectionIsSentAsRejectAndMapsTheTradeRequest() = runBlocking {
        // Gson builds the canned answer from JSON the same way the live converter would. Here
        // EMDAmount is the whole number 50 and priceperunit is 25.
        val answer = Gson().fromJson("""{"status":"success","message":"rejected","statusCode":200,"data":{"_id":"TR1",
            "quantity":10,"priceperunit":25,"shipmentPlan":[{"days":3,"lots":2}],"measurementunit":"kg","fromTradeLeadId":"a",
            "toTradeLeadId":"b","direction":"in","status":"rejected","shipmentPlanStatus":"none","EMDAmount":50,
            "fromCompanyName":"A","toCompanyName":"B","isDraft":false,"isDeleted":false,"createdAt":"c","updatedAt":"u","__v":0}}""",
            CancelTradeRequestNetworkResponse::class.java)
        val source = CancelRejectRequestDataSourceImpl(service(answer), MediaUtils(), MediaUtils())
        // Only the id and businessId are named, so the second argument keeps its default.
        val states = source.cancelRejectTradeRequest("t", CancelTradeRequest("TR1", businessId = "biz")).toList()

        // With that default, the body sent to the service carries "reject" between the id and the
        // business id.
        assertEquals(CancelTradeRequestNetwork("TR1", "reject", "biz"), sent.single())
        // states[1] is the Success that follows the first loading state, and its data is the
        // mapped CancelTradeRequestResponse.
        val mapped = (states[1] as Success<*>).data as CancelTradeRequestResponse
        assertEquals("rejected", mapped.message)
        assertEquals("TR1", mapped.data._id)
        // The JSON key EMDAmount lands in eMDAmount, and the integer 50 reads back as 50.0.
        assertEquals(50.0, mapped.data.eMDAmount, 0.0)
        assertEquals(2, mapped.data.shipmentPlan.single().lots)
    }

    @Test
    fun ownRequestIsSentAsCancelAndAFractionalPriceMaps() = runBlocking {
        val answer = Gson().fromJson("""{"status":"success","message":"cancelled","statusCode":200,"data":{"_id":"TR2",
            "quantity":30,"priceperunit":2150.5,"shipmentPlan":[],"measurementunit":"Quintal","fromTradeLeadId":"a","toTradeLeadId":"b",
            "direction":"out","status":"Cancelled","shipmentPlanStatus":"Pending","EMDAmount":1290.3,"fromCompanyName":"A",
            "toCompanyName":"B","isDraft":false,"isDeleted":false,"createdAt":"c","updatedAt":"u","__v":0}}""",
            CancelTradeRequestNetworkResponse::class.java)
        val source = CancelRejectRequestDataSourceImpl(service(answer), MediaUtils(), MediaUtils())
        // Here "cancel" is passed explicitly and must reach the body exactly as given.
        val states = source.cancelRejectTradeRequest("t", CancelTradeRequest("TR2", "cancel", "biz")).toList()

        assertEquals(CancelTradeRequestNetwork("TR2", "cancel", "biz"), sent.single())
        // Comparing through toString checks that 2150.5 survives mapping with its fraction intact,
        // whatever numeric type priceperunit has.
        assertEquals("2150.5", ((states[1] as Success<*>).data as CancelTradeRequestResponse).data.priceperunit.toString())
    }
}
