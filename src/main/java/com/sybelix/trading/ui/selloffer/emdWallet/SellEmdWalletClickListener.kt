/*
 * Handles clicks on SellEMDWalletFragment's controls, with the action number given at construction
 * deciding what a click does. Action 0 opens a dialog for choosing the shipment interval. Action 1
 * opens a bottom sheet for adding or updating one planned shipment. Action 2 submits the offer, as
 * a modification when sellOfferList is set and as a new offer otherwise. Any other value opens the
 * terms screen. The dialog buttons get other listeners that share Ref holders with the list or
 * slider listeners, so a choice made in one is seen when the confirming button is pressed.
 */
package com.sybelix.trading.ui.selloffer.emdWallet

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sybelix.trading.R.color as ColorRes
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds
import com.sybelix.trading.R.style as StyleRes
import adapters.ShipmentTypeAdapter
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.DialogButtonClickListener
import com.sybelix.common.ui.activities.myTeam.active.DismissDialogListener
import com.sybelix.common.ui.activities.termsConditions.TermsConditionsActivity
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.shipmentplan.ShipmentPlanItemClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.internal.Ref

class SellEmdWalletClickListener(
    val fragment: SellEMDWalletFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Both the list's ShipmentPlanItemClickListener and the OK button's
                // DialogButtonClickListener receive typeIndex, so the row picked in the list is
                // the index used with typeList.
                val typeIndex = Ref.IntRef()
                // The order of these three strings is the index order typeIndex refers to. The
                // same strings are the durationType values matched in action 1.
                val typeList = ArrayList<String>()
                typeList.add("days")
                typeList.add("weeks")
                typeList.add("months")
                val builder = MaterialAlertDialogBuilder(
                    fragment.requireContext(),
                    StyleRes.MaterialAlertDialog_Rounded
                )
                val dialogView = LayoutInflater.from(fragment.requireContext())
                    .inflate(LayoutRes.dialog_shipment_plan_type_selection, null)
                builder.setView(dialogView)
                // Cancelability is turned off on both the builder and the created dialog, so back
                // presses and outside taps do not close it; only its two buttons do.
                builder.setCancelable(false)
                val dialog = builder.create()
                dialog.setCancelable(false)
                dialog.show()

                // findViewById is called after show(), once the dialog's content is in place. The
                // !! throws if the layout lacks the id.
                val qualityListView: ListView =
                    dialog.findViewById<ListView>(IdResources.lv_quality_parameters_select)!!

                qualityListView.adapter = ShipmentTypeAdapter(fragment.requireActivity(), typeList)
                qualityListView.isClickable = true
                qualityListView.onItemClickListener =
                    ShipmentPlanItemClickListener(typeIndex, 2)

                val cancel: Button = dialog.findViewById<Button>(IdResources.btn_cancel_qp)!!
                // Uses the fragment-first constructor, so cancel clears the valueText error and
                // cancels the dialog.
                cancel.setOnClickListener(OfferDialogClickListener(fragment, dialog))
                val okBtn: Button = dialog.findViewById<Button>(IdResources.btn_ok_qp)!!
                okBtn.setOnClickListener(
                    DialogButtonClickListener(
                        fragment,
                        typeList,
                        typeIndex,
                        dialog,
                        13
                    )
                )

            }
            1 -> {
                // With no interval chosen, valueText shows an error and no sheet opens.
                if (fragment.binding.valueText.text.toString().isEmpty()) {
                    fragment.binding.valueText.error =
                        fragment.getString(StringIds.select_shipment_in)
                } else {
                    // When shippedQuantity is 0, a toast is shown instead of opening a new sheet.
                    if (fragment.shippedQuantity == 0) {
                        CommonUtils.showShortToast(
                            fragment.requireContext(),
                            fragment.getString(StringIds.shipment_plan_is_done)
                        )
                    } else {
                        val dialog = fragment.layoutInflater.inflate(
                            LayoutRes.dialog_bottom_sheet_add_shipment, null
                        )

                        val bottomSheetDialog = BottomSheetDialog(
                            fragment.requireContext(),
                            StyleRes.BottomSheetDialogTheme
                        )

                        val posRef = Ref.IntRef()

                        val bottomDialogTitle: TextView = dialog.findViewById(IdResources.bottomViewTitle)
                        val seekBar: SeekBar = dialog.findViewById(IdResources.slider)
                        val inputQuantity: TextInputEditText =
                            dialog.findViewById(IdResources.input_quantity_shipment)
                        val type: TextView = dialog.findViewById(IdResources.tv_week_title)
                        val bottomViewCancel: Button =
                            dialog.findViewById(IdResources.btn_cancel_shipment)
                        val bottomViewAdd: Button =
                            dialog.findViewById(IdResources.btn_add_shipment)
                        val availableQty: TextView =
                            dialog.findViewById(IdResources.available_qty)
                        seekBar.thumb
                        seekBar.thumb = fragment.createSeekBarThumb(0)
                        type.text = fragment.durationType
                        availableQty.text = "${fragment.getString(StringIds.available_qty)} ${fragment.shippedQuantity} ${fragment.sellOfferData.measurementUnit}"
                        // The slider range depends on the chosen shipment interval
                        when (fragment.durationType) {
                            "days" -> {
                                // Each branch caps the slider at its own maximum: 90, 15 or 12. A
                                // durationType other than these three strings leaves max
                                // unchanged.
                                seekBar.max = 90
                            }
                            "weeks" -> {
                                seekBar.max = 15
                            }
                            "months" -> {
                                seekBar.max = 12
                            }
                        }
                        val posValId = Ref.IntRef()
                        // The next position is one past the last planned entry's position, or 1
                        // for an empty plan. For example, a last position of 4 gives 5.
                        posValId.element = if (fragment.shippingPlanList.isNotEmpty()) {
                            fragment.shippingPlanList.last().position + 1
                        } else {
                            1
                        }
                        seekBar.progress = posValId.element
                        if (fragment.shippingPlanList.isNotEmpty()) {
                            // SeekBar clamps progress to max, so this only matches when the next
                            // position would exceed max. For example, with months (max 12) and a
                            // last position of 12, posValId is 13 but progress is 12. The sheet
                            // then opens in update mode, prefilled with the last entry's quantity.
                            if (fragment.shippingPlanList.last().position == seekBar.progress) {
                                bottomDialogTitle.text =
                                    "${fragment.getString(StringIds.update_shipment)}${fragment.shippingPlanList.last().shipmentNumber}"
                                inputQuantity.setText(
                                    fragment.shippingPlanList.last().quantity.toString()
                                )
                                bottomViewAdd.text = fragment.getString(StringIds.text_update)
                                bottomViewAdd.backgroundTintList = ContextCompat.getColorStateList(
                                    fragment.requireContext(),
                                    ColorRes.secondary
                                )!!
                            }
                        }
                        seekBar.progress = posValId.element
                        // posRef takes the clamped slider value, while posValId keeps the
                        // unclamped one. Both go to ShipmentSeekBarListener, and the add button's
                        // listener also reads posRef.
                        posRef.element = seekBar.progress
                        seekBar.setOnSeekBarChangeListener(
                            ShipmentSeekBarListener(
                                posRef,
                                seekBar,
                                fragment,
                                bottomDialogTitle,
                                inputQuantity,
                                bottomViewAdd,
                                posValId
                            )
                        )

                        bottomViewCancel.setOnClickListener(
                            DismissDialogListener(
                                bottomSheetDialog,
                                10
                            )
                        )

                        bottomViewAdd.setOnClickListener(
                            DialogButtonClickListener(
                                fragment,
                                inputQuantity,
                                posRef,
                                bottomSheetDialog,
                                14
                            )
                        )

                        // The inflated view becomes the sheet's content only after all its
                        // listeners are attached, and then the sheet is shown.
                        bottomSheetDialog.setContentView(dialog)
                        bottomSheetDialog.show()
                    }
                }
            }
            2 -> {
                // Nothing is submitted unless isTermsChecked returns true. A non-null
                // sellOfferList routes the click through ModifyOfferTimestampListener, otherwise
                // through CreateOfferTimestampListener. Either is passed to
                // CommonUtils.throttleClick along with the fragment's selectedTimestamp.
                if (fragment.sellOfferList != null) {
                    if (fragment.isTermsChecked()) {
                        CommonUtils.throttleClick(
                            fragment.selectedTimestamp,
                            ModifyOfferTimestampListener(fragment)
                        )
                    }
                } else if (fragment.isTermsChecked()) {
                    CommonUtils.throttleClick(
                        fragment.selectedTimestamp,
                        CreateOfferTimestampListener(fragment)
                    )
                }
            }
            // Action 3 and every unlisted action value both open TermsConditionsActivity.
            3 -> {
                fragment.startActivity(
                    Intent(
                        fragment.requireActivity(),
                        TermsConditionsActivity::class.java
                    )
                )
            }
            else -> {
                fragment.startActivity(Intent(fragment.requireActivity(), TermsConditionsActivity::class.java))
            }
        }
    }
}
