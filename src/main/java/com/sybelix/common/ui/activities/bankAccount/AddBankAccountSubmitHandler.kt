/*
 * Checks seven form fields in a fixed order, marks every failing field with an error and moves
 * focus to the first one. If all checks pass, it builds an AccountDetailsRequest and shows a
 * confirmation dialog. The local flag records whether any check has failed so far, and it gates
 * both the focus moves and the final step. The request is not sent here; the dialog's agree button
 * receives it together with the dialog through DispatchingClickListener.
 */
package com.sybelix.common.ui.activities.bankAccount

import android.text.TextUtils
import android.view.LayoutInflater
import com.sybelix.common.business.domain.model.bankAccount.AccountDetailsRequest
import com.sybelix.common.business.domain.utils.DismissDialogClickListener
import com.sybelix.common.ui.activities.addMember.DispatchingClickListener
import com.sybelix.common.ui.customviews.CircleImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.sybelix.common.R

// Validates the bank account form and asks for confirmation before submitting it
internal class AddBankAccountSubmitHandler(private val activity: AddBankAccountActivity) : (Long) -> Unit {
    /**
     * Runs as a (Long) -> Unit, and the Long is stored on the activity before any field is read.
     */
    override fun invoke(bankAccountId: Long) {
        activity.pendingBankId = bankAccountId
        val binding = this.activity.binding
        val mStateName = binding.stateInput.text.toString()
        val mBankName = binding.phoneInput.text.toString()
        val mBranchName = binding.addressInput.text.toString()
        val mAccountNumber = binding.nameInput.text.toString()
        val mConfirmAccountNumber = binding.emailInput.text.toString()
        val mIFSCCode = binding.zipInput.text.toString()
        val mBranchAdd = binding.cityInput.text.toString()
        // flag stays true until the first failing check; each later failure still sets its own
        // error but leaves focus where the first failure put it.
        var flag = true
        // Only this field rejects whitespace-only input; the others test length alone, so a value
        // made of spaces passes them.
        if (mStateName.length == 0 || mStateName.isBlank()) {
            binding.stateLayout.error = this.activity.getString(R.string.this_field_is_required)
            binding.stateInput.requestFocus()
            flag = false
        } else {
            binding.stateLayout.error = null
        }
        // An account number needs at least eight characters: "1234567" gets the minimum-length
        // error, while "12345678" clears it.
        if (mAccountNumber.length == 0) {
            binding.nameLayout.error = this.activity.getString(R.string.this_field_is_required)
            if (flag) {
                binding.nameInput.requestFocus()
                flag = false
            } else {
                flag = false
            }
        } else if (mAccountNumber.length >= 8) {
            binding.nameLayout.error = null
        } else {
            binding.nameLayout.error = this.activity.getString(R.string.account_number_min_lenght)
            if (flag) {
                // A short account number moves focus to the account number field, the field
                // that holds the error.
                binding.nameInput.requestFocus()
                flag = false
            } else {
                flag = false
            }
        }
        // The confirmation field is only checked for presence here; whether it equals the account
        // number is checked after all other fields.
        if (mConfirmAccountNumber.length == 0) {
            binding.emailLayout.error = this.activity.getString(R.string.this_field_is_required)
            if (flag) {
                binding.emailInput.requestFocus()
            }
            flag = false
        } else {
            binding.emailLayout.error = null
        }
        if (mIFSCCode.length == 0) {
            binding.zipLayout.error = this.activity.getString(R.string.this_field_is_required)
            if (flag) {
                binding.zipInput.requestFocus()
            }
            flag = false
        } else {
            binding.zipLayout.error = null
        }
        if (mBankName.length == 0) {
            binding.phoneLayout.error = this.activity.getString(R.string.this_field_is_required)
            if (flag) {
                binding.phoneInput.requestFocus()
            }
            flag = false
        } else {
            binding.phoneLayout.error = null
        }
        if (mBranchName.length == 0) {
            binding.addressLayout.error = this.activity.getString(R.string.this_field_is_required)
            if (flag) {
                binding.addressInput.requestFocus()
            }
            flag = false
        } else {
            binding.addressLayout.error = null
        }
        if (mBranchAdd.length == 0) {
            binding.cityLayout.error = this.activity.getString(R.string.this_field_is_required)
            if (flag) {
                binding.cityInput.requestFocus()
            }
            flag = false
        } else {
            binding.cityLayout.error = null
        }
        // Runs only when both numbers are present, so it never hides a required-field error and
        // only replaces the null error set above; for example, "12345678" and "12345679" pass the
        // presence checks and fail here.
        if (mAccountNumber.length > 0 && mConfirmAccountNumber.length > 0 && mAccountNumber != mConfirmAccountNumber) {
            binding.emailLayout.error = this.activity.getString(R.string.account_number_not_matching)
            if (flag) {
                binding.emailInput.requestFocus()
            }
            flag = false
        }
        // A holder name made only of digits gets enter_valid_name and blocks the request through
        // the else-if even though flag is not cleared; focus moves there only if no earlier check
        // failed.
        if (TextUtils.isDigitsOnly(mStateName)) {
            binding.stateLayout.error = this.activity.getString(R.string.enter_valid_name)
            if (flag) {
                binding.stateInput.requestFocus()
            }
        } else if (flag) {
            // Built only when every check passed; accountId is null for a new account and holds
            // the existing id in update mode.
            val mInstanceFilm = AccountDetailsRequest(
                mStateName, mBankName, mBranchName, mAccountNumber, mIFSCCode, binding.cityInput.text.toString(), "", this.activity.accountId
            )
            // Reuses the dialog_logout layout as a confirmation prompt; an outside touch closes it
            // without sending any request from here.
            val mDialog = MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded).setView(LayoutInflater.from(activity).inflate(R.layout.dialog_logout, null)).create()
            mDialog.setCanceledOnTouchOutside(true)
            // Shown before the lookups below so that the content views exist, and the !! calls
            // then require these ids to be in the layout.
            mDialog.show()
            val text_title = mDialog.findViewById<MaterialTextView>(R.id.text_title)
            val text_content = mDialog.findViewById<MaterialTextView>(R.id.text_content)
            text_title!!.text = activity.getString(R.string.verify_account)
            text_content!!.text = activity.getString(R.string.msg_verify_bank)
            val dialogIcon = mDialog.findViewById<CircleImageView>(R.id.icon)
            if (dialogIcon != null) {
                dialogIcon.setImageResource(R.drawable.ic_bank_verify)
            }
            val btn_cancel = mDialog.findViewById<MaterialButton>(R.id.btn_cancel)
            btn_cancel!!.text = activity.getString(R.string.cancel)
            val btn_ok = mDialog.findViewById<MaterialButton>(R.id.btn_yes)
            btn_ok!!.text = activity.getString(R.string.text_agree)
            // Cancel only closes the dialog; agree passes the built request and the dialog on, so
            // submission can start only from that tap.
            btn_cancel.setOnClickListener(DismissDialogClickListener(mDialog, 4))
            btn_ok.setOnClickListener(DispatchingClickListener(activity, 2, mInstanceFilm, mDialog))
        }
    }
}
