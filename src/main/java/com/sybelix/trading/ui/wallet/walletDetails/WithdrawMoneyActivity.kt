/*
 * Runs the withdraw-money screen. It inflates the layout, finds each required child view, builds
 * the binding from them, and sets the toolbar as the action bar with a back arrow. It then
 * registers a result launcher and attaches WithdrawMoneyClickListener to two views. Finally it
 * observes withdrawMoneyState so that an error shows a toast, while a success shows the response
 * message and closes the screen. The click listener reads binding and resultLauncher, so both must
 * be assigned in onCreate before any click can arrive.
 */
package com.sybelix.trading.ui.wallet.walletDetails

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.bankAccount.BankAccountListResponse
import com.sybelix.trading.R
import com.sybelix.trading.datasource.network.models.walletDetails.WalletAddMoneyNetworkData
import com.sybelix.trading.ui.tradeRequestBuyer.choosebid.ActivityResultHandler
import com.sybelix.trading.ui.tradeRequestSeller.emdPayment.FunctionObserver
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TradeStatusItemBinding
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import com.sybelix.common.R as CommonR

@AndroidEntryPoint
class WithdrawMoneyActivity : Hilt_WithdrawMoneyActivity() {
    /**
     * Lazily obtained view model scoped to this activity, supplied through Hilt; its
     * withdrawMoneyState drives the outcome handling set up in onCreate.
     */
    val viewModel: WalletViewModel by viewModels()
    /**
     * Assigned only after every required view is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TradeStatusItemBinding

    var bankAccount: BankAccountListResponse.Data? = null
    /**
     * Assigned in onCreate and launched by WithdrawMoneyClickListener case 0 to open
     * BankAccountListActivity; the result goes to the ActivityResultHandler registered with it.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    var selectedBankDetails: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root is later cast to CoordinatorLayout, so the layout's
        // root must be that type or the cast throws ClassCastException.
        val view: View = layoutInflater.inflate(R.layout.activity_withdraw_money, null, false)
        // Every view of the layout is required; the first missing one is reported below
        var id = R.id.MyBankAccountDetails_tv
        val myBankAccountDetailsTv = ViewBindings.findChildViewById<MaterialTextView>(view, id)
        // Each check sets id just before its lookup, so when a lookup returns null, id still names
        // the view that failed and control drops to the throw at the end.
        if (myBankAccountDetailsTv != null) {
            id = R.id.amount_to_pay_edt
            val amountToPayEdt = ViewBindings.findChildViewById<TextInputLayout>(view, id)
            if (amountToPayEdt != null) {
                id = R.id.amount_toPay_title_tv
                val amountToPayTitleTv = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                if (amountToPayTitleTv != null) {
                    id = R.id.bank_address_tv
                    val bankAddressTv = ViewBindings.findChildViewById<TextInputLayout>(view, id)
                    if (bankAddressTv != null) {
                        id = R.id.btn_proceed
                        val btnProceed = ViewBindings.findChildViewById<MaterialButton>(view, id)
                        if (btnProceed != null) {
                            id = R.id.inputAmountToPay
                            val inputAmountToPay = ViewBindings.findChildViewById<TextInputEditText>(view, id)
                            if (inputAmountToPay != null) {
                                id = R.id.input_bank_details
                                val inputBankDetails = ViewBindings.findChildViewById<TextInputEditText>(view, id)
                                if (inputBankDetails != null) {
                                    id = R.id.toolbar
                                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
                                    if (toolbar != null) {
                                        id = R.id.txt_select_bank_details
                                        val txtSelectBankDetails =
                                            ViewBindings.findChildViewById<MaterialTextView>(view, id)
                                        if (txtSelectBankDetails != null) {
                                            // The binding's first argument is the root and the
                                            // rest are the nine views found above, in the order
                                            // they were checked.
                                            binding = TradeStatusItemBinding(
                                                view as CoordinatorLayout,
                                                myBankAccountDetailsTv,
                                                amountToPayEdt,
                                                amountToPayTitleTv,
                                                bankAddressTv,
                                                btnProceed,
                                                inputAmountToPay,
                                                inputBankDetails,
                                                toolbar,
                                                txtSelectBankDetails
                                            )
                                            setContentView(binding.root)
                                            // A support action bar only exists after this call,
                                            // which is why supportActionBar is configured right
                                            // after it.
                                            setSupportActionBar(binding.extraBytes as Toolbar)
                                            supportActionBar?.apply {
                                                setHomeAsUpIndicator(CommonR.drawable.icon_actionbar_backbutton)
                                                // With home-as-up enabled, tapping the arrow arrives
                                                // in onOptionsItemSelected as android.R.id.home,
                                                // which finishes the activity.
                                                setDisplayHomeAsUpEnabled(true)
                                                title = getString(R.string.withdraw_money)
                                            }
                                            // Registration happens here in onCreate because
                                            // AndroidX requires result callers to register before
                                            // the activity reaches STARTED; registering later
                                            // throws IllegalStateException.
                                            resultLauncher =
                                                registerForActivityResult(
                                                    ActivityResultContracts.StartActivityForResult(),
                                                    ActivityResultHandler(this, 4)
                                                )
                                            (binding.sourceBytes as MaterialTextView)
                                                .setOnClickListener(WithdrawMoneyClickListener(this, 0))
                                            (binding.uptimeMillis as MaterialButton)
                                                .setOnClickListener(WithdrawMoneyClickListener(this, 1))
                                            // Observing with this activity as lifecycle owner
                                            // means updates are delivered only while it is at
                                            // least started, and the observer is removed on
                                            // destroy.
                                            viewModel.withdrawMoneyState.observe(this, FunctionObserver({
                                                when (it) {
                                                    is Error -> CommonUtils.showShortToast(this, it.exception.message)
                                                    is LoadingState -> {}
                                                    is Success<*> -> {
                                                        // The cast assumes every Success carries
                                                        // WalletAddMoneyNetworkData; any other payload type
                                                        // throws ClassCastException here.
                                                        val res = it.data as WalletAddMoneyNetworkData
                                                        CommonUtils.showShortToast(this, res.message)
                                                        // Closing the screen after a successful response
                                                        // returns the user to the previous activity.
                                                        finish()
                                                    }
                                                }
                                            }, 9))
                                            // Returning here skips the exception below, which is
                                            // reached only when some lookup failed.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name of the failed id; for example, a missing toolbar
        // leaves id at R.id.toolbar, and the message names that entry.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Only the home arrow is handled here; every other item goes to the superclass, which returns
     * its own result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Used by WithdrawMoneyClickListener as the length that the amount and bank fields are
         * compared against, so a length of 0 counts as an unfilled field.
         */
        const val DEFAULT_VALUE = 0
    }
}
