/*
 * An observer for a Resource of CancelTradeRequestResponse, written as a Function1 so it can be
 * passed wherever a lambda is expected. An error shows a generic short toast, but only while the
 * fragment still has a context. A loading state toggles the fragment's progress indicator, and
 * success shows the response's message in a long toast.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

import app.resources3.StringIds
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.tradeRequest.cancel.CancelTradeRequestResponse
import app.result2.Resource
import app.result2.Success
import app.result2.Error
import app.result2.LoadingState

internal class ShipmentErrorObserver(private val fragment: InitiateBuyRequest) :
    Function1<Resource<CancelTradeRequestResponse>, Unit> {

    override fun invoke(resource: Resource<CancelTradeRequestResponse>) {
        when (resource) {
            is Error -> {
                fragment.context?.let {
                    CommonUtils.showShortToast(it, fragment.getString(StringIds.text_something_went_wrong))
                }
            }

            is LoadingState -> {
                fragment.setProgressVisible(resource.isLoading)
            }

            is Success -> {
                // Unlike the Error branch, this uses requireContext, which throws if the fragment
                // is detached.
                CommonUtils.showLongToast(fragment.requireContext(), resource.data.message)
            }
        }
    }
}
