/*
 * Gives one enabled OnBackPressedCallback to several screens, with type choosing the class that
 * rootFragment is cast to and what back does. Depending on the type, back pops the navigation back
 * stack, finishes the hosting activity, navigates to nav_qc_home, or calls a method on an image
 * picker activity. A type that does not match the held object's class throws ClassCastException
 * when back is pressed. Because the callback is created enabled, it intercepts back presses as
 * soon as it is added to a dispatcher.
 */
package com.sybelix.listing.ui.createBusinessListing.additionalDetails

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.sybelix.listing.ui.createBusinessListing.chooseProductService.ChooseProductServiceFragment
import com.sybelix.listing.ui.createBusinessListing.specificationDetails.SpecificationDetailsFragment
import com.sybelix.qc.ui.home.QcHomeFragment
import com.sybelix.qc.ui.myQualityStandardList.MyQualityStandardListFragment
import com.sybelix.qc.ui.reports.QcReportsFragment
import com.sybelix.trading.ui.tradeRequestBuyer.requeststatus.BuyRequestStatusFragment
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity
import com.sybelix.listing.R.id as ViewIds

/**
 * Back press handling shared by several screens; [type] selects the screen held in [rootFragment].
 */
class AdditionalDetailsBackPressCallback(
    val rootFragment: Any,
    val type: Int
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (type) {
            0 -> {
                (rootFragment as AdditionalDetailsFragment).apply {
                    findNavController().popBackStack()
                }
            }

            1 -> {
                (rootFragment as ChooseProductServiceFragment).run {
                    // Clears the chosen products before leaving, so they are not carried back into
                    // the screen.
                    viewModel.selectedProducts.clear()
                    // An empty previousListingId pops back within the navigation graph. Otherwise
                    // the whole activity is finished.
                    if (viewModel.submitListingRequest.previousListingId.isEmpty()) {
                        findNavController().popBackStack()
                    } else {
                        // The !! throws if the fragment is no longer attached to an activity.
                        activity!!.finish()
                    }
                }
            }

            2 -> {
                (rootFragment as SpecificationDetailsFragment).apply {
                    findNavController().popBackStack()
                }
            }

            3 -> {
                (rootFragment as QcHomeFragment).apply {
                    // Back on this screen closes the activity instead of popping a destination.
                    requireActivity().finish()
                }
            }

            4 -> {
                (rootFragment as MyQualityStandardListFragment).apply {
                    // Navigates forward to the nav_qc_home destination instead of popping, so back
                    // from this list always lands on the QC home screen.
                    findNavController().navigate(ViewIds.nav_qc_home)
                }
            }

            5 -> {
                (rootFragment as QcReportsFragment).apply {
                    // Uses the same QC home navigation as type 4.
                    findNavController().navigate(ViewIds.nav_qc_home)
                }
            }

            6 -> {
                (rootFragment as BuyRequestStatusFragment).run {
                    // Finishes the hosting activity, like the QC home screen.
                    requireActivity().finish()
                }
            }

            else -> {
                (rootFragment as ImagePickerActivity).run {
                    // Every type other than 0 to 6 expects an ImagePickerActivity and calls its
                    // t() method.
                    t()
                }
            }
        }
    }
}
