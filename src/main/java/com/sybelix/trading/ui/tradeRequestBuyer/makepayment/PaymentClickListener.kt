/*
 * One click listener whose behavior is fixed by the actionType it is built with, acting on the
 * fragment's binding. DEFAULT_VALUE checks requiredInput and shows a required error when it is
 * empty, otherwise it reads the text. NEXT_VALUE shows firstLayout and hides secondLayout and
 * thirdLayout. Every other value opens the rounded draft-saved dialog, whose OK button gets a
 * MultiActionClickListener built with BIDDING_DRAFT.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.makepayment

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.sybelix.listing.ui.buyLeads.getTextLength
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.MultiActionClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds
import com.sybelix.trading.R.style as StyleRes

class PaymentClickListener(
  private val fragment: BuyerRequestMakePaymentFragment,
  private val actionType: Int
) : View.OnClickListener {

  override fun onClick(view: View?) {
    when(actionType) {
      DEFAULT_VALUE -> {
        var adharNumber = ""
        // A length of 0 puts the localized required message on the field itself.
        if (fragment.binding.requiredInput.getTextLength() == 0) {
          fragment.binding.requiredInput.error = fragment.getString(StringIds.required)
        } else {
          adharNumber = fragment.binding.requiredInput.text.toString()
        }
      }
      NEXT_VALUE -> {
        fragment.binding.firstLayout.visibility = View.VISIBLE
        fragment.binding.secondLayout.visibility = View.GONE
        fragment.binding.thirdLayout.visibility = View.GONE
      }

      else -> {
        // Any actionType other than 0 or 1 lands here, for example 2 or 18.
        val builder =
          MaterialAlertDialogBuilder(
            fragment.requireContext(),
            StyleRes.MaterialAlertDialog_Rounded
          )
        val inflater: LayoutInflater = LayoutInflater.from(fragment.context)
        val myView: View = inflater.inflate(
          LayoutRes.dialog_draft_saved,
          null
        )
        builder.setView(myView)
        val dialog: AlertDialog = builder.create()
        dialog.show()
        // This lookup has to come after show(), because the dialog installs the inflated view
        // while it is being shown; before that it would return null.
        val ok = dialog.findViewById<MaterialButton>(IdResources.dialogButtonOk)
        ok?.setOnClickListener(MultiActionClickListener(BIDDING_DRAFT, dialog, fragment))
      }
    }
  }

  companion object {
    const val DEFAULT_VALUE = 0
    const val NEXT_VALUE = 1
    /**
     * This value is passed to MultiActionClickListener. Used as this class's own actionType, it
     * would also fall into the dialog branch.
     */
    const val BIDDING_DRAFT = 18
  }
}
