/*
 * Hosts trading fragments in TradingMainActivity through hostScreen, or starts
 * SellerTradeDetailActivity. The tests then click controls, send a view model event or set live
 * data, and check the started activity, the dialog or the view state. nextScreen's Intent
 * component names the activity that was started. ShadowDialog.getLatestDialog returns the dialog
 * shown last. settle lets queued work run before the checks.
 */
package com.sybelix.trading

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.result2.Success
import com.google.android.material.textview.MaterialTextView
import com.sybelix.common.ui.activities.kyc.KYCVerification
import com.sybelix.common.ui.activities.hostScreen
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.trading.datasource.network.models.tradeLeadUnit.PackagingTypeResponse
import com.sybelix.trading.datasource.network.models.tradeLeadUnit.TradeLeadUnitNetworkResponse
import com.sybelix.trading.ui.buySell.sellList.SellListFragment
import com.sybelix.trading.ui.buySell.torneToList.ShowNoBusinessDialog
import com.sybelix.trading.ui.buySell.torneToList.TorneToListFragment
import com.sybelix.trading.ui.main.TradingMainActivity
import com.sybelix.trading.ui.myTrades.seller.SellerTradeDetailActivity
import com.sybelix.trading.ui.myTrades.seller.tradeStatus.SellerTradeStatusFragment
import com.sybelix.trading.ui.selloffer.commoditydetails.SellCommodityDetailsFragment
import com.project.sybelix.ui.myBusinesses.MyBusinessesActivity
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Trading screens: what their first-commit listeners and view models imply. */
@RunWith(RobolectricTestRunner::class)
class TradingScreenListenersTest {

    @Test
    fun createBidAsksForKycFirst() {
        val screen = hostScreen(TradingMainActivity::class.java, TorneToListFragment())
        screen.binding.retryButton.performClick()
        // The condition never holds, so settle runs for its whole wait instead of stopping early.
        settle { false }
        assertEquals(KYCVerification::class.java.name, nextScreen()!!.component!!.className)
    }

    @Test
    fun createOfferWithoutSignInShowsTheNoBusinessDialog() {
        val screen = hostScreen(TradingMainActivity::class.java, SellListFragment())
        // Nobody is signed in here, so creating an offer is expected to show the no-business
        // dialog.
        screen.binding.btnCreateOffer.performClick()
        settle()
        assertEquals(screen.getString(R.string.you_have_no_business_to_create_market_trading),
            ShadowDialog.getLatestDialog().findViewById<MaterialTextView>(R.id.dialogDescription).text.toString())
    }

    @Test
    fun noBusinessDialogIsShownAndOpensTheBusinesses() {
        val screen = hostScreen(TradingMainActivity::class.java, TorneToListFragment())
        // ShowNoBusinessDialog is sent straight into the view model's event channel from the
        // fragment's lifecycleScope. settle then lets the collector show the dialog.
        screen.lifecycleScope.launch { screen.getViewModel().eventChannel.send(ShowNoBusinessDialog) }
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(screen.getString(R.string.you_have_no_business_to_create_market_trading),
            dialog.findViewById<MaterialTextView>(R.id.dialogDescription).text.toString())
        // The dialog's button is expected to start MyBusinessesActivity.
        dialog.findViewById<View>(R.id.dialogButton).performClick()
        assertEquals(MyBusinessesActivity::class.java.name, nextScreen()!!.component!!.className)
    }

    @Test
    fun sellerTradeTimelineHasALayoutManager() {
        // putExtra returns the Intent, so the second extra chains. "tab1" is passed as the string
        // "0".
        val activity = startScreen(SellerTradeDetailActivity::class.java) { putExtra("TradeLeadId", "L1").putExtra("tab1", "0") }
        settle()
        val status = activity.supportFragmentManager.fragments.filterIsInstance<SellerTradeStatusFragment>().first()
        // A RecyclerView without a layout manager lays out no items, so the status list must have
        // one set.
        assertNotNull(status.binding.sideList.layoutManager)
    }

    @Test
    fun sellOfferDropdownsOfferTheLoadedUnitsAndPackagingTypes() {
        val screen = hostScreen(TradingMainActivity::class.java, SellCommodityDetailsFragment())
        // Setting the value on the main thread delivers it straight to the fragment's observers,
        // which fill the dropdown adapters without a network call.
        screen.viewModel.firstStateLiveData.value = Success(TradeLeadUnitNetworkResponse(listOf("Quintal", "Ton"), "", "success", 200))
        screen.viewModel.secondStateLiveData.value = Success(PackagingTypeResponse(listOf("Bag"), "", "success", 200))
        // Items 0 and 1 of the unit adapter, in the order given.
        assertEquals(listOf("Quintal", "Ton"), (0 until 2).map { screen.binding.typeDropdown.adapter.getItem(it) })
        assertEquals("Bag", screen.binding.stateDropdown.adapter.getItem(0))
    }
}
