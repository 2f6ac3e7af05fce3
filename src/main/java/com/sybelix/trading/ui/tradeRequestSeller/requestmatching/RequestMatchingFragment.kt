/*
 * The opener sets a listener before the sheet's view is built, and onViewCreated picks the mode
 * from whether onSelectModeListener is set: the unit list alone, or the duration and quantity
 * inputs with the add button. In both modes the result leaves through the listener and the sheet
 * dismisses itself.
 */
package com.sybelix.trading.ui.tradeRequestSeller.requestmatching

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import adapters.ShipmentTypeAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds
import shipment.ShipmentPlanItem

/**
 * Sheet the seller's request matching screen opens to pick the shipment plan's time unit
 * (onSelectModeListener gets the unit as the pair's first text) or to add one shipment plan item
 * (onShipmentPlnClickListener).
 */
class RequestMatchingFragment : BottomSheetDialogFragment() {
    /**
     * Checked once in onViewCreated; assigning it after the view exists does not switch the sheet
     * into unit selection.
     */
    var onSelectModeListener: ((Pair<String, String>) -> Unit)? = null
    var onShipmentPlnClickListener: ((ShipmentPlanItem) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutRes.sheet_request_matching, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.findViewById<TextView>(IdResources.sheet_title)
        val timeUnits = view.findViewById<ListView>(IdResources.lv_time_units)
        val inputDuration = view.findViewById<TextInputEditText>(IdResources.input_shipment_duration)
        val inputQuantity = view.findViewById<TextInputEditText>(IdResources.input_quantity_shipment)
        val btnAdd = view.findViewById<Button>(IdResources.btn_add_shipment)

        if (onSelectModeListener != null) {
            // The screen knows two units: 1 weeks, 2 months.
            val units = arrayListOf("weeks", "months")
            val labels = listOf(getString(StringIds.weeks), getString(com.sybelix.trading.R.string.months))
            title.text = getString(StringIds.select_shipment_in)
            // The inputs and the add button belong to the other mode, so they are removed from the
            // layout here.
            inputDuration.visibility = View.GONE
            inputQuantity.visibility = View.GONE
            btnAdd.visibility = View.GONE
            timeUnits.adapter = ShipmentTypeAdapter(requireActivity(), units)
            timeUnits.setOnItemClickListener { _, _, position, _ ->
                onSelectModeListener?.invoke(Pair(units[position], labels[position]))
                dismiss()
            }
        } else {
            title.text = getString(StringIds.add_shipment)
            timeUnits.visibility = View.GONE
            btnAdd.setOnClickListener {
                // Checks run in order and stop at the first failure, so with both fields empty
                // only the duration field shows an error.
                when {
                    inputDuration.text.isNullOrEmpty() ->
                        inputDuration.error = getString(StringIds.please_enter_a_valid_value)
                    inputQuantity.text.isNullOrEmpty() ->
                        inputQuantity.error = getString(StringIds.please_enter_a_valid_value)
                    // Only the quantity is rejected at zero: "0" and "00" both parse to 0 and fail
                    // here, while a duration of 0 passes.
                    inputQuantity.text.toString().toInt() == 0 ->
                        inputQuantity.error = getString(StringIds.zero_is_not_a_quantity)
                    else -> {
                        // The plan list numbers its rows as it binds them.
                        onShipmentPlnClickListener?.invoke(
                            ShipmentPlanItem(
                                mode = 0,
                                position = inputDuration.text.toString().toInt(),
                                quantity = inputQuantity.text.toString().toInt()
                            )
                        )
                        // Reached only after a valid item was handed on; a failed check leaves the
                        // sheet open with that field's error shown.
                        dismiss()
                    }
                }
            }
        }
    }
}
