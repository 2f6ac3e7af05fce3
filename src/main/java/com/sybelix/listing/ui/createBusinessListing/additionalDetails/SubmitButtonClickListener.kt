/*
 * Handles two buttons of AdditionalDetailsFragment, chosen by the action code. Both paths first
 * hide the keyboard and clear focus. Action 0 may start CatalogueListActivity for a catalogue
 * choice, then hides the plan card and label when no catalogue is shown. Any other code validates
 * the additional form items and checks the terms box, then shows a confirmation dialog whose Yes
 * button hands the save to DialogActionClickListener with action 1.
 */
package com.sybelix.listing.ui.createBusinessListing.additionalDetails

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.sybelix.common.business.domain.utils.DismissDialogClickListener
import com.sybelix.common.business.domain.utils.hideKeyboardFromView
import com.sybelix.common.business.domain.utils.showShortToast
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.listing.business.domain.utils.FormViewFactory
import com.sybelix.listing.business.domain.utils.validateFormViews
import com.sybelix.listing.ui.catalogueList.CatalogueListActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import app.res2.DrawableResources
import com.sybelix.listing.R.id as IdResources
import com.sybelix.listing.R.layout as LayoutResources
import app.resources2.StringResources
import com.sybelix.listing.R.style as StyleRes
import com.sybelix.listing.databinding.FragmentAdditionalDetailsBinding
import app.resources2.StringResources as StringIds

class SubmitButtonClickListener(
    private val fragment: AdditionalDetailsFragment,
    private val binding: FragmentAdditionalDetailsBinding,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.requireContext().hideKeyboardFromView(binding.btnNext)
                fragment.requireActivity().currentFocus?.clearFocus()

                // The activity starts only while the catalogue box is checked; the empty-text
                // check below runs in the same click whether or not it was checked.
                if(fragment.binding.cbxCatalogue.isChecked){
                    val intent = Intent(fragment.activity, CatalogueListActivity::class.java)
                    // The extra is sent as the Int 2 under the key maxcount.
                    intent.putExtra("maxcount",2)
                    fragment.imagePickerLauncher.launch(intent)
                }

                val catText  = fragment.binding.selectedOptionalCatalog.text
                // Empty text means no catalogue is displayed, so the plan card and the label are
                // hidden.
                if(catText.isEmpty()){
                    fragment.binding.planViewCard.visibility = View.GONE
                    fragment.binding.cbxCatalogue.isSelected = false
                    fragment.binding.selectedOptionalCatalog.visibility = View.GONE
                }


            }
            else -> {
                fragment.requireContext().hideKeyboardFromView(binding.btnNext)
                fragment.requireActivity().currentFocus?.clearFocus()
                // Only additionalItems are validated here; the basic and specification items are
                // not checked again before the dialog.
                if (FormViewFactory.validateFormViews(fragment.viewModel.additionalItems)) {
                    if (binding.cbxTermsPolicy.isChecked) {

                        val dialog =
                            MaterialAlertDialogBuilder(
                                fragment.requireContext(),
                                StyleRes.MaterialAlertDialog_Rounded
                            ).setView(
                                LayoutInflater.from(fragment.requireContext())
                                    .inflate(LayoutResources.dialog_cancel_subscription, null)
                            ).create()
                        // Touching outside the dialog dismisses it without running either button.
                        dialog.setCanceledOnTouchOutside(true)

                        // The dialog was just created, so it is always shown here, and the view
                        // lookups below run after show().
                        if (!dialog.isShowing) {
                            dialog.show()
                        }
                        // The title and description lookups use !!, so the dialog layout must
                        // contain them; the icon and buttons use ?. and are skipped when absent.
                        dialog.findViewById<MaterialTextView>(IdResources.dialogTitle)!!.text =
                            fragment.getString(StringResources.confirm_submission)
                        dialog.findViewById<MaterialTextView>(IdResources.dialogDescription)!!.text =
                            fragment.getString(StringResources.confirm_submission_content)
                        dialog.findViewById<CircleImageView>(IdResources.dialogIcon)
                            ?.setImageResource(DrawableResources.ic_circle_confirm_submission)
                        val cancelButton: MaterialButton? =
                            dialog.findViewById(IdResources.dialogButtonCancel)
                        val okButton: MaterialButton? = dialog.findViewById(IdResources.dialogButtonOk)

                        okButton?.text = fragment.getString(StringResources.text_yes)
                        cancelButton?.text = fragment.getString(StringResources.text_No)

                        // Yes rebuilds the request from all forms and saves the draft; No gets a
                        // DismissDialogClickListener with code 0.
                        okButton?.setOnClickListener(DialogActionClickListener(dialog,fragment,1))
                        cancelButton?.setOnClickListener(DismissDialogClickListener(dialog, 0))

                    } else {
                        // With terms unchecked, no dialog appears and only this toast is shown.
                        fragment.requireContext().showShortToast(fragment.getString(StringIds.accept_terms_and_conditions))
                    }
                }
            }
        }
    }

}
