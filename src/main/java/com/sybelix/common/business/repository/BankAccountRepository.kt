/*
 * Forwards each bank-account request (IFSC lookup, add, list, delete) to the data source inside a
 * new cold flow that re-emits every ViewState in order. The repository keeps no state of its own
 * beyond that source.
 */
package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.bankAccount.BankAccountDataSource
import com.sybelix.common.business.domain.model.bankAccount.AccountDetailsRequest
import app.result.ViewState
import kotlinx.coroutines.flow.flow

class BankAccountRepository (private val networkDataSource: BankAccountDataSource) {

    suspend fun searchIfscDetails(
        ifsc: String
    )  = flow<ViewState> {

        // Exceptions from the source reach the collector uncaught.
        networkDataSource.searchIfscDetails(ifsc).collect {
            emit(it)
        }
    }

    suspend fun addBankAccount(
        token: String,
        accountDetailsRequest: AccountDetailsRequest
    )  = flow<ViewState> {

        networkDataSource.addBankAccount(token, accountDetailsRequest).collect {
            emit(it)
        }
    }

    /**
     * Not marked suspend, unlike its siblings: the flow builder itself never suspends, so this can
     * be called outside a coroutine.
     */
    fun getAllBankAccountList(
        token: String,
        businessID: String
    )  = flow<ViewState> {

        networkDataSource.getAllBankAccountList(token, businessID).collect {
            emit(it)
        }
    }


    suspend fun deleteBankAccount(
        token: String,
        bankId: String
    )  = flow<ViewState> {

        networkDataSource.deleteBankAccount(token, bankId).collect {
            emit(it)
        }
    }
}
