/*
 * Keeps the address label field in step with the address type chosen in the fragment's dropdown.
 */
package com.sybelix.common.ui.activities.address.addnewaddress

import android.text.Editable
import android.view.View
import android.widget.AdapterView

class AddressTypeSelectionListener(
    private val options: List<String>,
    private val fragment: AddNewAddressFragment
): AdapterView.OnItemSelectedListener{
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectOption = options[position]
        // Choosing "Other" empties the label and shows it, so the user can type a label of their
        // own.
        if (selectOption == "Other") {
            fragment.binding.txtAddressLabel.setText("")
            fragment.binding.txtAddressLabel.visibility = View.VISIBLE
        }else {
            // Any other option hides the field but still fills it with the option text, so the
            // label always carries the chosen type.
            fragment.binding.txtAddressLabel.visibility = View.GONE
            fragment.binding.txtAddressLabel.text = Editable.Factory.getInstance().newEditable(selectOption)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
