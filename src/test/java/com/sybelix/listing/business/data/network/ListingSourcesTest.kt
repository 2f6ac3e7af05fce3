/*
 * Four tests drive the order, quote and business listing data sources, three of them through their
 * repositories. Each runs over a ListingRetrofitServiceImpl whose web service is a recording
 * proxy. The answer function receives the called method's name, though each test returns one fixed
 * reply, and two tests reply with a body of just {}. Assertions read the shared sent list in call
 * order: method name, then arguments without the trailing continuation. Then they check the
 * emitted state sequence.
 */
package com.sybelix.listing.business.data.network

import app.form.model.FieldValidationsModel
import app.form.model.FormComponentModel
import app.form.model.NameTranslationModel
import app.negotiation.BuyerNegotiationSubmit
import app.order.model2.OrderListModel
import app.order.model2.RatingReviewRequestSubmit
import app.result.ErrorParser
import com.sybelix.listing.business.data.network.order.OrderNetworkDataSourceImpl
import com.sybelix.listing.business.data.network.order.OrderNetworkMapper
import com.sybelix.listing.business.data.network.quote.QuoteNetworkDataSourceImpl
import com.sybelix.listing.business.data.network.businessesListing.BusinessListingNetworkDataSourceImpl
import com.sybelix.listing.business.repository.BusinessListingRepository
import com.sybelix.listing.datasource.network.models.businessesListing.BusinessListingNetworkResponse
import com.sybelix.listing.datasource.network.models.businessesListing.Data
import app.listing.mapper.ListingMapper
import app.media.MediaUtils
import business.BusinessListing
import com.sybelix.listing.business.repository.OrderRepository
import com.sybelix.listing.business.repository.QuoteRepository
import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import com.sybelix.listing.datasource.network.models.buyerNegotiationSubmit.BuyerNegotiationSubmitNetworkRequest
import com.sybelix.listing.datasource.network.models.form.NameTranslation
import com.sybelix.listing.datasource.network.models.ordersList.OrderData
import com.sybelix.listing.datasource.network.models.ordersList.OrderListNetworkResponse
import com.sybelix.listing.datasource.network.models.ordersList.request.ReviewRatingRequest
import com.sybelix.listing.datasource.network.retrofit.ListingWebServices
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response
import retrofit2.Retrofit
import state.LoadingState
import state.SuccessState
import java.lang.reflect.Proxy

/**
 * The business listing, order and quote sources call the listing web service through ListingRetrofitServiceImpl and
 * hand the screens mapped states: order rows as OrderListModel, a review or a buyer negotiation as
 * the request body the server expects, a submit as SuccessState(true).
 */
class ListingSourcesTest {

    /**
     * Filled by the proxy in call order. JUnit makes a new instance for each test, so the list
     * starts empty every time.
     */
    private val sent = ArrayList<Any?>()

    private fun service(answer: (String) -> Any) = ListingRetrofitServiceImpl(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ListingWebServices::class.java)) { _, m, args ->
            sent += m.name; sent.addAll(args.dropLast(1))
            // The answer is chosen by method name, so one service could give different replies to
            // different calls.
            answer(m.name)
        } as ListingWebServices,
        ErrorParser(Retrofit.Builder().baseUrl("http://localhost/").build())
    )

    /**
     * A success whose body is {} with no media type. The rating and negotiation calls get only
     * this and must still end in SuccessState(true).
     */
    private val ok: Response<ResponseBody> = Response.success(ResponseBody.create(null, "{}"))

    @Test
    fun orderRowsReachTheScreenAsOrderListModels() = runBlocking {
        // OrderListModel receives these values as id, oId, createdAt, then the rest in the order
        // written here.
        val row = OrderData(createdAt = "2026-12-01", id = "o1", oId = "ORD-7", listingName = "Wheat", orderTotalPrice = 1500.0,
            price = "30", quantity = "50", sellerName = "Ravi", status = "Placed", listingLocation = "Indore", deliveryTime = 4)
        val source = OrderNetworkDataSourceImpl(service { Response.success(OrderListNetworkResponse(listOf(row), "ok", "success", 200)) }, OrderNetworkMapper())

        val states = OrderRepository(source).getOrderList("tok", "b1", "Placed").toList()

        // The status filter "Placed" goes out as the last argument, after the token and business
        // id.
        assertEquals(listOf("getOrderList", "tok", "b1", "Placed"), sent)
        assertEquals(listOf(LoadingState(true),
            SuccessState(arrayListOf(OrderListModel("o1", "ORD-7", "2026-12-01", "Wheat", 1500.0, "30", "50", "Ravi", "Placed", "Indore", 4))),
            LoadingState(false)), states)
    }

    @Test
    fun reviewGoesOutAsTheRequestBodyAndSucceedsAsTrue() = runBlocking {
        val source = OrderNetworkDataSourceImpl(service { ok }, OrderNetworkMapper())

        val states = source.reviewsRatings("tok", RatingReviewRequestSubmit("l1", "b1", "q1", 4.5f, "good")).toList()

        // Worked mapping: RatingReviewRequestSubmit("l1", "b1", …) goes out as
        // ReviewRatingRequest("b1", "l1", …), with the first two ids swapped. The rating 4.5f and
        // the text pass through unchanged.
        assertEquals(listOf("reviewsRatings", "tok", ReviewRatingRequest("b1", "l1", "q1", 4.5f, "good")), sent)
        assertEquals(listOf(LoadingState(true), SuccessState(true), LoadingState(false)), states)
    }

    @Test
    fun buyerNegotiationSendsTheFilledFormAndSucceedsAsTrue() = runBlocking {
        // One field with value array [12, "kg"], value string "30" and one translation under "hi";
        // most of its other optional slots are null.
        val field = FormComponentModel("f1", "Price", null, "", "text", FieldValidationsModel(true, null, null, null, null), "price",
            null, null, listOf(12, "kg"), null, "30", listOf(NameTranslationModel("hi", "Daam")))
        // Only the service is given; the test passes only if the submit path touches none of the
        // six null collaborators.
        val source = QuoteNetworkDataSourceImpl(service { ok }, null, null, null, null, null, null)

        val states = QuoteRepository(source).submitBuyerNegotiationForm("tok",
            BuyerNegotiationSubmit(mutableListOf(field), rfqId = null, additionalNote = "asap", quoteId = "q9")).toList()

        // The request body is the third recorded entry, after the method name and the token.
        val request = sent[2] as BuyerNegotiationSubmitNetworkRequest
        assertEquals(listOf("submitBuyerNegotiationForm", "tok"), sent.take(2))
        // A null rfqId goes out as "".
        assertEquals("", request.rfqId)
        assertEquals(listOf("asap", "q9"), listOf(request.additionalNote, request.quoteId))
        val sentField = request.attributes.single()!!
        // Worked mapping: the Int 12 in the value array becomes the string "12", valueBoolean
        // arrives as false, the value string "30" is kept, and the dependency field stays null.
        assertEquals(listOf("f1", "Price", "text", "price", listOf("12", "kg"), false, "30", null),
            listOf(sentField.id, sentField.name, sentField.fieldType, sentField.fieldKey, sentField.valueArray,
                sentField.valueBoolean, sentField.valueString, sentField.fieldDependendent))
        assertEquals(listOf(NameTranslation("hi", "Daam")), sentField.nameTranslation)
        assertEquals(listOf(LoadingState(true), SuccessState(true), LoadingState(false)), states)
    }

    @Test
    fun homeListingsAskForFiveAndArriveAsBusinessListings() = runBlocking {
        // The second and eighth fields are null, and the rating is 4.5f.
        val row = Data("Indore", null, "l1", "Wheat", "30", "30/kg", 4.5f, null, "12", "Ravi Traders", "b1", "Active", true)
        val source = BusinessListingNetworkDataSourceImpl(service { Response.success(BusinessListingNetworkResponse(listOf(row), "ok", "success", 200)) },
            ListingMapper(2), MediaUtils())

        val states = BusinessListingRepository(source).getBusinessesListing("tok").toList()

        // Page 1 and size 5 come from the code under test, not the caller, which passes only the
        // token. take(4) leaves any later arguments unchecked.
        assertEquals(listOf("getBusinessesListing", "tok", 1, 5), sent.take(4))
        // The null second field becomes 0 and the null eighth field becomes ""; every other value
        // passes through unchanged.
        assertEquals(listOf(LoadingState(true),
            SuccessState(listOf(BusinessListing("Indore", 0, "l1", "Wheat", "30", "30/kg", 4.5f, "", "12", "Ravi Traders", "b1", "Active", true))),
            LoadingState(false)), states)
    }
}
