package com.sybelix.qc.ui.upload.slcm

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.sybelix.qc.R
import com.sybelix.qc.ui.addBusinessUnit.AddBusinessUnitActivity
import com.sybelix.qc.ui.upload.GetCIDDetails
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

/** Which entry the add sheet of the SLCM upload screen is for. */
enum class QCAddBUSType { BUSINESS, CID }

/**
 * Bottom sheet the SLCM upload screen opens to add a business unit or a CID; the type travels in
 * the arguments and the upload screen stands as its completion listener.
 */
class QCAddBUSFragment : BottomSheetDialogFragment() {
    var completionListener: QcUploadSLCMFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_q_c_add_b_u_s, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isBusiness = requireArguments().getString("TYPE") == QCAddBUSType.BUSINESS.name
        val btnChoose = view.findViewById<MaterialButton>(R.id.btn_choose)
        val btnAdd = view.findViewById<MaterialButton>(R.id.btn_add)
        val inputCid = view.findViewById<TextInputEditText>(R.id.input_cid)
        view.findViewById<View>(R.id.input_layout_cid).visibility = if (isBusiness) View.GONE else View.VISIBLE
        btnChoose.text = getString(if (isBusiness) R.string.text_choose_business_unit else R.string.choode_cid_number)
        btnAdd.text = getString(if (isBusiness) R.string.text_add_business_unit else R.string.add)

        // Choosing reloads the list, and the upload screen shows its choice dialog when it arrives.
        btnChoose.setOnClickListener {
            completionListener?.let {
                if (isBusiness) DistanceSelectionListener(it)(it.myUnitDistance)
                else DistanceChangeListener(it)(it.myUnitDistance)
            }
            dismiss()
        }
        btnAdd.setOnClickListener {
            val fragment = completionListener
            if (isBusiness) {
                // The add screen answers 200 to the upload screen's launcher, which reloads the units.
                fragment?.activityResultLauncher?.launch(
                    Intent(fragment.activity, AddBusinessUnitActivity::class.java)
                        .putExtra("FROM_QC_INSPECTION", true)
                )
            } else {
                val cid = inputCid.text.toString().trim()
                if (cid.isEmpty()) {
                    inputCid.error = getString(R.string.required)
                    return@setOnClickListener
                }
                fragment?.binding?.cancelButton?.text = cid
                fragment?.viewModel?.setStateEvent(GetCIDDetails(cid))
            }
            dismiss()
        }
    }

    companion object {
        fun newInstance(type: QCAddBUSType): QCAddBUSFragment =
            QCAddBUSFragment().apply { arguments = bundleOf("TYPE" to type.name) }
    }
}
