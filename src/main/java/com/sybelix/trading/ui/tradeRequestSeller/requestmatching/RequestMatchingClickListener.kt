/*
 * Handles three clicks on the seller request-matching screen, chosen by action. Action 0 hides the
 * keyboard and validates the form. When the form is valid, it opens a warning dialog if the total
 * is above chooseOfferData.remainingQuantity, or a confirmation dialog otherwise; both OK buttons
 * hand off to DialogActionListener to execute the request. Action 1 opens a list dialog for
 * choosing days, weeks or months as the time unit. Any other action opens a bottom sheet for
 * adding or updating one shipment at a slider position, where ShipmentSeekBarListener and
 * DialogButtonClickListener share an IntRef holding the selected position.
 */
package com.sybelix.trading.ui.tradeRequestSeller.requestmatching

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import adapters.ShipmentTypeAdapter
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.DialogButtonClickListener
import com.sybelix.common.ui.activities.myTeam.active.DismissDialogListener
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.shipmentplan.ShipmentPlanItemClickListener
import com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails.SellOfferDialogClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import kotlin.jvm.internal.Ref
import com.sybelix.trading.R.color as ColorRes
import app.resources3.DrawableIds
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds
import com.sybelix.trading.R.style as StyleRes

/**
 * Holds no state of its own; each click reads and writes the fragment's fields. The fragment must
 * be attached when onClick runs, because requireContext and requireActivity throw otherwise.
 */
class RequestMatchingClickListener(private val fragment: SellerRequestMatchingFragment,
                         private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                CommonUtils.hideKeyboardFromView(
                        this.fragment.requireContext(),
                        this.fragment.binding.btnExecuteRequest
                )
                // currentFocus is null when no view in the activity holds focus, hence the safe
                // call before clearing it.
                val view = this.fragment.requireActivity().currentFocus
                view?.clearFocus()

                if(this.fragment.validateInputs()){
                    // This parse is reached only after validateInputs has passed. The parsed total
                    // overwrites maxQuantity, which QuantityTextWatcher also sets as the user
                    // types.
                    this.fragment.maxQuantity = this.fragment.binding.inputTotalQuantity.text.toString().toInt()

                    // For example, 1200 requested against 1000 remaining opens the warning, while
                    // exactly 1000 falls through to the confirmation branch.
                    if (this.fragment.maxQuantity > this.fragment.chooseOfferData.remainingQuantity) {
                        val infoAlertDialog: AlertDialog = MaterialAlertDialogBuilder(
                                this.fragment.requireActivity(), StyleRes.MaterialAlertDialog_Rounded
                        ).setView(
                                LayoutInflater.from(this.fragment.requireActivity())
                                        .inflate(LayoutRes.dialog_cart_success, null)
                        ).create()
                        infoAlertDialog.setCanceledOnTouchOutside(false)
                        // The findViewById lookups below follow show() because an AlertDialog
                        // builds its view hierarchy when it is first shown.
                        infoAlertDialog.show()

                        val dialogIcon = infoAlertDialog.findViewById<CircleImageView>(IdResources.dialogIcon)
                        val dialogTitle = infoAlertDialog.findViewById<MaterialTextView>(IdResources.dialogTitle)
                        val dialogDescription = infoAlertDialog.findViewById<MaterialTextView>(IdResources.dialogDescription)
                        dialogIcon?.setImageResource(DrawableIds.ic_location_warning)
                        // The !! on the title and description throws if the inflated layout lacks
                        // these ids. The icon and cancel button are handled through safe calls
                        // instead.
                        dialogTitle!!.text = this.fragment.getString(StringIds.txt_warning)
                        dialogDescription!!.text = this.fragment.getString(StringIds.trade_request_sell_warning)
                        val cancelBtn = infoAlertDialog.findViewById<MaterialButton>(IdResources.dialogNoButtonCancel)
                        cancelBtn?.setOnClickListener(SellOfferDialogClickListener(infoAlertDialog,
                                4
                        )
                        )
                        val yesBtn = infoAlertDialog.findViewById<MaterialButton>(IdResources.dialogYesButton)
                        yesBtn!!.text = this.fragment.getString(StringIds.ok)
                        // OK on the warning still proceeds: action 1 executes the request with the
                        // over-limit quantity and then closes the dialog.
                        yesBtn.setOnClickListener(
                                DialogActionListener(
                                        this.fragment, infoAlertDialog,
                                        1
                                )
                        )
                    } else if (this.fragment.validateInputs()){
                        // Evaluated only for its value; it has no effect on the confirmation.
                        this.fragment.torneToData.documentId
                        // Reached when the total is within remainingQuantity; validateInputs has
                        // been called a second time on the way here.
                        val dialog = MaterialAlertDialogBuilder(
                                this.fragment.requireContext(),
                                StyleRes.MaterialAlertDialog_Rounded
                        ).setView(
                                this.fragment.layoutInflater
                                        .inflate(LayoutRes.dialog_confirmation_traderequest, null)
                        ).create()
                        // Neither the back button nor an outside tap closes this dialog, so it
                        // ends only through its buttons' listeners.
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                        val dialogDesc = dialog.findViewById<MaterialTextView>(IdResources.dialogDescription)
                        val requestIdTv = dialog.findViewById<MaterialTextView>(IdResources.request_id_tv)
                        val okButton = dialog.findViewById<Button>(IdResources.dialogButtonOk)
                        val cancelButton = dialog.findViewById<Button>(IdResources.dialogButtonCancel)
                        dialogDesc?.text = this.fragment.resources.getString(
                                StringIds.please_confirm_to_send_a_trade_n_request_onsell_offer
                        )
                        requestIdTv?.visibility = View.GONE
                        cancelButton?.setOnClickListener(SellOfferDialogClickListener(
                                dialog,
                                5
                        )
                        )
                        // Action 2 reads quantity and price again from the inputs, calls execute,
                        // and then dismisses this dialog.
                        okButton?.setOnClickListener(DialogActionListener(this.fragment, dialog, 2))
                    }
                }
            }
            1 -> {
                // A mutable int box shared by the list's item listener and the OK button's
                // listener, so both work on the same selection. Its element starts at 0.
                val updateIndex = Ref.IntRef()
                val listTimeUnit: ArrayList<String> = ArrayList()
                // These three strings are the values the bottom sheet below matches on when it
                // sets the slider maximum, so they must stay in step with that when.
                listTimeUnit.add("days")
                listTimeUnit.add("weeks")
                listTimeUnit.add("months")
                val dialogBuilder =
                        MaterialAlertDialogBuilder(this.fragment.requireContext(), StyleRes.MaterialAlertDialog_Rounded)
                val dialog = dialogBuilder.setView(
                        LayoutInflater.from(this.fragment.requireContext()).inflate(
                                LayoutRes.dialog_shipment_plan_type_selection, null
                        )
                ).setCancelable(false).create()
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
                val listView: ListView =
                        dialog.findViewById<ListView>(IdResources.lv_quality_parameters_select)!!
                val shipmentTypeAdapter =
                        ShipmentTypeAdapter(this.fragment.requireActivity(), listTimeUnit)
                listView.adapter = shipmentTypeAdapter
                listView.isClickable = true
                listView.onItemClickListener =
                        ShipmentPlanItemClickListener(updateIndex, 3)
                val btnCancel = dialog.findViewById<Button>(IdResources.btn_cancel_qp)!!
                // Action 0 clears the shipment-plan field error and cancels this dialog.
                btnCancel.setOnClickListener(DialogActionListener(this.fragment, dialog, 0))

                val btnOk = dialog.findViewById<Button>(IdResources.btn_ok_qp)!!
                btnOk.setOnClickListener(
                        DialogButtonClickListener(
                                this.fragment,
                                listTimeUnit,
                                updateIndex,
                                dialog,
                                15
                        )
                )
            }
            else -> {
                // A time unit must be chosen before a shipment can be added. After that, a
                // shippedQuantity of 0 shows the plan-done toast instead of opening the sheet.
                if (this.fragment.binding.inputShipmentPlanIn.text.toString().isEmpty()) {
                    this.fragment.binding.inputShipmentPlanIn.error =
                            this.fragment.resources.getString(StringIds.select_shipment_in)
                } else if (this.fragment.shippedQuantity == 0) {
                    CommonUtils.showShortToast(
                            this.fragment.requireContext(),
                            this.fragment.getString(StringIds.shipment_plan_is_done)
                    )
                } else {
                    val bottomSheetView = this.fragment.layoutInflater.inflate(
                            LayoutRes.dialog_bottom_sheet_add_shipment, null
                    )
                    val bottomSheetDialog = BottomSheetDialog(
                            this.fragment.requireContext(),
                            StyleRes.BottomSheetDialogTheme
                    )
                    val updateIndex = Ref.IntRef()
                    val updateTitle: TextView = bottomSheetView.findViewById(IdResources.bottomViewTitle)
                    val slider: SeekBar = bottomSheetView.findViewById(IdResources.slider)
                    val input: TextInputEditText =
                            bottomSheetView.findViewById(IdResources.input_quantity_shipment)
                    val tvWeekTitle: TextView = bottomSheetView.findViewById(IdResources.tv_week_title)
                    val cancelButton = bottomSheetView.findViewById<Button>(IdResources.btn_cancel_shipment)
                    val updateButton = bottomSheetView.findViewById<Button>(IdResources.btn_add_shipment)
                    val availableQty = bottomSheetView.findViewById<TextView>(IdResources.available_qty)
                    val customGrab = slider.thumb

                    // The thumb is drawn for position 0 at first, and drawn again below once the
                    // starting position is known.
                    slider.thumb = this.fragment.createSeekbarThumb(0)
                    tvWeekTitle.text = this.fragment.timeUnit
                    availableQty.text = this.fragment.getString(
                            StringIds.available_qty) + " " + this.fragment.shippedQuantity + " " +
                            this.fragment.torneToData.measurementUnit

                    // The slider goes up to 90 for days, 15 for weeks or 4 for months. Any other
                    // time unit keeps the maximum set by the layout.
                    when (this.fragment.timeUnit) {
                        "days" -> slider.max = 90
                        "weeks" -> slider.max = 15
                        "months" -> slider.max = 4
                    }

                    val progress: Int
                    if (this.fragment.shippingPlanList.isNotEmpty()) {
                        // The sheet opens one step past the last entry's position. For example, a
                        // last entry at 3 opens at 4; with weeks, a last entry at 15 gives 16,
                        // which the SeekBar clamps back to 15.
                        progress = this.fragment.shippingPlanList[this.fragment.shippingPlanList.size - 1].position + 1
                        // The slider is moved first, so a last entry at the maximum opens in
                        // update mode.
                        slider.progress = progress
                        if (this.fragment.shippingPlanList[this.fragment.shippingPlanList.size - 1].position == slider.progress) {
                            updateTitle.text = this.fragment.getString(
                                    StringIds.update_shipment) + " " + this.fragment.shippingPlanList[this.fragment.shippingPlanList.size - 1]
                                    .shipmentNumber
                            input.setText(this.fragment.shippingPlanList[this.fragment.shippingPlanList.size - 1].quantity.toString())
                            updateButton.text = this.fragment.getString(StringIds.text_update)
                            updateButton.backgroundTintList = ContextCompat.getColorStateList(
                                    this.fragment.requireContext(), ColorRes.secondary
                            )!!
                        }
                    } else {
                        // An empty plan starts at position 1, so position 0 is reached only by
                        // dragging.
                        progress = 1
                    }

                    slider.progress = progress
                    // updateIndex takes the clamped value read back from the slider, while the
                    // thumb below is drawn with the unclamped progress.
                    updateIndex.element = slider.progress
                    slider.thumb = this.fragment.createSeekbarThumb(progress)
                    // The listener is registered after the starting progress is set, so setting
                    // that progress does not trigger its add/update relabelling.
                    slider.setOnSeekBarChangeListener(
                            ShipmentSeekBarListener(updateIndex, slider, this.fragment, updateTitle, input, updateButton)
                    )
                    cancelButton.setOnClickListener(DismissDialogListener(bottomSheetDialog, 12))
                    // Shares updateIndex with the seek bar listener, so this action sees the
                    // slider position the user last moved to.
                    updateButton.setOnClickListener(
                            DialogButtonClickListener(
                                    this.fragment, input,
                                    updateIndex, bottomSheetDialog, 16
                            )
                    )

                    // The content view is attached only after every listener is wired, and the
                    // sheet is then shown.
                    bottomSheetDialog.setContentView(bottomSheetView)
                    bottomSheetDialog.show()
                }
            }
        }
    }
}
