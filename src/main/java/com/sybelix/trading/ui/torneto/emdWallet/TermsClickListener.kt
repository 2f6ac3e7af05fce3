/*
 * Click listener that opens TermsConditionsActivity from the fragment's host activity; both
 * branches of type build the same Intent.
 */
package com.sybelix.trading.ui.torneto.emdWallet

import android.content.Intent
import android.view.View
import com.sybelix.common.ui.activities.termsConditions.TermsConditionsActivity

class TermsClickListener (private val fragment: MakePaymentFragment,
                          private val type:Int
):View.OnClickListener{
    override fun onClick(view: View?) {
        when(type){
            0->{
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the click arrives.
                fragment.startActivity(Intent(fragment.requireActivity(), TermsConditionsActivity::class.java))
            }
            else->{
                fragment.startActivity(Intent(fragment.requireActivity(), TermsConditionsActivity::class.java))
            }
        }
    }
}
