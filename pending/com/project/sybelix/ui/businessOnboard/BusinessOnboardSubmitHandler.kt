/*
 * Sends the same business-creation call as the upload path, but with an empty string instead of an
 * uploaded file URL. It reads the activity's business types, GSTIN, legal name, text fields and
 * address at call time, so the form must be complete before invoke runs.
 */
package com.project.sybelix.ui.businessOnboard

import com.project.sybelix.business.domain.model.createBusiness.BusinessAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BusinessOnboardSubmitHandler(private val activity: BusinessOnboardActivity) {
    /**
     * Submits the business with an empty first argument, used when there is no uploaded file URL.
     * The address must be set beforehand or the !! reads throw.
     */
    suspend operator fun invoke() {
        // The call runs on Dispatchers.IO, and invoke suspends until createBusiness returns.
        withContext(Dispatchers.IO) {
            // The year label goes through toString().toInt(), so "1998" yields 1998 and any
            // non-numeric text throws. Every address field is copied and required is forced to
            // true.
            activity.businessOnboardViewModel.createBusiness(
                "",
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
