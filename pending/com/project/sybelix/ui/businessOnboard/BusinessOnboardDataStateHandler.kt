/*
 * Builds a business-creation request from a successful upload state plus the activity's form
 * fields and address, and passes it to the activity's view model on the IO dispatcher. Each
 * instance wraps one state, and every input is read from the activity only when invoke runs.
 */
package com.project.sybelix.ui.businessOnboard

import com.project.sybelix.business.domain.model.createBusiness.BusinessAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.ResultSuccess
import app.result.ViewState
import app.upload.model.FileUploadPublicResponse as UploadResult

internal class BusinessOnboardDataStateHandler(
    private val activity: BusinessOnboardActivity,
    private val dataState: ViewState
) {
    /**
     * Only valid for a success state carrying an UploadResult; any other state fails the casts.
     * Its file URL goes in as the first argument.
     */
    suspend operator fun invoke() {
        // withContext suspends invoke until createBusiness returns, so callers resume after
        // submission finishes.
        withContext(Dispatchers.IO) {
            // The year button's label must parse as an Int, so "2015" becomes 2015 but an empty or
            // non-numeric label throws. The address is copied field by field with required set to
            // true.
            activity.businessOnboardViewModel.createBusiness(
                ((dataState as ResultSuccess).data as UploadResult).url,
                activity.businessTypeList,
                activity.gstIn,
                activity.legalName,
                activity.binding.txtCompanyName.text.toString(),
                activity.binding.txtProfileDescription.text.toString(),
                activity.binding.btnYear.text.toString().toInt(),
                address = BusinessAddress(
                    line1 = activity.address!!.line1,
                    label = activity.address!!.label,
                    area = activity.address!!.area,
                    district = activity.address!!.district,
                    city = activity.address!!.city,
                    state = activity.address!!.state,
                    pincode = activity.address!!.pincode,
                    landmark = activity.address!!.landmark,
                    required = true
                )
            )
        }
    }
}
