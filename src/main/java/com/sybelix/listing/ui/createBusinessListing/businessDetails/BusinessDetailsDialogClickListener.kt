package com.sybelix.listing.ui.createBusinessListing.businessDetails

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Handles the two buttons of the mobile-number dialog: type 0 commits the fragment's number and
 * country prefix to the view model before closing, and any other type just closes.
 */
class BusinessDetailsDialogClickListener(private val fragment:BusinessDetailsFragment, private val dialog:AlertDialog, private val type: Int):View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0->{
                fragment.viewModel.mobileNumber=fragment.mobileNumber
                fragment.viewModel.submitListingRequest.mobilePrefix=fragment.selectedCountryCode
                // Both paths uncheck the verify checkbox before dismissing the dialog.
                fragment.binding.cbxVerifyMobile.isChecked=false
                dialog.dismiss()
            }
            else->{
                fragment.binding.cbxVerifyMobile.isChecked=false
                dialog.dismiss()
            }

        }
    }
}
