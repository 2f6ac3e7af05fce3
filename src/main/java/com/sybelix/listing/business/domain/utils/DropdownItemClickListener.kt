/*
 * Click handler for a dropdown field that hides the soft keyboard and opens a single-choice dialog
 * through FormViewFactory. It passes the option list, the field's current text, the model's
 * fieldLabel and the text view itself. Both mode branches run the same code, so mode has no
 * effect.
 */
package com.sybelix.listing.business.domain.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import app.form.model.FormComponentModel

class DropdownItemClickListener(
    private val autoText: MaterialAutoCompleteTextView,
    private val arrayList: ArrayList<String>,
    private val formComponentModel: FormComponentModel,
    private val mode: Int
) :
    View.OnClickListener {
    
    override fun onClick(view: View?) {
        
        when (mode) {
            0 -> {
                val imm: InputMethodManager =
                    autoText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The window token comes from the dropdown field, and flag 0 hides the keyboard
                // without extra conditions.
                imm.hideSoftInputFromWindow(autoText.windowToken, 0)
                // The current text is read on each click, so the dialog gets whatever the field
                // holds at that moment.
                FormViewFactory.showSingleChoiceDialog(
                    arrayList,
                    autoText.text.toString(),
                    formComponentModel.fieldLabel,
                    autoText
                )
                
            }
            
            else -> {
                val imm: InputMethodManager =
                    autoText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(autoText.windowToken, 0)
                FormViewFactory.showSingleChoiceDialog(
                    arrayList,
                    autoText.text.toString(),
                    formComponentModel.fieldLabel,
                    autoText
                )
                
            }
        }
        
        
    }
}
