package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.bankAccount.BankAccountDataSource
import com.sybelix.common.business.domain.model.bankAccount.AccountDetailsRequest
import kotlinx.coroutines.flow.flow
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess

/**
 * Wraps bank account calls as cold flows, so nothing is sent until a collector subscribes and each
 * collection repeats the request.
 */
class BankAccountRepository(
    val networkDataSource: BankAccountDataSource,
) {

    /**
     * Emits loading first, then success or error, then a final loading state. Exceptions from the
     * data source are not caught and end the flow.
     */
    fun searchIfscDetails(ifscCode: String) = flow {
        emit(LoadingState(true))

        val response = networkDataSource.searchIfscDetails(ifscCode)

        // Any non-2xx response becomes a network error carrying the string form of the error body;
        // a 2xx success may carry a null body.
        if (response.isSuccessful) {
            emit(ResultSuccess(response.body()))
        } else {
            emit(
                ResultError(
                    ResultError.Network(
                        response.errorBody().toString()
                    )
                )
            )
        }

        emit(LoadingState(true))
    }

    /**
     * Callers pass the raw token; the "Bearer " prefix is added here, so passing a prefixed token
     * would double it.
     */
    fun addBankAccount(token: String, request: AccountDetailsRequest) =
        flow {
            emit(LoadingState(true))

            val response =
                networkDataSource.addBankAccount("Bearer $token", request)

            if (response.isSuccessful) {
                emit(ResultSuccess(response.body()))
            } else {

                emit(
                    ResultError(
                        ResultError.Network(
                            response.errorBody().toString()
                        )
                    )
                )
            }

            emit(LoadingState(true))
        }

    /**
     * Same emission order as the other calls: loading, then one result, then loading.
     */
    fun getAllBankAccountList(token: String, businessID: String) =
        flow {
            emit(LoadingState(true))

            val response =
                networkDataSource.getAllBankAccountList("Bearer $token", businessID)

            if (response.isSuccessful) {
                emit(ResultSuccess(response.body()))
            } else {

                emit(
                    ResultError(
                        ResultError.Network(
                            response.errorBody().toString()
                        )
                    )
                )
            }

            emit(LoadingState(true))
        }

    /**
     * The second argument is sent as a business id.
     */
    fun deleteBankAccount(token: String, businessId: String) =
        flow {
            emit(LoadingState(true))

            val response =
                networkDataSource.deleteBankAccount("Bearer $token", businessId)

            if (response.isSuccessful) {
                emit(ResultSuccess(response.body()))
            } else {

                emit(
                    ResultError(
                        ResultError.Network(
                            response.errorBody().toString()
                        )
                    )
                )
            }

            emit(LoadingState(true))
        }

}
