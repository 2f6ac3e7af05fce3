/*
 * Stores a newly received distance on the fragment and, if the inspection already has a business
 * unit id, asks the view model for that unit's CID list.
 */
package com.sybelix.qc.ui.upload.slcm

import com.sybelix.qc.ui.upload.GetCIDList

class DistanceChangeListener(private val fragment: QcUploadSLCMFragment): (Long) -> Unit {
    override fun invoke(myUnitDistance: Long) {
        fragment.myUnitDistance = myUnitDistance
        if (fragment.viewModel.qcInspection.businessUnitId.isNotEmpty())
            fragment.viewModel.setStateEvent(GetCIDList(fragment.viewModel.qcInspection.businessUnitId))
    }
}
