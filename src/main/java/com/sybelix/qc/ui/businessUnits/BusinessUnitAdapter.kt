/*
 * Shows business units as RecyclerView cards, each with the unit's name, its code and a status
 * button whose label and color follow isActive. onCreateViewHolder inflates the card layout and
 * builds ListItemBusinessUnitBinding by hand from looked-up child views. onBindViewHolder then
 * fills that binding from items by position. getItemCount reads the same ArrayList the caller
 * passed in, so changes to it only appear after the adapter is notified.
 */
package com.sybelix.qc.ui.businessUnits

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sybelix.qc.databinding.ListItemBusinessUnitBinding
import app.businessunit.BusinessUnit
import com.sybelix.qc.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

class BusinessUnitAdapter(
    val items: ArrayList<BusinessUnit>,
    listener: BusinessUnitsActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The constructor accepts a BusinessUnitsActivity but stores it under the
     * BusinessUnitsListener type, which compiles only while the activity implements that
     * interface.
     */
    val listener: BusinessUnitsListener = listener

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns BusinessUnitViewHolder.
        val vh = holder as BusinessUnitViewHolder
        val item = items[position]
        vh.binding.apply {
            txtUnitName.text = item.name
            txtCode.text = "Code : ${item.businessUnitCode}"
            // Both branches set both the text and the color, because a recycled holder would
            // otherwise keep the previous item's status look.
            if (item.isActive){
                btnStatus.text = "Active"
                btnStatus.setBackgroundColor(root.context.getColor(R.color.green))
            }else{
                btnStatus.text = "Inactive"
                btnStatus.setBackgroundColor(root.context.getColor(R.color.inactive))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_business_unit, parent, false)
        // Looks up each required child; the id of the first missing one is reported
        var missingId = R.id.btnContainer
        val container = ViewBindings.findChildViewById<LinearLayout>(view, missingId)
        if (container != null) {
            missingId = R.id.btn_status
            val statusButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
            if (statusButton != null) {
                // The cast requires the layout's root to be a MaterialCardView, or it throws
                // ClassCastException instead of the missing-view message below.
                val cardView = view as MaterialCardView
                missingId = R.id.txt_code
                val codeButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                if (codeButton != null) {
                    missingId = R.id.txt_unit_name
                    val nameText = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                    if (nameText != null) {
                        val binding = ListItemBusinessUnitBinding(
                            cardView,
                            container,
                            statusButton,
                            codeButton,
                            nameText
                        )
                        return BusinessUnitViewHolder(this, binding)
                    }
                }
            }
        }
        // missingId holds the id of the first lookup that failed. For example, if btn_status is
        // absent, the message names btn_status and the later ids are never tried.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
