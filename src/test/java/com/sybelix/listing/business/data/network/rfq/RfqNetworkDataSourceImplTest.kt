/*
 * Two data sources run over a NetworkCallback proxy whose answer function receives the called
 * method's name and its argument array. The RFQ test captures the request body that createRfq
 * builds from a CreateRfqRequest and checks where each id and form answer lands. The
 * liked-products test feeds a three-state flow and checks that nulls in the success payload become
 * empty text.
 */
package com.sybelix.listing.business.data.network.rfq

import app.form.model.FieldValidationsModel
import app.form.model.FormComponentModel
import app.form.model.NameTranslationModel
import app.mapper3.EntityMapper
import com.sybelix.listing.business.data.network.likeproducts.LikeProductsNetworkDataSourceImpl
import com.sybelix.listing.datasource.network.NetworkCallback
import com.sybelix.listing.datasource.network.models.form.NameTranslation
import com.sybelix.listing.datasource.network.models.likeProducts.LikeNetworkData
import com.sybelix.listing.datasource.network.models.likeProducts.LikeProductsNetworkResponse
import com.sybelix.listing.datasource.network.models.submitRfqForm.SubmitRfqFormNetworkRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import likes.LikeData
import likes.LikeProductsResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import rfq.CreateRfqRequest
import state.LoadingState
import state.Resource
import state.SuccessState
import java.lang.reflect.Proxy

class RfqNetworkDataSourceImplTest {

    /**
     * Every method, whatever its name, returns what answer gives, and the raw argument array is
     * passed along.
     */
    private fun network(answer: (String, Array<Any?>) -> Any): NetworkCallback =
        Proxy.newProxyInstance(
            NetworkCallback::class.java.classLoader, arrayOf(NetworkCallback::class.java)
        ) { _, method, args -> answer(method.name, args) } as NetworkCallback

    @Test
    @Suppress("UNCHECKED_CAST")
    fun createRfqSendsTheFormAnswersAndTheIdsInTheirPlaces() = runBlocking {
        var sent: SubmitRfqFormNetworkRequest? = null
        val source = RfqNetworkDataSourceImpl(network { _, args ->
            sent = args[1] as SubmitRfqFormNetworkRequest
            // A success with an empty string as its payload; createRfq must report it only as
            // SuccessState(true).
            flowOf(SuccessState(""))
        }, EntityMapper(8))
        // For example, field("grade", "A") gives id "id-grade", label "Label grade", key "grade",
        // value "A" and one "hi" translation.
        fun field(key: String, value: String?) = FormComponentModel(
            "id-$key", "Label $key", null, "", "text", FieldValidationsModel(null, null, null, null, null),
            key, null, null, null, null, value, listOf(NameTranslationModel("hi", "नाम"))
        )
        val request = CreateRfqRequest(businessId = "buyer", businessListingId = "listing", sellerId = "seller").apply {
            catalogId = "cat"
            attributes = listOf(field("grade", "A"))
            // Price answers go in their own list, apart from attributes; here the one price answer
            // is null.
            price = listOf(field("price", null))
        }

        val states = source.createRfq("token", request).toList()

        assertEquals(listOf(SuccessState(true)), states)
        val body = sent!!
        // Worked mapping: sellerId "seller" becomes body.businessId, businessId "buyer" becomes
        // createdBusinessId, the listing id goes to bussinessListingId, and the catalog id stays
        // catalogId.
        assertEquals(listOf("seller", "buyer", "listing", "cat"),
            listOf(body.businessId, body.createdBusinessId, body.bussinessListingId, body.catalogId))
        // The single body attribute holds both groups: request.attributes lands in
        // additionalDetails and request.price in basicDetails.
        val attribute = body.attributes.single()
        assertEquals("A", attribute.additionalDetails.single().valueString)
        // A missing answer goes out as an empty string, never as null.
        assertEquals("", attribute.basicDetails.single().valueString)
        // The translation list is carried over, entry by entry, into the network model.
        assertEquals(listOf(NameTranslation("hi", "नाम")), attribute.basicDetails.single().nameTranslation)
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun likedProductsAreMappedWithMissingFieldsAsEmptyText() = runBlocking {
        // Three of the six item fields are null, and all three must become "" in LikeData.
        val response = LikeProductsNetworkResponse(
            "success", "ok", 200, listOf(LikeNetworkData("p1", "Wheat", null, null, "Pune", null))
        )
        // No mapper is given; the test passes only if getLikedProducts does its mapping without
        // it.
        val source = LikeProductsNetworkDataSourceImpl(network { _, _ ->
            flowOf(LoadingState(true), SuccessState(response), LoadingState(false))
        }, null)

        val states = (source.getLikedProducts("token", "cat", "listing", "5") as Flow<Resource<*>>).toList()

        // The loading states pass through, and only the success payload is remapped.
        assertEquals(
            listOf(
                LoadingState(true),
                SuccessState(LikeProductsResponse("success", "ok", 200, listOf(LikeData("p1", "Wheat", "", "", "Pune", "")))),
                LoadingState(false),
            ),
            states,
        )
    }
}
