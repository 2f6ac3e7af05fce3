/*
 * Handles the clicks on the shipment plan screen, and the constructor's ID picks the action: 0
 * lets the user choose the plan's time unit, 1 opens a bottom sheet to add or update one shipment,
 * and any other value starts the final review confirmation. Each action builds its dialog, looks
 * up its views and passes them, with the fragment, to other listener classes that act on the
 * choice. Choices pass between those listeners through Ref.IntRef holders made fresh on each
 * click, so every dialog starts with its own selection. Every branch reads and writes state on the
 * fragment passed in as context.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.shipmentplan

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import adapters.ShipmentTypeAdapter
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.DialogButtonClickListener
import com.sybelix.common.ui.activities.myTeam.active.DismissDialogListener
import com.sybelix.trading.R
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.DismissDialogClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import kotlin.jvm.internal.Ref

/**
 * ID is fixed at construction and read on every click, and context must be an attached fragment,
 * since requireContext and requireActivity throw otherwise.
 */
class AddingShipmentPlanClickListener(val context: AddingShipmentPlanFragment, private val ID: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (ID) {
            0 -> {
                val qcParameter: ArrayList<String> = ArrayList()
                // Holds the index of the tapped unit row and starts at 0, so pressing OK without
                // tapping gives the OK handler index 0, the position of days.
                val positionUnit = Ref.IntRef()
                qcParameter.add("days")
                qcParameter.add("weeks")
                qcParameter.add("months")
                val qcAlertDialogBuilder =
                    MaterialAlertDialogBuilder(context.requireContext(), R.style.MaterialAlertDialog_Rounded)
                val qcDialogView: View = LayoutInflater.from(context.requireContext())
                    .inflate(R.layout.dialog_shipment_plan_type_selection, null, false)
                qcAlertDialogBuilder.setView(qcDialogView)
                val qcDetailAlertDialog = qcAlertDialogBuilder.create()
                // The dialog can't be cancelled, so the back key and outside taps do nothing; only
                // the cancel and OK buttons wired below close it.
                qcDetailAlertDialog.setCancelable(false)
                qcDetailAlertDialog.show()


                // The lookups run after show() because the dialog's content views are installed
                // only when it is shown; the !! throws if the layout lacks the id.
                val lvQcParameters = qcDetailAlertDialog.findViewById<ListView>(R.id.lv_quality_parameters_select)!!
                val qcParameterAdapter =
                    ShipmentTypeAdapter(context.requireActivity(), qcParameter)
                lvQcParameters.adapter = qcParameterAdapter
                lvQcParameters.isClickable = true
                // Shares positionUnit with the OK handler below, so OK receives the row that was
                // tapped last.
                lvQcParameters.onItemClickListener = ShipmentPlanItemClickListener(positionUnit, 0)
                val btnCancelQc = qcDetailAlertDialog.findViewById<Button>(R.id.btn_cancel_qp)!!
                btnCancelQc.setOnClickListener(ShipmentPlanDialogClickListener(context, qcDetailAlertDialog, 0))
                val btnOKQc = qcDetailAlertDialog.findViewById<Button>(R.id.btn_ok_qp)!!
                btnOKQc.setOnClickListener(
                    DialogButtonClickListener(
                        context,
                        qcParameter,
                        positionUnit,
                        qcDetailAlertDialog,
                        10
                    )
                )

            }
            1 -> {
                // Three checks run in order: the key field must hold a chosen time unit, then some
                // quantity must remain, and only then does the sheet open.
                if (context.binding.key.text.toString().isEmpty()) {
                    context.binding.key.error = context.getString(R.string.please_select_the_shipmenr_plan_in)
                } else if (context.shippedQuantity == 0) {
                    CommonUtils.showShortToast(context.requireContext(), context.getString(R.string.shipment_plan_is_done))
                } else {
                    val bottomBuyerLayoutBinding = context.layoutInflater.inflate(R.layout.dialog_bottom_sheet_add_shipment, null)
                    val viewBottomSheet = BottomSheetDialog(context.requireContext(), R.style.BottomSheetDialogTheme)
                    val selectedPosition = Ref.IntRef()
                    val mTitle = bottomBuyerLayoutBinding.findViewById<TextView>(R.id.bottomViewTitle)
                    val slider = bottomBuyerLayoutBinding.findViewById<SeekBar>(R.id.slider)
                    val inputQuantityShipment = bottomBuyerLayoutBinding.findViewById<TextInputEditText>(
                        R.id.input_quantity_shipment
                    )
                    val tvWeekTitle = bottomBuyerLayoutBinding.findViewById<TextView>(R.id.tv_week_title)
                    val btnCancelShipment = bottomBuyerLayoutBinding.findViewById<Button>(R.id.btn_cancel_shipment)
                    val btnAddShipment = bottomBuyerLayoutBinding.findViewById<Button>(R.id.btn_add_shipment)
                    val availableQty = bottomBuyerLayoutBinding.findViewById<TextView>(R.id.available_qty)

                    val rightThumb = slider.thumb
                    slider.thumb = context.createThumbDrawable(0)
                    tvWeekTitle.text = context.timeUnit
                    // shippedQuantity is shown here as the quantity still free to plan, followed
                    // by the fragment's unit.
                    availableQty.text =
                        context.getString(R.string.available_qty) + context.shippedQuantity + " " + context.unit
                    // The range is set before any progress is assigned, so progress is clamped
                    // against the right maximum; a time unit other than these three leaves the
                    // slider's existing maximum.
                    when (context.timeUnit) {
                        "days" -> slider.max = 90
                        "months" -> slider.max = 4
                        "weeks" -> slider.max = 15
                    }
                    // A first plan starts at 1; otherwise the sheet proposes the step after the
                    // last plan's duration.
                    var progress = 1
                    if (context.shipmentPlans.isNotEmpty()) {
                        progress = context.shipmentPlans.last().duration + 1
                        slider.progress = progress
                        // Equality can only come from SeekBar clamping, when the last duration
                        // already equals max. With weeks (max 15), a last duration of 15 gives
                        // progress 16, which is clamped to 15, so the sheet switches to updating
                        // that last shipment; a last duration of 6 gives 7 and stays in add mode.
                        if (context.shipmentPlans.last().duration == slider.progress) {
                            mTitle.text =
                                context.getString(R.string.update_shipment) + context.shipmentPlans[context.shipmentPlans.size - 1].shipmentNumber
                            inputQuantityShipment.setText(context.shipmentPlans[context.shipmentPlans.size - 1].qty.toString())
                            btnAddShipment.text = context.getString(R.string.text_update)
                            btnAddShipment.backgroundTintList = ContextCompat.getColorStateList(
                                context.requireContext(),
                                R.color.secondary
                            )!!
                        }
                    }
                    slider.progress = progress
                    // Takes the clamped slider value, not the raw progress, and the same holder
                    // goes to the seek bar listener and the add button handler.
                    selectedPosition.element = slider.progress
                    slider.thumb = context.createThumbDrawable(progress)
                    slider.setOnSeekBarChangeListener(
                        ShipmentPlanSeekBarListener(
                            selectedPosition,
                            slider,
                            context,
                            mTitle,
                            inputQuantityShipment,
                            btnAddShipment
                        )
                    )
                    btnCancelShipment.setOnClickListener(DismissDialogListener(viewBottomSheet, 8))
                    // The add button gets the quantity field and the shared selectedPosition, so
                    // it uses whatever is on screen when pressed.
                    btnAddShipment.setOnClickListener(
                        DialogButtonClickListener(
                            context,
                            inputQuantityShipment,
                            selectedPosition,
                            viewBottomSheet,
                            9
                        )
                    )
                    // Content is attached only after every listener is wired, and then the sheet
                    // is shown.
                    viewBottomSheet.setContentView(bottomBuyerLayoutBinding)
                    viewBottomSheet.show()
                }
            }
            else -> {
                // Review is allowed only once at least one plan exists and shippedQuantity has
                // reached 0; otherwise a toast names the missing step.
                if (context.shipmentPlans.isEmpty()) {
                    CommonUtils.showShortToast(context.requireContext(), context.getString(R.string.please_add_the_shipment_plan))
                } else if (context.shippedQuantity == 0) {
                    // Read before the confirmation dialog opens; an unset value fails here.
                    context.receivedData
                    val builder =
                        MaterialAlertDialogBuilder(context.requireContext(), R.style.MaterialAlertDialog_Rounded)
                    builder.setView(
                        LayoutInflater.from(context.requireContext())
                            .inflate(R.layout.dialog_shipment_review_acceptance, null, false)
                    )

                    val alertDialog = builder.create()

                    alertDialog.show()

                    // These lookups also come after show(); these two are null-safe, so a missing
                    // button is just left unwired, while the title lookup below throws.
                    val btnOK = alertDialog.findViewById<MaterialButton>(R.id.dialogButtonOk)
                    val btnCancel = alertDialog.findViewById<MaterialButton>(R.id.dialogButtonCancel)
                    val tvTitle = alertDialog.findViewById<MaterialTextView>(R.id.request_id_tv)!!
                    tvTitle.text = "Please confirm your plan \n and proceed for shipment plan review"
                    // Unlike the unit picker, this dialog can be closed by tapping outside it.
                    alertDialog.setCanceledOnTouchOutside(true)
                    btnCancel?.setOnClickListener(DismissDialogClickListener(alertDialog, 11))
                    // OK passes the fragment and dialog to ShipmentPlanDialogClickListener with
                    // code 1, the same class that cancels the unit picker with code 0.
                    btnOK?.setOnClickListener(ShipmentPlanDialogClickListener(context, alertDialog, 1))
                } else {
                    CommonUtils.showShortToast(context.requireContext(), context.getString(R.string.please_complete_shipment_plan))
                }
            }
        }
    }
}
