/*
 * Routes each Resource update of a nearby-market load to the filter fragment. An error shows its
 * message in a short toast, and a loading state toggles progress. A success hands the market list,
 * null entries included, to the view model.
 */
package com.sybelix.trading.ui.myActivity

import com.sybelix.common.business.domain.utils.CommonUtils
import markets.MarketItem
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success

// Nearby markets observer: hands the loaded markets to the view model
internal class MyActivityFilterFragmentSubscribeObserver3(
    private val fragment: MyActivityFilterFragment,
) : (Resource<List<MarketItem?>>) -> Unit {

    override fun invoke(d: Resource<List<MarketItem?>>) {
        when (d) {
            is Error -> {
                d.exception.toString()
                // Only shows the toast while the fragment has a context; after detaching, errors
                // pass silently.
                fragment.context?.let {
                    CommonUtils.showShortToast(
                        it,
                        d.exception.message
                    )
                }
            }
            is LoadingState -> {

                fragment.setProgressVisibility(d.isLoading)
            }
            is Success -> {

                d.data.size.toString()

                fragment.viewModel.setMarketNearBy(d.data)

            }
        }
    }
}
