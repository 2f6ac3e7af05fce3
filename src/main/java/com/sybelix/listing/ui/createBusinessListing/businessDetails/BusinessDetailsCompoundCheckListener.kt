/*
 * Responds to checkbox toggles on the business-details screen, using the integer type to choose
 * between starting mobile-number validation and recording the alternate-mobile flag on the pending
 * listing request.
 */
package com.sybelix.listing.ui.createBusinessListing.businessDetails

import android.widget.CompoundButton
import com.sybelix.listing.ui.createBusinessListing.ValidateNumber

class BusinessDetailsCompoundCheckListener(private val fragment:BusinessDetailsFragment,private val type: Int): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(type){
            0->{
                // Validation is only requested on checking, and only when the preference stored
                // under the number is false or missing; a null preferences object compares as
                // null, so nothing is sent.
                if(isChecked && fragment.preferences?.getBoolean(fragment.mobileNumber,false)==false)
                    fragment.viewModel.setStateEvent(ValidateNumber(fragment.mobileNumber))
            }
            else->{
                // Any other type copies the checked state straight into isAltMobile, in both
                // directions.
                fragment.viewModel.submitListingRequest!!.isAltMobile=isChecked
            }
        }
    }
}
