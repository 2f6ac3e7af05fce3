/*
 * Observes a Resource of any payload type. Error shows a generic short toast if a context is still
 * available, and loading toggles the fragment's progress indicator. Success opens
 * SuccessScreenActivity with screenStatus "tradeCreateSuccessScreen" and finishes the host
 * activity. The payload itself is never read, so any successful result triggers the same
 * navigation.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

import android.content.Intent
import app.resources3.StringIds
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.ui.successScreen.SuccessScreenActivity
import app.result2.Resource
import app.result2.Success
import app.result2.Error
import app.result2.LoadingState

internal class ShipmentSuccessObserver(private val fragment: InitiateBuyRequest) :
    Function1<Resource<*>, Unit> {

    override fun invoke(resource: Resource<*>) {
        when (resource) {
            is Error -> {
                // The let guard skips the toast when the fragment is detached and context is null.
                fragment.context?.let {
                    CommonUtils.showShortToast(it, fragment.getString(StringIds.text_something_went_wrong))
                }
            }

            is LoadingState -> {
                fragment.setProgressVisible(resource.isLoading)
            }

            is Success -> {
                val intent = Intent(fragment.requireContext(), SuccessScreenActivity::class.java)
                intent.putExtra("screenStatus", "tradeCreateSuccessScreen")
                fragment.requireContext().startActivity(intent)
                // Finishing after starting the success screen takes the host activity off the back
                // stack, so Back does not return to it.
                fragment.requireActivity().finish()
            }
        }
    }
}
