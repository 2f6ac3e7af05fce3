/*
 * Shows a screen where the user enters an amount, a payment reference and their own bank details
 * to add money to a wallet, while the receiving account comes from the launching intent. onCreate
 * inflates the layout by hand, checks that each required child view exists, and builds the binding
 * from those views. It then reads the account, wires the Done button and observes the view model's
 * add-money state. A click sends an AddMoneyRequest through WalletViewModel.addMoney, and the
 * observer reports the result with a toast, closing the screen on success.
 */
package com.sybelix.trading.ui.wallet.walletDetails

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.sybelix.common.business.domain.utils.CommonUtils.showShortToast
import com.sybelix.trading.business.domain.model.fetchWallet.WalletBankAccount
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.trading.databinding.ActivityAddMoneyBinding
import app.resources3.DrawableIds
import com.sybelix.trading.R.layout as LayoutIds
import app.resources3.StringIds
import com.sybelix.trading.R.id as ViewIds
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success

@AndroidEntryPoint
class AddMoneyActivity : Hilt_AddMoneyActivity() {
    /**
     * Assigned at the start of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAddMoneyBinding
    val viewModel by viewModels<WalletViewModel>()
    /**
     * Stays unset when the extra is missing, but then no click listener exists to read it.
     */
    lateinit var bankAccount: WalletBankAccount

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the view is attached only later through setContentView.
        val view = layoutInflater.inflate(LayoutIds.activity_add_money, null, false)

        // Looks up a child view that the layout must contain, naming its id when it is missing
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val amountToPayLayout = findRequiredView<TextInputLayout>(ViewIds.amount_to_pay_edt)
        val amountToPayTitle = findRequiredView<MaterialTextView>(ViewIds.amount_toPay_title_tv)
        val amountTransferText = findRequiredView<MaterialTextView>(ViewIds.amount_transfer_tv)
        val bankDetailsLayout = findRequiredView<TextInputLayout>(ViewIds.bank_details_edt)
        val doneButton = findRequiredView<MaterialButton>(ViewIds.btn_done)
        val amountToPayInput = findRequiredView<TextInputEditText>(ViewIds.inputAmountToPay)
        val bankDetailsInput = findRequiredView<TextInputEditText>(ViewIds.input_bank_details)
        val paymentReferenceInput = findRequiredView<TextInputEditText>(ViewIds.inputPaymentReference)
        val paymentReferenceLayout = findRequiredView<TextInputLayout>(ViewIds.payment_reference_edt)
        val paymentReferenceTitle = findRequiredView<MaterialTextView>(ViewIds.payment_reference_title_tv)
        val toolbar = findRequiredView<Toolbar>(ViewIds.toolbar)
        // The views must be passed in the binding constructor's own parameter order, and the cast
        // throws ClassCastException if the layout root is not a CoordinatorLayout.
        binding = ActivityAddMoneyBinding(
            view as CoordinatorLayout,
            amountToPayLayout,
            amountToPayTitle,
            amountTransferText,
            bankDetailsLayout,
            doneButton,
            amountToPayInput,
            bankDetailsInput,
            paymentReferenceInput,
            paymentReferenceLayout,
            paymentReferenceTitle,
            toolbar
        )
        setContentView(binding.root)

        // Must come before supportActionBar is read, or that property is null and the apply block
        // is skipped.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            title = getString(StringIds.add_money)
        }
        // The activity cannot run without the account passed under the "BankName" extra; if it is
        // absent, the screen closes before any view is wired.
        val account = intent.getParcelableExtra<WalletBankAccount>("BankName") ?: run {
            finish()
            return
        }
        bankAccount = account
        // Lists four account fields, one per line: bank name, holder name, account number and
        // IFSC.
        binding.amountTransferTv.text = "${account.bankName}\n${account.accountHolderName}\n${account.accountNumber}\n${account.ifsc}"

        binding.btnDone.setOnClickListener {
            // Empty or non-numeric text such as "" or "12a" gives null, so only a toast appears
            // and no request is sent; "1e3" parses as 1000.0.
            val amount = binding.inputAmountToPay.text.toString().toDoubleOrNull() ?: run {
                showShortToast(this, "Enter a valid amount")
                return@setOnClickListener
            }
            // Only the account number is sent as the receiver details, not the full text shown on
            // screen.
            viewModel.addMoney(
                AddMoneyRequest(
                    addMoneyAmount = amount,
                    transactionId = binding.inputPaymentReference.text.toString(),
                    senderBankDetails = binding.inputBankDetails.text.toString(),
                    receiverBankDetails = bankAccount.accountNumber
                )
            )
        }

        // Updates arrive only while the activity is at least started; LoadingState does nothing,
        // so the button stays clickable while a request runs.
        viewModel.addMoneyState.observe(this) {
            when (it) {
                is Error -> {
                    showShortToast(
                        this,
                        it.exception.message
                    )
                }

                is LoadingState -> {}
                is Success -> {
                    showShortToast(
                        this,
                        it.data.message
                    )
                    // Closes the screen only after the success toast has been shown.
                    finish()
                }
            }
        }
    }

    /**
     * The toolbar's up arrow reports android.R.id.home and simply finishes the activity; all other
     * items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
