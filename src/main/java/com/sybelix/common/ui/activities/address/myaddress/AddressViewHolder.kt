/*
 * Holds the four views of one address row, found once when the row is created so onBindViewHolder
 * can fill them without searching again.
 */
package com.sybelix.common.ui.activities.address.myaddress

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

class AddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val labelView: MaterialTextView
    val bodyView: MaterialTextView
    val defaultButton: MaterialButton
    val menuButton: AppCompatImageButton

    /**
     * Each id must exist in the list_item_address layout that AddressListAdapter inflates.
     */
    init {
        labelView = view.findViewById(R.id.address_label_tv)
        bodyView = view.findViewById(R.id.address_body_tv)
        defaultButton = view.findViewById(R.id.btn_default_address)
        menuButton = view.findViewById(R.id.btn_menu)
    }
}
