/*
 * Routes clicks from many dialogs, bottom sheets and list rows through one View.OnClickListener,
 * with fnId choosing which screen's logic runs. Each listener carries an owner and three
 * parameters typed as Any, and the chosen branch casts them back to the screen, views, dialog or
 * Ref.IntRef holder it needs, so whoever builds the listener must pass them in the order that
 * branch expects. Many branches change fields on the owning fragment or activity, refresh its
 * views or reload its data, and then dismiss the dialog that held the button. The shipment-plan
 * branches share one pattern. Picking a unit clears the plan list and restores the unallocated
 * quantity. Entering a quantity checks it against that amount, then adds or updates a plan item,
 * re-sorts the list and installs a new adapter.
 */
package com.sybelix.common.business.domain.utils

import android.view.View
import android.widget.CheckBox
import android.widget.NumberPicker
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.resources.StringResources
import app.resources3.StringIds
import com.sybelix.listing.ui.createBusinessListing.ImageUploadAdapter
import com.sybelix.listing.ui.createBusinessListing.additionalDetails.AdditionalDetailsFragment
import com.sybelix.listing.ui.createBusinessListing.chooseProductService.ChooseProductServiceFragment
import com.sybelix.listing.ui.createBusinessListing.specificationDetails.SpecificationDetailsFragment
import com.sybelix.listing.ui.createRFQ.CreateRFQActivity
import com.sybelix.qc.ui.businessUnits.BusinessUnitsActivity
import com.sybelix.qc.ui.qualityStandardList.QualityStandardListActivity
import com.sybelix.qc.ui.reports.QcReportsFragment
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.shipmentplan.AddingShipmentPlanFragment
import com.sybelix.trading.ui.selloffer.commoditydetails.SellCommodityDetailsFragment
import com.sybelix.trading.ui.selloffer.emdWallet.SellEMDWalletFragment
import com.sybelix.trading.ui.tradeRequestSeller.requestmatching.SellerRequestMatchingFragment
import com.sybelix.trading.ui.tradeRequestSeller.requestmatching.ShipmentPlanAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.project.sybelix.ui.transaction.TransactionFragment
import adapters.QualityParamSelectAdapter
import adapters.AcceptRequestEvent
import app.binding.QualityParamSelectItemBinding
import shipment.ShipmentPlanItem
import kotlin.jvm.internal.Ref

/**
 * Holds the context for one click. owner is the screen, adapter or binding the branch acts on,
 * param1 to param3 are the extra objects it needs, and fnId selects the branch. All four are Any,
 * so the pairing of fnId with objects is only checked at click time, where a wrong type throws
 * ClassCastException at the first failing cast. A Ref.IntRef passed in lets the dialog change a
 * value after this listener was built, so the branch reads the selection current at click time.
 */
class DialogButtonClickListener(
    val owner: Any,
    val param1: Any,
    val param2: Any,
    val param3: Any,
    val fnId: Int
) : View.OnClickListener {

    /**
     * Runs exactly one branch per click and keeps no state of its own; everything it changes lives
     * on the owner or on the views and dialogs it was given.
     */
    override fun onClick(v: View) {
        // Values 0 to 16 select a branch below; any other value, negative ones included, falls
        // through to the transaction filter call at the end.
        when (fnId) {

            0 -> {
                // Passes the picker values to the owner's dateSetListener as a null view, then the
                // yearPicker value, then the monthPicker value, then day 0; with no listener set
                // the pick is dropped, but the dialog still closes.
                val fragment = owner as MonthYearPickerDialogFragment

                val yearPicker = param1 as NumberPicker
                val monthPicker = param2 as NumberPicker
                val dialog = param3 as AlertDialog

                fragment.dateSetListener?.onDateSet(
                    null,
                    yearPicker.value,
                    monthPicker.value,
                    0
                )

                dialog.dismiss()
            }

            // Branches 1 to 4 share one flow for an upload type chooser. Each empties the
            // adapter's imageUrls and redraws it before any picker opens, so switching between
            // images and documents starts from an empty list. An "image" choice goes straight to
            // the image picker with no permission check here. Any other choice opens the document
            // picker only when the host reports permission, otherwise it asks for it, and the
            // chooser closes in every case.
            1 -> {
                val adapter = owner as ImageUploadAdapter
                val selectedType = param1 as String
                val fragment = param2 as AdditionalDetailsFragment
                val alertDialog = param3 as AlertDialog

                // Clear existing data
                adapter.imageUrls.clear()
                adapter.notifyDataSetChanged()

                // The comparison is exact and case-sensitive, so every other value takes the
                // document path.
                if (selectedType == "image") {
                    fragment.showImagePickerDialog()
                } else if (fragment.hasReadPermission()) {
                    fragment.openDocumentPicker()
                } else {
                    // Only the permission request runs here; no picker opens in this click, and
                    // the dialog is still dismissed below.
                    fragment.requestStoragePermission()
                }

                alertDialog.dismiss()
            }

            // Same flow as branch 1 for the product and service screen, whose permission check and
            // document picker have different method names.
            2 -> {
                val adapter = owner as ImageUploadAdapter
                val selectedType = param1 as String
                val fragment = param2 as ChooseProductServiceFragment
                val alertDialog = param3 as AlertDialog

                // Clear existing data
                adapter.imageUrls.clear()
                adapter.notifyDataSetChanged()

                if (selectedType == "image") {
                    fragment.showImagePickerDialog()
                } else if (fragment.isStoragePermissionGranted()) {
                    fragment.pickPdf()
                } else {
                    fragment.requestStoragePermission()
                }

                alertDialog.dismiss()
            }

            // Same flow as branch 1 for the specification screen, using hasReadPermission and
            // pickPdf.
            3 -> {
                val adapter = owner as ImageUploadAdapter
                val selectedType = param1 as String
                val fragment = param2 as SpecificationDetailsFragment
                val alertDialog = param3 as AlertDialog

                // Clear existing data
                adapter.imageUrls.clear()
                adapter.notifyDataSetChanged()

                if (selectedType == "image") {
                    fragment.showImagePickerDialog()
                } else if (fragment.hasReadPermission()) {
                    fragment.pickPdf()
                } else {
                    fragment.requestStoragePermission()
                }

                alertDialog.dismiss()
            }

            // Same flow as branch 1 with an activity as host, whose permission check is
            // hasMediaPermission.
            4 -> {
                val adapter = owner as ImageUploadAdapter
                val selectedType = param1 as String
                val fragment = param2 as CreateRFQActivity
                val alertDialog = param3 as AlertDialog

                // Clear existing data
                adapter.imageUrls.clear()
                adapter.notifyDataSetChanged()

                if (selectedType == "image") {
                    fragment.showImagePickerDialog()
                } else if (fragment.hasMediaPermission()) {
                    fragment.pickPdf()
                } else {
                    fragment.requestStoragePermission()
                }

                alertDialog.dismiss()
            }

            5 -> {
                // Resets the business unit filter: pageNumber goes to -1, the status filter is
                // emptied and sorting returns to createdAt, all before the fetch reads them. After
                // the fetch is started, the first chip is checked and the other two are cleared so
                // the chips match the reset.
                val fragment = owner as BusinessUnitsActivity
                val chip1 = param1 as Chip
                val chip2 = param2 as Chip
                val chip3 = param3 as Chip

                fragment.pageNumber = -1
                fragment.filterStatus = ""
                fragment.sortBy = "createdAt"
                fragment.fetchBusinessUnits()

                chip1.isChecked = true
                chip2.isChecked = false
                chip3.isChecked = false
            }

            6 -> {
                // Clears the keyword and all three chips, then reloads standards with the current
                // variantId and searchQuery, so only the keyword filter is dropped while the
                // search text is kept.
                val fragment = owner as QualityStandardListActivity
                val chip1 = param1 as Chip
                val chip2 = param2 as Chip
                val chip3 = param3 as Chip

                fragment.filterKeyword = ""

                chip1.isChecked = false
                chip2.isChecked = false
                chip3.isChecked = false

                // filterKeyword is read after it was emptied above, so the request goes out
                // without a keyword.
                fragment.viewModel.getQcStandards(
                    fragment.variantId,
                    fragment.searchQuery,
                    fragment.filterKeyword
                )
            }

            7 -> {
                // Clears every QC report filter, starts a reload, then resets the two date fields,
                // both dropdown labels, the given chip, the selected objects and the active filter
                // map.
                val fragment = owner as QcReportsFragment
                val finalStart = param1 as TextInputEditText
                val finalEnd = param2 as TextInputEditText
                val chip = param3 as Chip

                // Reset all filter parameters
                fragment.selectedCommodityIndex = -1
                fragment.commodityName = ""
                fragment.commodityId = ""
                fragment.variantName = ""
                fragment.variantId = ""
                fragment.startDate = ""
                fragment.endDate = ""
                fragment.fromDate = ""
                fragment.toDate = ""

                // Refresh the data with cleared filters
                fragment.reloadReports()

                // Clear UI elements
                finalStart.setText("")
                finalEnd.setText("")

                // Reset dropdown buttons
                fragment.btnCommodity.text =
                    fragment.getString(StringResources.select_commodity)

                fragment.btnVariant.text =
                    fragment.getString(StringResources.select_commodity_variant)

                // Check the chip
                chip.isChecked = true

                // Clear internal state
                fragment.selectedCommodity = null
                fragment.selectedVariant = null

                // Clear filter map
                fragment.activeFilterMap?.clear()
            }

            8 -> {
                // Handles a tap on a quality parameter row. The row's checkbox is flipped, its new
                // state is stored in checkedStates at the holder's position, and the whole state
                // collection is sent to the adapter's listener.
                val binding = owner as QualityParamSelectItemBinding
                val adapter = param1 as QualityParamSelectAdapter
                val holder = param2 as AcceptRequestEvent
                val data = param3 as String

                // Toggle the checkbox
                val checkBox = binding.checkBox as CheckBox
                // The flip happens before the state is read back on the next lines, so
                // checkedStates receives the new value, not the old one.
                checkBox.isChecked = !checkBox.isChecked

                val position = holder.position
                val isChecked = binding.checkBox.isChecked
                // checkedStates is indexed by holder.position; the listener gets the whole
                // collection after each single change.
                adapter.checkedStates[position] = isChecked
                adapter.listener.onSelectionChanged(adapter.checkedStates)

                // Close the dialog and notify when "Custom" is chosen
                if (data == "Custom") {
                    adapter.dialog.dismiss()
                    adapter.listener.onDismiss()
                }
            }

            9 -> {
                // Checks a quantity for the plan slot chosen by the slider and applies it to the
                // shipment plan. shippedQuantity works as the amount not yet placed in any plan:
                // the progress bar shows totalQuantity minus it, and branch 10 sets it back to
                // totalQuantity.
                val fragment = owner as AddingShipmentPlanFragment
                val etQuantity = param1 as TextInputEditText
                val sliderValue = param2 as Ref.IntRef
                val bottomSheetDialog = param3 as BottomSheetDialog

                // Get existing shipment plan item for the position
                val existingItem = fragment.shipmentPlans.find { it.position == sliderValue.element }
                when {
                    // The checks run in order and only the first match shows its error. The empty
                    // check comes first, so the later toInt calls only see non-empty text.
                    etQuantity.length() == 0 -> {
                        etQuantity.error = fragment.getString(StringIds.please_enter_a_valid_value)
                    }
                    // An existing item's old quantity counts as available again because it is
                    // about to be replaced. Example: shippedQuantity 60 and an existing item of 10
                    // allow up to 70; 71 is rejected.
                    existingItem?.let { etQuantity.text.toString().toInt() > (fragment.shippedQuantity + it.quantity) } == true ||
                            existingItem == null && etQuantity.text.toString().toInt() > fragment.shippedQuantity -> {
                        etQuantity.error = fragment.getString(StringIds.entered_value_exceeds_total_available_quantity)
                    }
                    // Zero is refused only for a new slot; an existing item can be set to 0 and
                    // stays in the list with that quantity.
                    existingItem == null && etQuantity.text.toString().toInt() == 0 -> {
                        etQuantity.error = fragment.getString(StringIds.zero_is_not_a_quantity)
                    }
                    else -> {

                        // Get the quantity value
                        val quantityValue = etQuantity.text.toString()

                        // Adjust shipped quantity
                        fragment.shippedQuantity += existingItem?.quantity ?: 0
                        fragment.shippedQuantity -= quantityValue.toInt()

                        // Update progress bar and quantity text
                        (fragment.binding.items as ProgressBar).progress =
                            fragment.totalQuantity - fragment.shippedQuantity
                        (fragment.binding.timing as MaterialTextView).text =
                            "${fragment.shippedQuantity} ${fragment.unit}"

                        // A new item takes planIndex as its mode, then the counter moves up, so
                        // later items get higher modes.
                        if (existingItem == null) {
                            // Add new shipment plan item
                            fragment.shipmentPlans.add(
                                ShipmentPlanItem(
                                    mode = fragment.planIndex,
                                    position = sliderValue.element,
                                    quantity = quantityValue.toInt()
                                )
                            )
                            fragment.planIndex++
                        } else {
                            // Update existing item's quantity
                            existingItem.quantity = quantityValue.toInt()
                        }

                        // Orders plans by slot position, with mode breaking ties in creation
                        // order; a single item needs no sort.
                        if (fragment.shipmentPlans.size > 1) {
                            fragment.shipmentPlans.sortWith(
                                compareBy<ShipmentPlanItem> { it.position }
                                    .thenBy { it.mode }
                            )
                        }

                        // Update RecyclerView
                        fragment.binding.addingQuantityRecyclerView.adapter = ShipmentPlanAdapter(
                            dataSet = fragment.shipmentPlans,
                            shipmentPlanIn = fragment.timeUnit,
                            measurementUnit = fragment.receivedData.measurementunit,
                            listener = fragment
                        )

                        // Dismiss the bottom sheet dialog
                        bottomSheetDialog.dismiss()
                    }
                }

            }

            10 -> {
                // Applies a picked time unit on the adding-shipment screen. Plans made under the
                // previous unit are cleared and shippedQuantity returns to totalQuantity, so the
                // bar reads 0 and the text shows the full amount. A new adapter over the emptied
                // list carries the new unit.
                val fragment = owner as AddingShipmentPlanFragment
                @Suppress("UNCHECKED_CAST")
                val timeUnits = param1 as ArrayList<String>
                // selectedPosition is read at click time and must be a valid index into timeUnits,
                // or the list access throws IndexOutOfBoundsException.
                val selectedPosition = param2 as Ref.IntRef
                val timeUnitDialog = param3 as AlertDialog

                //  Extract selected time unit
                fragment.timeUnit = timeUnits[selectedPosition.element]

                //  Update UI
                (fragment.binding.key as MaterialTextView).text = fragment.timeUnit
                (fragment.binding.key as MaterialTextView).error = null

                //  Clear existing shipment plans
                fragment.shipmentPlans.clear()

                //  Reset RecyclerView adapter
                fragment.binding.addingQuantityRecyclerView.adapter = ShipmentPlanAdapter(
                    dataSet = fragment.shipmentPlans,
                    shipmentPlanIn = fragment.timeUnit,
                    measurementUnit = fragment.receivedData.measurementunit,
                    listener = fragment
                )

                //  Reset quantities
                fragment.shippedQuantity = fragment.totalQuantity

                //  Update UI after shipped changes
                (fragment.binding.items as ProgressBar).progress = fragment.totalQuantity - fragment.shippedQuantity
                (fragment.binding.timing as MaterialTextView).text =
                    "${fragment.shippedQuantity} ${fragment.unit}"


                //  Dismiss dialog
                timeUnitDialog.dismiss()
            }

            11 -> {
                // Same reset as branch 10 for the sell commodity screen, using shippingPlanList,
                // the itemList view and torneToData's measurementUnit in place of the other
                // screen's fields.
                val fragment = owner as SellCommodityDetailsFragment
                @Suppress("UNCHECKED_CAST")
                val units = param1 as ArrayList<String>
                val selectedPosition = param2 as Ref.IntRef
                val timeUnitDialog = param3 as AlertDialog

                //  Extract selected time unit
                fragment.timeUnit = units[selectedPosition.element]

                //  Update UI
                fragment.binding.hintText.text = fragment.timeUnit
                // Clears any error shown on the unit field once a unit has been chosen.
                fragment.binding.hintText.error = null

                //  Clear existing shipment plans
                fragment.shippingPlanList.clear()

                //  Reset RecyclerView (itemList)
                fragment.binding.itemList.adapter = ShipmentPlanAdapter(
                    dataSet = fragment.shippingPlanList,
                    shipmentPlanIn = fragment.timeUnit,
                    measurementUnit = fragment.torneToData!!.measurementUnit,
                    listener = fragment
                )

                //  Reset quantities
                fragment.shippedQuantity = fragment.totalQuantity

                //  Update progressBar and discountText
                fragment.binding.progressBar.progress = fragment.totalQuantity - fragment.shippedQuantity
                // After the reset this shows the full totalQuantity followed by the measurement
                // unit.
                fragment.binding.discountText.text =
                    "${fragment.shippedQuantity} ${fragment.torneToData!!.measurementUnit}"

                //  Dismiss dialog
                timeUnitDialog.dismiss()
            }

            12 -> {
                // Same quantity flow as branch 9 for the sell commodity screen, with one
                // difference: there is no zero check, so an entry of 0 for a new slot passes and
                // is added as a plan item with quantity 0.
                val fragment = owner as SellCommodityDetailsFragment
                val etQuantity = param1 as TextInputEditText
                val sliderValue = param2 as Ref.IntRef
                val bottomSheetDialog = param3 as BottomSheetDialog


                // Find existing shipment plan item by position
                val existingItem =
                    fragment.shippingPlanList.find { it.position == sliderValue.element }

                when {
                    // Empty text is refused first, which keeps the toInt calls below away from
                    // empty input.
                    etQuantity.length() == 0 -> {
                        etQuantity.error = fragment.getString(StringIds.please_enter_a_valid_value)
                    }
                    // The limit is shippedQuantity plus the replaced item's quantity, or
                    // shippedQuantity alone for a new slot.
                    existingItem?.let { etQuantity.text.toString().toInt() > (fragment.shippedQuantity + it.quantity) } == true ||
                            existingItem == null && etQuantity.text.toString().toInt() > fragment.shippedQuantity -> {
                        etQuantity.error =
                            fragment.getString(StringIds.entered_value_exceeds_total_available_quantity)
                    }
                    else -> {
                        val quantity = etQuantity.text.toString()

                        // Adjust shippedQuantity
                        fragment.shippedQuantity += existingItem?.quantity ?: 0
                        // Example: shippedQuantity 30, no item at the slot, entry 30. The check
                        // allows it, shippedQuantity drops to 0, and the bar shows the full
                        // totalQuantity.
                        fragment.shippedQuantity -= quantity.toInt()

                        // Update progress bar and text using binding
                        fragment.binding.progressBar.progress =
                            fragment.totalQuantity - fragment.shippedQuantity
                        fragment.binding.discountText.text =
                            "${fragment.shippedQuantity} ${fragment.torneToData!!.measurementUnit}"

                        if (existingItem == null) {
                            // Add new shipment plan item
                            fragment.shippingPlanList.add(
                                ShipmentPlanItem(
                                    mode = fragment.planIndex,
                                    position = sliderValue.element,
                                    quantity = quantity.toInt()
                                )
                            )
                            // planIndex supplies the mode of each new item and moves up after use.
                            fragment.planIndex++
                        } else {
                            // Update existing item's quantity
                            existingItem.quantity = quantity.toInt()
                        }

                        // Sort plans: position ascending, then mode ascending
                        if (fragment.shippingPlanList.size > 1) {
                            fragment.shippingPlanList.sortWith(
                                compareBy<ShipmentPlanItem> { it.position }
                                    .thenBy { it.mode }
                            )
                        }

                        // A new adapter is built on the same list so that the current timeUnit and
                        // measurement unit go with it.
                        fragment.binding.itemList.adapter = ShipmentPlanAdapter(
                            dataSet = fragment.shippingPlanList,
                            shipmentPlanIn = fragment.timeUnit,
                            measurementUnit = fragment.torneToData!!.measurementUnit,
                            listener = fragment
                        )

                        // Dismiss dialog
                        bottomSheetDialog.dismiss()
                    }
                }

            }

            13 -> {
                // Same unit reset as branch 10 for the EMD wallet screen, where the chosen entry
                // is stored as durationType and also passed as the adapter's plan unit.
                val fragment = owner as SellEMDWalletFragment
                @Suppress("UNCHECKED_CAST")
                val durationList = param1 as ArrayList<String>
                val selectedPosition = param2 as Ref.IntRef
                val timeUnitDialog = param3 as AlertDialog

                //  Extract selected time unit
                fragment.durationType = durationList[selectedPosition.element]
                // The chosen text is written into valueText and any error on it is removed.
                fragment.binding.valueText.setText(fragment.durationType)
                fragment.binding.valueText.error = null

                //  Clear existing shipment plans
                fragment.shippingPlanList.clear()

                //  Reset RecyclerView adapter
                (fragment.binding.listView as RecyclerView).adapter = ShipmentPlanAdapter(
                    dataSet = fragment.shippingPlanList,
                    shipmentPlanIn = fragment.durationType,
                    measurementUnit = fragment.sellOfferData.measurementUnit,
                    listener = fragment
                )

                //  Reset quantities
                fragment.shippedQuantity = fragment.totalQuantity

                //  Update UI after shipped changes
                (fragment.binding.progressView as ProgressBar).progress = fragment.totalQuantity - fragment.shippedQuantity
                // After the reset this shows the full totalQuantity with the offer's measurement
                // unit.
                fragment.binding.detailText.text =
                    "${fragment.shippedQuantity} ${fragment.sellOfferData.measurementUnit}"

                //  Dismiss dialog
                timeUnitDialog.dismiss()
            }

            14 -> {
                // Same quantity flow as branch 12, with durationValue as the mode counter and
                // durationType as the plan unit; zero is accepted here as well.
                val fragment = owner as SellEMDWalletFragment
                val etQuantity = param1 as TextInputEditText
                val sliderValue = param2 as Ref.IntRef
                val bottomSheetDialog = param3 as BottomSheetDialog


                // Find existing shipment plan item by position
                val existingItem =
                    fragment.shippingPlanList.find { it.position == sliderValue.element }

                when {
                    etQuantity.length() == 0 -> {
                        etQuantity.error = fragment.getString(StringIds.please_enter_a_valid_value)
                    }
                    // Example: shippedQuantity 20 and an item at the slot holding 5 allow an entry
                    // of up to 25.
                    existingItem?.let { etQuantity.text.toString().toInt() > (fragment.shippedQuantity + it.quantity) } == true ||
                            existingItem == null && etQuantity.text.toString().toInt() > fragment.shippedQuantity -> {
                        etQuantity.error =
                            fragment.getString(StringIds.entered_value_exceeds_total_available_quantity)
                    }
                    else -> {
                        val quantity = etQuantity.text.toString()

                        // Adjust shippedQuantity
                        fragment.shippedQuantity += existingItem?.quantity ?: 0
                        fragment.shippedQuantity -= quantity.toInt()

                        // Update progress bar and text using binding
                        (fragment.binding.progressView as ProgressBar).progress =
                            fragment.totalQuantity - fragment.shippedQuantity
                        fragment.binding.detailText.text =
                            "${fragment.shippedQuantity} ${fragment.sellOfferData.measurementUnit}"

                        if (existingItem == null) {
                            // Add new shipment plan item
                            fragment.shippingPlanList.add(
                                ShipmentPlanItem(
                                    mode = fragment.durationValue,
                                    position = sliderValue.element,
                                    quantity = quantity.toInt()
                                )
                            )
                            // durationValue numbers new items on this screen and moves up after
                            // each add, so the sort can break position ties by it.
                            fragment.durationValue++
                        } else {
                            // Update existing item's quantity
                            existingItem.quantity = quantity.toInt()
                        }

                        // Sort plans: position ascending, then mode ascending
                        if (fragment.shippingPlanList.size > 1) {
                            fragment.shippingPlanList.sortWith(
                                compareBy<ShipmentPlanItem> { it.position }
                                    .thenBy { it.mode }
                            )
                        }

                        (fragment.binding.listView as RecyclerView).adapter = ShipmentPlanAdapter(
                            dataSet = fragment.shippingPlanList,
                            shipmentPlanIn = fragment.durationType,
                            measurementUnit = fragment.sellOfferData.measurementUnit,
                            listener = fragment
                        )

                        // Dismiss dialog
                        bottomSheetDialog.dismiss()
                    }
                }
            }

            15 -> {
                // Same unit reset for the seller request matching screen. The available amount
                // comes from maxQuantity instead of totalQuantity, and the error is hidden by
                // turning off the layout's error state.
                val fragment = owner as SellerRequestMatchingFragment
                @Suppress("UNCHECKED_CAST")
                val timeUnits = param1 as ArrayList<String>
                val selectedPosition = param2 as Ref.IntRef
                val timeUnitDialog = param3 as AlertDialog

                //  Extract selected time unit
                fragment.timeUnit = timeUnits[selectedPosition.element]

                //  Update UI
                fragment.binding.inputShipmentPlanIn.setText(fragment.timeUnit)
                (fragment.binding.errorShipmentplanIn as TextInputLayout).isErrorEnabled = false

                //  Clear existing shipment plans

                fragment.shippingPlanList.clear()

                //  Reset RecyclerView adapter
                (fragment.binding.recyclerViewPlans as RecyclerView).adapter = ShipmentPlanAdapter(
                    dataSet = fragment.shippingPlanList,
                    shipmentPlanIn = fragment.timeUnit,
                    measurementUnit = fragment.torneToData.measurementUnit,
                    listener = fragment
                )

                //  Reset quantities
                fragment.shippedQuantity = fragment.maxQuantity

                //  Update UI after shipped changes
                (fragment.binding.progressBar2 as ProgressBar).progress = fragment.maxQuantity - fragment.shippedQuantity
                (fragment.binding.tvQuantityShipment as MaterialTextView).text =
                    "${fragment.shippedQuantity} ${fragment.torneToData.measurementUnit}"

                //  Dismiss dialog
                timeUnitDialog.dismiss()
            }

            16 -> {
                // Quantity flow for the seller request matching screen, in two steps. The when
                // only records an error text, which is shown before an early return. After that,
                // zero is refused for a new slot, and any other entry updates the plan.
                val fragment = owner as SellerRequestMatchingFragment
                val etQuantity = param1 as TextInputEditText
                val sliderValue = param2 as Ref.IntRef
                val bottomSheetDialog = param3 as BottomSheetDialog


                // Find existing shipment plan item by position
                val existingItem =
                    fragment.shippingPlanList.find { it.position == sliderValue.element }

                // Stays null when both checks pass.
                var error: String? = null

                when {
                    etQuantity.length() == 0 -> {
                        error = fragment.getString(StringIds.please_enter_a_valid_value)
                    }
                    existingItem?.let { etQuantity.text.toString().toInt() > (fragment.shippedQuantity + it.quantity) } == true ||
                            existingItem == null && etQuantity.text.toString().toInt() > fragment.shippedQuantity -> {
                        error = fragment.getString(StringIds.entered_value_exceeds_total_available_quantity)
                    }
                }

                // return leaves onClick at once, so the bottom sheet stays open showing the error.
                if (error != null) {
                    etQuantity.error = error
                    return


                } else if (existingItem != null || etQuantity.text.toString().toInt() != 0) {

                    // Extract quantity as String

                    val quantityValue = etQuantity.text.toString()

                    // Adjust shippedQuantity
                    fragment.shippedQuantity += existingItem?.quantity ?: 0
                    // Example: maxQuantity 50, shippedQuantity 20, no item at the slot, entry 15.
                    // That leaves 20 - 15 = 5, and the bar shows 50 - 5 = 45.
                    fragment.shippedQuantity -= quantityValue.toInt()

                    // Update progress bar and text using binding
                    (fragment.binding.progressBar2 as ProgressBar).progress =
                        fragment.maxQuantity - fragment.shippedQuantity


                    (fragment.binding.tvQuantityShipment as MaterialTextView).text =
                        "${fragment.shippedQuantity} ${fragment.torneToData.measurementUnit}"

                    // New items take the fragment's mode field as their mode, and that counter
                    // then moves up.
                    if (existingItem == null) {
                        // Add new shipment plan item
                        fragment.shippingPlanList.add(
                            ShipmentPlanItem(
                                mode = fragment.mode,
                                position = sliderValue.element,
                                quantity = quantityValue.toInt()
                            )
                        )
                        fragment.mode++
                    } else {
                        // Update existing item's quantity
                        existingItem.quantity = quantityValue.toInt()
                    }

                    // Sort plans: position ascending, then mode ascending
                    if (fragment.shippingPlanList.size > 1) {
                        fragment.shippingPlanList.sortWith(
                            compareBy<ShipmentPlanItem> { it.position }
                                .thenBy { it.mode }
                        )
                    }


                    (fragment.binding.recyclerViewPlans as RecyclerView).adapter = ShipmentPlanAdapter(
                        dataSet = fragment.shippingPlanList,
                        shipmentPlanIn = fragment.timeUnit,
                        measurementUnit = fragment.torneToData.measurementUnit,
                        listener = fragment
                    )

                    // Dismiss dialog
                    bottomSheetDialog.dismiss()
                } else {
                    // Reached only when no item exists at the slot and the entry is 0; the sheet
                    // stays open.
                    etQuantity.error = "zero is not a quantity"
                }
            }


            else -> {
                // Every fnId outside 0 to 16 lands here and passes the owner, two text fields, the
                // bottom sheet and the clicked view to TransactionFragment.onApplyFilterClick.
                // These casts mean such listeners must be built with exactly those types.
                TransactionFragment.onApplyFilterClick(owner as TransactionFragment, param1 as TextInputEditText,param2 as TextInputEditText,param3 as BottomSheetDialog,v)
            }
        }
    }
}
