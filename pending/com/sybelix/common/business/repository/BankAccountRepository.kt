package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.bankAccount.BankAccountDataSource
import com.sybelix.common.business.domain.model.bankAccount.AccountDetailsRequest
import kotlinx.coroutines.flow.flow

/**
 * Each method wraps the data source flow, re-emitting every Resource in order without changing it.
 */
class BankAccountRepository (private val networkDataSource: BankAccountDataSource) {

    suspend fun searchIfscDetails(
        ifsc: String
    )  = flow<Resource<BankBranchData>> {

        // Errors from the data source flow propagate to the collector uncaught.
        networkDataSource.searchIfscDetails(ifsc).collect {
            emit(it)
        }
    }

    suspend fun addBankAccount(
        token: String,
        accountDetailsRequest: AccountDetailsRequest
    )  = flow<Resource<BankAccountData>> {

        networkDataSource.addBankAccount(token, accountDetailsRequest).collect {
            emit(it)
        }
    }

    /**
     * Unlike the others this is not suspend, so it can be called outside a coroutine.
     */
    fun getAllBankAccountList(
        token: String,
        businessID: String
    )  = flow<Resource<ArrayList<BankAccountData>>> {

        networkDataSource.getAllBankAccountList(token, businessID).collect {
            emit(it)
        }
    }


    suspend fun deleteBankAccount(
        token: String,
        bankId: String
    )  = flow<Resource<BankAccountData>> {

        networkDataSource.deleteBankAccount(token, bankId).collect {
            emit(it)
        }
    }
}
