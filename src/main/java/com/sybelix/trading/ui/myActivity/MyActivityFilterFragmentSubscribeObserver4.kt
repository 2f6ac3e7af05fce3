/*
 * Routes each Resource update of a commodity-variant load to the filter fragment. An error shows
 * its message in a short toast, and a loading state toggles the progress indicator. A success
 * hands the variant list, null entries included, to the view model.
 */
package com.sybelix.trading.ui.myActivity

import com.sybelix.common.business.domain.utils.CommonUtils
import commodity.CommodityVariantListData
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success

// Commodity variants observer: hands the loaded variants to the view model
internal class MyActivityFilterFragmentSubscribeObserver4(
    private val fragment: MyActivityFilterFragment,
) : (Resource<List<CommodityVariantListData?>>) -> Unit {

    override fun invoke(d: Resource<List<CommodityVariantListData?>>) {
        when (d) {
            is Error -> {
                d.exception.toString()
                // A null context means the fragment is detached, and then no toast is shown.
                fragment.context?.let {
                    CommonUtils.showShortToast(
                        it,
                        d.exception.message
                    )
                }
            }
            is LoadingState -> {

                // isLoading true shows the indicator and false hides it, so every load should end
                // with a false state.
                fragment.setProgressVisibility(d.isLoading)
            }
            is Success -> {

                d.data.size.toString()

                fragment.viewModel.setCommodityVariant(d.data)

            }
        }
    }
}
