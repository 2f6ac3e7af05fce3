/*
 * Exposes quality-standard operations (create, update, delete, validate, listing and parameter
 * lookup) by calling the matching source method with the caller's arguments unchanged and wrapping
 * the returned flow with asErrorState. No state is held beyond the source reference, so calls are
 * independent of one another.
 */
package com.sybelix.qc.business.repository

import app.quality.CreateQualityStandardRequest
import app.validation.ValidateCommodityStandardRequest
import app.result22.Error
import app.result22.UiState
import com.sybelix.qc.business.data.network.qcStandard.QcStandardSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * Every call returns the source's cold flow of states (loading, then the result); an exception
 * thrown by the source becomes one Error instead of propagating.
 */
class QcStandardRepository(private val qcStandardNetworkDataSource: QcStandardSource) {

    fun createQcStandard(
        authToken: String,
        createQualityStandardRequest: CreateQualityStandardRequest
    ): Flow<UiState> =
        qcStandardNetworkDataSource.createQcStandard(authToken, createQualityStandardRequest).asErrorState()

    /**
     * Delegates to the source's validateCommodityAndStandard; only the method name differs.
     */
    fun validateCommodityStandard(
        token: String,
        request: ValidateCommodityStandardRequest
    ): Flow<UiState> =
        qcStandardNetworkDataSource.validateCommodityAndStandard(token, request).asErrorState()

    fun getAllQualityParameters(token: String): Flow<UiState> =
        qcStandardNetworkDataSource.getAllQualityParameters(token).asErrorState()

    /**
     * Arguments go on in the order the service sends them: token, variant, business, search,
     * filter, flag.
     */
    fun getQcStandards(
        token: String,
        commodityVariantId: String,
        businessId: String,
        requestedPage: String,
        filterBy: String,
        isOffline: Boolean
    ): Flow<UiState> =
        qcStandardNetworkDataSource.getQcStandardList(
            token, commodityVariantId, businessId, requestedPage, filterBy, isOffline
        ).asErrorState()

    /**
     * Takes no token: currentBusinessId goes first to getMyQcStandards, followed by businessId,
     * search, filterBy and restricted in that order.
     */
    fun fetchQcStandards(
        currentBusinessId: String,
        businessId: String,
        search: String,
        filterBy: String,
        restricted: Boolean
    ): Flow<UiState> =
        qcStandardNetworkDataSource.getMyQcStandards(
            currentBusinessId, businessId, search, filterBy, restricted
        ).asErrorState()

    /**
     * The standard id sits between the token and the request body in the source call; swapping the
     * two strings would send the token as the id.
     */
    fun updateQcStandard(
        authToken: String,
        updateStandardId: String,
        createQualityStandardRequest: CreateQualityStandardRequest
    ): Flow<UiState> =
        qcStandardNetworkDataSource.updateQcStandard(authToken, updateStandardId, createQualityStandardRequest)
            .asErrorState()

    fun deleteMyStandard(
        token: String,
        standardId: String
    ): Flow<UiState> =
        qcStandardNetworkDataSource.deleteMyStandard(token, standardId).asErrorState()

    /**
     * Catches only exceptions raised upstream in the source flow, not those thrown by the
     * downstream collector, and lets cancellation pass through. A throwable that is not an
     * Exception, such as an Error, is wrapped as an Exception with it as cause so the Error state
     * can hold it; the flow then completes after that single Error, and states emitted before it
     * stay emitted.
     */
    private fun Flow<UiState>.asErrorState(): Flow<UiState> =
        catch { e -> emit(Error(e as? Exception ?: Exception(e))) }
}
