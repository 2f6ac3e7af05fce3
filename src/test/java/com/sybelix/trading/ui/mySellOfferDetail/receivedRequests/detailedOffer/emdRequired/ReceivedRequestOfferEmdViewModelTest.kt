/*
 * Drives ReceivedRequestOfferEmdViewModel.showWalletDetails with a required EMD, a wallet balance
 * and an amount already paid, then collects the ShowWalletData it emits. A collector launched in
 * the view model's scope before the call catches each event. The wallet data source is not reached
 * on this path, and the network side is a fake. The tests check how the owed amount is split
 * between wallet and remainder, including a second call on the same view model.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.emdRequired

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.result2.Resource
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.trading.business.data.cache.DataCache
import com.sybelix.trading.business.repository.FakeTradingNetworkDataSource
import com.sybelix.trading.business.data.network.wallet.WalletDataSource
import com.sybelix.trading.business.domain.model.fetchWallet.FetchWallet
import com.sybelix.trading.business.domain.model.fetchWallet.WalletBankAccount
import com.sybelix.trading.business.domain.model.fetchWallet.WalletCurrentAmount
import com.sybelix.trading.business.repository.WalletRepository
import com.sybelix.trading.datasource.network.models.walletDetails.WalletAddMoneyRequest
import com.sybelix.trading.datasource.network.models.walletDetails.WalletDetailsRequest
import com.sybelix.trading.datasource.network.models.walletDetails.WithdrawMoneyRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The EMD still owed after earlier payments is taken from the wallet first; only the rest is paid. */
@RunWith(RobolectricTestRunner::class)
class ReceivedRequestOfferEmdViewModelTest {

    private val wallet = object : WalletDataSource {
        override fun addMoneyToWallet(token: String, request: WalletAddMoneyRequest): Flow<Resource<Any>> = TODO()
        override fun getWalletDetails(token: String, request: WalletDetailsRequest): Flow<Resource<Any>> = TODO()
        override fun getTradeLeadCurrentWalletBalance(token: String, tradeLeadId: String): Flow<Resource<Any>> = TODO()
        override fun getTransactionLogs(token: String, businessId: String): Flow<Resource<Any>> = TODO()
        override fun getWalletTransactionRequest(token: String, businessId: String): Flow<Resource<Any>> = TODO()
        override fun withdrawMoneyFromWallet(token: String, request: WithdrawMoneyRequest): Flow<Resource<Any>> = TODO()
    }
    private val network = FakeTradingNetworkDataSource()
    private val bank = WalletBankAccount("A", "Bank", "Branch", "123", "IFSC1", "City", "acc-1")

    /**
     * The collector is launched before showWalletDetails so the event is not missed. Idling the
     * main looper runs both, and single() fails unless exactly one event arrived.
     */
    private fun split(balance: Double): ShowWalletData {
        val vm = ReceivedRequestOfferEmdViewModel(
            PreferencesDataStore(RuntimeEnvironment.getApplication()),
            WalletRepository(object : DataCache {}, wallet, network))
        val got = mutableListOf<EmdRequiredModule>()
        vm.viewModelScope.launch { vm.eventFlow.collect { got.add(it) } }
        vm.showWalletDetails(5000.0, FetchWallet(WalletCurrentAmount(balance), bank), 1500.0, "Pending")
        shadowOf(Looper.getMainLooper()).idle()
        return got.single() as ShowWalletData
    }

    @Test
    fun walletCoversWhatItCanAndTheRestIsLeftToPay() {
        // 5000 required, 1500 already paid: 3500 owed.
        assertEquals(ShowWalletData(5000.0, 1200.0, bank, 1500.0, 2300.0), split(1200.0))
        // With 4000 in the wallet only the 3500 owed is taken and 0 remains, whereas a 1200
        // balance leaves 2300 to pay.
        assertEquals(ShowWalletData(5000.0, 3500.0, bank, 1500.0, 0.0), split(4000.0))
    }

    @Test
    fun anEmptiedWalletUsesNothingAfterAnEarlierSplit() {
        val vm = ReceivedRequestOfferEmdViewModel(
            PreferencesDataStore(RuntimeEnvironment.getApplication()),
            WalletRepository(object : DataCache {}, wallet, network))
        val got = mutableListOf<EmdRequiredModule>()
        vm.viewModelScope.launch { vm.eventFlow.collect { got.add(it) } }
        vm.showWalletDetails(5000.0, FetchWallet(WalletCurrentAmount(1200.0), bank), 1500.0, "Pending")
        // The second call on the same view model, with an empty wallet, must report 0 from the
        // wallet and the full 3500 owed, not anything kept from the 1200 split before it.
        vm.showWalletDetails(5000.0, FetchWallet(WalletCurrentAmount(0.0), bank), 1500.0, "Pending")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ShowWalletData(5000.0, 0.0, bank, 1500.0, 3500.0), got.last())
    }
}
