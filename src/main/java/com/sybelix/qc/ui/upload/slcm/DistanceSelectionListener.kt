/*
 * Stores a newly received distance on the fragment, then sends the idle upload state to the view
 * model.
 */
package com.sybelix.qc.ui.upload.slcm

import com.sybelix.qc.ui.upload.UploadStateIdle

class DistanceSelectionListener (private val fragment:QcUploadSLCMFragment): (Long) -> Unit {
    override fun invoke(myUnitDistance: Long) {
      fragment.myUnitDistance=myUnitDistance
        fragment.viewModel.setStateEvent(UploadStateIdle.INSTANCE)
    }
}
