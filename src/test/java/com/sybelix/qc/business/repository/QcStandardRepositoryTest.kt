/*
 * Drives QcStandardRepository against a source that logs each call's arguments and replays loading
 * and then Success. The delete call is the exception: it emits loading and then throws. The list
 * test checks argument order for two calls made one after the other on the same repository. The
 * delete test checks that a throw in the middle of a flow ends in a single Error that holds that
 * very exception.
 */
package com.sybelix.qc.business.repository

import app.quality.CreateQualityStandardRequest
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import app.validation.ValidateCommodityStandardRequest
import com.sybelix.qc.business.data.network.qcStandard.QcStandardSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** QcStandardRepository hands its arguments to the source in the service's order and turns a throw into Error. */
class QcStandardRepositoryTest {

    /**
     * The source appends to this in call order. calls[0] and calls[1] in the list test rely on the
     * two calls being collected one after the other.
     */
    private val calls = mutableListOf<List<Any?>>()
    private val broken = IllegalStateException("socket closed")

    private val source = object : QcStandardSource {
        // Unlike deleteMyStandard, these methods log their arguments as soon as they are called,
        // before the flow is collected.
        private fun record(vararg args: Any?): Flow<UiState> {
            calls += args.toList()
            return flowOf(LoadingState(true), Success("body"))
        }

        override fun getQcStandardList(
            userId: String, commodityId: String, commodityVariantId: String, businessId: String,
            searchString: String, activeStatus: Boolean,
        ) = record(userId, commodityId, commodityVariantId, businessId, searchString, activeStatus)
        override fun createQcStandard(businessId: String, request: CreateQualityStandardRequest) = record(businessId, request)
        override fun getMyQcStandards(
            userId: String, commodityId: String, commodityVariantId: String, businessId: String, activeStatus: Boolean,
        ) = record(userId, commodityId, commodityVariantId, businessId, activeStatus)
        override fun updateQcStandard(businessId: String, qcStandardId: String, request: CreateQualityStandardRequest) =
            record(businessId, qcStandardId, request)
        override fun validateCommodityAndStandard(businessId: String, request: ValidateCommodityStandardRequest) =
            record(businessId, request)
        override fun getAllQualityParameters(userId: String) = record(userId)
        // The delete call fails after its loading state.
        override fun deleteMyStandard(userId: String, qcStandardId: String): Flow<UiState> = flow {
            // This is logged inside the flow builder, so it happens only on collection.
            // calls.single() therefore also shows that the flow was collected exactly once.
            calls += listOf(userId, qcStandardId)
            emit(LoadingState(true))
            throw broken
        }
    }

    /**
     * Built once per test instance over the recording source, so each test starts with an empty
     * call log.
     */
    private val repository = QcStandardRepository(source)

    @Test
    fun listCallsKeepTheServiceOrderAndRelayStates() = runBlocking {
        // The arguments are expected to reach getQcStandardList in the same positions they are
        // given here: userId, commodityId, commodityVariantId, businessId, searchString and then
        // activeStatus.
        val states = repository.getQcStandards("tok", "variant", "biz", "rice", "active", true).toList()
        // Five arguments are recorded, which only fits getMyQcStandards, so fetchQcStandards is
        // expected to call that method. Its states are collected only to make the call happen.
        repository.fetchQcStandards("tok", "biz", "wheat", "mine", false).toList()

        assertEquals(listOf(LoadingState(true), Success("body")), states)
        assertEquals(listOf("tok", "variant", "biz", "rice", "active", true), calls[0])
        assertEquals(listOf("tok", "biz", "wheat", "mine", false), calls[1])
    }

    @Test
    fun aThrowingSourceEndsInOneError() = runBlocking {
        val states = repository.deleteMyStandard("tok", "std-7").toList()

        assertEquals(listOf("tok", "std-7"), calls.single())
        // Exactly two states are expected: the source's loading state and one Error. No extra
        // loading state and no second error may follow the throw.
        assertEquals(2, states.size)
        assertEquals(LoadingState(true), states[0])
        // The identity check (===) proves the Error wraps the thrown object itself, not another
        // exception with the same message.
        assertTrue(states[1] is Error && (states[1] as Error).exception === broken)
    }
}
