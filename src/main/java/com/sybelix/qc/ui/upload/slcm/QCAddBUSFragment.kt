package com.sybelix.qc.ui.upload.slcm

import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Which entry the add sheet of the SLCM upload screen is for. */
enum class QCAddBUSType { BUSINESS, CID }

/**
 * Bottom sheet the SLCM upload screen opens to add a business unit or a CID; the type travels in
 * the arguments and the upload screen stands as its completion listener.
 */
class QCAddBUSFragment : BottomSheetDialogFragment() {
    var completionListener: QcUploadSLCMFragment? = null

    companion object {
        fun newInstance(type: QCAddBUSType): QCAddBUSFragment =
            QCAddBUSFragment().apply { arguments = bundleOf("TYPE" to type.name) }
    }
}
