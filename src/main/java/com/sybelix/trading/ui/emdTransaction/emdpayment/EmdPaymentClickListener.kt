/*
 * Runs one of the EMD payment screen's button actions, chosen by the position fixed at
 * construction. Positions 0 and 4 build a rounded Material dialog from a layout and wire its
 * buttons, 1 checks the payment reference field, 2 and 3 go to the details screen, and any other
 * value switches views back to an editable state.
 */
package com.sybelix.trading.ui.emdTransaction.emdpayment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import com.sybelix.listing.ui.buyLeads.BuyLeadsHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sybelix.trading.R
import databinding.FragmentEMDPaymentTransactionBinding as FragmentEmdPaymentTransactionBinding

class EmdPaymentClickListener(val fragment: EMDPaymentTransactionFragment, val position: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (position) {
            // Cancel confirmation: OK sends the cancel request through the view model, while
            // Cancel or a touch outside only dismisses.
            0 -> {
                val builder =
                    MaterialAlertDialogBuilder(fragment.requireContext(), R.style.MaterialAlertDialog_Rounded)
                builder.setView(
                    LayoutInflater.from(fragment.context).inflate(R.layout.dialog_cancel_torneto, null)
                )

                val dialog = builder.create()
                // The dialog is shown before findViewById, since its custom view is only installed
                // once shown. Both lookups are nullable, so a missing id leaves that button
                // without a listener.
                dialog.show()
                val button_ok = dialog.findViewById<View>(R.id.dialogButtonOk) as MaterialButton?
                val button_cancel = dialog.findViewById<View>(R.id.dialogButtonCancel) as MaterialButton?
                dialog.setCanceledOnTouchOutside(true)
                button_cancel?.setOnClickListener { dialog.dismiss() }
                // Passing the fragment first selects mode 1, the cancel request.
                button_ok?.setOnClickListener(DialogButtonClickListener(fragment, dialog))
            }

            1 -> {
                val binding: FragmentEmdPaymentTransactionBinding = fragment.binding
                // When BuyLeadsHelper.getTextLength returns 0, the field shows "Required" and
                // nothing else runs.
                if (BuyLeadsHelper.getTextLength(binding.inputPaymentReference) == 0) {
                    binding.inputPaymentReference.setError("Required")
                } else if (TextUtils.isDigitsOnly(binding.inputPaymentReference.getText().toString()) &&
                    (binding.inputPaymentReference as android.widget.TextView).length() == 0
                ) {
                    binding.inputPaymentReference.setError("Enter the correct number")
                } else {
                    binding.inputPaymentReference.getText().toString()
                }
            }

            // Positions 2 and 3 lead to the same destination, and tradeLeadId must be non-null or
            // the !! throws.
            2 -> fragment.findNavController()
                .navigate(EmdPaymentToDetailsDirections(fragment.tradeLeadId!!))

            3 -> fragment.findNavController()
                .navigate(EmdPaymentToDetailsDirections(fragment.tradeLeadId!!))

            // Draft-saved notice: its OK button uses the dialog-first constructor, mode 0, so it
            // also closes the activity. No cancel button is wired here.
            4 -> {
                val builder =
                    MaterialAlertDialogBuilder(fragment.requireContext(), R.style.MaterialAlertDialog_Rounded)
                builder.setView(
                    LayoutInflater.from(fragment.context).inflate(R.layout.dialog_draft_saved, null)
                )

                val dialog = builder.create()
                dialog.show()
                val button_ok = dialog.findViewById<View>(R.id.dialogButtonOk) as MaterialButton?
                button_ok?.setOnClickListener(DialogButtonClickListener(dialog, fragment))
            }
            else -> {
                // Any other position, for example 5, shows the edit button and hides the retry
                // layout and the avatar.
                fragment.binding.editButton.visibility = View.VISIBLE
                fragment.binding.retryLayout.visibility = View.GONE
                fragment.binding.avatarView.visibility = View.GONE
            }
        }
    }
}
