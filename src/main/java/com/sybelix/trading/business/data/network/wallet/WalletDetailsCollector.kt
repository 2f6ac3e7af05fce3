/*
 * Turns a wallet details network response into the domain FetchWallet before passing it
 * downstream. A Success payload is unpacked into the emdWalletCurrentAmount balance and an
 * optional default bank account, then wrapped in a new Success, while Error and LoadingState pass
 * through with their exception or loading flag.
 */
package com.sybelix.trading.business.data.network.wallet

import com.sybelix.trading.business.domain.model.fetchWallet.FetchWallet
import com.sybelix.trading.business.domain.model.fetchWallet.WalletBankAccount
import com.sybelix.trading.business.domain.model.fetchWallet.WalletCurrentAmount
import com.sybelix.trading.datasource.network.models.walletDetails.WalletDetailsResponse
import kotlinx.coroutines.flow.FlowCollector
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success

/**
 * Collector that maps the wallet details response to [FetchWallet]
 */
class WalletDetailsCollector(
    private val downstream: FlowCollector<Resource<Any?>>,
    private val mapper: WalletNetworkSource,
) : FlowCollector<Resource<Any?>> {

    override suspend fun emit(response: Resource<Any?>) = mapAndEmit(response)

    private suspend fun mapAndEmit(response: Resource<Any?>) {
        when (response) {
            is Success -> {
                // A Success here must carry a WalletDetailsResponse; any other payload makes this
                // cast throw ClassCastException inside emit, and that exception escapes the
                // upstream collect call.
                val value = (response.data as WalletDetailsResponse).data
                value.toString()
                // Only emdWalletCurrentAmount is read from the nested result, and it becomes the
                // balance.
                val emdWalletCurrentAmount = WalletCurrentAmount(
                    balance = value.result.emdWalletCurrentAmount
                )

                // When the response has no default bank account, this stays null and FetchWallet
                // receives null rather than an empty account.
                val defaultBankAccount = value.defaultBankAccount?.let {
                    WalletBankAccount(
                        accountHolderName = it.accountHolderName,
                        bankName = it.bankName,
                        branch = it.branch,
                        accountNumber = it.accountNumber,
                        ifsc = it.ifsc,
                        location = it.location,
                        toBankAccountId = it.toBankAccountId,
                    )
                }

                val data = FetchWallet(
                    result = emdWalletCurrentAmount,
                    defaultBankAccount = defaultBankAccount
                )

                downstream.emit(Success(data))
            }

            is Error -> downstream.emit(Error(response.exception))
            is LoadingState -> downstream.emit(LoadingState(response.isLoading))
        }
    }
}
