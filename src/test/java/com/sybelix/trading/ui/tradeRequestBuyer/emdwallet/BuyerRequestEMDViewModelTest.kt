/*
 * Builds a BuyerRequestEMDViewModel whose network sources throw on use. It passes
 * showWalletDetails a wallet balance with 5000 required and 2000 paid, and collects each
 * EmdShowData emitted. The expected values trace the split of the 3000 owed: the wallet covers the
 * smaller of its balance and 3000, and the rest is left to pay. shownInTurn reuses one view model
 * over several reads. This shows that a later balance replaces the earlier wallet share instead of
 * adding to it.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.emdwallet

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.trading.business.data.cache.DataCache
import com.sybelix.trading.business.data.network.tradeRequest.buy.TradingNetworkBuyerTradeRequestDataSource
import com.sybelix.trading.business.data.network.wallet.WalletDataSource
import com.sybelix.trading.business.domain.model.fetchWallet.FetchWallet
import com.sybelix.trading.business.domain.model.fetchWallet.WalletBankAccount
import com.sybelix.trading.business.domain.model.fetchWallet.WalletCurrentAmount
import com.sybelix.trading.business.repository.FakeTradingNetworkDataSource
import com.sybelix.trading.business.repository.WalletRepository
import com.sybelix.trading.business.repository.tradeRequest.CreateBuyerTradeRequestRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The buyer's EMD still owed is taken from the wallet first; only the rest is left to pay. */
@RunWith(RobolectricTestRunner::class)
class BuyerRequestEMDViewModelTest {

    /**
     * Proxy for any interface T that fails the test, naming the method, if it is ever called. It
     * marks sources this path must not touch.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw AssertionError("unexpected call ${m.name}")
        } as T

    /**
     * single() throws unless exactly one state was emitted for the one read.
     */
    private fun shown(balance: Double): EmdShowData = shownInTurn(balance).single()

    /** What one screen shows as the wallet is read again with each of [balances] in turn. */
    private fun shownInTurn(vararg balances: Double): List<EmdShowData> {
        // `object : DataCache {}` compiles only because DataCache has no abstract members, so
        // these caches use its default behaviour.
        val vm = BuyerRequestEMDViewModel(
            PreferencesDataStore(RuntimeEnvironment.getApplication()),
            WalletRepository(object : DataCache {}, unused<WalletDataSource>(), FakeTradingNetworkDataSource()),
            CreateBuyerTradeRequestRepository(object : DataCache {}, unused<TradingNetworkBuyerTradeRequestDataSource>()))
        val got = mutableListOf<EmdWalletState>()
        // The collector starts before any read so no state is missed. It runs in viewModelScope,
        // so states are delivered when the main looper is idled.
        vm.viewModelScope.launch { vm.eventFlow.collect { got.add(it) } }
        val bank = WalletBankAccount("A", "Bank", "Branch", "123", "IFSC1", "City", "acc-1")
        for (balance in balances) {
            // Every read passes 5000 required, 2000 already paid and 3, so only the balance
            // changes between calls.
            vm.showWalletDetails(FetchWallet(WalletCurrentAmount(balance), bank), 5000.0, 2000.0, 3)
            // Idling after each read collects that read's state before the next read starts.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The cast throws if the view model emitted another kind of EmdWalletState.
        return got.map { it as EmdShowData }
    }

    @Test
    fun walletPaysWhatItCanOfTheEmdStillOwed() {
        // 5000 required, 2000 already paid: 3000 owed.
        assertEquals(EmdShowData(5000.0, 2000.0, 1200.0, 1800.0, 3), shown(1200.0))
        // A 4000 balance exceeds the 3000 owed, so the wallet pays 3000 and 0 is left.
        assertEquals(EmdShowData(5000.0, 2000.0, 3000.0, 0.0, 3), shown(4000.0))
        // An empty wallet pays 0, leaving all 3000.
        assertEquals(EmdShowData(5000.0, 2000.0, 0.0, 3000.0, 3), shown(0.0))
    }

    @Test
    fun anEmptiedWalletReadAgainPaysNoShareOfTheEmd() {
        // The wallet paid 1200 on the first read; emptied since, it pays nothing and the whole 3000 is owed.
        assertEquals(EmdShowData(5000.0, 2000.0, 0.0, 3000.0, 3), shownInTurn(1200.0, 0.0).last())
    }
}
