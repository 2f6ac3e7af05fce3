/*
 * Renders the trade-details result in BuyerShipmentFragment. An error shows a short toast, and a
 * loading state toggles the progress bar. A success stores the payload on the fragment. It then
 * shows either the empty-shipments text or a newly built ShipmentAdapter over the shipments.
 */
package com.sybelix.trading.ui.myTrades.buyer.shipments

import android.view.View
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import androidx.recyclerview.widget.RecyclerView

internal class TradeDetailsObserver(
    private val fragment: BuyerShipmentFragment
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource) {
            is Error -> {
                // A null context means the fragment is detached, and the error is then dropped
                // without a toast.
                fragment.context?.let { context ->
                    CommonUtils.showShortToast(context, resource.exception.message)
                }
            }

            is LoadingState -> {
                // INVISIBLE keeps the progress bar's layout space while it is hidden.
                fragment.binding.progressBar.visibility =
                    if (resource.isLoading) View.VISIBLE else View.INVISIBLE
            }

            is Success -> {
                // The payload is stored before the views are updated, so fragment.tradeDetails
                // already holds the latest data while they change.
                fragment.tradeDetails = resource.data as BuyerTradeDetailedResponse.Data
                resource.data.toString()

                // After the cast above, the compiler treats resource.data as
                // BuyerTradeDetailedResponse.Data, which is what makes uiData.shipments
                // accessible.
                val uiData = resource.data
                // An empty shipments list shows the empty-state text and hides the list, and a
                // non-empty list does the reverse.
                if (uiData.shipments.isEmpty()) {
                    fragment.binding.noShipmentsTv.visibility = View.VISIBLE
                    fragment.binding.rvShipmentDetailsList.visibility = View.INVISIBLE
                } else {
                    fragment.binding.noShipmentsTv.visibility = View.INVISIBLE
                    fragment.binding.rvShipmentDetailsList.visibility = View.VISIBLE
                    // Each success builds a fresh adapter with the fragment as its third argument,
                    // so a reload, such as the one after a delivery confirmation, replaces the
                    // whole list.
                    fragment.binding.rvShipmentDetailsList.adapter = ShipmentAdapter(
                        uiData.shipments,
                        fragment.requireContext(),
                        fragment
                    )
                }
            }
        }
    }
}
