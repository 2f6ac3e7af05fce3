/*
 * Routes clicks on the sell commodity details screen by the integer action given at construction,
 * using the fragment as shared state. Action 0 opens a dialog for picking days, weeks or months.
 * Action 1 opens a bottom sheet to add or update a shipment plan entry, with limits taken from the
 * fragment's time unit, available quantity and existing plan list. Action 2 opens commodity
 * selection, and any other value opens billing address selection, each through the fragment's
 * activity result launchers. Mutable int holders are passed to the child listeners so they read
 * and write the same selection.
 */
package com.sybelix.trading.ui.selloffer.commoditydetails

import adapters.ShipmentTypeAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.DialogButtonClickListener
import com.sybelix.common.ui.activities.address.AddressActivity
import com.sybelix.common.ui.activities.myTeam.active.DismissDialogListener
import com.sybelix.common.ui.activities.selectCommodity.SelectCommodityActivity
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.MultiActionClickListener
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.shipmentplan.ShipmentPlanItemClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.internal.Ref
import com.sybelix.trading.R

class SellCommodityClickListener(
    private val fragment: SellCommodityDetailsFragment,
    private val action: Int
) : View.OnClickListener {
    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        when (action) {
            //Shipment plan type selection dialog
            0 -> {
                // Mutable box shared by the item click listener and the dialog button listener, so
                // a choice made in the list is visible when the button is pressed.
                val checkedItem = Ref.IntRef()
                val itemArrayList = ArrayList<String>()
                itemArrayList.add("days")
                itemArrayList.add("weeks")
                itemArrayList.add("months")

                val builder = MaterialAlertDialogBuilder(
                        fragment.requireContext(),
                    R.style.MaterialAlertDialog_Rounded
                )
                val showFiltersView = LayoutInflater.from(fragment.requireContext())
                    .inflate(R.layout.dialog_shipment_plan_type_selection, null)
                builder.setView(showFiltersView)
                val dialogCustomisation = builder.create()
                // Back presses and outside touches do not close this dialog.
                dialogCustomisation.setCancelable(false)
                // The dialog is shown before the view lookups below, because an AlertDialog
                // installs its content view when it is shown.
                dialogCustomisation.show()

                val listView = dialogCustomisation.findViewById<ListView>(R.id.lv_quality_parameters_select)
                val commodityAdapterMultiSelect = ShipmentTypeAdapter(fragment.requireActivity(), itemArrayList)
                // The `!!` throws if the inflated layout has no view with this id.
                listView!!.adapter = commodityAdapterMultiSelect
                listView.isClickable = true

                listView.onItemClickListener = ShipmentPlanItemClickListener(checkedItem, 1)

                val select = dialogCustomisation.findViewById<Button>(R.id.btn_cancel_qp)
                // The button with id btn_cancel_qp gets action 14 of MultiActionClickListener,
                // which receives the dialog to act on.
                select!!.setOnClickListener(MultiActionClickListener(14, fragment, dialogCustomisation))

                val cancel = dialogCustomisation.findViewById<Button>(R.id.btn_ok_qp)
                // The button with id btn_ok_qp gets code 11 with the option list and the shared
                // checked item, so it can read which of the three options was picked.
                cancel!!.setOnClickListener(
                    DialogButtonClickListener(
                        fragment, itemArrayList, checkedItem, dialogCustomisation, 11
                    )
                )
            }
            //Add or update a shipment plan entry in a bottom sheet
            1 -> {
                // The bottom sheet opens only after the hint field holds text. If it is empty, an
                // error is put on that field instead.
                if (fragment.binding.hintText.text.toString().isEmpty()) {
                    fragment.binding.hintText.error = fragment.getString(R.string.select_shipment_in)
                } else {
                    // A value of zero means nothing is left to plan, so a toast appears and no
                    // sheet opens.
                    if (fragment.shippedQuantity == 0) {
                        CommonUtils.showShortToast(
                                fragment.requireContext(),
                            fragment.getString(R.string.shipment_plan_is_done)
                        )
                    } else {
                        val bottomSheetShipmentPlan =
                            fragment.layoutInflater.inflate(R.layout.dialog_bottom_sheet_add_shipment, null)

                        val bottomSheetDialogShipmentPlan = BottomSheetDialog(
                                fragment.requireContext(),
                            R.style.BottomSheetDialogTheme
                        )
                        // Shared with both the seek bar listener and the add button listener, so
                        // the period chosen on the slider is the one the button submits.
                        val plannedPeriod = Ref.IntRef()
                        var completeQuantity = 1

                        val tvTitleShipmentPlan =
                            bottomSheetShipmentPlan.findViewById<TextView>(R.id.bottomViewTitle)
                        val sbPlanned = bottomSheetShipmentPlan.findViewById<SeekBar>(R.id.slider)
                        val tiShipmentQty =
                            bottomSheetShipmentPlan.findViewById<TextInputEditText>(R.id.input_quantity_shipment)
                        val tvWeeks = bottomSheetShipmentPlan.findViewById<TextView>(R.id.tv_week_title)
                        val btnCancel = bottomSheetShipmentPlan.findViewById<Button>(R.id.btn_cancel_shipment)
                        val btnAddPlan = bottomSheetShipmentPlan.findViewById<Button>(R.id.btn_add_shipment)
                        val tvAvailableQty = bottomSheetShipmentPlan.findViewById<TextView>(R.id.available_qty)

                        sbPlanned.thumb
                        sbPlanned.thumb = fragment.createThumb(0)
                        tvWeeks.text = fragment.timeUnit
                        // The `!!` throws if torneToData is null when the sheet opens.
                        tvAvailableQty.text = fragment.getString(R.string.available_qty) + " " + fragment.shippedQuantity + " " + fragment.torneToData!!.measurementUnit
                        // Upper bounds are 90 days, 15 weeks or 4 months. Any other time unit
                        // leaves the SeekBar at its default max of 100.
                        when (fragment.timeUnit) {
                            "days" -> {
                                sbPlanned.max = 90
                            }
                            "weeks" -> {
                                sbPlanned.max = 15
                            }
                            "months" -> {
                                sbPlanned.max = 4
                            }
                        }
                        if (fragment.shippingPlanList.isNotEmpty()) {
                            // For example, with weeks (max 15) and a last entry at position 3,
                            // completeQuantity is 4 and the progress of 4 differs from 3, so the
                            // sheet stays in add mode. With a last entry at 15, completeQuantity
                            // is 16, the SeekBar clamps progress to 15, and the check below
                            // matches.
                            completeQuantity =
                                fragment.shippingPlanList[fragment.shippingPlanList.size - 1].position + 1
                            // The seek bar is moved first, so a last planned period at the
                            // maximum opens the sheet in update mode, prefilled with that entry.
                            sbPlanned.progress = completeQuantity
                            if (fragment.shippingPlanList[fragment.shippingPlanList.size - 1].position == sbPlanned.progress) {
                                tvTitleShipmentPlan.text = fragment.getString(
                                    R.string.update_shipment
                                ) + fragment.shippingPlanList[fragment.shippingPlanList.size - 1].shipmentNumber
                                tiShipmentQty.setText(fragment.shippingPlanList[fragment.shippingPlanList.size - 1].quantity.toString())
                                btnAddPlan.text = fragment.getString(R.string.text_update)
                                btnAddPlan.backgroundTintList = ContextCompat.getColorStateList(
                                        fragment.requireContext(),
                                    R.color.secondary
                                )!!
                            }
                        }
                        // With an empty plan list this starts the slider at 1. Otherwise progress
                        // is set again to the next position, still clamped to max.
                        sbPlanned.progress = completeQuantity
                        // The shared period takes the clamped progress. The thumb on the next line
                        // is built from the unclamped completeQuantity.
                        plannedPeriod.element = sbPlanned.progress
                        sbPlanned.thumb = fragment.createThumb(completeQuantity)
                        sbPlanned.setOnSeekBarChangeListener(
                            ShipmentSeekBarListener(
                                plannedPeriod, sbPlanned, fragment, tvTitleShipmentPlan,
                                tiShipmentQty, btnAddPlan
                            )
                        )

                        // Action 9 of the dismiss listener is given this bottom sheet.
                        btnCancel.setOnClickListener(
                            DismissDialogListener(
                                bottomSheetDialogShipmentPlan,
                                9
                            )
                        )
                        // Code 12 receives the quantity input and the shared planned period, so it
                        // reads the values current at the moment of the click.
                        btnAddPlan.setOnClickListener(
                            DialogButtonClickListener(
                                fragment, tiShipmentQty, plannedPeriod,
                                bottomSheetDialogShipmentPlan, 12
                            )
                        )

                        // The inflated view must be set as the content before show(), or the sheet
                        // opens empty.
                        bottomSheetDialogShipmentPlan.setContentView(bottomSheetShipmentPlan)
                        bottomSheetDialogShipmentPlan.show()

                    }
                }
            }

            //Commodity selection
            2 -> {
                val intent = Intent(fragment.activity, SelectCommodityActivity::class.java)
                // The chosen commodity comes back through the callback registered with this
                // launcher on the fragment.
                fragment.selectCommodityLauncher.launch(intent)
            }

            //Billing address selection
            else -> {
                val billingAddressIntent = Intent(fragment.context, AddressActivity::class.java)
                // The "Type" extra set to "BillingAddress" tells AddressActivity which address is
                // being picked. The result returns through activityListner.
                billingAddressIntent.putExtra("Type", "BillingAddress")
                fragment.activityListner.launch(billingAddressIntent)
            }
        }
    }

}
