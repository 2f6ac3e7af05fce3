/*
 * Handles clicks on the business-details screen, with the integer type choosing the action:
 * launching catalogue selection, opening the country picker, moving on to product and service
 * selection, or showing the contact-person dialog. Every action works through the fragment's own
 * launcher, view model, dialogs and nav controller, so the fragment must be attached when a click
 * arrives. Types 1, 5, 6 and any unlisted value all open the country list bottom sheet.
 */
package com.sybelix.listing.ui.createBusinessListing.businessDetails

import android.content.Intent
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.sybelix.listing.R.id as IdRes
import app.resources6.StringResources
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.ui.catalogueList.CatalogueListActivity

class BusinessDetailsClickListener(private val fragment:BusinessDetailsFragment, private val type: Int):View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0->{// pick a single catalogue
                val intent = Intent(fragment.activity, CatalogueListActivity::class.java)

                // The result comes back through the fragment's activity result launcher, and the
                // maxcount extra of 1 asks the list to allow one catalogue.
                intent.putExtra("maxcount", 1)
                fragment.activityResultLauncher.launch(intent)
            }
            1->{
                fragment.showCountryListBottomSheet()
            }
            2->{
                // Moving on needs at least one chosen catalogue; with none the user only gets a
                // toast and stays on this screen.
                if(fragment.viewModel.selectedCatalogues.isEmpty())
                    CommonUtils.showShortToast(
                        fragment.requireContext()!!,
                        ""+fragment.getString(StringResources.select_catalogue)
                    )
                else{
                    // Earlier product, service and detail choices are cleared before navigating,
                    // so the next screen starts from an empty selection.
                    fragment.viewModel.selectedProducts.clear()
                    fragment.viewModel.selectedServices.clear()
                    fragment.viewModel.selectedProductDetails.clear()

                    fragment.findNavController().navigate(ActionOnlyNavDirections(IdRes.action_businessDetailsFragment_to_chooseProductServiceFragment))

                }
            }
            3->{
                CommonUtils.hideFragmentKeyboard(fragment)

                // Type 3 opens the dialog only once contactsList has been loaded, whereas type 4
                // opens it unconditionally.
                if(fragment.contactsList!=null)
                    fragment.showContactPersonDialog()
            }
            4->{
                CommonUtils.hideFragmentKeyboard(fragment)

                fragment.showContactPersonDialog()
            }
            5->{
                fragment.showCountryListBottomSheet()
            }
            6->{
                fragment.showCountryListBottomSheet()
            }
            else->{
                fragment.showCountryListBottomSheet()
            }
        }
    }
}
