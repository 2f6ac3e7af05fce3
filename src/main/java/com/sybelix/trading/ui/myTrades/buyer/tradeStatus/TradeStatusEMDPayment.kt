/*
 * Reads the trade, amount and helpline from the launching intent, wires the payment method radio
 * group and the two click targets, then reacts to the view model's bankAccountState. Loading
 * toggles the progress bar and an error toasts its message. Success branches on paymentMethod:
 * RazorPay opens the gateway, and any other method toasts and closes the screen. The bank account
 * list and the gateway both return through the one resultLauncher, so its callback must tell them
 * apart by result code.
 */
package com.sybelix.trading.ui.myTrades.buyer.tradeStatus

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.bankAccount.BankAccountListResponse
import com.sybelix.common.ui.activities.bankAccount.bankaccountlist.BankAccountListActivity
import com.sybelix.common.ui.activities.razorPayPaymentGateway.PaymentActivity
import com.sybelix.listing.ui.profile.CallbackRouter
import com.sybelix.trading.R
import com.sybelix.trading.ui.emdTransaction.sellOfferemdPayment.PaymentMethodListener
import dagger.hilt.android.AndroidEntryPoint
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import statusbinding.TradeStatusEmdPaymentBinding

/**
 * Buyer's EMD payment for a trade: picks a bank account (and, for NEFT/RTGS, an address), records
 * the account on the trade and, for RazorPay, opens the payment gateway. The trade status screens
 * start it with the extras read in onCreate.
 */
@AndroidEntryPoint
class TradeStatusEMDPayment : Hilt_TradeStatusEMDPayment() {
    lateinit var binding: TradeStatusEmdPaymentBinding
    val makePaymentViewModel: TradeStatusMakePaymentViewModel by viewModels()
    /**
     * Inner class so that selectBank can reach the activity's resultLauncher; it holds no state of
     * its own.
     */
    val bankAccountViewModel = BankAccountSelection()

    var tradeRequestId: String? = null
    var amountToPay: Double = 0.0
    var helplineNumber: String = ""
    /**
     * Only the exact value "RazorPay" opens the gateway on success; "Bank" or any other value ends
     * the screen with a toast instead.
     */
    var paymentMethod: String = "Bank"
    /**
     * Sent to the gateway as BANK_ACCOUNT_ID; it stays empty unless something assigns it before
     * success arrives.
     */
    var bankDetails: String = ""
    /**
     * Reading this before an account is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var accountDetails: BankAccountListResponse.Data

    // Results of the bank account list (code 80) and of the payment gateway (1000 paid, 999 failed).
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackRouter(this, 24) as ActivityResultCallback<ActivityResult>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the listeners and the observer below touch its views.
        binding = TradeStatusEmdPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.make_payment)
        }

        tradeRequestId = intent.getStringExtra("tradeRequestId")
        // A missing extra leaves the amount at 0.0, which is then shown and, for RazorPay, passed
        // on as the gateway amount.
        amountToPay = intent.getDoubleExtra("AmountToPay", 0.0)
        helplineNumber = intent.getStringExtra("helplineNumber") ?: ""
        binding.amountText.text = CommonUtils.formatRupees(amountToPay)

        binding.radioGroup.setOnCheckedChangeListener(PaymentMethodListener(this, binding, 1))
        binding.valueOne.setOnClickListener(EmdPaymentClickListener(this, 0))
        binding.btnDone.setOnClickListener(EmdPaymentClickListener(this, 2))

        // Observed with this activity as owner, so updates stop once it is destroyed.
        makePaymentViewModel.bankAccountState.observe(this) { state ->
            when (state) {
                is LoadingState -> binding.progressBar.visibility =
                    if (state.isLoading) View.VISIBLE else View.INVISIBLE
                is Error -> CommonUtils.showShortToast(this, state.exception.message)
                is Success<*> -> {
                    if (paymentMethod == "RazorPay") {
                        // The gateway answers through the same launcher as the bank list, and
                        // TRANSACTIONTYPE marks this payment as EMD.
                        resultLauncher.launch(Intent(this, PaymentActivity::class.java).apply {
                            putExtra("AMOUNT", amountToPay)
                            putExtra("BANK_ACCOUNT_ID", bankDetails)
                            putExtra("TRANSACTIONTYPE", "EMD")
                        })
                    } else {
                        CommonUtils.showShortToast(this, getString(R.string.your_payment_is))
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Up only finishes, so the caller receives no result set by this screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /** Opens the bank account list; the chosen account comes back as result code 80. */
    inner class BankAccountSelection {
        fun selectBank() {
            resultLauncher.launch(Intent(this@TradeStatusEMDPayment, BankAccountListActivity::class.java))
        }
    }
}
