/*
 * Turns a SellListOption picked on the sell list into its UI effect: a dialog, an activity start,
 * or a KYC launch through the fragment's resultLauncher. Every branch that calls requireActivity
 * or requireContext throws if the fragment is detached. Both dialogs inflate their layout and are
 * shown before their texts and buttons are filled in.
 */
package com.sybelix.trading.ui.buySell.sellList

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.sybelix.common.ui.activities.kyc.KYCVerification
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.qc.ui.businessUnitDetails.DismissDialogClickListener
import com.sybelix.trading.R
import com.sybelix.trading.ui.selloffer.SellOfferActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.project.sybelix.ui.myBusinessesDetails.MyBusinessesDetailsActivity

internal fun SellListFragment.handleAction(action: SellListOption) = when (action) {
  is ActivateBusinessOption -> {
    // Builds a non-cancelable confirmation dialog. The yes button gets a DialogClickListener built
    // from the fragment and the dialog, and the no button gets a DismissDialogClickListener.
    MaterialAlertDialogBuilder(
      requireActivity(),
      R.style.MaterialAlertDialog_Rounded
    ).run {
      setView(LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_confirmation, null, false))
    }.create().apply {
      setCancelable(false)
      // show() must run before the findViewById calls, because the dialog's views exist only once
      // it is shown; otherwise each !! would throw.
      show()
      findViewById<MaterialTextView>(R.id.text_content)!!
        .setText(getString(R.string.activate_your_business))
      findViewById<MaterialButton>(R.id.btn_yes)!!.also {
        it.setText(getString(R.string.txt_activate))
      }.setOnClickListener(DialogClickListener(this@handleAction, this))
      findViewById<MaterialButton>(R.id.btn_no)!!.also {
        it.setText(getString(R.string.btn_cancel))
      }.setOnClickListener(DismissDialogClickListener(this, 19))
    }
  }

  is OpenBusinessDetails -> {
    Intent(
      requireActivity(),
      MyBusinessesDetailsActivity::class.java
    ).apply {
      // The business id is passed under the literal key BUSINESS_ID.
      putExtra("BUSINESS_ID", action.businessId)
    }.run(::startActivity)
  }

  is SellOfferActivityOption -> {
    Intent(
      requireContext(),
      SellOfferActivity::class.java
    ).run(::startActivity)
  }

  is KycVerificationOption -> {
    // The extra's key and value both come from string resources. While resultLauncher is null, the
    // intent is built but never launched.
    Intent(context, KYCVerification::class.java)
      .putExtra(
        getString(R.string.cap_type),
        getString(R.string.string_aadhaar)
      )
      .run { resultLauncher?.launch(this) }
  }

  is NoBusinessOption -> {
    // Uses the same show-then-fill order as the activation dialog, and here only dialogButton gets
    // a listener.
    MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded).run {
      setView(LayoutInflater.from(requireContext()).inflate(R.layout.dialog_success, null, false))
    }.create().apply {
      setCancelable(false)
      show()
      findViewById<CircleImageView>(R.id.dialogIcon)!!.setImageDrawable(
        ResourcesCompat.getDrawable(
          resources, R.drawable.ic_circle_business_dialog, null
        )
      )
      findViewById<MaterialTextView>(R.id.dialogDescription)!!
        .setText(getString(R.string.you_have_no_business_to_create_market_trading))
      findViewById<MaterialTextView>(R.id.dialogTitle)!!.also {
        it.setText(getString(R.string.text_onboard_business))
        // The title is made visible here, whatever visibility the layout gives it.
        it.visibility = View.VISIBLE
        it.setTextColor(
          ContextCompat.getColor(
            requireContext(), R.color.primary2
          )
        )
      }
      findViewById<MaterialButton>(R.id.dialogButton)!!.also {
        it.setText(getString(R.string.create_business))
      }.setOnClickListener(DialogClickListener(this, this@handleAction))
    }
  }
  // GetSellOfferList and any other option carry no UI effect.
  else -> Unit
}
