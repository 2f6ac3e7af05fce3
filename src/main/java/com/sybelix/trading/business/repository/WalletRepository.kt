/*
 * Wallet and trade-payment calls are exposed here as flows over two injected sources.
 * WalletDataSource handles adding and withdrawing money, balances and paged history, while
 * TradingNetworkDataSource handles invoices, payment verification and bank accounts. Each method
 * opens a flow builder and collects the source stream inside it. It then re-emits items as they
 * are, rebuilds LoadingState, Success and Error values, or passes its own collector to a helper
 * collector that decides what is emitted. The methods keep no shared state and can be called in
 * any order.
 */
package com.sybelix.trading.business.repository

import androidx.paging.PagingData
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import com.sybelix.trading.business.data.cache.DataCache
import com.sybelix.trading.business.data.network.TradingNetworkDataSource
import com.sybelix.trading.business.data.network.wallet.WalletDataSource
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.AddBuyerBankAccountNetworkRequest
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.TradeCommodityInvoiceRequest
import com.sybelix.trading.datasource.network.models.walletDetails.WalletAddMoneyRequest
import com.sybelix.trading.datasource.network.models.walletDetails.WalletDetailsRequest
import com.sybelix.trading.datasource.network.models.walletDetails.WithdrawMoneyRequest
import com.sybelix.trading.business.domain.model.walletTransactionLogs.WalletTransactionLogsDomain
import com.sybelix.trading.business.domain.model.walletTransactionLogs.WalletTransactionRequestDomain
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.payment.TradeStatusPaymentRequest

/**
 * Maps network Resource streams into the states the UI consumes, flattening some successes to a
 * Boolean. Each call yields a cold flow; nothing runs until it is collected, and every collection
 * repeats the network request.
 */
class WalletRepository @Inject constructor(
    cache: DataCache,
    private val walletNetwork: WalletDataSource, private val networkService: TradingNetworkDataSource
) {

    /**
     * The network stream is collected by AddMoneyToWalletCollector, which is given this flow's
     * collector, so whatever that helper emits is what callers receive.
     */
    fun addMoneyToWallet(
        token: String, request: WalletAddMoneyRequest
    ) = flow {
        walletNetwork.addMoneyToWallet(token, request).collect(AddMoneyToWalletCollector(this))
    }

    fun getWalletDetails(
        token: String, businessID: WalletDetailsRequest
    ) = flow {
        walletNetwork.getWalletDetails(token, businessID).collect {
            // Wallet details pass through unmapped, so the collector receives the full response
            // object.
            emit(it)
        }
    }

    fun getTradeLeadCurrentWalletBalance(
        token: String,
        tradeLeadId: String
    ) = flow {
        walletNetwork.getTradeLeadCurrentWalletBalance(token, tradeLeadId).collect {
            // Each state is rebuilt rather than forwarded: LoadingState keeps only isLoading,
            // Success keeps its data and Error keeps only its exception. Any other state type
            // falls into the empty else branch and is dropped without emitting anything.
            when (it) {
                is LoadingState -> {
                    emit(LoadingState(it.isLoading))
                }

                is Success -> {
                    emit(
                        Success(
                            it.data
                        )
                    )
                }

                is Error -> {
                    emit(Error(it.exception))
                }

                else -> {}
            }
        }
    }

    fun getWalletTransactionLogs(
        token: String,
        businessId: String
    ): Flow<PagingData<WalletTransactionLogsDomain>> = flow {
        // The source emits pages (already mapped to the domain items); they pass through as
        // the other paged lists' do.
        walletNetwork.getTransactionLogs(token, businessId).collect(FlowResultMapper(this, 0))
    }

    fun getWalletTransactionRequest(
        token: String,
        businessId: String
    ): Flow<PagingData<WalletTransactionRequestDomain>> = flow {
        // Like the transaction logs, pages are forwarded as-is with no extraction or mapping.
        walletNetwork.getWalletTransactionRequest(token, businessId).collect(FlowResultMapper(this, 0))
    }

    /**
     * As with adding money, emission is handed to WalletWithdrawResultCollector, typed here with
     * Any? and given this flow's collector, so its output decides what the withdrawal flow yields.
     */
    fun withdrawMoneyFromWallet(
        token: String, request: WithdrawMoneyRequest
    ) = flow {
        walletNetwork.withdrawMoneyFromWallet(token, request).collect(WalletWithdrawResultCollector<Any?>(this))
    }

    fun generateCommodityInvoice(
        token: String, request: TradeCommodityInvoiceRequest
    ) = flow {
        // The invoice response is forwarded unmapped, so loading, success and error states reach
        // the caller exactly as the trading source emits them.
        networkService.generateCommodityInvoice(token, request).collect {
            emit(it)
        }
    }

    fun tradePaymentVerification(
        token: String, payment: TradeStatusPaymentRequest
    ) = flow {
        networkService.tradePaymentVerification(token, payment).collect {
            // There is no else branch here, so a state that is none of the three handled types is
            // not emitted.
            when (it) {
                is LoadingState -> {
                    emit(LoadingState(it.isLoading))
                }

                is Success -> {
                    // The success payload is discarded and replaced by true, so callers learn only
                    // that verification succeeded, not what the server returned.
                    emit(Success(true))
                }

                is Error -> {
                    emit(Error(it.exception))
                }
            }
        }
    }

    fun getSybeLixBankDetails(
        token: String
    ) = flow {
        networkService.getSybeLixBankDetails(token).collect {
            // The states are rebuilt the same way as the trade-lead wallet balance, with
            // isLoading, data and exception carried into new state objects. Unlike that method,
            // there is no else branch.
            when (it) {
                is LoadingState -> {
                    emit(LoadingState(it.isLoading))
                }

                is Success -> {
                    emit(
                        Success(
                            it.data
                        )
                    )
                }

                is Error -> {
                    emit(Error(it.exception))
                }
            }
        }

    }

    fun addBuyerBankAccount(
        token: String,
        request: AddBuyerBankAccountNetworkRequest,
        businessId: String
    ) = flow {
        // The businessId is passed through to the network call unchanged.
        networkService.addBuyerBankAccount(token, request, businessId)
            .collect(BuyerBankAccountCollector(this))
    }
}
