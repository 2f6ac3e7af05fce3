/*
 * Watches the business-details text fields and copies valid input into the fragment and its view
 * model as the user types, with the integer type choosing the field. Types 0 and 1 treat exactly
 * ten characters as a complete number: they enable the verify checkbox and store the number and
 * prefix, and any other length disables and unchecks it. Type 2 stores the business name, and any
 * other type stores the contact person's name. Only onTextChanged does any work.
 */
package com.sybelix.listing.ui.createBusinessListing.businessDetails

import android.text.Editable
import android.text.TextWatcher
import com.sybelix.common.business.domain.utils.CommonUtils
import app.resources6.StringResources
import com.sybelix.listing.databinding.FragmentBusinessDetailsBinding

class BusinessDetailsTextWatcher(private val fragment:BusinessDetailsFragment,private val binding:FragmentBusinessDetailsBinding, private val type: Int):TextWatcher {
    /**
     * With no type given, the watcher takes type 0, the alternate mobile field.
     */
    constructor(fragment: BusinessDetailsFragment, binding:FragmentBusinessDetailsBinding) : this(fragment,binding,0)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when(type){
            0->{
                // At 10 characters the alternate number and its country code are stored in both
                // the fragment and the view model; at 9 or 11 the checkbox is disabled and
                // unchecked, and the stored values keep the last ten-character entry.
                if(s?.length==10){
                    binding.etMobileSelf.error=null
                    binding.cbxVerifyMobileSelf.isEnabled=true
                    fragment.selectedFlag=binding.etMobileSelf.text.toString()
                    fragment.selectedMobileCode=binding.countryCodeSelf.text.toString()
                    fragment.viewModel.altMobile=fragment.selectedFlag
                    fragment.viewModel.submitListingRequest!!.altMobilePrefix=fragment.selectedMobileCode
                }else{
                    binding.cbxVerifyMobileSelf.isEnabled=false
                    binding.cbxVerifyMobileSelf.isChecked=false
                }
            }
            1-> {
                if (s?.length == 10) {
                    fragment.viewModel
                    binding.etMobile.error = null
                    binding.cbxVerifyMobile.isEnabled = true

                    fragment.mobileNumber = binding.etMobile.text.toString()
                    fragment.selectedCountryCode = binding.countryCode.text.toString()
                    fragment.viewModel.mobileNumber = fragment.mobileNumber
                    fragment.viewModel.submitListingRequest.mobilePrefix = fragment.selectedCountryCode
                    // A number that is already marked verified in preferences is shown as verified
                    // at once: the checkbox is checked and locked and a toast confirms it, so it
                    // is not verified twice.
                    if (fragment.preferences?.getBoolean(fragment.mobileNumber,false)==true){
                        CommonUtils.hideFragmentKeyboard(fragment)
                        binding.cbxVerifyMobile.isChecked=true
                        binding.cbxVerifyMobile.isEnabled=false
                        CommonUtils.showShortToast(
                            fragment.requireContext(),
                            fragment.getString(StringResources.mobile_verified)
                        )
                    }
                } else {
                    fragment.viewModel
                    binding.cbxVerifyMobile.isEnabled = false
                    binding.cbxVerifyMobile.isChecked = false
                }
            }
            2->{

                // Clearing the field writes nothing, so the request and the view model keep the
                // last non-empty business name.
                if (s != null && s.length > 0) {
                    fragment.viewModel.submitListingRequest.businessName = binding.inputBusinessName.text.toString()
                    fragment.viewModel.businessName = binding.inputBusinessName.text.toString()

                }

            }
            else->{
                if (s != null && s.length > 0) {
                    // Setting a typed contact name also resets contactPerson, which separates a
                    // manual entry from any previously chosen contact.
                    fragment.viewModel.submitListingRequest.contactPersonName = binding.inputContactName.text.toString()
                    fragment.viewModel.submitListingRequest.contactPerson = ""

                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
