/*
 * Click handler that hides the soft keyboard, moves focus to another text view, then starts
 * AddressActivity through a launcher supplied by the caller. The intent carries a fixed type tag
 * and the component id, and the result comes back in the callback registered with that launcher
 * rather than in this class.
 */
package com.sybelix.listing.business.domain.utils

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import com.sybelix.common.ui.activities.address.AddressActivity
import com.google.android.material.textview.MaterialTextView

class AddressClickListener(
    private val title: TextView,
    private val changeView: MaterialTextView,
    private val layoutInflater: LayoutInflater,
    private val resultLauncher : ActivityResultLauncher<Intent>,
    private val componentId : Int
) :
    View.OnClickListener {
    
    override fun onClick(view: View?) {
        val imm: InputMethodManager =
            title.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(title.windowToken, 0)
        // Focus moves to changeView after the keyboard is hidden, so the title field no longer
        // holds input focus.
        changeView.requestFocus()
        
        val intent = Intent(layoutInflater.context, AddressActivity::class.java)
        intent.putExtra("Type", "DynamicAddress")
        intent.putExtra("ComponentId", componentId)
        resultLauncher.launch(intent)
        
    }
    
}
