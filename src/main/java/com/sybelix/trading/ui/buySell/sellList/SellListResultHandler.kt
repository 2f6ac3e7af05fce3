/*
 * Receives two kinds of results for SellListFragment. A filter dialog result copies sort, state,
 * nearby market and variant into the fragment, clears the adapter if it holds items and restarts
 * the sell list through setStateEvent. It then applies the same values to the buy bid list on page
 * 1 of BuySellActivity's pager. An activity result with code 601 runs the business verification
 * again.
 */
package com.sybelix.trading.ui.buySell.sellList

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.paging.PagingData
import com.sybelix.trading.ui.buySell.BuySellActivity
import com.sybelix.trading.ui.buySell.torneToList.TorneToListFragment

class SellListResultHandler(private val fragment: SellListFragment) :
    FragmentResultListener, ActivityResultCallback<ActivityResult> {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.apply {
            // Keys missing from the result become empty strings.
            sortBy = result.getString("sortBy") ?: ""
            state = result.getString("marketState") ?: ""
            result.getString("marketDistrict")
            marketNearBy = result.getString("marketNearBy") ?: ""
            variant = result.getString("commodityVariant") ?: ""

            marketSellOfferListAdapter.takeIf { it.itemCount > 0 }?.submitData(
                viewLifecycleOwner.lifecycle,
                PagingData.empty()
            )
            viewModel.setStateEvent(sortBy, state, marketNearBy, variant)

            // the buy bid list gets the same filter, without a district
            val filterSortBy = sortBy
            // These values are copied into locals because inside the apply below, sortBy, state,
            // marketNearBy and variant resolve to the TorneToListFragment's own fields.
            val filterState = state
            val filterMarketNearBy = marketNearBy
            val filterVariant = variant
            ((activity as BuySellActivity).pagerAdapter.getFragment(1) as TorneToListFragment).apply {
                marketTorneToListAdapter.takeIf { it.itemCount > 0 }
                    ?.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())


                sortBy = filterSortBy
                state = filterState
                district = ""
                marketNearBy = filterMarketNearBy
                variant = filterVariant

                getViewModel().setStateEvent(filterSortBy, filterState, district, filterMarketNearBy, filterVariant)

            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val TEST = 601
        // Any other result code is ignored.
        if (result.resultCode == TEST)
            fragment.checkBusinessVerification()
    }
}
