package com.sybelix.common.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.retrofit.CommonWebServices
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger as Logging
import app.result.LoadingState
import app.result.ResultError
import result.ResultState
import app.result.ResultSuccess

/**
 * Each call returns a cold flow: the request runs once per collection, emitting loading, then a
 * result or error, then loading cleared.
 */
class CommonRetrofitServiceImpl constructor(
    private val commonWebServices: CommonWebServices,
    private val errorUtils: ErrorUtils

) {

    fun deleteAddress(
        authToken: String,
        id: String
    ): Flow<ResultState<Any?>> = flow {
        // LoadingState(true) is emitted inside the try here, so a failure while emitting it is
        // handled by the same catch as the request.
        try {
            emit(LoadingState(true))
            val response =
                commonWebServices.deleteAddress(authToken,id)

            // Success is judged on the raw HTTP status, and the body is then force-unwrapped, so a
            // 2xx reply with no body throws and lands in the catch below.
            if (response.raw().isSuccessful) {
                emit(ResultSuccess(response.body()!!))
                emit(LoadingState(false))
            } else {
                // On a non-2xx reply only the first message of the parsed error is surfaced; an
                // empty message list falls back to a fixed text.
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    emit(
                        ResultError(
                            CancellationException(error.message[0])
                        )
                    )
                } else {
                    emit(
                        ResultError(
                            CancellationException("Something went wrong")
                        )
                    )
                }
                // Loading is cleared after the result on the error path but before it in the catch
                // path; collectors must not rely on a fixed order.
                emit(LoadingState(false))
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            emit(LoadingState(false))
            // When no message can be derived from the exception, the flow ends after
            // LoadingState(false) with no ResultError, so collectors see loading stop without a
            // result.
            if (CommonUtils.getErrorMessage(exception).isNotEmpty()) {
                emit(
                    ResultError(
                        CancellationException(
                            CommonUtils.getErrorMessage(
                                exception
                            )
                        )
                    )
                )
            }
        }
    }

    fun deactivateUser(
        authToken: String
    ): Flow<ResultState<Any?>> = flow {
        // LoadingState(true) is emitted outside the try, so only the request and its handling are
        // covered by the catch.
        Logging.logger().log()
        emit(LoadingState(true))
        try {
            val response =
                commonWebServices.deactivateUser(authToken)

            if (response.raw().isSuccessful) {
                emit(ResultSuccess(response.body()!!))
                emit(LoadingState(false))
            } else {
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    emit(
                        ResultError(
                            CancellationException(error.message[0])
                        )
                    )
                } else {
                    emit(
                        ResultError(
                            CancellationException("Something went wrong")
                        )
                    )
                }
                emit(LoadingState(false))
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            emit(LoadingState(false))
            if (CommonUtils.getErrorMessage(exception).isNotEmpty()) {
                emit(
                    ResultError(
                        CancellationException(
                            CommonUtils.getErrorMessage(
                                exception
                            )
                        )
                    )
                )
            }
        }
    }


    fun createNeftTransaction(
        token: String,
        invoiceId: String,
        paymentType : String,
        transactionDate : String,
        paymentFor : String,
        transactionReferenceNumber : String,
        reciptUrl : String,
        businessId : String,
        toBankAccountId : String

    ): Flow<ResultState<Any?>> = flow {
        emit(LoadingState(true))
        try {
            val response =
                commonWebServices.createNeftTransaction(token,invoiceId,paymentType, transactionDate, paymentFor, transactionReferenceNumber,
                    reciptUrl, businessId, toBankAccountId)

            if (response.raw().isSuccessful) {
                (response.body().toString());
                emit(ResultSuccess(response.body()!!))
                emit(LoadingState(false))
            } else {
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    emit(
                        ResultError(
                            CancellationException(error.message[0])
                        )
                    )
                } else {
                    emit(
                        ResultError(
                            CancellationException("Something went wrong")
                        )
                    )
                }
                emit(LoadingState(false))
            }
        } catch (exception: Exception) {
            // Unlike the other calls, a ResultError is always emitted here, even when the derived
            // message is empty.
            emit(LoadingState(false))
            emit(
                ResultError(
                    CancellationException(
                        CommonUtils.getErrorMessage(
                            exception
                        )
                    )
                )
            )
        }
    }
}
