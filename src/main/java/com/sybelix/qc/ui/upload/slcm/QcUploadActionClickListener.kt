/*
 * Handles three click actions on the upload screen, each ignored while the binding's progress
 * indicator is visible. Action 0 opens the quality standard list for the fragment's chosen
 * commodity variant. Action 1 copies the text fields into the view model's inspection, checks the
 * business unit, CID and quality standard in that order, and opens image selection with the
 * inspection. Any other action shows a single-choice QC type dialog; both activity launches use
 * the fragment's activityResultLauncher, so their results return through that one launcher.
 */
package com.sybelix.qc.ui.upload.slcm

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources3.ArrayResourceIds as ArrayIds
import app.resources.StringResources
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.kyc.document.DialogActionListener
import com.sybelix.common.ui.activities.kyc.document.SingleChoicePositionListener
import com.sybelix.qc.ui.qualityStandardList.QualityStandardListActivity
import com.sybelix.qc.ui.upload.imageSelection.ImageSelectionActivity
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sybelix.qc.R
import app.resources2.StringResources as CommonStrings
import kotlin.jvm.internal.Ref
import com.sybelix.qc.databinding.FragmentQcUploadSLCMBinding

class QcUploadActionClickListener(
    val binding: FragmentQcUploadSLCMBinding,
    val fragment: QcUploadSLCMFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val selectedVariantIds = fragment.commodityVariantId
                // Clicks that arrive while loading is shown do nothing.
                if (binding.progressIndicator.visibility != View.VISIBLE) {
                    if (selectedVariantIds != null) {
                        val intent: Intent =
                            Intent(fragment.activity, QualityStandardListActivity::class.java)
                        intent.putExtra("COMMODITY_VARIANT_ID", fragment.commodityVariantId)
                        fragment.activityResultLauncher.launch(intent)
                    } else {
                        fragment.activity?.let {
                            CommonUtils.showLongToast(
                                activity = it,
                                message = fragment.getString(StringResources.choose_a_commodity_variant_first)
                            )
                        }
                    }
                }
            }

            1 -> {
                if (binding.progressIndicator.visibility != View.VISIBLE) {
                    // The typed values are written into the inspection before validation, so they
                    // stay there even when a check below fails; truckNumber is set only when
                    // commodityDetail is non-null.
                    fragment.viewModel.qcInspection.clientName = binding.nameField.text.toString()
                    fragment.viewModel.qcInspection.supplierName =
                        binding.separatorView.text.toString()
                    fragment.viewModel.qcInspection.commodityDetail?.truckNumber =
                        binding.notesField.text.toString()
                    // Only the first failing check shows its toast. For example, with a unit set
                    // but an empty CID, only the CID message appears. If the activity is null no
                    // toast is shown, but the if/else chain still skips the launch.
                    if (fragment.viewModel.qcInspection.businessUnitId.isEmpty()) {
                        fragment.activity?.let {
                            CommonUtils.showLongToast(
                                activity = it,
                                message = fragment.getString(StringResources.choose_a_business_unit)
                            )
                            return
                        }
                    } else if (fragment.viewModel.qcInspection.commodityDetail?.CIDNumber.isNullOrEmpty()) {
                        fragment.activity?.let {
                            CommonUtils.showLongToast(
                                activity = it,
                                message = fragment.getString(StringResources.choose_a_cid_number)
                            )
                            return
                        }
                    } else if (fragment.viewModel.qcInspection.qualityStandardId.isNullOrEmpty()) {
                        fragment.activity?.let {
                            CommonUtils.showLongToast(
                                activity = it,
                                message = fragment.getString(StringResources.choose_a_quality_standard)
                            )
                            return
                        }
                    } else {
                        // The sample weight comes from the checked chip's label: "250g" becomes
                        // "250" and then 250.
                        val chip: Chip = fragment.binding.scrollContainer.findViewById(
                            fragment.binding.scrollContainer.checkedChipId
                        )
                        val sampleWeight = chip.text.toString().replace("g", "")
                        fragment.viewModel.qcInspection.sampleWeight = sampleWeight.toInt()
                        val intent =
                            Intent(fragment.context, ImageSelectionActivity::class.java)
                        // The whole inspection goes to ImageSelectionActivity under the
                        // QC_INSPECTION key.
                        intent.putExtra("QC_INSPECTION", fragment.viewModel.qcInspection)
                        fragment.activityResultLauncher.launch(intent)
                    }
                }
            }

            else -> {
                if (binding.progressIndicator.visibility != View.VISIBLE) {
                    // The same IntRef is passed to both the item listener and the OK listener, so
                    // they work on one index; it starts at 0.
                    val selectedType = Ref.IntRef()
                    val qcType = fragment.resources.getStringArray(ArrayIds.string_array_qc_type_SLCM)

                    // Preselects the entry whose label equals the current shareButton text. If the
                    // button shows the third entry the index becomes 2, and if no entry matches it
                    // stays 0, so the first item is preselected.
                    for (i in qcType.indices) {
                        val interval = qcType[i]
                        if (interval == fragment.binding.shareButton.text) {
                            selectedType.element = i
                        }
                    }

                    // A custom title view is used so the title can have the primary background and
                    // white, centered, all-caps text; the padding values are in pixels.
                    val title = TextView(fragment.binding.root.context).apply {
                        text = fragment.getString(StringResources.txt_qc_type)
                        setBackgroundColor(
                            ContextCompat.getColor(fragment.binding.root.context, R.color.primary)
                        )
                        setPadding(10, 40, 10, 40)
                        gravity = Gravity.CENTER
                        setTextColor(Color.WHITE)
                        textSize = 16f
                        isAllCaps = true
                    }

                    val frequencies = MaterialAlertDialogBuilder(
                        fragment.binding.root.context,
                        R.style.MaterialAlertDialog_Rounded
                    )
                    frequencies.setCustomTitle(title)
                    frequencies.setSingleChoiceItems(
                        qcType,
                        selectedType.element,
                        SingleChoicePositionListener(selectedType, 20)
                    )
                    // Cancel and OK are wired to separate listeners, and OK also receives qcType
                    // and selectedType so it can map the chosen index back to a label.
                    frequencies.setNegativeButton(
                        fragment.binding.root.context.getString(CommonStrings.btn_cancel),
                        DialogCancelListener(1)
                    )
                    frequencies.setPositiveButton(
                        fragment.binding.root.context.getString(CommonStrings.btn_ok),
                        DialogActionListener(fragment, qcType, selectedType, 18)
                    )
                    val dialog = frequencies.create()
                    dialog.show()
                    // This runs after show(), once the dialog is on screen.
                    CommonUtils.dimDialogBackground(dialog)
                }
            }
        }
    }
}
