/*
 * Handles taps on the upload form's controls, with one behavior per action code fixed at
 * construction. Every branch does nothing while the progress indicator is visible. Picker screens
 * and the next step are started through the fragment's activityResultLauncher, so their results
 * come back to the fragment. The next-step branch checks the sample name, commodity variant and
 * pending standard, in that order, then writes sample weight, commodity details and AI
 * availability into the view model's qcInspection before opening the next screen. The last branch
 * shows a single-choice dialog of QC types and shares the chosen index through an IntRef.
 */
package com.sybelix.qc.ui.upload

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.sybelix.qc.databinding.FragmentQcUploadBinding
import com.sybelix.qc.R as AppResources
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.kyc.document.DialogActionListener
import com.sybelix.common.ui.activities.selectCommodity.SelectCommodityActivity
import com.sybelix.qc.ui.qualityStandardList.QualityStandardListActivity
import com.sybelix.qc.ui.upload.imageSelection.ImageSelectionActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

/**
 * binding and fragment.binding are both read; the progress check uses the constructor binding,
 * while form fields are read through the fragment.
 */
internal class QcUploadButtonClickListener(
    private val binding: FragmentQcUploadBinding,
    private val fragment: QcUploadFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // 0 picks a commodity variant, 1 a quality standard, 2 moves to the next step, and any
        // other value opens the QC type dialog.
        when (action) {
            // Select commodity variant
            0 -> {
                // Taps are ignored while the progress indicator shows.
                if ((binding.progressBar as CircularProgressIndicator).visibility != View.VISIBLE) {
                    // AI_MODEL_ONLY set to true is passed to the commodity picker.
                    val intent = Intent(fragment.activity, SelectCommodityActivity::class.java)
                        .putExtra("AI_MODEL_ONLY", true)

                    fragment.activityResultLauncher.launch(intent)
                }
            }

            // Select quality standard
            1 -> {
                if ((binding.progressBar as CircularProgressIndicator).visibility != View.VISIBLE) {
                    // A quality standard can only be chosen for a known variant, so without one
                    // the user gets a toast instead of the list.
                    if (fragment.commodityVariantId != null) {
                        val intent =
                            Intent(fragment.activity, QualityStandardListActivity::class.java)
                                .putExtra(
                                    "COMMODITY_VARIANT_ID",
                                    fragment.commodityVariantId
                                )
                        fragment.activityResultLauncher.launch(intent)
                    } else {
                        fragment.activity?.let {
                            CommonUtils.showLongToast(
                                it,
                                fragment.getString(AppResources.string.choose_a_commodity_variant_first)
                            )
                        }
                    }
                }
            }

            // Next step
            2 -> {
                if ((binding.progressBar as CircularProgressIndicator).visibility != View.VISIBLE) {
                    // The name checks run only when isLoading is false. A valid name is non-empty,
                    // not rejected by isEmptyOrZero, and holds at least one digit 1 to 9 or ASCII
                    // letter, because the pattern matches only strings without them. For example
                    // "A1" passes, while "0-0" fails the pattern.
                    if (
                        fragment.viewModel.isLoading.value!! ||
                        (
                            (fragment.binding.inputSampleName as TextInputEditText).text?.length != 0 && !CommonUtils.isEmptyOrZero(
                                (fragment.binding.inputSampleName as TextInputEditText).text.toString()
                            ) && !Pattern.compile("^([^1-9a-zA-Z]*)$").matcher((fragment.binding.inputSampleName as TextInputEditText).text.toString()).matches()
                        )
                    ) {
                        // Variant is checked before the pending standard, so only one toast is
                        // shown, for the first missing choice.
                        if (fragment.commodityVariantId == null) {
                            fragment.activity?.let {
                                CommonUtils.showLongToast(
                                    it,
                                    fragment.getString(AppResources.string.choose_commodity_variant)
                                )
                            }
                        } else if (fragment.pendingQualityStandardId == null) {
                            fragment.activity?.let {
                                CommonUtils.showLongToast(
                                    it,
                                    fragment.getString(AppResources.string.choose_wc_standard)
                                )
                            }
                        } else {
                            // The checked chip's label must be digits followed by g: "250g"
                            // becomes "250" and then 250.
                            val btnID: Int = (fragment.binding.chipGroup as ChipGroup).checkedChipId

                            // Set sample weight
                            fragment.viewModel.qcInspection.sampleWeight = (fragment.binding.chipGroup as ChipGroup)
                                .findViewById<Chip>(btnID)
                                .text.toString()
                                .replace("g", "")
                                .toInt()

                            // Save commodity and the standard details
                            fragment.viewModel.saveCommodityAndStandards(
                                fragment.commodityId,
                                fragment.selectedVariantId,
                                fragment.commodityName,
                                fragment.commodityLabel,
                                fragment.variantName,
                                fragment.variantLabel,
                                fragment.minimumWeight,
                                fragment.qualityStandardId,
                                fragment.qualityStandardName
                            )

                            // Read after saving, this flag chooses the next screen: true opens
                            // additional fields, false opens image selection.
                            val isFetchProcessingDone = fragment.viewModel.isLoading.value!!

                            // The AI model is marked unavailable only for the exact commodity
                            // names Soyabean and Guar Seed; any other name, including different
                            // casing, counts as available.
                            fragment.viewModel.qcInspection.isAIModelAvailable =
                                fragment.commodityName != "Soyabean" && fragment.commodityName != "Guar Seed"

                            if (isFetchProcessingDone) {
                                fragment.viewModel.qcInspection.qualityType =
                                    (fragment.binding.btnQcType as MaterialButton).text.toString()

                                // The Inward extra is true only when the QC type button shows
                                // exactly Inward or the second fixed label compared here; any
                                // other text sends false.
                                val intent = Intent(fragment.activity, AdditionalFieldsActivity::class.java)
                                    .putExtra("QC_INSPECTION", fragment.viewModel.qcInspection)
                                    .putExtra(
                                        "Inward",
                                        (fragment.binding.btnQcType as MaterialButton).text.equals("Inward") || (fragment.binding.btnQcType as MaterialButton).text.equals("\u0907\u0928\u094d\u0935\u0930\u094d\u0921")
                                    )

                                fragment.activityResultLauncher.launch(intent)
                            } else {
                                fragment.viewModel.qcInspection.qualityType = (fragment.binding.inputSampleName as TextInputEditText).text.toString()

                                // The inspection is passed to image selection in the intent, and
                                // the result comes back through the same launcher.
                                fragment.activityResultLauncher.launch(
                                    Intent(
                                        fragment.context,
                                        ImageSelectionActivity::class.java
                                    )
                                        .putExtra("QC_INSPECTION", fragment.viewModel.qcInspection)
                                )
                            }
                        }
                    } else {
                        (fragment.binding.edtSampleName as TextInputLayout).error =
                            if ((fragment.binding.inputSampleName as TextInputEditText).text?.length == 0) {
                                // No value entered
                                fragment.getString(AppResources.string.required)
                            } else {
                                // Invalid text
                                fragment.getString(AppResources.string.enter_valid_name)
                            }
                    }
                }
            }

            // Change QC type
            else -> {
                if ((binding.progressBar as CircularProgressIndicator).visibility != View.VISIBLE) {
                    // The dialog's items come from the QC type string array, in its order.
                    val qcTypesArray: Array<String> = fragment.resources.getStringArray(
                        AppResources.array.string_array_qc_type
                    )

                    // Shared with the list and the positive button listeners
                    val checkedItemIndex = Ref.IntRef()
                    // The current button text picks the preselected item. If no entry matches, the
                    // IntRef keeps its default 0, so the first item is preselected; if entries
                    // repeat, the last match wins.
                    for ((index, qcType) in qcTypesArray.withIndex()) {
                        if ((qcType == (fragment.binding.btnQcType as MaterialButton).text)) {
                            checkedItemIndex.element = index
                        }
                    }

                    // A styled TextView replaces the default dialog title; padding is given in
                    // pixels.
                    val title = TextView(fragment.binding.btnCommodity.context)
                    title.text = fragment.getString(
                        AppResources.string.txt_qc_type
                    )
                    title.setBackgroundColor(ContextCompat.getColor(fragment.binding.btnCommodity.context, AppResources.color.primary))
                    title.setPadding(10, 40, 10, 40)
                    title.gravity = Gravity.CENTER
                    title.setTextColor(Color.WHITE)
                    title.textSize = 16f
                    title.isAllCaps = true

                    val materialAlertDialogBuilder = MaterialAlertDialogBuilder(
                        fragment.binding.btnCommodity.context,
                        AppResources.style.MaterialAlertDialog_Rounded
                    )

                    materialAlertDialogBuilder.setCustomTitle(title)
                    // The index is read once here for the initial check; later changes go into the
                    // same IntRef that the positive button listener reads.
                    materialAlertDialogBuilder.setSingleChoiceItems(
                        qcTypesArray,
                        checkedItemIndex.element,
                        PositionDialogListener(checkedItemIndex, 4)
                    )

                    // Cancel only dismisses, so the QC type button is left as it was.
                    materialAlertDialogBuilder.setNegativeButton(
                        fragment.binding.btnCommodity.context.getString(
                            AppResources.string.btn_cancel
                        )
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }

                    // The positive button gets the fragment, the type array and the shared index,
                    // so it receives the index last written into the IntRef.
                    materialAlertDialogBuilder.setPositiveButton(
                        fragment.binding.btnCommodity.context.getString(
                            AppResources.string.btn_ok
                        ),
                        DialogActionListener(fragment, qcTypesArray, checkedItemIndex, 17)
                    )

                    val dialog: AlertDialog = materialAlertDialogBuilder.create()
                    dialog.show()
                    CommonUtils.dimDialogBackground(dialog)
                }
            }
        }
    }
}
