/*
 * An extension on InitiateBuyRequest maps each SellOfferState to one UI action.
 * navigateToNextScreen sends a CheckSellRequest event to the view model. SellOfferLoadedState
 * launches KYC verification through resultLauncher. SellOfferEmptyState shows a non-cancellable
 * "activate your business" dialog; its Activate button goes through DialogClickListener's default
 * branch to viewModel.openBusinessDetails. SellOfferErrorState shows the create-business dialog,
 * and OpenBusinessDetails opens MyBusinessesDetailsActivity with the state's business ID.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds
import com.sybelix.common.ui.activities.kyc.KYCVerification
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.DismissDialogClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.project.sybelix.ui.myBusinessesDetails.MyBusinessesDetailsActivity
import com.sybelix.trading.R.style as StyleRes

internal fun InitiateBuyRequest.handleSellOfferState(state: SellOfferState) {
    when (state) {

        is navigateToNextScreen -> {
            // fromFcm counts as absent when it is empty or the literal text "null". When it is
            // present, the check is keyed by pendingTradeRequestId, which must then be non-null.
            if (state.fromFcm != "" && state.fromFcm != "null") {
                println("sellofferdata jordan1 $sellOffer fromfcm $pendingTradeRequestId")
                viewModel.setStateEvent(
                    CheckSellRequest(
                        pendingTradeRequestId!!
                    )
                )
            } else {
                // Without an FCM origin, the check uses the sell offer's record ID, so sellOffer
                // must be non-null here.
                viewModel.setStateEvent(
                    CheckSellRequest(
                        sellOffer!!.recordId
                    )
                )
                println("sellofferdata jordan $pendingTradeRequestId")
            }
        }

        is SellOfferLoadedState -> {
            // Both the extra's key and its value come from string resources, not literals.
            val intent = Intent(context, KYCVerification::class.java).putExtra(
                getString(StringIds.cap_type),
                getString(StringIds.string_aadhaar)
            )
            resultLauncher.launch(intent)
        }

        is SellOfferEmptyState -> {
            val dialogBuilder = MaterialAlertDialogBuilder(
                requireActivity(),
                StyleRes.MaterialAlertDialog_Rounded
            )
            val inflater: LayoutInflater = LayoutInflater.from(requireActivity())
            val dialogView: View = inflater.inflate(LayoutRes.dialog_confirmation, null, false)
            dialogBuilder.setView(dialogView)

            val alertDialog = dialogBuilder.create()
            alertDialog.setCancelable(false)
            alertDialog.setCanceledOnTouchOutside(false)
            // The lookups below come after show(), because the dialog's content view is installed
            // when it is shown. Earlier lookups would return null, and the !! would throw.
            alertDialog.show()

            // Get the views from the dialog layout
            val dialogTextContent = alertDialog.findViewById<MaterialTextView>(IdResources.text_content)!!
            dialogTextContent.text = getString(StringIds.activate_your_business)
            val dialogYesButton = alertDialog.findViewById<MaterialButton>(IdResources.btn_yes)!!
            dialogYesButton.text = getString(StringIds.txt_activate)
            val dialogCancelButton = alertDialog.findViewById<MaterialButton>(IdResources.btn_no)!!
            dialogCancelButton.text = getString(StringIds.btn_cancel)

            // The two-argument constructor fixes action code 2, which calls openBusinessDetails
            // and then dismisses.
            dialogYesButton.setOnClickListener(DialogClickListener(this, alertDialog))

            dialogCancelButton.setOnClickListener(DismissDialogClickListener(alertDialog, 29))
        }

        is SellOfferErrorState -> showCreateBusinessDialog()

        is OpenBusinessDetails -> {
            startActivity(
                Intent(requireActivity(), MyBusinessesDetailsActivity::class.java).putExtra(
                    "BUSINESS_ID",
                    state.businessId
                )
            )
        }
    }
}
