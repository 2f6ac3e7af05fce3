/*
 * Validates the add or edit specification dialog when save is pressed, then copies the inputs into
 * the given specification and refreshes the activity's list. Each empty or invalid field gets its
 * own error. Focus goes to the first failing field, because later fields request focus only while
 * isValid is still true. The max field checks end the click at once instead of setting the flag.
 */
package com.sybelix.qc.ui.addEditQualityStandard

import android.view.View
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.listing.ui.buyLeads.BuyLeadsHelper
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.quality.SpecificationModel

class SaveSpecificationClickListener(
    private val nameInput: TextInputEditText,
    private val nameLayout: TextInputLayout,
    private val unitDropdown: AutoCompleteTextView,
    private val extraInput: TextInputEditText,
    private val extraLayout: TextInputLayout,
    private val minInput: TextInputEditText,
    private val minLayout: TextInputLayout,
    private val maxInput: TextInputEditText,
    private val maxLayout: TextInputLayout,
    private val specification: SpecificationModel,
    private val activity: AddEditQualityStandardActivity,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        var isValid = true
        when {
            // Example: if the name is filled but the unit and extra fields are empty, both get
            // errors and focus lands on the unit dropdown.
            BuyLeadsHelper.getTextLength(nameInput) == 0 -> {
                nameLayout.error = "Required"
                nameInput.requestFocus()
                isValid = false
            }
        }
        when {
            unitDropdown.text.toString().isEmpty() -> {
                unitDropdown.error = "Required"
                if (isValid) unitDropdown.requestFocus()
                isValid = false
            }
        }
        when {
            BuyLeadsHelper.getTextLength(extraInput) == 0 -> {
                extraLayout.error = "Required"
                if (isValid) extraInput.requestFocus()
                isValid = false
            }
        }
        when {
            BuyLeadsHelper.getTextLength(minInput) == 0 -> {
                minLayout.error = "Required"
                if (isValid) minInput.requestFocus()
                isValid = false
            }
            // Reached only when the min text is non-empty, and values below 1 are rejected.
            minInput.text.toString().toInt() < 1 -> {
                minLayout.error = "Enter valid value"
                if (isValid) minInput.requestFocus()
                isValid = false
            }
        }
        when {
            BuyLeadsHelper.getTextLength(maxInput) == 0 -> {
                maxLayout.error = "Required"
                // If an earlier field already failed, focus stays there. Either way the click ends
                // here without saving.
                if (!isValid) return
                maxInput.requestFocus()
                return
            }
            maxInput.text.toString().toInt() < 1 -> {
                maxLayout.error = "Enter valid value"
                if (!isValid) return
                maxInput.requestFocus()
                return
            }
        }
        // Only reached once both max checks have passed.
        if (isValid) {
            // Writes the inputs into the object that was passed in, so an edited entry already in
            // the list changes in place.
            specification.apply {
                require = nameInput.text.toString()
                minMax = unitDropdown.text.toString()
                tolerance = extraInput.text.toString()
                discount1 = minInput.text.toString()
                discount2 = maxInput.text.toString()
                this.isRequired = activity.isRequiredCheckBox.isChecked
            }
            
            // Skips adding when the entry is already in the list, so an update does not add a
            // second row.
            if (!activity.specifications.contains(specification)) {
                activity.specifications.add(specification)
            }
            activity.specifications.toString()

            (activity.binding.recyclerView as RecyclerView).adapter = QualityStandardSpecAdapter(activity.specifications, activity)
            // The list was redrawn with a new adapter just above, and closing the dialog and
            // clearing focus finish the save.
            dialog.dismiss()
            (activity.binding.inputLayout as TextInputEditText).clearFocus()
            return
        }
    }

}
