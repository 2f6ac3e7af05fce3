/*
 * Handles each Resource from cancelling a bid. An Error shows its message as a short toast, and a
 * LoadingState toggles the progress bar. A Success opens the success screen with a cancel status
 * and then finishes the hosting activity.
 */
package com.sybelix.trading.ui.myTorneToDetail.bidDetails

import android.content.Intent
import android.view.View
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.models.cancelTorneto.cancelTorneToNetworkResponse
import com.sybelix.trading.ui.successScreen.SuccessScreenActivity
import java.util.Objects

internal class BidDetailsFragmentSubscribeObservers1(
    private val fragment: BidDetailsFragment,
    ) : (Resource<*>) -> Unit {

    override fun invoke(result: Resource<*>) {
        when (result) {
            is Error -> {
                CommonUtils.showShortToast(
                    fragment.context ?: return,
                    result.exception.message
                )
            }

            is LoadingState -> {
                fragment.binding.progressBar.visibility =
                    if (result.isLoading) View.VISIBLE else View.INVISIBLE
            }

            is Success -> {
                // The response data is read but its text is not used.
                Objects.toString((result.data as cancelTorneToNetworkResponse).data)
                // The success screen receives the extra screenStatus = cancelBidScreen.
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached.
                fragment.requireContext().startActivity(
                    Intent(fragment.requireContext(), SuccessScreenActivity::class.java)
                        .putExtra("screenStatus", "cancelBidScreen")
                )
                // Finishing after starting the new activity removes this screen from the back
                // stack, so going back from the success screen skips it.
                fragment.requireActivity().finish()
            }
        }
    }
}
