package com.sybelix.listing.ui.createBusinessListing.businessDetails

import android.text.Editable
import android.text.TextWatcher
import com.sybelix.common.business.domain.utils.CommonUtils
import app.resources6.StringResources
import ui.binding.ListingFormBinding

/**
 * The two-argument constructor defaults type to 0, the alternate mobile branch.
 */
class BusinessDetailsTextWatcher(private val fragment:BusinessDetailsFragment,private val binding:ListingFormBinding, private val type: Int):TextWatcher {
    constructor(fragment: BusinessDetailsFragment, binding:ListingFormBinding) : this(fragment,binding,0)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when(type){
            0->{
                // A length of exactly 10 is treated as a complete mobile number; any other length
                // turns off and unchecks the dependent checkbox.
                if(s?.length==10){
                    binding.emailInput.error=null
                    binding.newsletterCheckBox.isEnabled=true
                    // fragment.selectedFlag and selectedMobileCode hold the alternate number and
                    // its prefix here, despite their names.
                    fragment.selectedFlag=binding.emailInput.text.toString()
                    fragment.selectedMobileCode=binding.descriptionText.text.toString()
                    fragment.getViewModel().altMobileNumber=fragment.selectedFlag
                    fragment.getViewModel().listingDetails!!.altMobilePrefix=fragment.selectedMobileCode
                }else{
                    binding.newsletterCheckBox.isEnabled=false
                    binding.newsletterCheckBox.isChecked=false
                }
            }
            1-> {
                if (s?.length == 10) {
                    fragment.getViewModel()
                    binding.nameInput.error = null
                    binding.termsCheckBox.isEnabled = true

                    fragment.mobileNumber = binding.nameInput.text.toString()
                    fragment.selectedCountryCode = binding.titleText.text.toString()
                    fragment.getViewModel().mobileNumber = fragment.mobileNumber
                    fragment.getViewModel().listingDetails.mobilePrefix = fragment.selectedCountryCode
                    // Preferences are keyed by the mobile number itself; a stored true means the
                    // number was already verified, so the terms box is checked and locked without
                    // another check.
                    if (fragment.preferences?.getBoolean(fragment.mobileNumber,false)==true){
                        CommonUtils.hideFragmentKeyboard(fragment)
                        binding.termsCheckBox.isChecked=true
                        binding.termsCheckBox.isEnabled=false
                        CommonUtils.showShortToast(
                            fragment.requireContext(),
                            fragment.getString(StringResources.mobile_verified)
                        )
                    }
                } else {
                    fragment.getViewModel()
                    binding.termsCheckBox.isEnabled = false
                    binding.termsCheckBox.isChecked = false
                }
            }
            2->{

                // An empty field is ignored, so clearing the text leaves the last non-empty
                // business name in the view model.
                if (s != null && s.length > 0) {
                    fragment.getViewModel().listingDetails.businessName = binding.addressInput.text.toString()
                    fragment.getViewModel().businessName = binding.addressInput.text.toString()

                }

            }
            else->{
                if (s != null && s.length > 0) {
                    fragment.getViewModel().listingDetails.contactPersonName = binding.cityInput.text.toString()
                    // Typing a name by hand clears contactPerson, so the typed name is not mixed
                    // with a contact picked earlier.
                    fragment.getViewModel().listingDetails.contactPerson = ""

                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
