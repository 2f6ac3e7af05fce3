/*
 * Handles the save and keyboard taps on the quality standard form, with the mode given by the
 * caller. In mode 0 it checks the name and description fields, the commodity variant and the
 * specification list. It then builds a CreateQualityStandardRequest, keeps it in
 * activity.specParamsHolder and asks the view model to create or update the standard. Any other
 * mode only hides the keyboard.
 */
package com.sybelix.qc.ui.addEditQualityStandard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.ui.buyLeads.getTextLength
import app.quality.CreateQualityStandardRequest
import app.resources2.StringResources as StringIds

// Mode 0 validates the form and saves the standard, any other mode hides the keyboard
class SaveStandardClickListener : View.OnClickListener {

    private val activity: AddEditQualityStandardActivity
    private val mode: Int

    constructor (activity: AddEditQualityStandardActivity, mode: Int) {
        this.activity = activity
        this.mode = mode
    }

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Both field checks run before anything else is decided, so every empty field
                // shows its error on the same tap.
                var isDataValid = true
                if (activity.binding.secondInput.getTextLength() == 0) {
                    activity.binding.fieldLayout.error =
                        activity.getString(StringIds.required)
                    activity.binding.secondInput.requestFocus()
                    isDataValid = false
                }
                if (activity.binding.inputLayout.getTextLength() == 0) {
                    activity.binding.countView.error = activity.getString(StringIds.required)
                    // Focus moves here only if the first field passed, so it always lands on the
                    // first empty field.
                    if (isDataValid) activity.binding.inputLayout.requestFocus()
                    isDataValid = false
                }
                // The toast checks do not depend on isDataValid, so a missing variant or an empty
                // spec list is reported even while field errors are showing. The request is built
                // only when all four checks pass.
                if (activity.commodityVariantId == null) {
                    CommonUtils.showShortToast(
                        activity,
                        activity.getString(StringIds.select_commodity_variant)
                    )
                } else {

                    val specs = activity.specifications
                    if (specs.isEmpty()) {
                        CommonUtils.showShortToast(
                            activity, activity.getString(StringIds.add_specification)
                        )
                    } else {
                        if (isDataValid) {
                            // Fixed values are sent for businessId, createdBy and userId. The
                            // request is stored on the activity before either view model call
                            // receives it.
                            activity.specParamsHolder = CreateQualityStandardRequest(
                                businessId = "",
                                commodityVariantId = activity.commodityVariantId!!,
                                createdBy = "User",
                                description = activity.binding.inputLayout.text.toString(),
                                name = activity.binding.secondInput.text.toString(),
                                specification = specs,
                                userId = ""
                            )
                            // An empty updateStandardId leads to a create call; any other value is
                            // passed, with the request, to the update call.
                            if (activity.updateStandardId.isEmpty()) {
                                activity.viewModel.createMyQcStandard(activity.specParamsHolder!!)
                            } else activity.viewModel.updateMyQcStandard(
                                activity.specParamsHolder!!, activity.updateStandardId
                            )
                        }
                    }

                }
            }
            else -> {
                val imm: InputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The clicked view must be non-null here, or the !! throws.
                imm.hideSoftInputFromWindow(view!!.windowToken, 0)
            }
        }

    }

}
