/*
 * Turns each ViewTorneToState into one action on the fragment: an error state shows a
 * non-cancelable dialog offering to activate the business, a loaded state shows the onboarding
 * dialog, an empty state launches KYC verification, NavigateToNextScreen sends a CheckSellRequest
 * back to the fragment's view model, and OpenBusinessDetails opens the business details screen.
 * The collector keeps no state of its own and reads everything it needs from the fragment.
 */
package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo

import android.content.Intent
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.sybelix.common.ui.activities.kyc.KYCVerification
import com.sybelix.trading.R
import com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails.SellOfferDialogClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.project.sybelix.ui.myBusinessesDetails.MyBusinessesDetailsActivity

/**
 * Maps each emitted ViewTorneToState to one UI action on the fragment, so it should only be called
 * while the fragment is attached.
 */
internal class ViewTorneToStateCollector(private val fragment: ViewTorneToFragmentFragment) {
    /**
     * A state with no matching branch falls through to the empty else and is ignored.
     */
    suspend fun invoke(viewTorneToState: ViewTorneToState) = when (viewTorneToState) {
        is ViewTorneToErrorState -> fragment.showActivateBusinessDialog()
        is ViewTorneToLoadedState -> fragment.showBusinessOnboardingDialog()
        is ViewTorneToEmptyState -> {
            // The extra's key and value both come from string resources, not constants.
            fragment.activityResultLauncher.launch(
                Intent(fragment.context, KYCVerification::class.java).putExtra(
                    fragment.getString(R.string.cap_type),
                    fragment.getString(R.string.string_aadhaar)
                )
            )
        }

        is NavigateToNextScreen -> {
            // A non-empty fromFcm means the trade request id comes from the fragment arguments
            if (viewTorneToState.fromFcm?.isNotEmpty() == true) {
                // Throws if tradeRequestIdArg is null even though fromFcm is set.
                fragment.viewTorneToViewModel.setStateEvent(CheckSellRequest(fragment.tradeRequestIdArg!!))
            } else {
                // A null or empty fromFcm takes this branch, so torneToData must already be set or
                // the !! throws.
                fragment.viewTorneToViewModel.setStateEvent(CheckSellRequest(fragment.torneToData!!.documentId))
            }
        }

        is OpenBusinessDetails -> {
            // The business id is passed under the literal key "BUSINESS_ID".
            fragment.startActivity(
                Intent(fragment.requireActivity(), MyBusinessesDetailsActivity::class.java)
                    .putExtra("BUSINESS_ID", viewTorneToState.businessId)
            )
        }

        else -> {}
    }

    private fun ViewTorneToFragmentFragment.showActivateBusinessDialog() {
        val builder = MaterialAlertDialogBuilder(
            requireActivity(),
            R.style.MaterialAlertDialog_Rounded
        )
        val dialog: AlertDialog = builder
            .setView(
                LayoutInflater.from(requireActivity())
                    .inflate(R.layout.dialog_confirmation, null, false)
            )
            .create()
        // The dialog can be closed only through its two buttons.
        dialog.setCancelable(false)
        // show() must come before the findViewById calls, because the inflated views are attached
        // only once the dialog is shown, and the !! lookups would throw otherwise.
        dialog.show()
        val tv_message = dialog.findViewById<MaterialTextView>(R.id.text_content)!!
        tv_message.setText(getString(R.string.activate_your_business))
        val tv_yes = dialog.findViewById<MaterialButton>(R.id.btn_yes)!!
        tv_yes.setText(getString(R.string.txt_activate))
        val tv_no = dialog.findViewById<MaterialButton>(R.id.btn_no)!!
        tv_no.setText(getString(R.string.btn_cancel))
        // Here fragment is the collector's property, which is the same object as the receiver when
        // this is called from invoke.
        tv_yes.setOnClickListener(ActivateBusinessClickListener(fragment, dialog))
        tv_no.setOnClickListener(SellOfferDialogClickListener(dialog, 6))
    }


}
