/*
 * Routes each Resource update of a commodities load to the filter fragment. An error becomes a
 * short toast, a loading state drives the progress indicator, and a success goes to the view
 * model.
 */
package com.sybelix.trading.ui.myActivity

import com.sybelix.common.business.domain.utils.CommonUtils
import app.commodity.AllModel
import app.commodity.Commodities
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success

// Commodities observer: hands the loaded commodities to the view model
internal class MyActivityFilterFragmentSubscribeObserver1(
    private val fragment: MyActivityFilterFragment,
) : (Resource<Commodities>) -> Unit {

    /**
     * The when is used as an expression, so it must cover Error, LoadingState and Success.
     * requireContext throws IllegalStateException if the fragment is not attached.
     */
    override fun invoke(d: Resource<Commodities>): Unit = when (d) {
        is Error -> CommonUtils.showShortToast(fragment.requireContext(), d.exception.message)
        is LoadingState -> fragment.setProgressVisibility(d.isLoading)
        is Success -> fragment.viewModel.setCommoditiesList(d.data.all as List<AllModel?>)
    }
}
