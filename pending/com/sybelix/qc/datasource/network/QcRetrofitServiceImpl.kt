package com.sybelix.qc.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import app.result.ErrorParser as ErrorUtils
import com.sybelix.listing.ui.buyLeads.BuyLeadsHelper
import com.sybelix.qc.datasource.network.models.buAddClient.request.BUAddClientNetworkRequest
import com.sybelix.qc.datasource.network.models.createBusinessUnit.request.CreateBusinessUnitNetworkRequest
import com.sybelix.qc.datasource.network.retrofit.QcWebServices
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.Response
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState

/**
 * Wraps QC network calls as cold flows of UiState. Each call starts with LoadingState(true);
 * LoadingState(false) is emitted only after a completed HTTP exchange, never from the catch path.
 */
class QcRetrofitServiceImpl (
    private val qcWebServices: QcWebServices,
    private val errorUtils: ErrorUtils
){


     /**
      * Emits the business-unit list for the given filters; sortOrder is passed through unchanged
      * to the web service.
      */
     fun businessUnitFilter(
        token: String,
         businessId : String,
        status: String,
        sortBy: String,
        sortOrder: Int,
       search : String
    ): Flow<UiState> = flow {
        emit(LoadingState(true))
        var body: Any? = null
        try {
            val result = qcWebServices.businessFilter(
                token,businessId, status, sortBy, sortOrder,search
            )
            // The raw OkHttp response decides success, so any 2xx code counts even when the body
            // is absent.
            val httpResponse: Response = result.raw()
            body = result.body()
            if (httpResponse.isSuccessful) {
                // A successful response with an empty body throws NullPointerException here, which
                // lands in the catch block below instead of producing Success.
                emit(Success(body!!))
            } else {
                // A non-2xx response becomes Error carrying only the first server message, or a
                // fixed fallback text when the parsed message list is empty.
                val errorBody = errorUtils.parseError(result)
                if (errorBody.message.isNotEmpty()) {
                    emit(Error(CancellationException(errorBody.message[0])))
                } else {
                    emit(Error(CancellationException("Something went wrong")))
                }

            }
            emit(LoadingState(false))
        } catch (e: Exception) {
            // On any exception a generic error result is emitted first, and a second Error follows
            // only when the message from CommonUtils is non-empty, so collectors may see two
            // errors.
            emit(BuyLeadsHelper.createErrorResult(e, false))

            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
        }
    }
    /**
     * Same emission sequence as businessUnitFilter, for creating a business unit.
     */
    fun createBusinessUnit(
        token: String,
        request: CreateBusinessUnitNetworkRequest,
    ): Flow<UiState> = flow {
        emit(LoadingState(true))
        var body: Any? = null
        try {
            val result = qcWebServices.createBusinessUnit(
                token,request
            )
            val httpResponse: Response = result.raw()
            body = result.body()
            if (httpResponse.isSuccessful) {
                emit(Success(body!!))
            } else {
                val errorBody = errorUtils.parseError(result)
                if (errorBody.message.isNotEmpty()) {
                    emit(Error(CancellationException(errorBody.message[0])))
                } else {
                    emit(Error(CancellationException("Something went wrong")))
                }

            }
            emit(LoadingState(false))
        } catch (e: Exception) {
            emit(BuyLeadsHelper.createErrorResult(e, false))

            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
        }
    }


    /**
     * Same emission sequence as businessUnitFilter, for adding a client to a business unit.
     */
    fun createBusinessUnitClient(
        token: String,
        request: BUAddClientNetworkRequest,
    ): Flow<UiState> = flow {
        emit(LoadingState(true))
        var body: Any? = null
        try {
            val result = qcWebServices.createBusinessUnitClient(
                token,request
            )
            val httpResponse: Response = result.raw()
            body = result.body()
            if (httpResponse.isSuccessful) {
                emit(Success(body!!))
            } else {
                val errorBody = errorUtils.parseError(result)
                if (errorBody.message.isNotEmpty()) {
                    emit(Error(CancellationException(errorBody.message[0])))
                } else {
                    emit(Error(CancellationException("Something went wrong")))
                }

            }
            emit(LoadingState(false))
        } catch (e: Exception) {
            emit(BuyLeadsHelper.createErrorResult(e, false))

            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
        }
    }

}
