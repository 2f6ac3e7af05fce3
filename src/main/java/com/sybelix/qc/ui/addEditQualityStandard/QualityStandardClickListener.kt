/*
 * Handles taps on the quality standard form in one of two modes, fixed by which constructor is
 * called. In mode 0 it lists, in a single-choice dialog, the activity's quality parameters that
 * have no specification yet. On OK, it appends a blank SpecificationModel for the picked parameter
 * to activity.specifications and asks the activity to rebind them. In the other mode it asks the
 * view model to start the commodity selection, but only when qcStandard is null and no load is in
 * progress.
 */
package com.sybelix.qc.ui.addEditQualityStandard

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sybelix.common.business.domain.utils.CommonUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sybelix.qc.R.color as ColorIds
import com.sybelix.qc.R.style as StyleIds
import com.sybelix.qc.databinding.ActivityAddEditQualityStandardBinding
import app.quality.SpecificationModel
import app.resources2.StringResources as StringIds

// Mode 0 offers the quality parameters still without a specification, mode 1 starts the commodity selection
class QualityStandardClickListener : View.OnClickListener {

    private val activity: AddEditQualityStandardActivity
    private val binding: ActivityAddEditQualityStandardBinding
    /**
     * Only the constructors below set this field, and they only ever set 0 or 1.
     */
    private val mode: Int

    /**
     * The argument order picks the mode: binding first gives mode 1, the commodity selection.
     */
    constructor (binding: ActivityAddEditQualityStandardBinding, activity: AddEditQualityStandardActivity) {
        this.binding = binding
        this.activity = activity
        this.mode = 1
    }

    /**
     * Activity first gives mode 0, the parameter dialog.
     */
    constructor (activity: AddEditQualityStandardActivity, binding: ActivityAddEditQualityStandardBinding) {
        this.activity = activity
        this.binding = binding
        this.mode = 0
    }

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Without a commodity variant, the tap only shows a toast and opens no dialog.
                if (activity.commodityVariantId == null) CommonUtils.showShortToast(
                    activity, "Select commodity first"
                )
                else {
                    binding.inputLayout.clearFocus()
                    CommonUtils.hideActivityKeyboard(activity)
                    if (activity.params.isEmpty()) {
                        CommonUtils.showShortToast(
                            activity, "Quality params not fount"
                        )
                    } else {
                        val params = activity.params
                        // remaining starts as a copy, so removing from it while looping over
                        // params is allowed and leaves activity.params unchanged.
                        val remaining = params.toMutableList()
                        // Drop the parameters that already have a specification
                        for (param in params) {
                            for (spec in activity.specifications) {
                                // Matching is by master id only. For example, params with master
                                // ids m1, m2 and m3 and one spec for m2 leave m1 and m3 in
                                // remaining.
                                if (spec.qcParameterMasterId == param.masterId) {
                                    remaining.remove(param)
                                }
                            }
                        }
                        // When every parameter already has a specification, no dialog is built.
                        if (remaining.isEmpty()) {
                            CommonUtils.showShortToast(
                                activity, "All Quality params are added"
                            )
                        } else {
                            // The first entry starts out checked, so pressing OK without a choice
                            // adds the first shown parameter.
                            var checkedItem = 0
                            val items = ArrayList<String>()
                            // Parameters without a name are left out of items, so the choice
                            // index is applied to the named entries of remaining only.
                            for (i in remaining) {
                                i.name?.let {
                                    items.add(it)
                                }
                            }
                            val builder = MaterialAlertDialogBuilder(
                                activity.binding.root.context,
                                StyleIds.MaterialAlertDialog_Rounded
                            ).setCustomTitle(TextView(activity.binding.root.context).apply {
                                this.text = activity.getString(StringIds.quality_specification_caps)
                                this.setBackgroundColor(
                                    ContextCompat.getColor(
                                        activity.binding.root.context, ColorIds.primary
                                    )
                                )
                                this.setPadding(10, 40, 10, 40)
                                this.gravity = Gravity.CENTER
                                this.setTextColor(Color.WHITE)
                                this.textSize = 16f
                                this.isAllCaps = true
                            })
                            builder.setCancelable(false)
                            // The callback only records the index. Nothing is added until OK is
                            // pressed, and checkedItem is read at that point.
                            builder.setSingleChoiceItems(
                                items.toTypedArray(), checkedItem
                            ) { _, which ->
                                checkedItem = which
                            }
                            builder.setNegativeButton(
                                activity.binding.root.context.getString(StringIds.btn_cancel)
                            ) { dialog, _ ->
                                dialog.dismiss()
                            }
                            builder.setPositiveButton(
                                activity.binding.root.context.getString(StringIds.btn_ok)
                            ) { _, _ ->
                                try {
                                    // Applying the same name filter as items keeps the index
                                    // aligned. With remaining [A, unnamed, C], items is [A, C],
                                    // and a choice of 1 picks C.
                                    val item = remaining.filter { it.name != null }[checkedItem]
                                    // A null masterId throws here; the catch below prints the
                                    // error and nothing is added.
                                    val standParam = SpecificationModel(
                                        "", "", "", "", item.masterId!!, item.name, "", "", false
                                    )
                                    // The new spec exists only in the activity's list until
                                    // SaveStandardClickListener sends that list in its request;
                                    // bindSpecifications redraws the list now.
                                    activity.specifications.add(standParam)
                                    activity.bindSpecifications()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            val dialog = builder.create()
                            // With setCancelable(false) and no cancelling on an outside touch,
                            // only the dialog's buttons can close it.
                            dialog.setCanceledOnTouchOutside(false)
                            dialog.show()
                        }
                    }
                }
            }

            else -> {
                // Taps are ignored while the progress indicator is showing, and also whenever
                // qcStandard is set, so the commodity of a loaded standard cannot be changed here.
                if (binding.progressIndicator.visibility != View.VISIBLE) {
                    if (activity.qcStandard == null) {
                        activity.viewModel.selectCommodity()
                    }
                }
            }
        }
    }

}
