package com.sybelix.qc.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.ui.buyLeads.BuyLeadsHelper
import com.sybelix.qc.datasource.network.models.businessUnitDetails.request.UpdateUnitStatusNetworkRequest
import com.sybelix.qc.datasource.network.models.createQcStansard.request.CreateQcStandardNetworkRequest
import com.sybelix.qc.datasource.network.models.uploadPicture.ImageUploadRequest
import com.sybelix.qc.datasource.network.retrofit.QcWebServices
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import logging.Logger as Logger2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Wraps each QcWebServices call in a cold Flow of UiState, so a request runs once per collector
 * and only when collected.
 */
class QcRetrofitServiceImpl constructor(
    private val qcWebServices: QcWebServices,
    private val errorUtils: ErrorUtils
) {

    fun updateQcStandard(
        token: String,
        updateStandardId: String,
        request: CreateQcStandardNetworkRequest
    ): Flow<UiState> = flow {
        emit(LoadingState(true))
        try {

            val response = qcWebServices.updateQcStandard(
                token = token,
                qcId = updateStandardId,
                request = request
            )
            val responseString = response.raw()

            // raw().isSuccessful is true only for HTTP status 200 to 299; any other status goes to
            // the error branch.
            if (responseString.isSuccessful) {
                emit(
                    Success(
                        data = response.body()!!

                    )
                )

            } else {
                val erroResponse = errorUtils.parseError(response)
                if (erroResponse.message.isNotEmpty()) {
                    // Only the first server message is shown; an empty list falls back to the
                    // generic text.
                    val message = erroResponse.message[0]
                    emit(Error(CancellationException(message)))
                } else {
                    emit(Error(CancellationException("Something went wrong")))
                }

            }

            // Reached only when nothing threw, so loading is never switched off on the exception
            // path.
            emit(LoadingState(false))
        } catch (e: Exception) {
            // On an exception, collectors may receive two error states: this result, then a second
            // Error when a message can be extracted.
            val result = BuyLeadsHelper.createErrorResult(e, false)
            emit(result)
            val errorMessage = CommonUtils.getErrorMessage(e)

            if (errorMessage.isNotEmpty()) {
                val message = CommonUtils.getErrorMessage(e)
                emit(Error(CancellationException(message)))
            }

        }
    }

    fun uploadImageFile(token: String, request: ImageUploadRequest): Flow<UiState> = flow {
        // Unlike the other calls, the loading emit is inside the try, so a failure while emitting
        // it is also reported as an error.
        try {
            emit(LoadingState(true))

            val response = qcWebServices.uploadImage(
                token = token,
                request = request
            )

            val responseString = response.raw()

            if (responseString.isSuccessful) {
                // Logging runs before the body is read, so it also runs when the body is missing.
                Logger2.log()
                emit(
                    Success(
                        data = response.body()!!

                    )
                )

            } else {
                response.errorBody()?.i()
                Logger2.log()

                val erroResponse = errorUtils.parseError(response)
                if (erroResponse.message.isNotEmpty()) {
                    val message = erroResponse.message[0]
                    emit(Error(CancellationException(message)))
                } else {
                    emit(Error(CancellationException("Something went wrong")))
                }
            }
            emit(LoadingState(false))
        } catch (e: Exception) {
            val result = BuyLeadsHelper.createErrorResult(e, false)
            emit(result)
            val errorMessage = CommonUtils.getErrorMessage(e)

            if (errorMessage.isNotEmpty()) {
                val message = CommonUtils.getErrorMessage(e)
                emit(Error(CancellationException(message)))
            }
        }
    }

    fun updateBusinessUnitStatus(
        token: String,
        unitId: String,
        status: Boolean
    ): Flow<UiState> = flow {
        emit(LoadingState(true))
        // Coroutine cancellation thrown by the suspended call is an Exception too, so the catch
        // also turns it into error emissions.
        try {

            val networkRequest = UpdateUnitStatusNetworkRequest(
                status = status
            )

            val response = qcWebServices.updateBusinessUnitStatus(
                token = token,
                unitId = unitId,
                request = networkRequest
            )

            // Checks the status on the Response itself rather than on raw(); both give the same
            // 200 to 299 result.
            if (response.isSuccessful) {
                emit(
                    Success(
                        data = response.body()!!

                    )
                )

            } else {
                val erroResponse = errorUtils.parseError(response)
                if (erroResponse.message.isNotEmpty()) {
                    val message = erroResponse.message[0]
                    emit(Error(CancellationException(message)))
                } else {
                    emit(Error(CancellationException("Something went wrong")))
                }
            }
            emit(LoadingState(false))
        } catch (e: Exception) {
            val result = BuyLeadsHelper.createErrorResult(e, false)
            emit(result)
            val errorMessage = CommonUtils.getErrorMessage(e)

            if (errorMessage.isNotEmpty()) {
                val message = CommonUtils.getErrorMessage(e)
                emit(Error(CancellationException(message)))
            }
        }
    }
}
