package com.sybelix.trading.business.repository

import com.sybelix.trading.business.data.cache.DataCache
import com.sybelix.trading.business.data.network.TradingNetworkDataSource
import com.sybelix.trading.business.data.network.wallet.WalletDataSource
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.AddBuyerBankAccountNetworkRequest
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.TradeCommodityInvoiceRequest
import com.sybelix.trading.datasource.network.models.walletDetails.WalletAddMoneyRequest
import com.sybelix.trading.datasource.network.models.walletDetails.WalletDetailsRequest
import com.sybelix.trading.datasource.network.models.walletDetails.WithdrawMoneyRequest
import app.payment.TradeStatusPaymentRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

/**
 * Each function returns a cold flow, so nothing reaches the network until the caller collects, and
 * each collection repeats the request.
 */
class WalletRepository @Inject constructor(
    cache: DataCache,
    private val walletNetwork: WalletDataSource,
    private val networkService: TradingNetworkDataSource
) {

    /**
     * Re-emits every value from the data source in order, including loading and error states,
     * without filtering or mapping.
     */
    fun getWalletDetails(
        sellerId: String,
        request: WalletDetailsRequest
    ) = flow {
        walletNetwork
            .getWalletDetails(sellerId, request)
            .collect { networkResult ->
                emit(networkResult)
            }
    }

    fun getSybeLixBankDetails(
        token: String
    ) = flow {
        walletNetwork
            .getSybeLixBankDetails(token)
            .collect { networkResult ->
                emit(networkResult)
            }
    }

    fun addBuyerBankAccount(
        token: String,
        networkRequest: AddBuyerBankAccountNetworkRequest,
        businessId: String,
    ) = flow {
        walletNetwork
            .addBuyerBankAccount(token, networkRequest, businessId)
            .collect { networkResult ->
                emit(networkResult)
            }
    }


    fun getWalletTransactionLogs(
        sellerId: String,
        businessId: String?
    ) = flow {
        walletNetwork
            .getWalletTransactionLogs(sellerId, businessId)
            .collect { networkResult ->
                emit(networkResult)
            }
    }


    /**
     * businessId may be null and is passed through to the data source as is.
     */
    fun addMoneyToWallet(
        businessId: String?,
        request: WalletAddMoneyRequest
    ) = flow {
        walletNetwork
            .addMoneyToWallet(businessId, request)
            .collect { networkResult ->
                emit(networkResult)
            }
    }

    fun withdrawMoneyFromWallet(
        sellerId: String,
        request: WithdrawMoneyRequest
    ) = flow {
        // Unlike the other calls, results go through WalletWithdrawResultCollector, which re-wraps
        // each Resource before it is emitted from this flow.
        walletNetwork
            .withdrawMoneyFromWallet(sellerId, request)
            .collect(WalletWithdrawResultCollector(this))
    }

    fun getWalletTransactionRequest(
        sellerId: String,
        businessId: String?
    ) = flow {
        walletNetwork
            .getWalletTransactionRequest(sellerId, businessId)
            .collect { networkResult ->
                emit(networkResult)
            }

    }


    /**
     * Uses the trading network source rather than the wallet source, although it lives in the
     * wallet repository.
     */
    fun tradePaymentVerification(
        businessId: String?,
        tradeStatusPayment: TradeStatusPaymentRequest
    ) = flow {
        networkService
            .tradePaymentVerification(businessId,tradeStatusPayment)
            .collect { networkResult ->
                emit(networkResult)
            }
    }

    /**
     * Also backed by the trading network source; results pass through unchanged.
     */
    fun generateCommodityInvoice(
        sellerId: String,
        tradeCommodityInvoiceRequest: TradeCommodityInvoiceRequest
    ) = flow {
        networkService
            .generateCommodityInvoice(sellerId, tradeCommodityInvoiceRequest)
            .collect { networkResult ->
                emit(networkResult)

            }

    }
}
