/*
 * Wraps the image upload call in a cold Flow: LoadingState(true), then Success or Error, then
 * LoadingState(false). The first loading emission sits before the try, so only the request and its
 * handling are turned into an Error when they fail.
 */
package com.sybelix.trading.datasource.network

import app.result2.Resource
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun TradingRetrofitServiceImpl.uploadImageFileFlow(
    token: String,
    request: ImageUploadRequest
): Flow<Resource<Any?>> {
    return flow {
        emit(app.result2.LoadingState(true))
        try {
            val uploadImageResponse = webServices.uploadImage(
                authorization = token,
                request = request
            )

            val uploadImageResponseData = uploadImageResponse.body()
            // The outcome follows the raw HTTP status. A null body on success throws at !! and is
            // reported through the catch.
            if (uploadImageResponse.raw().isSuccessful) {
                emit(app.result2.Success(uploadImageResponseData!!))
                emit(app.result2.LoadingState(false))
            } else {
                val addNewCardAndDebitErrorResponse = errorUtils.parseError(uploadImageResponse)
                // The parsed error's message list can be empty, so its first entry is read only
                // after this check.
                if (addNewCardAndDebitErrorResponse.message.isNotEmpty()) {
                    emit(app.result2.Error(CancellationException(addNewCardAndDebitErrorResponse.message[0])))
                } else {
                    emit(app.result2.Error(CancellationException("Something went wrong")))
                }
                emit(app.result2.LoadingState(false))
            }
        } catch (e: Exception) {
            // An exception from the request, the error parsing or the null body becomes an Error,
            // followed by the closing loading state.
            if (e.toString().isNotEmpty()) {
                val error =
                    CommonUtils.getExceptionMessage(e)
                emit(app.result2.Error(CancellationException(error)))
            }
            emit(app.result2.LoadingState(false))
        }
    }
}
