/*
 * Checks that CreateListingFormRepository hands its arguments to the network data source in the
 * same order and passes on every state the source emits. The fake source records each call's
 * arguments in calls and returns fixed flows. Methods the tests don't use return emptyFlow. toList
 * collects each flow to its end.
 */
package com.sybelix.listing.business.repository

import app.listing.SubmitListingRequest
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.listing.business.data.network.createListingForm.CreateListingFormNetworkDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import state.LoadingState
import state.Resource
import state.SuccessState

class CreateListingFormRepositoryTest {
    /**
     * Exceptions compare by identity, so the fake and the expected list must share this one
     * instance.
     */
    private val error = Exception("taken")

    /**
     * Inner, so the fake can reach the shared error.
     */
    private inner class FakeSource : CreateListingFormNetworkDataSource {
        val calls = mutableListOf<List<Any?>>()
        override fun getCatalogForm(accessToken: String, catalogId: String, categoryIds: List<String>): Flow<Resource<*>> {
            calls += listOf(accessToken, catalogId, categoryIds)
            // Three states, so the repository must forward the trailing LoadingState(false) as
            // well, not stop at the success.
            return flowOf(LoadingState(true), SuccessState("form"), LoadingState(false))
        }
        override fun getMyListingUpdateForm(accessToken: String, listingId: String): Flow<Resource<*>> = emptyFlow()
        override fun getContactPerson(accessToken: String, businessId: String, contactId: String, userType: String): Flow<Resource<*>> = emptyFlow()
        override fun generateOtp(mobileNumber: String): Flow<ViewState> = emptyFlow()
        override fun checkMobileNumber(mobilePrefix: String, mobileNumber: String): Flow<ViewState> {
            calls += listOf(mobilePrefix, mobileNumber)
            return flowOf(ResultError(error), ResultSuccess("free"))
        }
        override fun createBusinessListing(accessToken: String, submitListingRequest: SubmitListingRequest): Flow<Resource<*>> = emptyFlow()
    }

    @Test
    fun catalogFormSendsLanguageBeforeCategoriesAndForwardsEveryState() = runBlocking {
        val source = FakeSource()
        // "English" is passed second and must arrive in the source's catalogId slot, with the
        // category list after it.
        val states = CreateListingFormRepository(source).getCatalogForm("token", "English", listOf("c1", "c2")).toList()
        // One entry means one source call per repository call, with the arguments unchanged.
        assertEquals(listOf(listOf("token", "English", listOf("c1", "c2"))), source.calls)
        assertEquals(listOf(LoadingState(true), SuccessState("form"), LoadingState(false)), states)
    }

    @Test
    fun mobileCheckForwardsViewStates() = runBlocking {
        val source = FakeSource()
        val states = CreateListingFormRepository(source).checkMobileNumber("+91", "9876543210").toList()
        assertEquals(listOf(listOf("+91", "9876543210")), source.calls)
        // The error comes before the success, so the repository must not stop at, or drop, the
        // first error.
        assertEquals(listOf(ResultError(error), ResultSuccess("free")), states)
    }
}
