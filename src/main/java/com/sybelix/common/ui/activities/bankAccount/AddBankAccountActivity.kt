/*
 * Shows a form for adding a bank account, or for updating one when an "Account_data" extra is
 * passed, and reports results in dialogs. onCreate inflates the binding, prefills the fields in
 * update mode, attaches listeners and observes two LiveData streams of BankAccountViewModel. On
 * bankStateLiveData, a success carries an IfscDetailsResponse that is stored in ifscDetails and
 * shown in a details dialog. On verifyStateLiveData, the outcome of addBankAccount is reported,
 * and an error turns the submit button back on. The companion's onAccountDetailsConfirmed starts
 * that request, while AddBankAccountSubmitHandler reads binding and accountId, so both depend on
 * onCreate having run first.
 */
package com.sybelix.common.ui.activities.bankAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.sybelix.common.business.domain.model.bankAccount.AccountDetailsRequest
import com.sybelix.common.business.domain.model.bankAccount.IfscDetailsResponse
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.DismissDialogClickListener
import com.sybelix.common.datasource.network.models.bankAccount.BankAccountListResponse
import com.sybelix.common.ui.activities.addMember.FunctionObserver
import com.sybelix.common.ui.customviews.CircleImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivityAddBankAccountBinding
import com.sybelix.common.R
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState

@AndroidEntryPoint
class AddBankAccountActivity : Hilt_AddBankAccountActivity() {

    /**
     * Scoped to this activity by viewModels(), so the same instance and its LiveData outlive
     * configuration changes; the companion and the submit handler reach it through the activity.
     */
    internal val viewModel: BankAccountViewModel by viewModels()
    /**
     * Assigned at the start of onCreate; AddBankAccountSubmitHandler and onAccountDetailsConfirmed
     * both read it, so neither may run before onCreate.
     */
    lateinit var binding: ActivityAddBankAccountBinding
    /**
     * Set only when bankStateLiveData delivers ResultSuccess; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ifscDetails: IfscDetailsResponse
    /**
     * Stays null when adding a new account; in update mode it holds the passed account's _id and
     * is copied into the AccountDetailsRequest built on submit.
     */
    @JvmField
    var accountId: String? = null
    /**
     * Written by AddBankAccountSubmitHandler with the id it is invoked with, before validation
     * runs, so it changes even when the form is rejected.
     */
    @JvmField
    var pendingBankId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before everything else in onCreate, since the toolbar, watchers, listeners and
        // observers below all reach their views through binding.
        binding = ActivityAddBankAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        // supportActionBar can be null, so the back arrow is installed only when an action bar
        // exists; its tap arrives as android.R.id.home in onOptionsItemSelected.
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // Attach error watchers to each input field
        CommonUtils.addEditTextErrorWatcher(binding.stateLayout, binding.stateInput)
        CommonUtils.addEditTextErrorWatcher(binding.nameLayout, binding.nameInput)
        CommonUtils.addEditTextErrorWatcher(binding.emailLayout, binding.emailInput)
        CommonUtils.addEditTextErrorWatcher(binding.zipLayout, binding.zipInput)
        CommonUtils.addEditTextErrorWatcher(binding.phoneLayout, binding.phoneInput)
        CommonUtils.addEditTextErrorWatcher(binding.addressLayout, binding.addressInput)
        CommonUtils.addEditTextErrorWatcher(binding.cityLayout, binding.cityInput)

        // The submit button starts enabled; onAccountDetailsConfirmed disables it and only a failed
        // request turns it back on, so one request can be in flight from this screen.
        binding.button.isEnabled = true
        // The presence of this extra switches the screen to update mode, with a new title and
        // prefilled fields; without it the form starts empty and accountId stays null.
        val accountData = intent.getParcelableExtra<BankAccountListResponse.Data>("Account_data")
        if (accountData != null) {
            actionBar?.setTitle(getString(R.string.bank_accounts_update))
            accountId = accountData._id
            binding.stateInput.setText(accountData.accountHolderName)
            // The account number goes into both nameInput and emailInput, so the equality check in
            // AddBankAccountSubmitHandler passes for an untouched update form.
            binding.nameInput.setText(accountData.accountNumber)
            binding.emailInput.setText(accountData.accountNumber)
            // Fields are filled by their binding names, not by meaning: zipInput gets the IFSC,
            // phoneInput the bank name, addressInput the branch and cityInput the location, and
            // the submit handler reads them back the same way.
            binding.zipInput.setText(accountData.ifsc)
            binding.phoneInput.setText(accountData.bankName)
            binding.addressInput.setText(accountData.branch)
            binding.cityInput.setText(accountData.location)
        }
        binding.zipInput.addTextChangedListener(BankAccountTextWatcher(this, 0))
        // The avatar and the submit button share one listener class and differ only in the number
        // passed with the activity.
        binding.avatar.setOnClickListener(AddBankAccountClickListener(this, 0))
        binding.button.setOnClickListener(AddBankAccountClickListener(this, 1))
        binding.zipLayout.setOnFocusChangeListener(AddBankAccountFocusChangeListener(this, 0))

        // Observed with this activity as lifecycle owner, so results arrive only while it is
        // started and the observer is removed when it is destroyed.
        viewModel.verifyStateLiveData.observe(
            this,
            FunctionObserver({ verifyState: ViewState ->
                when(verifyState){
                    is LoadingState -> {
                        // INVISIBLE rather than GONE keeps the indicator's space, so toggling it
                        // does not reflow the form.
                        binding.progressIndicator.visibility = if (verifyState.isLoading) View.VISIBLE else View.INVISIBLE
                    }
                    is ResultSuccess ->{
                        // On success the dialog can be closed neither with back nor by an outside
                        // touch, so the user has to use its button.
                        val mLayoutView = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded).setView(LayoutInflater.from(this).inflate(R.layout.dialog_bank_account_success, null)).create()
                        mLayoutView.setCanceledOnTouchOutside(false)
                        mLayoutView.setCancelable(false)
                        // show() comes before findViewById because an AlertDialog installs its
                        // content views when shown; a lookup before that would return null.
                        mLayoutView.show()
                        val btnOk = mLayoutView.findViewById<MaterialButton>(R.id.btn_verify_bank_account)
                        btnOk?.setOnClickListener(AddBankAccountDialogClickListener(this@AddBankAccountActivity, mLayoutView))

                    }
                    is ResultError -> {
                        // An error without a message shows the failure dialog with an empty
                        // description.
                        val message = verifyState.exception.message.orEmpty()
                        val mLayoutView = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
                            .setView(LayoutInflater.from(this).inflate(R.layout.dialog_success, null)).create()
                        // Unlike the success dialog, this one can still be closed with back; only
                        // outside touches are ignored.
                        mLayoutView.setCanceledOnTouchOutside(false)
                        mLayoutView.show()
                            val dialogIcon =
                                mLayoutView.findViewById<CircleImageView>(R.id.dialogIcon)
                            // The !! calls require dialog_success to contain these ids; a missing
                            // view throws NullPointerException right after the dialog appears.
                            dialogIcon!!.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.ic_cancel_confirm,
                                    null
                                )
                            )
                            val dialogTitle =
                                mLayoutView.findViewById<MaterialTextView>(R.id.dialogTitle)
                            dialogTitle!!.text = getString(R.string.failed)
                            val dialogDesc =
                                mLayoutView.findViewById<MaterialTextView>(R.id.dialogDescription)
                            dialogDesc!!.text =
                                message
                            val dialogButton =
                                mLayoutView.findViewById<MaterialButton>(R.id.dialogButton)
                            dialogButton!!.text = getString(R.string.btn_ok)
                            dialogButton.setOnClickListener(
                                DismissDialogClickListener(
                                    mLayoutView,
                                    5
                                )
                            )
                            // Re-enabling here lets the user correct the form and submit again.
                            binding.button.isEnabled = true
                    }
                }
            },3)
        )

        viewModel.bankStateLiveData.observe(this, FunctionObserver({ state: ViewState ->
                    when(state){
                        is LoadingState -> {
                            binding.progressIndicator.visibility = if (state.isLoading) View.VISIBLE else View.INVISIBLE
                        }
                        is ResultSuccess -> {
                            // The cast requires every success on this stream to carry an
                            // IfscDetailsResponse; any other payload throws ClassCastException.
                            ifscDetails = state.data as IfscDetailsResponse
                            val IfscDialog = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded).setView(LayoutInflater.from(this).inflate(R.layout.dialog_bank_details, null)).create()
                            IfscDialog.setCanceledOnTouchOutside(false)
                            IfscDialog.show()
                            val bank_name = IfscDialog.findViewById<TextView>(R.id.textview_ifsc_bank_name)
                            val ifsc_code = IfscDialog.findViewById<TextView>(R.id.textview_ifsc_ifsc_code)
                            val branch_name = IfscDialog.findViewById<TextView>(R.id.textview_ifsc_branch_name)
                            val state_name = IfscDialog.findViewById<TextView>(R.id.textview_state)
                            val okButton = IfscDialog.findViewById<MaterialButton>(R.id.dialogButtonOk)
                            val cancelButton = IfscDialog.findViewById<MaterialButton>(R.id.dialogButtonCancel)
                            // Safe calls skip any of these views that the layout lacks instead of
                            // throwing.
                            bank_name?.text = ifscDetails.bank
                            ifsc_code?.text = ifscDetails.ifsc
                            branch_name?.text = ifscDetails.branch
                            state_name?.text = ifscDetails.state
                            okButton?.setOnClickListener(AddBankAccountDialogClickListener(IfscDialog,this@AddBankAccountActivity))
                            // Cancel only dismisses the details dialog, while OK is handed both
                            // the dialog and this activity.
                            cancelButton?.setOnClickListener(DismissDialogClickListener(IfscDialog, 3))
                        }
                        is ResultError -> {
                            // A failed lookup shows only a toast: no dialog opens, ifscDetails
                            // keeps any earlier value and the submit button is left as it was.
                            baseContext?.let { CommonUtils.showShortToast(it,getString(R.string.enter_valid_ifsc)) }
                        }
                    }

                },3)
        )
    }

    /**
     * The toolbar back arrow finishes the activity; other items fall through to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
    companion object{
        const val NO_FLAGS = 0

        // Starts adding the account and closes the confirmation dialog
        @JvmStatic
        fun onAccountDetailsConfirmed(activity: AddBankAccountActivity, accountDetailsRequest: AccountDetailsRequest, mDialog: AlertDialog) {
            // with(activity) makes viewModel and binding resolve to that activity's members, since
            // this companion function has no instance of its own.
            with(activity) {
                val viewModel = viewModel
                viewModel.addBankAccount(accountDetailsRequest)
                binding.button.isEnabled = false
                mDialog.dismiss()
            }
        }
    }
}
