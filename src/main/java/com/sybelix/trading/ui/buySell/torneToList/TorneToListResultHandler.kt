package com.sybelix.trading.ui.buySell.torneToList

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.paging.PagingData
import com.sybelix.trading.ui.buySell.BuySellActivity
import com.sybelix.trading.ui.buySell.sellList.SellListFragment

/**
 * A class for handling the result of an activity result or a fragment result in the `TorneToListFragment`.
 *
 * @param fragment The TorneToListFragment associated with this result handler.
 */
class TorneToListResultHandler(
    private val fragment: TorneToListFragment
) : ActivityResultCallback<ActivityResult>, FragmentResultListener {
    override fun onActivityResult(result: ActivityResult) {
        // Only result code 601 triggers a recheck; any other code, including cancel, is ignored.
        if (result.resultCode == 601) {
            fragment.checkBusinessVerification()
        }
    }

    /**
     * This function is called when a fragment result is received with the specified keys.
     * It processes the result data and updates the fragment's state and data accordingly.
     *
     * @param requestKey A unique key to identify the fragment result request.
     * @param bundle The result data received as a Bundle.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // Each bundle key is stored into a differently named field, for example "marketState" into
        // district; the key-to-field mapping must match the sender.
        with(fragment) {
            // Retrieve data from the received Bundle and update the fragment's state
            state = bundle.getString("sortBy").orEmpty()
            district = bundle.getString("marketState").orEmpty()
            // Unlike the other fields, this one keeps null when the key is absent; the others
            // become "".
            marketNearBy = bundle.getString("marketDistrict")
            variant = bundle.getString("marketNearBy").orEmpty()
            tradeRequestId = bundle.getString("commodityVariant").orEmpty()

            // Check if there is existing data in the adapter and submit empty data to clear it.
            val itemCount = marketTorneToListAdapter.itemCount
            // Clearing first keeps stale rows from showing under the new filters before the
            // refresh arrives.
            if (itemCount > 0) {
                marketTorneToListAdapter.submitData(
                    viewLifecycleOwner.lifecycle,
                    PagingData.empty()
                )
            }

            // Set state event in the view model with the updated data
            getViewModel().setStateEvent(state, district, marketNearBy, variant, tradeRequestId)
            // Update the sell list in the buy/sell activity
            (activity as BuySellActivity).apply {
                // The fields are copied to locals before the inner apply, because its receiver has
                // fields with the same names that would otherwise shadow them.
                val sortBy = state
                val stateId = district
                val district = variant
                val variant = tradeRequestId
                // Get the SellListFragment from the pager adapter and set its data
                (pagerAdapter.getFragment(0) as SellListFragment)
                    .apply {
                        this.sortBy = sortBy
                        this.state = stateId
                        // The sell list's marketNearBy gets the value read from "marketNearBy",
                        // not this fragment's marketNearBy field.
                        this.marketNearBy = district
                        this.variant = variant

                        // Check if there is existing data in the adapter and submit empty data to clear it.
                        val offerListItemCount = marketSellOfferListAdapter.itemCount
                        // This mirrors the clearing above so that both tabs reset under the same
                        // filters.
                        if (offerListItemCount > 0) {
                            marketSellOfferListAdapter.submitData(
                                viewLifecycleOwner.lifecycle,
                                PagingData.empty()
                            )
                        }

                        // Set filters in the view model
                        viewModel.setFilters(
                            sortBy,
                            stateId,
                            district,
                            variant
                        )
                    }
            }
        }
    }
}
