/*
 * Handles radio-button changes on payment forms shared by three fragments. fragmentId decides
 * which fragment and binding types the untyped constructor arguments are cast to. The checked
 * button then sets that fragment's payment string and switches which form section is shown. The
 * caller must pass a fragment and binding that match the id, because a mismatch makes the cast
 * throw ClassCastException. A checked id that no branch tests leaves all state unchanged.
 */
package com.sybelix.trading.ui.emdTransaction.sellOfferemdPayment

import android.widget.RadioGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.sybelix.trading.ui.myTrades.buyer.tradeStatus.TradeStatusEMDPayment
import com.sybelix.trading.ui.tradeRequestSeller.makePaymentSeller.SellerRequestMakePaymentFragment
import sellbinding.SellMakePaymentBinding
import app.ui.binding.PaymentFormBinding
import statusbinding.TradeStatusEmdPaymentBinding
import com.sybelix.trading.R

internal class PaymentMethodListener(
    private val fragment: Any,
    private val binding: ViewBinding,
    private val fragmentId: Int
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(
        radioGroup: RadioGroup,
        checkedId: Int
    ) {
        // Id 1 expects TradeStatusEMDPayment, id 0 expects SellMakePaymentFragment, and any other
        // value expects SellerRequestMakePaymentFragment.
        when (fragmentId) {
            1 -> {
                fragment as TradeStatusEMDPayment
                binding as TradeStatusEmdPaymentBinding
                // Choosing Bank shows formGroup and labels the button as submit. Choosing RazorPay
                // hides formGroup as GONE and labels the button make payment.
                if (checkedId == R.id.rdb_neft_rtgs) {
                    fragment.paymentMethod = "Bank"
                    binding.formGroup.isVisible = true
                    binding.positiveButton.text = fragment.getString(R.string.text_submit)
                }
                else if (checkedId == R.id.rdb_razor_pay) {
                    fragment.paymentMethod = "RazorPay"

                    binding.formGroup.isVisible = false
                    binding.positiveButton.text = fragment.getString(R.string.make_payment)
                }
            }
            0 -> {
                fragment as SellMakePaymentFragment
                binding as SellMakePaymentBinding
                if(checkedId == R.id.rdb_neft_rtgs)
                {
                    fragment.paymentMode = "Bank"
                    binding.secondContainer.isVisible = true
                    // isInvisible keeps the hidden container's layout space (INVISIBLE rather than
                    // GONE), so switching options does not move the other views.
                    binding.firstContainer.isInvisible = true
                }
                else if (checkedId == R.id.rdb_lein){
                    fragment.paymentMode = "StockReceipt"
                    binding.secondContainer.isInvisible = true
                    binding.firstContainer.isVisible = true
                }
            }
            else -> {
                // The swap works as in branch 0, but it writes defaultPaymentType and switches the
                // grid and list containers of a PaymentFormBinding.
                fragment as SellerRequestMakePaymentFragment
                binding as PaymentFormBinding
                if(checkedId == R.id.rdb_neft_rtgs)
                {
                    fragment.defaultPaymentType = "Bank"
                    binding.gridContainer.isVisible = true
                    binding.listContainer.isInvisible = true
                }
                else if (checkedId == R.id.rdb_lein){
                    fragment.defaultPaymentType = "StockReceipt"
                    binding.gridContainer.isInvisible = true
                    binding.listContainer.isVisible = true
                }

            }
        }
    }
}
