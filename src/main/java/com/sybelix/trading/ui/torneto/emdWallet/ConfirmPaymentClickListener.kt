/*
 * Click handler for a payment-confirmation dialog: it passes the stored quantity, price, bid id
 * and company name to the fragment's view model execute call, then closes the dialog.
 */
package com.sybelix.trading.ui.torneto.emdWallet

import android.view.View
import androidx.appcompat.app.AlertDialog

class ConfirmPaymentClickListener (private val fragment: MakePaymentFragment,
                            private val quantity:Int,
                            private val price:Double,
                            private val bidId:String,
                            private val companyName:String,
                            private val dialog: AlertDialog,
                            private val type:Int
):View.OnClickListener {
    override fun onClick(view: View?) {
        when(type){
            0->{
                // Execute runs before dismiss, so the view model gets the captured values before
                // the dialog closes; both branches of type take these same two steps.
                fragment.viewModel.execute(quantity,price,bidId,companyName)
                dialog.dismiss()
            }
            else->{
                fragment.viewModel.execute(quantity,price,bidId,companyName)
                dialog.dismiss()
            }
        }
    }
}
