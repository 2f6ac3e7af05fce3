/*
 * Handles clicks on the quality-type screen, with the action code chosen per view. Code 0 submits
 * the sell offer, codes 1, 2 and 4 open an image picker dialog, and code 3 or any other code
 * removes the certificate or the evidence image. Submission writes the paths, images and
 * parameters the fragment collected into sellOfferData, and with a trade lead into
 * modifySellOfferData as well, then calls the view model's sendQualityTypeData once validation
 * passes. Each picker dialog hands its camera and gallery taps to PermissionOptionListener, with
 * option codes that depend on which picker was opened.
 */
package com.sybelix.trading.ui.selloffer.qualityType

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.selloffer.RequestQcParam
import com.sybelix.trading.business.domain.model.selloffer.RequestQcParam1
import com.sybelix.trading.business.domain.model.selloffer.qualityparams.QCParamType
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sybelix.trading.R
import app.resources3.StringIds

class QualityTypeClickListener(
    val fragment: QualityTypeFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0->{
                // Evidence is required for every submission; without it nothing is written and
                // only a toast is shown.
                if (fragment.evidencePath.isNotEmpty()){
                    fragment.sellOfferData.evidenceImage = fragment.evidencePath
                    // The description and images are copied only when at least one image Uri was
                    // picked; otherwise whatever sellOfferData held before is kept.
                    if (fragment.imageUris.isNotEmpty()) {
                        fragment.sellOfferData.description = fragment.description.toString()
                        fragment.sellOfferData.image = fragment.images
                    }
                    // The radio group picks one of two exclusive modes: a certificate image with
                    // an empty parameter list, or a parameter list with an empty certificate
                    // string. The leftover value of the other mode is overwritten before sending.
                    when (fragment.binding.radioGroup.checkedRadioButtonId) {
                        R.id.rdb_quality_certificate -> {
                            if (fragment.certificatePath.isNotEmpty()){
                                fragment.sellOfferData.qualityCertificateImg = fragment.certificatePath
                                fragment.sellOfferData.qcParams=listOf()
                                fragment.getViewModel().sendQualityTypeData()
                            }else{
                                CommonUtils.showShortToast(
                                    fragment.requireContext(),
                                    fragment.getString(StringIds.please_update_the_quality_certificate)
                                )
                            }
                        }
                        else -> {
                            if (fragment.qcParams.isNotEmpty()){
                                // Each QCParamType is copied field by field into RequestQcParam;
                                // an empty qcParams list stops the submit with a toast instead.
                                fragment.sellOfferData.qcParams=fragment.qcParams.map { obj: QCParamType ->
                                    RequestQcParam(
                                        baseValue = obj.baseValue,
                                        masterId = obj.masterId,
                                        name = obj.name,
                                        qcParamType = obj.qcParamType,
                                        rejectionValue = obj.rejectionValue
                                    )
                                }
                                fragment.sellOfferData.qualityCertificateImg = ""
                                fragment.getViewModel().sendQualityTypeData()
                            }else{
                                CommonUtils.showShortToast(
                                    fragment.requireContext(),
                                    fragment.getString(StringIds.please_select_the_quality_params)
                                )
                            }
                        }
                    }
                    // With a trade lead, modifySellOfferData is filled as well; the submit above
                    // already moves on, with both payloads.
                    if (fragment.tradeLead!=null){
                        if (fragment.imageUris.isNotEmpty()) {
                            fragment.modifySellOfferData.image = fragment.images
                        }
                        // The modify payload follows the same radio-group rules, but its branches
                        // never call sendQualityTypeData themselves.
                        when (fragment.binding.radioGroup.checkedRadioButtonId) {
                            R.id.rdb_quality_certificate -> {
                                if (fragment.certificatePath.isNotEmpty()){
                                    fragment.modifySellOfferData.qualityCertificateImg = fragment.certificatePath
                                    fragment.modifySellOfferData.qcParams= listOf()
                                }else{
                                    CommonUtils.showShortToast(
                                        fragment.requireContext(),
                                        fragment.getString(StringIds.please_update_the_quality_certificate)
                                    )
                                }
                            }
                            else -> {
                                if (fragment.qcParams.isNotEmpty()){
                                    // Same mapping as above, but into RequestQcParam1, the element
                                    // type that modifySellOfferData.qcParams takes.
                                    fragment.modifySellOfferData.qcParams=fragment.qcParams.map { obj: QCParamType ->
                                        RequestQcParam1(
                                            baseValue = obj.baseValue,
                                            masterId = obj.masterId,
                                            name = obj.name,
                                            qcParamType = obj.qcParamType,
                                            rejectionValue = obj.rejectionValue
                                        )
                                    }
                                    fragment.modifySellOfferData.qualityCertificateImg = ""
                                }else{
                                    CommonUtils.showShortToast(
                                        fragment.requireContext(),
                                        fragment.getString(StringIds.please_select_the_quality_params)
                                    )
                                }
                            }
                        }
                    }
                }else{
                    CommonUtils.showShortToast(
                        fragment.requireContext(),
                        fragment.getString(StringIds.please_upload_the_evidence)
                    )
                }
            }
            1->{
                // Allows up to three images: with imageCount 2 the picker opens, while with 3 the
                // removepictures toast is shown and no dialog appears.
                if (fragment.imageCount < 3) {
                    // The slot flags are set before the dialog opens, so they already hold this
                    // choice when a camera or gallery button is tapped.
                    fragment.isFirstSlotSelected = true
                    fragment.isSecondSlotSelected = false
                    // Show the image picker popup
                    val builder= MaterialAlertDialogBuilder(fragment.requireContext(), R.style.MaterialAlertDialog_Rounded)
                    val inflater = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_image_picker, null, false)
                    builder.setView(inflater)
                    val dialog = builder.create()
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.show()
                    // Views are looked up only after show(), once the dialog has installed its
                    // content; the layout must contain ivRemove or the !! throws.
                    val btnCamera = dialog.findViewById<MaterialButton>(R.id.btn_camera)
                    val btnGallery = dialog.findViewById<MaterialButton>(R.id.btn_gallery)
                    val ivRemove = dialog.findViewById<ImageView>(R.id.ivRemove)
                    // The remove icon is hidden in this dialog, leaving only the camera and
                    // gallery buttons.
                    ivRemove!!.visibility = View.GONE

                    // Options 5 and 6 tag the camera and gallery taps of this count-limited
                    // picker; the other picker dialogs use 3 and 4, and 0 and 1.
                    btnCamera?.setOnClickListener(PermissionOptionListener(dialog, fragment, option = 5))
                    btnGallery?.setOnClickListener(PermissionOptionListener(dialog, fragment, option = 6))
                } else {
                    // Show error message when all image slots are full
                    Toast.makeText(fragment.activity, fragment.getString(StringIds.removepictures), Toast.LENGTH_SHORT).show()
                }
            }
            2->{
                // With both flags false, neither numbered slot is marked, and this dialog passes
                // options 3 and 4 to PermissionOptionListener.
                fragment.isFirstSlotSelected = false
                fragment.isSecondSlotSelected = false
                val builder= MaterialAlertDialogBuilder(fragment.requireContext(), R.style.MaterialAlertDialog_Rounded)
                builder.setView(LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_image_picker, null, false))
                val dialog = builder.create()
                dialog.setCanceledOnTouchOutside(true)
                dialog.show()
                val btnCamera = dialog.findViewById<MaterialButton>(R.id.btn_camera)
                val btnGallery = dialog.findViewById<MaterialButton>(R.id.btn_gallery)
                val ivRemove = dialog.findViewById<ImageView>(R.id.ivRemove)
                ivRemove!!.visibility = View.GONE

                btnCamera?.setOnClickListener(PermissionOptionListener(dialog, fragment, option = 3))
                btnGallery?.setOnClickListener(PermissionOptionListener(dialog, fragment, option = 4))
            }
            3->{
                // Removing the certificate clears its path, hides firstContainer and shows
                // firstGroup again; a later submit in certificate mode then stops with the
                // update-certificate toast.
                fragment.certificatePath = ""
                fragment.binding.firstContainer.visibility = View.INVISIBLE
                fragment.binding.firstGroup.visibility = View.VISIBLE
            }
            4->{
                // Marks the second slot before opening the picker, whose buttons use options 0 and
                // 1.
                fragment.isFirstSlotSelected = false
                fragment.isSecondSlotSelected = true
                // Show the image picker popup
                val builder= MaterialAlertDialogBuilder(fragment.requireContext(), R.style.MaterialAlertDialog_Rounded)
                builder.setView(LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_image_picker, null, false))
                val dialog = builder.create()
                dialog.setCanceledOnTouchOutside(true)
                dialog.show()
                val btnCamera = dialog.findViewById<MaterialButton>(R.id.btn_camera)
                val btnGallery = dialog.findViewById<MaterialButton>(R.id.btn_gallery)
                val ivRemove = dialog.findViewById<ImageView>(R.id.ivRemove)
                ivRemove!!.visibility = View.GONE

                btnCamera?.setOnClickListener(PermissionOptionListener(dialog, fragment, option = 0))
                btnGallery?.setOnClickListener(PermissionOptionListener(dialog, fragment, option = 1))
            }
            else->{
                // Removing the evidence clears evidencePath and swaps secondContainer for
                // secondGroup; a later submit then stops at the evidence check with the upload
                // toast.
                fragment.evidencePath = ""
                fragment.binding.secondContainer.visibility = View.INVISIBLE
                fragment.binding.secondGroup.visibility = View.VISIBLE
            }
        }
    }

}
