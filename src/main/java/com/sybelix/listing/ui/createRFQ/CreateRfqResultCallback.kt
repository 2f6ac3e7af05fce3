/*
 * Receives results from several activity result launchers of CreateRFQActivity and routes them by
 * the integer type given at construction. Permission branches 0 to 2 read the granted map, store
 * the grant in the activity's companion flags, and then open the picker or the camera. Result
 * branches read the returned Intent: one fills an address field, and the others prepare a
 * multipart part, check its byte length against the form component's fileSize limit and only then
 * post FetchUploadUrl to the view model. The activity's address, streamLength and multipart fields
 * are shared state, written here or by the activity's own methods and read back within the same
 * branch.
 */
package com.sybelix.listing.ui.createRFQ

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.sybelix.common.business.domain.utils.CommonUtils
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * type must match how the launcher was registered: 0 to 2 expect a permission map and any other
 * value expects an ActivityResult, so a mismatch fails at the cast.
 */
class CreateRfqResultCallback(private val activity : CreateRFQActivity,private val type : Int) :
    ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when(type){
            0-> {
                val permResult = result as Map<String, Boolean>
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    // If the map has no entry for this permission, the last stored grant is reused
                    // instead of treating it as refused.
                    val goodToGo = permResult[Manifest.permission.WRITE_EXTERNAL_STORAGE]
                        ?: CreateRFQActivity.storagePermissionGranted
                    CreateRFQActivity.storagePermissionGranted = goodToGo
                    // Only this branch shows a denial dialog; branches 1 and 2 do nothing when the
                    // permission is refused.
                    if (goodToGo) activity.pickImages() else activity.showPermissionDeniedDialog(
                        CreateRFQActivity.PermissionType.STORAGE
                    )
                }
                // Exactly one of the two version checks runs: storage permission gates image
                // picking below Android 13, and READ_MEDIA_IMAGES gates it from 13 on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val goodToGo = permResult[Manifest.permission.READ_MEDIA_IMAGES]
                        ?: CreateRFQActivity.cameraPermissionGranted
                    CreateRFQActivity.cameraPermissionGranted = goodToGo
                    if (goodToGo) activity.pickImages() else activity.showPermissionDeniedDialog(
                        CreateRFQActivity.PermissionType.MEDIA
                    )
                }
            }
            1->{
                val permResult = result as Map<String, Boolean>
                // The camera grant is stored in cameraPermissionGranted.
                val goodToGo = permResult[Manifest.permission.CAMERA] ?: CreateRFQActivity.cameraPermissionGranted
                CreateRFQActivity.cameraPermissionGranted = goodToGo
                if (goodToGo) activity.launchCamera()
            }
            2->{
                val permResult = result as Map<String, Boolean>
                val goodToGo = permResult[Manifest.permission.WRITE_EXTERNAL_STORAGE] ?: CreateRFQActivity.storagePermissionGranted
                CreateRFQActivity.storagePermissionGranted = goodToGo
                if (goodToGo) activity.pickPdf()
            }

            3->{
                val result1 = result as ActivityResult
                if(result1.resultCode == 78){
                    val data: Intent? = result1.data
                    if (data != null) {
                        val id = data.getIntExtra("ComponentId", 0)
                        // The returned address is kept on the activity, and the EditText whose id
                        // came back as ComponentId shows its formatted text; clearing error
                        // removes any earlier validation message.
                        activity.address = data.getParcelableExtra("address")!!
                        val et = activity.findViewById<EditText>(id)
                        et.setText(CommonUtils.formatAddress(activity.address))
                        et.error = null
                    }
                }
            }

            4->{
                val result1 = result as ActivityResult
                if (result1.resultCode == Activity.RESULT_OK) {
                    val uri = result1.data?.data as Uri
                    // Only the last segment of the Uri path is used, as the multipart part name.
                    val file = File(uri.path)

                    val stream = activity.contentResolver.openInputStream(uri)
                    // streamLength is the number of bytes actually read from the stream.
                    val bytes = stream!!.use { it.readBytes() }
                    activity.streamLength = bytes.size.toLong()

                    val pdfRequestBody = bytes.toRequestBody(
                        "application/pdf".toMediaTypeOrNull()
                    )
                    // With a null filename, createFormData leaves the filename out of the part's
                    // Content-Disposition header.
                    activity.pdfMultiPart = MultipartBody.Part.createFormData(
                        file.name,
                        null,
                        pdfRequestBody
                    )

                    activity.requestedComponent.formComponentModel.fieldValidationsModel.fileSize?.let {
                        // fileSize is in megabytes, checked as 10^6 bytes each: fileSize 2 allows up
                        // to 2,000,000 bytes.
                        if(activity.streamLength?.toDouble()!! <= it.toDouble() * 1000000){

                        }else{
                            Toast.makeText(activity,"Selected file size is greater than ${activity.requestedComponent.formComponentModel.fieldValidationsModel.fileSize?.toDouble()}Mb, Please upload again.",Toast.LENGTH_SHORT).show()
                            // Returning here skips FetchUploadUrl, so an oversized file is not
                            // sent, though pdfMultiPart keeps the part built above.
                            return
                        }
                    }
                    // The upload URL is requested only when there is no fileSize limit or the file
                    // fits within it.
                    activity.viewModel.setStateEvent(FetchUploadUrl(activity.pdfMultiPart))

                }
            }

            5->{
                val result1 = result as ActivityResult
                if (result1.resultCode == Activity.RESULT_OK) {
                    val bundle : Bundle? = result1.data?.extras
                    // The camera result carries its image Uri in the ImageUri extra rather than as
                    // the Intent data.
                    val uri = bundle?.get("ImageUri")
                    // The size check below reads streamLength after this call, and the event sends
                    // listingImageMultiPart; this branch sets neither field itself.
                    activity.prepareDocumentUpload(uri as Uri)

                    activity.requestedComponent.formComponentModel.fieldValidationsModel.fileSize?.let {
                        // Same megabyte limit as the PDF branch, applied to whatever length
                        // prepareDocumentUpload left in streamLength.
                        if(activity.streamLength?.toDouble()!! <= it.toDouble() * 1000000){

                        }else{
                            Toast.makeText(activity,"Selected file size is greater than ${activity.requestedComponent.formComponentModel.fieldValidationsModel.fileSize?.toDouble()}Mb, Please upload again.",Toast.LENGTH_SHORT).show()
                            return
                        }
                    }
                    activity.viewModel.setStateEvent(FetchUploadUrl(activity.listingImageMultiPart))


                }
            }

            else->{
                val result1 = result as ActivityResult
                if (result1.resultCode == Activity.RESULT_OK) {
                    // Here the Uri is the Intent data, and a null Uri ends the branch without any
                    // message.
                    val uri: Uri? = result1.data?.data
                    if (uri != null) {
                        activity.prepareDocumentUpload(uri)

                        activity.requestedComponent.formComponentModel.fieldValidationsModel.fileSize?.let {
                            if(activity.streamLength?.toDouble()!! <= it.toDouble() * 1000000){

                            }else{
                                Toast.makeText(activity,"Selected file size is greater than ${activity.requestedComponent.formComponentModel.fieldValidationsModel.fileSize?.toDouble()}Mb, Please upload again.",Toast.LENGTH_SHORT).show()
                                return
                            }
                        }
                        activity.viewModel.setStateEvent(FetchUploadUrl(activity.listingImageMultiPart))
                    }

                }
            }

        }
    }
}
