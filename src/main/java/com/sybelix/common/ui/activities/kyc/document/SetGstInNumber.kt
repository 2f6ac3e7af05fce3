/*
 * Document verification item, not a state, that carries GST details as a DataModel.
 */
package com.sybelix.common.ui.activities.kyc.document

import com.sybelix.common.business.domain.model.businessDetails.DataModel

data class SetGstInNumber(val gstDetails: DataModel) : DocumentVerificationItem()
