/*
 * Records a bank transfer payment for an invoice: the user picks a receipt image, chooses a
 * transfer date, enters a reference id, selects a radio option, and then submits. On submit, the
 * prepared multipart receipt goes to the view model as FetchUploadUrl. When that upload succeeds,
 * its observer sends NeftTransaction with the form values and the account id learned from the
 * bankAccounts observer. When neft succeeds, the activity returns result 1000 and finishes. The
 * companion flags isPermissionRequested and isImagePickerOpen carry permission state between the
 * denial dialog and the settings launcher.
 */
package com.sybelix.listing.ui.myCart.paymentDetails

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import app.account.model.BankAccountDetails
import com.sybelix.listing.R
import app.resources2.StringResources as CommonStrings
import app.resources6.StringResources
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.upload.model.FileUploadPublicResponse
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.personalDetails.detailsEdit.PersonalDetailsEditFragment.PermissionType
import com.sybelix.common.ui.customviews.CircleImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.sybelix.listing.databinding.ActivityRtgsPaymentBinding

@AndroidEntryPoint
class RTGSPaymentActivity : Hilt_RTGSPaymentActivity() {

    /**
     * Created through the Hilt-aware viewModels delegate; getViewModel simply returns this
     * instance.
     */
    internal val viewModel: RTGSPaymentViewModel by viewModels()

    /**
     * Filled from the intent in onCreate and sent unchanged as the first argument of
     * NeftTransaction.
     */
    private var invoiceId = ""
    private var transactionType = ""
    /**
     * Set only when the upload observer receives ResultSuccess, just before it is passed into
     * NeftTransaction.
     */
    private var receiptUrl = ""
    /**
     * Stays empty until bankAccounts delivers ResultSuccess; a NeftTransaction sent before then
     * carries the empty string.
     */
    private var toBankAccountId = ""
    internal lateinit var binding: ActivityRtgsPaymentBinding
    internal var transferDate: Calendar? = null

    /**
     * Acts only on RESULT_OK with a non-null data uri. uploadReceipt just builds the multipart
     * part; nothing goes over the network until submit.
     */
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result?.resultCode == RESULT_OK) {
            val uri = result.data?.data
            uri?.let {
                uploadReceipt(uri)
            }
        }
    }

    /**
     * Both launchers are assigned in onCreate, so each is null only before onCreate runs; the
     * click listener calls it with ?. for that reason.
     */
    internal var uploadPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    internal var cameraPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Defaults to false, which selects the content-resolver branch of uploadReceipt.
     */
    internal var isLocalFile = false
    internal val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result != null) {
            // Both result codes are accepted, so returning from the settings screen by any means
            // reaches the check below.
            if (result.resultCode == RESULT_OK || result.resultCode == RESULT_CANCELED) {
                // The picker reopens only when the user reached settings through the dialog's
                // settings button while a pick was in progress. Permissions are not checked again
                // here.
                if (isPermissionRequested) {
                    if (isImagePickerOpen) {
                        isImagePickerOpen = false
                        openImagePicker()
                    }
                }
                // The flag is cleared on any settings return, so a later settings return does not reopen
                // the picker.
                isPermissionRequested = false
            }
        }
    }

    /**
     * Builds the receipt part and stores it in uploadRequestBody, which is what lets
     * checkForEmptyField pass; picking again replaces the earlier part.
     */
    internal fun uploadReceipt(uri: Uri) {
        val requestFile: RequestBody
        val fileBody: MultipartBody.Part
        if (!isLocalFile) {
            // A content uri is read completely into memory, and use closes the stream. If
            // openInputStream returns null, the !! throws.
            requestFile = contentResolver.openInputStream(uri)!!.use { it.readBytes() }.toRequestBody(
                contentType = "multipart/from-data".toMediaTypeOrNull(),
            )
            // Sent under the form field name testdoc with no file name.
            fileBody = MultipartBody.Part.createFormData("testdoc", null, requestFile)
        } else {
            // For a local file the body streams from disk, and the file's own name becomes the
            // form field name.
            val docFile = File(uri?.path!!)
            requestFile = docFile.asRequestBody(
                contentType = "multipart/from-data".toMediaTypeOrNull(),
            )
            fileBody = MultipartBody.Part.createFormData(
                docFile.name,
                null,
                requestFile,
            )

        }
        uploadRequestBody = fileBody
    }

    /**
     * Null until a receipt is picked, which checkForEmptyField counts as a missing field.
     */
    internal var uploadRequestBody: MultipartBody.Part? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before subscribeObservers, because showProgress in the observers
        // reads binding.progressBar.
        ActivityRtgsPaymentBinding.inflate(layoutInflater, null, false).also { binding = it }
        setContentView(binding.root)

        subscribeObservers()

        // Setting isImagePickerOpen first lets a return from settings reopen the picker. Up to API
        // 32 the request is storage plus camera, so API 30 asks for READ_EXTERNAL_STORAGE and
        // CAMERA. From API 33 on it is media images, media video and camera.
        binding.firstContainer.setOnClickListener {
            isImagePickerOpen = true
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
                cameraPermissionLauncher?.launch(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                    )
                )
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT_WATCH && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.S_V2) {
                cameraPermissionLauncher?.launch(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                    )
                )
            } else {
                cameraPermissionLauncher?.launch(
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.CAMERA
                    )
                )
            }
        }

        // Observers are already attached when this idle event is sent.
        getViewModel().setStateEvent(PaymentDetailsIdleState)

        // A missing extra becomes the four-letter string "null" rather than empty, because
        // toString on a null String? returns "null".
        invoiceId = (intent.getStringExtra("INVOICEID") as String?).toString()
        transactionType = (intent.getStringExtra("TRANSACTIONTYPE") as String?).toString()
        // The date picker dialog is expected to fill fieldOneView, which checkForEmptyField
        // requires to be non-blank.
        binding.fieldOneView.setOnClickListener {
            val newFragment: AppCompatDialogFragment = DatePickerFragment()
            newFragment.show(this.supportFragmentManager, "datePicker")

        }
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val rb: MaterialRadioButton = findViewById(checkedId)
        }

        // Submit starts the chain FetchUploadUrl, then NeftTransaction, then finish. It is blocked
        // with a toast while any field is missing.
        binding.actionButton.setOnClickListener {
            if (!checkForEmptyField()) {
                uploadRequestBody?.let { body ->
                    getViewModel().setStateEvent(FetchUploadUrl(body))
                }
            } else {
                val message = getString(com.sybelix.listing.R.string.error_check_fields_empty)
                CommonUtils.showShortToast(this, message)
            }

        }

        // The result is treated as a grant only if every requested permission is granted. For
        // example, camera granted but storage denied still shows the CAMERA denial dialog.
        cameraPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { permissions ->
            if (permissions.values.all { it }) {
                openImagePicker()
            } else {
                showPermissionDeniedDialog(PermissionType.CAMERA)
            }
        }

        uploadPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { permissions ->
            if (permissions.values.all { it }) {
                openImagePicker()
            } else {
                showPermissionDeniedDialog(PermissionType.STORAGE)
            }
        }

    }

    /**
     * Returns true when any required input is missing: no radio selection, no receipt part, or a
     * blank reference id or date.
     */
    private fun checkForEmptyField(): Boolean =
        ((binding.radioGroup.checkedRadioButtonId == View.NO_ID) || uploadRequestBody == null || binding.editTextTransferReferenceId.text.isNullOrBlank() || binding.fieldOneView.text.isNullOrBlank())

    private fun subscribeObservers() {
        // Handles the receipt upload started by FetchUploadUrl.
        getViewModel().uploadUrl.observe(this) {
            when (it) {
                is ResultError -> {
                    // Activity for error
                    val message = getString(StringResources.text_something_went_wrong)
                    CommonUtils.showShortToast(this, message)
                }

                is LoadingState -> {
                    showProgress(this, it.isLoading)
                }

                is ResultSuccess -> {
                    // Activity success
                    receiptUrl = (it.data as FileUploadPublicResponse).url
                    // The checked button exists because submit required a radio selection; its
                    // label is sent as the second NeftTransaction argument.
                    val quality = findViewById<MaterialRadioButton>(binding.radioGroup.checkedRadioButtonId).text.toString()
                    val date = binding.fieldOneView.text.toString()
                    val referenceId = binding.editTextTransferReferenceId.text.toString()
                    getViewModel().setStateEvent(
                        NeftTransaction(
                            invoiceId,
                            quality,
                            date,
                            transactionType,
                            referenceId,
                            receiptUrl,
                            toBankAccountId,
                        )
                    )

                    StringBuilder().apply {
                        append("subscribeObservers: ")
                        append(it.data.url)
                    }.toString()
                }
            }
        }

        // On success, shows the destination account's name, bank, number and IFSC code, and keeps
        // accountId for NeftTransaction.
        getViewModel().bankAccounts.observe(this) {
            when (it) {
                is ResultError -> {
                    // Activity for error
                    val message = getString(StringResources.text_something_went_wrong)
                    CommonUtils.showShortToast(this, message)
                }

                is LoadingState -> {
                    showProgress(this, it.isLoading)
                }

                is ResultSuccess -> {
                    // Activity success
                    val bankDetails = it.data as BankAccountDetails
                    toBankAccountId = bankDetails.accountId
                    binding.subtitleText.setText(bankDetails.accountName)
                    binding.hintText.setText(bankDetails.bankName)
                    binding.descriptionText.setText(bankDetails.accountNumber)
                    binding.dataItem.setText(bankDetails.ifscCode)

                    StringBuilder().apply {
                        append("subscribeObservers: ")
                        append(it.data)
                    }.toString()
                }
            }
        }

        // A successful neft result is the end of the flow.
        getViewModel().neft.observe(this) {
            when (it) {
                is ResultError -> {
                    // Activity for error
                    val message = getString(StringResources.text_something_went_wrong)
                    CommonUtils.showShortToast(this, message)
                }

                is LoadingState -> {
                    showProgress(this, it.isLoading)
                }

                is ResultSuccess -> {
                    // Returns result code 1000 with an empty intent to the caller.
                    setResult(1000, Intent())
                    finish()

                    StringBuilder().apply {
                        append("subscribeObservers: ")
                        append(it.data)
                    }.toString()
                }
            }
        }
    }

    private fun getViewModel(): RTGSPaymentViewModel {
        return viewModel
    }

    fun openImagePicker() {
        val intent = Intent(Intent.ACTION_PICK).setType("image/*")
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES, arrayOf("image/png", "image/jpg", "image/jpeg")
        )
        pickImageLauncher.launch(intent)
    }

    /**
     * The dialog cannot be cancelled, so the user has to choose either settings or later. Its
     * views are looked up after show, and any that are missing are skipped through the nullable
     * calls.
     */
    fun showPermissionDeniedDialog(type: PermissionType) {
        val builder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
        val dialog: AlertDialog = builder.setView(
            LayoutInflater.from(this).inflate(R.layout.dialog_location_permission, null, false),
        ).create()
        dialog.setCancelable(false)
        dialog.show()

        val icon: CircleImageView? = dialog.findViewById(R.id.icon)
        icon?.visibility = View.GONE
        val title: MaterialTextView? = dialog.findViewById(R.id.text_title)
        title?.text = this.getString(CommonStrings.permission_denied)

        val content: MaterialTextView? = dialog.findViewById(R.id.text_content)
        // Any PermissionType other than CAMERA or STORAGE gets the media message.
        when (type) {
            PermissionType.CAMERA -> {
                content?.text = this.getString(CommonStrings.camera_permission_denied)
            }

            PermissionType.STORAGE -> {
                content?.text = this.getString(CommonStrings.storage_permission_denied)
            }

            else -> {
                content?.text = this.getString(CommonStrings.media_permission_denied)
            }
        }
        val btnOn: MaterialButton? = dialog.findViewById(R.id.btn_on)
        btnOn?.text = this.getString(CommonStrings.menu_settings)
        val later: MaterialTextView? = dialog.findViewById(R.id.text_later)

        btnOn?.setOnClickListener {
            // Set before launching, so the settingsLauncher callback knows this settings visit
            // came from the dialog.
            isPermissionRequested = true
            dialog.dismiss()
            val myAppSettings = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(
                    "package:${this.packageName}"
                )
            )
            myAppSettings.addCategory(Intent.CATEGORY_DEFAULT)
            settingsLauncher.launch(myAppSettings)
        }
        later?.setOnClickListener {
            // Clearing both flags keeps a later return from settings from reopening the picker.
            isPermissionRequested = false
            isImagePickerOpen = false
            dialog.dismiss()
        }
    }

    /**
     * These flags are static, so every instance in the process shares them, and they keep their
     * values when the activity is recreated.
     */
    companion object {
        // Permission request related
        var isPermissionRequested = false
        var isImagePickerOpen = false

        var isReceiptUploading = false

        /**
         * INVISIBLE hides the progress bar but keeps its layout space, so the views around it do
         * not shift.
         */
        fun showProgress(view: RTGSPaymentActivity, yes: Boolean) {
            view.binding.progressBar.visibility =
                when {
                    yes -> View.VISIBLE
                    else -> View.INVISIBLE
                }
        }
    }
}
