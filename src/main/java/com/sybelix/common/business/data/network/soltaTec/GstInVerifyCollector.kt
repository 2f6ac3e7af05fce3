/*
 * Adapts the GSTIN endpoint's ViewState stream. Error and loading states are passed on as new
 * instances that carry the same exception or flag. A success is rebuilt from the network response
 * into a CompanyDetailsResponse. Each emit handles one state, forwards at most one state to the
 * downstream collector, and keeps the order in which states arrive.
 */
package com.sybelix.common.business.data.network.soltaTec

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.business.domain.model.businessDetails.DataModel
import gstinverify.CompanyDetailsResponse
import gstinverify.GstInVerifyData
import com.sybelix.common.datasource.network.models.companyDetailsGstIn.GSTInVerifyNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards GSTIN verification results downstream, mapping a successful
 * network response to its domain model.
 */
class GstInVerifyCollector(
    private val downstream: FlowCollector<ViewState>,
    private val dataSource: DocumentVerifyNetworkDataSourceImpl
) : FlowCollector<ViewState> {

    /**
     * Sends every upstream state to the mapper, and suspends while the downstream emit runs.
     */
    override suspend fun emit(value: ViewState) {
        mapGstInResult(value)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun mapGstInResult(result: ViewState) {
        // This when has no else branch, so a ViewState that is none of these three types is not
        // forwarded.
        when (result) {
            is ResultError -> {
                downstream.emit(ResultError(result.exception))
            }

            is LoadingState -> {
                downstream.emit(LoadingState(result.isLoading))
            }

            is ResultSuccess -> {
                // Any other payload type throws ClassCastException, and the exception propagates
                // out of emit.
                val response = result.data as GSTInVerifyNetworkResponse
                val mapped: CompanyDetailsResponse = run {
                    val s = response.status
                    val m = response.message
                    val sc = response.statusCode
                    // The nested status fields are copied one to one into GstInVerifyData below.
                    val dSc = response.data.statusCode
                    val dSu = response.data.success
                    val dMsg = response.data.message
                    val dMsgCode = response.data.messageCode
                    // The arguments are positional, so their order must match DataModel's
                    // constructor parameters. Every value comes from response.data.data.
                    val model = DataModel(
                        response.data.data.panNumber,
                        response.data.data.clientId,
                        response.data.data.gstin,
                        response.data.data.businessName,
                        response.data.data.legalName,
                        response.data.data.centerJurisdiction,
                        response.data.data.stateJurisdiction,
                        response.data.data.dateOfRegistration,
                        response.data.data.constitutionOfBusiness,
                        response.data.data.taxpayerType,
                        response.data.data.gstinStatus,
                        response.data.data.dateOfCancellation,
                        response.data.data.fieldVisitConducted,
                        response.data.data.natureBusActivities,
                        response.data.data.filingStatus,
                        response.data.data.address
                    )
                    CompanyDetailsResponse(
                        status = s,
                        message = m,
                        statusCode = sc,
                        data = GstInVerifyData(
                            data = model,
                            statusCode = dSc,
                            success = dSu,
                            message = dMsg,
                            messageCode = dMsgCode
                        )
                    )
                }
                // The success is wrapped again around the domain object, so downstream never sees
                // the network response type.
                downstream.emit(ResultSuccess(mapped))
            }
        }
    }
}
