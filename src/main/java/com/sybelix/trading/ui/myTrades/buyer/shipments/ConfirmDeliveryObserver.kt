/*
 * Reacts to the result of a delivery confirmation inside BuyerShipmentFragment. An error shows a
 * short toast, and a loading state shows or hides the fragment's progress bar. A success shows the
 * response message and then asks the view model to reload the trade details for the same trade.
 * Because it implements (Resource<*>) -> Unit, it can be passed wherever such a function is
 * expected.
 */
package com.sybelix.trading.ui.myTrades.buyer.shipments

import android.view.View
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.ui.myTrades.buyer.GetBuyerTradeDetailed
import com.google.android.material.progressindicator.CircularProgressIndicator
import shipment.ShipmentConfirmDeliveryResponse

internal class ConfirmDeliveryObserver(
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
                // INVISIBLE rather than GONE keeps the bar's layout space, so the surrounding
                // views do not shift.
                fragment.binding.progressBar.visibility =
                    if (resource.isLoading) View.VISIBLE else View.INVISIBLE
            }

            is Success -> {
                resource.data.toString()
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the success arrives.
                CommonUtils.showShortToast(
                    fragment.requireContext(), (resource.data as ShipmentConfirmDeliveryResponse).message
                )
                // The reload reuses fragment.tradeId and runs only after a successful
                // confirmation.
                fragment.viewModel.setStateEvent(
                    GetBuyerTradeDetailed(fragment.tradeId)
                )
            }
        }
    }
}
