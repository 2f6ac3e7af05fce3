/*
 * Runs the seller's answer to a buy bid inside MarketTorneToDetailsActivity, whose nav host
 * nav_buy_bid holds the graph. Each test starts the activity with a fixed bid and navigates to
 * choose-offer or offer-detail with the bid, and an offer where needed, as arguments. It then
 * calls settle so that navigation and fragment transactions finish, and reads the shown screen as
 * the child fragment manager's primary navigation fragment. Offers are chosen by calling the
 * choose-offer view model's execute directly. The KYC tests set statusState before calling
 * onKycVerified, because the outcome depends on that value: false reopens the offer list and true
 * starts SellOfferActivity.
 */
package com.sybelix

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.trading.R
import com.sybelix.trading.business.domain.model.chooseOffer.ChooseOfferDomain
import com.sybelix.trading.business.domain.model.sellOfferList.PackagingType
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.ui.marketTorneToDetails.MarketTorneToDetailsActivity
import com.sybelix.trading.ui.selloffer.SellOfferActivity
import com.sybelix.trading.ui.tradeRequestSeller.chooseOffer.ChooseOfferFragment
import com.sybelix.trading.ui.tradeRequestSeller.offerDetail.OfferDetailFragment
import com.sybelix.trading.ui.tradeRequestSeller.requestmatching.SellerRequestMatchingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.sybelix.trading.business.domain.model.sellOfferList.Location as OfferLocation
import com.sybelix.trading.business.domain.model.torneToList.Location as BidLocation

/** The seller's answer to a market buy bid: choose one of the own offers, see its details, go on to request matching. */
@RunWith(RobolectricTestRunner::class)
class SellerAnswerToBuyBidTest {

    /**
     * One address fills both location arguments of the bid. Its arguments are positional, in
     * constructor order.
     */
    private val place = BidLocation("Line 1", "District", null, "Area", "City", null, 500001, "State", "L1")
    /**
     * Travels as a Parcelable extra and as a navigation argument. The tests compare the copy that
     * comes back out of a bundle with assertEquals.
     */
    private val bid = TorneToListData(
        "U1", 0, "B1", place, "BU1", "C1", "V1", "Variety", "Wheat", "2024-01-01T00:00:00.000Z", "",
        emptyList(), true, true, false, false, place, "Quintal", "Market", 2000.0, emptyList(), 10,
        null, 10, 0, "BUY", "2024-01-01T00:00:00.000Z", "Author", "U1", "Company", 20000.0
    )
    /**
     * Shared by every test. The no-images test derives a copy with image set to null and an empty
     * evidenceOfGood list.
     */
    private val offer = ChooseOfferDomain(
        "S1", "O1", null, "Wheat", "Variety", "V1", "C1", "SELL", null, emptyList(), listOf(""), emptyList(),
        "Quintal", 1900.0, null, PackagingType("Bag", 50, "kg", "net"), 30,
        OfferLocation("Line 1", "Line 2", "Area", "City", "", 500001, "State", null), null, null, true,
        "BU2", false, true, false, "U2", "Seller", "2024-01-01T00:00:00.000Z", "2024-01-01T00:00:00.000Z", 0, 57000.0
    )

    /**
     * Opens the bid screen with the bid under "TorneToList" and the status "TorneTo", and returns
     * the nav host so tests can navigate and read its child fragments.
     */
    private fun bidGraph(): NavHostFragment {
        val activity = startScreen(MarketTorneToDetailsActivity::class.java) {
            putExtra("TorneToList", bid).putExtra("Status", "TorneTo") }
        return activity.supportFragmentManager.findFragmentById(R.id.nav_buy_bid) as NavHostFragment
    }

    private fun chooseOffer(host: NavHostFragment): ChooseOfferFragment {
        // Called right after bidGraph, before any other navigation, so the action resolves from
        // the graph's first screen.
        host.navController.navigate(R.id.action_initiateSellRequest_to_chooseOfferFragment, bundleOf("torneToData" to bid))
        settle()
        return host.childFragmentManager.primaryNavigationFragment as ChooseOfferFragment
    }

    @Test
    fun chosenOfferOpensItsDetails() {
        val host = bidGraph()
        // Choosing the offer through the view model is what moves the graph on to the offer
        // details.
        chooseOffer(host).viewModel.execute(offer)
        settle()
        val details = host.childFragmentManager.primaryNavigationFragment as OfferDetailFragment
        // The commodity card joins commodity and variety with " - ", so "Wheat" and "Variety" give
        // "Wheat - Variety".
        assertEquals("Wheat - Variety", details.binding.commodityCard.labelTv.text.toString())
    }

    @Test
    fun offerWithoutImagesOrEvidenceShowsItsDetailsWithoutThoseCards() {
        val host = bidGraph()
        // Goes straight to the detail destination by its id, skipping the choose step, with both
        // arguments supplied.
        host.navController.navigate(R.id.offerDetailFragment,
            bundleOf("torneToData" to bid, "chooseOfferData" to offer.copy(image = null, evidenceOfGood = emptyList())))
        settle()
        val details = host.childFragmentManager.primaryNavigationFragment as OfferDetailFragment
        // With no image and no evidence, both cards are hidden with GONE rather than shown empty.
        assertEquals(View.GONE, details.binding.cardCommodityPicture.visibility)
        assertEquals(View.GONE, details.binding.cardEvidence.visibility)
    }

    @Test
    fun offerDetailsProceedOpensSellerRequestMatching() {
        val host = bidGraph()
        host.navController.navigate(R.id.offerDetailFragment, bundleOf("torneToData" to bid, "chooseOfferData" to offer))
        settle()
        (host.childFragmentManager.primaryNavigationFragment as OfferDetailFragment).binding.btnProceedTrade.performClick()
        settle()
        val matching = host.childFragmentManager.primaryNavigationFragment
        assertTrue(matching is SellerRequestMatchingFragment)
        // The matching screen must receive the same offer the details screen was given.
        assertEquals(offer, (matching as SellerRequestMatchingFragment).chooseOfferData)
    }

    @Test
    fun verifiedKycWithoutABusinessReopensTheOfferList() {
        val host = bidGraph()
        val first = chooseOffer(host)
        // false takes the branch where the user has no business.
        first.viewModel.statusState.value = false
        first.onKycVerified()
        settle()
        val again = host.childFragmentManager.primaryNavigationFragment
        assertTrue(again is ChooseOfferFragment)
        // assertNotSame shows that a new choose-offer instance replaced the first one, so the list
        // was reopened rather than left in place.
        assertNotSame(first, again)
        // The reopened entry carries the same bid under "torneToData".
        assertEquals(bid, host.navController.currentBackStackEntry!!.arguments!!.getParcelable<TorneToListData>("torneToData"))
    }

    @Test
    fun verifiedKycWithABusinessOpensOfferCreation() {
        val host = bidGraph()
        val first = chooseOffer(host)
        first.viewModel.statusState.value = true
        first.onKycVerified()
        settle()
        // The next activity is started from the host activity; note its extra key "TorneToData"
        // differs in case from the argument key "torneToData".
        val started = shadowOf(host.requireActivity()).nextStartedActivity
        assertEquals(SellOfferActivity::class.java.name, started.component!!.className)
        assertEquals(bid, started.getParcelableExtra<TorneToListData>("TorneToData"))
    }
}
