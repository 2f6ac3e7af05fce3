package com.sybelix.trading.business.repository

import com.sybelix.trading.business.data.network.TradingNetworkDataSource
import com.sybelix.trading.business.data.network.wallet.WalletDataSource
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.AddBuyerBankAccountNetworkRequest
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.TradeCommodityInvoiceRequest
import com.sybelix.trading.datasource.network.models.walletDetails.WalletAddMoneyRequest
import com.sybelix.trading.datasource.network.models.walletDetails.WalletDetailsRequest
import com.sybelix.trading.datasource.network.models.walletDetails.WithdrawMoneyRequest
import kotlinx.coroutines.flow.flow
import app.payment.TradeStatusPaymentRequest

/**
 * Maps network DataState streams into the states the UI consumes, unwrapping payloads with
 * extractData and flattening some successes to a Boolean. Each call yields a cold flow; nothing
 * runs until it is collected, and every collection repeats the network request.
 */
class WalletRepository(
    private val walletNetwork: WalletDataSource, private val networkService: TradingNetworkDataSource
) {

    fun addMoneyToWallet(
        token: String, request: WalletAddMoneyRequest
    ) = flow {
        walletNetwork.addMoneyToWallet(token, request).collect {
            when (it) {
                is DataState.Success -> {
                    emit(DataState.Success(it.data.extractData()))
                }

                is DataState.Loading -> {
                    emit(DataState.Loading)
                }

                is DataState.Error -> {
                    emit(DataState.Error(it.exception))
                }
            }
        }
    }

    fun getWalletDetails(
        token: String, businessID: WalletDetailsRequest
    ) = flow {
        walletNetwork.getWalletDetails(token, businessID).collect {
            when (it) {
                is DataState.Success -> {
                    // Wallet details pass through without extractData, unlike the other Success
                    // mappings, so the collector receives the full response object.
                    emit(DataState.Success.returned(it.data))
                }

                is DataState.Loading -> {
                    emit(DataState.Loading.PROGRESS)
                }

                is DataState.Error -> {
                    emit(DataState.Error(it.exception))
                }
            }
        }
    }

    fun getTradeLeadCurrentWalletBalance(
        token: String,
        tradeLeadId: String
    ) = flow {
        walletNetwork.getTradeLeadCurrentWalletBalance(token, tradeLeadId).collect {
            when (it) {
                is DataState.Loading -> {
                    emit(DataState.Loading.PROGRESS)
                }

                is DataState.Success -> {
                    emit(
                        DataState.Success(
                            it.data.extractData()
                        )
                    )
                }

                is DataState.Error -> {
                    emit(DataState.from(it.exception))
                }

                else -> {}
            }
        }
    }

    fun getWalletTransactionLogs(
        token: String,
        businessId: String
    ) = flow {
        // Emits every state from the data source unchanged, so callers handle the raw DataState
        // and its unextracted payload themselves.
        walletNetwork.getTransactionLogs(token, businessId).collect {
            emit(it)
        }
    }

    fun getWalletTransactionRequest(
        token: String,
        businessId: String
    ) = flow {
        // Like the transaction logs, states are forwarded as-is with no extraction or mapping.
        walletNetwork.getWalletTransactionRequest(token, businessId).collect {
            emit(it)
        }
    }

    fun withdrawMoneyFromWallet(
        token: String, request: WithdrawMoneyRequest
    ) = flow {
        walletNetwork.withdrawMoneyFromWallet(token, request).collect {
            when (it) {
                is DataState.Success -> {
                    // The withdrawal response body is dropped; callers only learn that the request
                    // succeeded, as a Success carrying true.
                    emit(
                        DataState.Success(
                            true
                        )
                    )
                }

                is DataState.Loading -> {
                    emit(DataState.Loading.PROGRESS)
                }

                is DataState.Error -> {
                    emit(DataState.Error(it.exception))
                }
            }
        }
    }

    fun generateCommodityInvoice(
        token: String, request: TradeCommodityInvoiceRequest
    ) = flow {
        networkService.generateCommodityInvoice(token, request).collect {
            when (it) {
                is DataState.Loading -> {
                    emit(DataState.Loading.PROGRESS)
                }

                is DataState.Success -> {
                    // A success whose extracted payload is null emits nothing, so collectors see
                    // Loading with no terminal Success or Error for that response.
                    it.data.extractData()?.let { data ->
                        emit(
                            DataState.Success(
                                TradeGenerateCommodityInvoiceResponse(data.transactionId, data.id)
                            )
                        )
                    }
                }

                is DataState.Error -> {
                    emit(DataState.from(it.exception))
                }
            }
        }
    }

    fun tradePaymentVerification(
        token: String, payment: TradeStatusPaymentRequest
    ) = flow {
        networkService.tradePaymentVerification(token, payment).collect {
            when (it) {
                is DataState.Loading -> {
                    emit(DataState.Loading.PROGRESS)
                }

                is DataState.Success -> {
                    // Verification success is reduced to true; any details in the response are not
                    // forwarded.
                    emit(DataState.Success(true))
                }

                is DataState.Error -> {
                    emit(DataState.from(it.exception))
                }
            }
        }
    }

    fun getSybeLixBankDetails(
        token: String
    ) = flow {
        networkService.getSybeLixBankDetails(token).collect {
            when (it) {
                is DataState.Loading -> {
                    emit(DataState.Loading.PROGRESS)
                }

                is DataState.Success -> {
                    emit(
                        DataState.Success(
                            it.data.extractData()
                        )
                    )
                }

                is DataState.Error -> {
                    emit(DataState.from(it.exception))
                }
            }
        }

    }

    fun addBuyerBankAccount(
        token: String,
        request: AddBuyerBankAccountNetworkRequest,
        businessId: String
    ) = flow {
        networkService.addBuyerBankAccount(token, request, businessId)
            .collect {
                when (it) {
                    is DataState.Success -> {
                        // Adding a bank account reports only success as true, with the businessId
                        // passed through to the network call unchanged.
                        emit(DataState.Success(true))
                    }

                    is DataState.Error -> {

                        emit(DataState.Error(it.exception))
                    }

                    is DataState.Loading -> {

                        emit(DataState.Loading.PROGRESS)
                    }

                }
            }
    }
}
