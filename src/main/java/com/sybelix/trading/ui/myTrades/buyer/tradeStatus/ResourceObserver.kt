/*
 * Routes each `Resource` emission for the buyer trade screen. An Error shows its exception message
 * as a short toast, only while the fragment has a context. A LoadingState shows or hides the
 * progress view. A Success casts its data to `BuyerTradeDetailedResponse.Data` and hands it to the
 * view model.
 */
package com.sybelix.trading.ui.myTrades.buyer.tradeStatus

import android.view.View
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success

/**
 * Handles Resource states for Buyer Trade Status observations
 */
internal class ResourceObserver(private val fragment: TradeStatusFragment) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource) {
            is Error -> {
                fragment.context?.let { CommonUtils.showShortToast(it, resource.exception.message) }
            }
            
            is LoadingState -> {
                fragment.binding.progress.visibility =
                    if (resource.isLoading) View.VISIBLE else View.INVISIBLE
            }
            
            is Success -> {
                resource.data.toString()
                // The unchecked cast throws `ClassCastException` if a Success carries any other
                // type.
                val result = resource.data as BuyerTradeDetailedResponse.Data
                fragment.viewModel.setBuyerTradeDetailedRecievedData(result)
            }
        }
    }
}
