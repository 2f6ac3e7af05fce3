/*
 * Routes radio-group selections to one of three targets, chosen by the integer type given at
 * construction, and casts the untyped target to match that type. Type 0 drives the
 * business-details fragment's contact section, type 1 handles the RTGS payment screen, and any
 * other type toggles cards in a profile form binding. A wrong target for a type throws a
 * ClassCastException on the first selection.
 */
package com.sybelix.listing.ui.createBusinessListing.businessDetails

import android.view.View
import android.widget.RadioGroup
import com.sybelix.listing.R.id as IdRes
import app.resources6.StringResources
import com.sybelix.listing.ui.myCart.paymentDetails.RTGSPaymentActivity
import ui.binding.ProfileFormBinding

class BusinessDetailsCheckedChangeListener(private val target:Any, private val type: Int): RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (type) {
            0 -> {
                var selectedOption = checkedId
                val fragment = target as BusinessDetailsFragment
                // RadioGroup reports -1 when the selection is cleared, so only a real positive id
                // reaches the self or third-party check.
                if (selectedOption > 0) {
                    if (selectedOption == IdRes.self) {
                        // Choosing self shows the contact fields and resets the view model's
                        // defaults, while third party only hides them.
                        fragment.updateContactVisibility(true)
                        fragment.viewModel.setDefaults()
                    } else if (selectedOption == IdRes.third_party) {
                        fragment.updateContactVisibility(false)
                    }
                }
            }
            1 -> {
                val payment = target as RTGSPaymentActivity
                if(checkedId == IdRes.rdb_define_quality) {
                    payment.getString(StringResources.rtgs)
                }else if(checkedId == IdRes.rdb_quality_certificate) {
                    payment.getString(StringResources.neft)
                }
            }
            else -> {
                val binding = target as ProfileFormBinding
                // The two options are mirror images: defining quality shows firstCard and
                // extraViewOne and hides subtitleText and cardFour, and the certificate option
                // does the reverse; any other id leaves all four views unchanged.
                if (checkedId == IdRes.rdb_define_quality) {
                    binding.firstCard.visibility = View.VISIBLE
                    binding.extraViewOne.visibility = View.VISIBLE
                    binding.subtitleText.visibility = View.GONE
                    binding.cardFour.visibility = View.GONE
                } else if (checkedId == IdRes.rdb_quality_certificate) {
                    binding.firstCard.visibility = View.GONE
                    binding.extraViewOne.visibility = View.GONE
                    binding.subtitleText.visibility = View.VISIBLE
                    binding.cardFour.visibility = View.VISIBLE
                }
            }
        }
    }
}
