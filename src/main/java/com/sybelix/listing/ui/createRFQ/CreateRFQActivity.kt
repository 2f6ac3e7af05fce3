/*
 * Loads, shows and submits the RFQ form for the listing whose id arrives in the
 * BUSINESS_LISTING_ID extra. onCreate subscribes the observers, then requests the KYC status and
 * the form. The loaded form is handed to the view model and comes back through rfqFormFlow to
 * showForm, which fills the header and builds every field into formContainer and formViews. Upload
 * fields call onEvent, which remembers the field, and each launcher's answer goes to a
 * CreateRfqResultCallback chosen by number; finished uploads arrive on rfqLiveData for
 * showUploadedFile. submitRfq copies the validated values into viewModel.rfqForm and fires the
 * send, whose answer on rfqEventLiveData opens the sent dialog.
 */
package com.sybelix.listing.ui.createRFQ

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.events.EventListener
import app.form.FormComponentView
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.rfq3.CreateRfqForm
import app.rfq3.RFQFormAttributesModel
import app.upload.model.FileUploadPublicResponse
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlow
import com.sybelix.common.business.domain.utils.DialogButtonClickListener
import com.sybelix.common.ui.activities.camera.CameraActivity
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.listing.R
import com.sybelix.listing.business.domain.utils.FormViewFactory
import com.sybelix.listing.business.domain.utils.validateFormViews
import com.sybelix.listing.business.domain.utils.readFormValue
import com.sybelix.listing.business.domain.utils.addFormComponent
import com.sybelix.listing.business.domain.utils.enums.WidgetItems
import com.sybelix.listing.databinding.ActivityCreateRfqBinding
import com.sybelix.listing.ui.createBusinessListing.ImageUploadAdapter
import com.sybelix.listing.ui.createBusinessListing.specificationDetails.DismissDialogClickListener
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import state.ErrorState
import state.SuccessState

/**
 * Sends a request for quotation for the listing named by the BUSINESS_LISTING_ID extra: loads the
 * listing's RFQ form, builds it, uploads the files its fields pick and submits the filled form.
 * Sending needs a verified Aadhaar; after a sent RFQ the user may rate the listing.
 */
@AndroidEntryPoint
class CreateRFQActivity : Hilt_CreateRFQActivity(), EventListener {

    /**
     * Chooses the text of the permission-denied dialog.
     */
    enum class PermissionType { CAMERA, STORAGE, MEDIA }

    lateinit var binding: ActivityCreateRfqBinding
    val viewModel: CreateRFQViewModel by viewModels()

    /**
     * Set by onEvent before a picker opens; showUploadedFile relies on it still being the field
     * that asked.
     */
    lateinit var requestedComponent: FormComponentView
    lateinit var address: Address
    /**
     * Byte count of the last file read by prepareDocumentUpload; starts at 0.
     */
    var streamLength: Long? = 0L
    lateinit var pdfMultiPart: MultipartBody.Part
    lateinit var listingImageMultiPart: MultipartBody.Part

    /** The views of the built form, in form order. */
    val formViews = ArrayList<FormComponentView>()
    /**
     * The KYC dialog while one exists. showKycDialog checks it to avoid stacking a second one, and
     * a verified status dismisses it.
     */
    var kycDialog: AlertDialog? = null

    // The number given to each callback selects which result it reads (see CreateRfqResultCallback).
    val galleryPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), CreateRfqResultCallback(this, 0) as ActivityResultCallback<Map<String, Boolean>>
    )
    /**
     * The permission launchers receive a map of permission to grant and run callbacks 0, 1 and 2;
     * the activity launchers below run 3 to 6.
     */
    val cameraPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), CreateRfqResultCallback(this, 1) as ActivityResultCallback<Map<String, Boolean>>
    )
    val storagePermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), CreateRfqResultCallback(this, 2) as ActivityResultCallback<Map<String, Boolean>>
    )
    /**
     * Handed to FormViewFactory so address fields can open their picker.
     */
    val addressLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CreateRfqResultCallback(this, 3) as ActivityResultCallback<ActivityResult>
    )
    val pdfLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CreateRfqResultCallback(this, 4) as ActivityResultCallback<ActivityResult>
    )
    val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CreateRfqResultCallback(this, 5) as ActivityResultCallback<ActivityResult>
    )
    val imagePickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CreateRfqResultCallback(this, 6) as ActivityResultCallback<ActivityResult>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateRfqBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.text_rfq_create)
        }
        showLoading(false)
        // The result is turned into a String, so a missing extra becomes the text "null" and that
        // text is used as the id.
        val businessListingId = (intent.getStringExtra("BUSINESS_LISTING_ID") as String?).toString()
        // rfqForm collects the request: the id here, catalogue and title in showForm, and
        // attributes in submitRfq.
        viewModel.rfqForm.businessListingId = businessListingId

        // Both language versions of the terms phrase become links on the same text view.
        CommonUtils.makeTextClickable(binding.txtTerms, "Terms And Conditions", TermsClickListener(this, 0))
        CommonUtils.makeTextClickable(binding.txtTerms, "नियम और शर्तें", TermsClickListener(this, 1))
        binding.btnSubmit.setOnClickListener { submitRfq() }

        // Observers come first, then the KYC check, then the form load for this listing id.
        subscribeObservers()
        viewModel.getKycStatus()
        viewModel.setStateEvent(GetRfqForm(businessListingId))
    }

    fun subscribeObservers() {
        // A verified status closes any open KYC dialog; otherwise the blocking dialog is shown.
        viewModel.rfqMessageLiveData.observe(this) { kycVerified ->
            if (kycVerified) kycDialog?.dismiss() else showKycDialog()
        }

        // For the form load, success passes the form to the view model, and the screen draws it
        // from rfqFormFlow below. An error shows only the generic text.
        viewModel.rfqStateLiveData.observe(this) { dataState ->
            when (dataState) {
                is ErrorState -> CommonUtils.showErrorToast(this, getString(R.string.text_something_went_wrong))
                is state.LoadingState -> showLoading(dataState.isLoading)
                is SuccessState<*> -> viewModel.setRfqForm(dataState.data as CreateRfqForm)
            }
        }

        collectLatestFlow(viewModel.rfqFormFlow) { item ->
            showForm(item.data)
        }

        // For the send, an error shows its own message when it has one. Success opens the sent
        // dialog.
        viewModel.rfqEventLiveData.observe(this) { dataState ->
            when (dataState) {
                is ErrorState -> CommonUtils.showErrorToast(
                    this, dataState.exception.message ?: getString(R.string.text_something_went_wrong)
                )
                is state.LoadingState -> showLoading(dataState.isLoading)
                is SuccessState<*> -> showRfqSentDialog()
            }
        }

        viewModel.rfqLiveData.observe(this) { viewState ->
            when (viewState) {
                is ResultError -> CommonUtils.showErrorToast(this, getString(R.string.text_something_went_wrong))
                is LoadingState -> {
                    // Only the start of an upload shows the toast; its end just hides the spinner.
                    if (viewState.isLoading) CommonUtils.showInfoToast(this, getString(R.string.uploading))
                    showLoading(viewState.isLoading)
                }
                is ResultSuccess -> showUploadedFile((viewState.data as FileUploadPublicResponse).url)
            }
        }
    }

    /** Shows the listing the RFQ is for and builds its form; a repeated form replaces the old one. */
    fun showForm(form: CreateRfqForm) {
        binding.textProductName.text = form.name
        // An empty price leaves the field blank; a price of "450" shows as ₹450.
        binding.textPrice.text = if (form.price.isEmpty()) "" else "₹" + form.price
        binding.textSellerName.text = form.businessName
        binding.textSellerLocation.text = form.address
        // Catalogue id and title go into the request; the seller fields are only shown.
        viewModel.rfqForm.catalogId = form.catalogId
        viewModel.rfqForm.title = form.name

        // Clearing both keeps views and formViews one-to-one when the form arrives again.
        binding.formContainer.removeAllViews()
        formViews.clear()
        // Each attribute group gives its basic details, then its additional details, in the
        // order the server sent them; positions are 1-based across the whole form.
        var position = 1
        for (group in form.RFQFormAttributesModel) {
            // Each group must be an RFQFormAttributesModel, or this cast throws.
            val attributes = group as RFQFormAttributesModel
            // Example: two groups, each with two basic components and one additional, get
            // positions 1 to 6, with the first group taking 1 to 3.
            for (component in attributes.basicDetailsModel + attributes.additionalDetailsModel) {
                FormViewFactory.addFormComponent(
                    component, layoutInflater, binding.formContainer, formViews, position++,
                    addressLauncher, binding.scroll, this
                )
            }
        }
    }

    /** Sends the filled form once every field is valid and the terms are accepted. */
    fun submitRfq() {
        // Validation marks the invalid fields, and nothing is sent.
        if (!FormViewFactory.validateFormViews(formViews)) return
        if (!binding.cbxTerms.isChecked) {
            CommonUtils.showShortToast(this, getString(R.string.accept_terms_and_conditions))
            return
        }
        // Values are read in formViews order, which is the form order built in showForm.
        viewModel.rfqForm.attributes = formViews.map { FormViewFactory.readFormValue(it) }
        // The send event; its progress and answer come back on rfqEventLiveData.
        viewModel.setStateEvent(RfqDraftState.INSTANCE)
    }

    /** Puts an uploaded file's URL into the upload field that asked for it. */
    fun showUploadedFile(url: String) {
        // The field's view must be the upload RecyclerView, or this cast throws.
        val recyclerView = requestedComponent.view as RecyclerView
        // The upload list sits two levels below its input layout; a file clears its "required" error.
        (recyclerView.parent.parent as TextInputLayout).error = null
        // Multi fields append the URL. Single fields get a new adapter holding only this URL, with
        // true for an image and false for a document.
        when (requestedComponent.formComponentModel.fieldType) {
            WidgetItems.MULTI_UPLOAD.label, WidgetItems.MULTI_UPLOAD_DOCUMENT.label ->
                (recyclerView.adapter as ImageUploadAdapter).addImageUrl(url)
            WidgetItems.SINGLE_UPLOAD.label -> recyclerView.adapter = ImageUploadAdapter(mutableListOf(url), true)
            WidgetItems.SINGLE_UPLOAD_DOCUMENT.label -> recyclerView.adapter = ImageUploadAdapter(mutableListOf(url), false)
        }
    }

    override fun onEvent(component: FormComponentView) {
        // Kept so the picker results and the upload answer reach the field that asked.
        requestedComponent = component
        when (component.formComponentModel.fieldType) {
            WidgetItems.MULTI_UPLOAD.label -> showImagePickerDialog()
            // With permission, a document field opens the PDF picker; without it, the request goes
            // out and its answer arrives in callback 2.
            WidgetItems.MULTI_UPLOAD_DOCUMENT.label -> if (hasMediaPermission()) pickPdf() else requestStoragePermission()
            WidgetItems.SINGLE_UPLOAD.label, WidgetItems.SINGLE_UPLOAD_DOCUMENT.label -> {
                val image = component.formComponentModel.fieldType == WidgetItems.SINGLE_UPLOAD.label
                val adapter = (component.view as RecyclerView).adapter as ImageUploadAdapter
                when {
                    // A single field that already holds a file asks before replacing it.
                    adapter.imageUrls.isNotEmpty() -> showReplaceDialog(if (image) "image" else "file", adapter)
                    image -> showImagePickerDialog()
                    hasMediaPermission() -> pickPdf()
                    else -> requestStoragePermission()
                }
            }
        }
    }

    /** Asks before a single-upload field's file is replaced; yes clears it and opens the picker. */
    fun showReplaceDialog(fileType: String, adapter: ImageUploadAdapter) {
        // Views are found after show(), once the layout is installed; the safe calls skip any
        // missing view.
        val dialog = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
            .setView(LayoutInflater.from(this).inflate(R.layout.dialog_cancel_subscription, null))
            .create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        dialog.findViewById<MaterialTextView>(R.id.dialogTitle)?.text = getString(R.string.replace)
        dialog.findViewById<MaterialTextView>(R.id.dialogDescription)?.text =
            getString(R.string.are_you_sure_you_want_to_replace_this) + " " + fileType
        dialog.findViewById<CircleImageView>(R.id.dialogIcon)?.setImageResource(R.drawable.icon_delete_big)
        dialog.findViewById<MaterialButton>(R.id.dialogButtonOk)?.apply {
            text = getString(R.string.text_yes)
            // Action 4 of DialogButtonClickListener, given the adapter and the word image or file.
            setOnClickListener(DialogButtonClickListener(adapter, fileType, this@CreateRFQActivity, dialog, 4))
        }
        dialog.findViewById<MaterialButton>(R.id.dialogButtonCancel)?.apply {
            text = getString(R.string.text_No)
            setOnClickListener(DismissDialogClickListener(dialog, 2))
        }
    }

    /** Sending an RFQ needs a verified Aadhaar: verify now, or leave the screen. */
    fun showKycDialog() {
        // Prevents a second KYC dialog while one is showing.
        if (kycDialog?.isShowing == true) return
        val dialog = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
            .setView(LayoutInflater.from(this).inflate(R.layout.dialog_location_permission, null, false))
            .create()
        // Not cancelable, so neither back nor an outside touch closes it; only its two buttons
        // can.
        dialog.setCancelable(false)
        dialog.show()
        kycDialog = dialog
        dialog.findViewById<MaterialTextView>(R.id.text_title)?.text = getString(R.string.kyc_verification)
        dialog.findViewById<MaterialTextView>(R.id.text_content)?.text = getString(R.string.text_rfq_kyc_required)
        dialog.findViewById<MaterialButton>(R.id.btn_on)?.apply {
            text = getString(R.string.verify_aadhaar_number)
            // The verify button uses the two-argument listener form, while Later uses action 1.
            setOnClickListener(RFQDialogClickListener(this@CreateRFQActivity, dialog))
        }
        dialog.findViewById<MaterialTextView>(R.id.text_later)?.apply {
            text = getString(R.string.text_rfq_later)
            setOnClickListener(RFQDialogClickListener(dialog, this@CreateRFQActivity, 1))
        }
    }

    /** The RFQ went out; Done leads on to the rating dialog. */
    fun showRfqSentDialog() {
        val dialog = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
            .setView(LayoutInflater.from(this).inflate(R.layout.dialog_success, null, false))
            .create()
        // Touches outside do not close it, so Done is the only way on.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        dialog.findViewById<MaterialTextView>(R.id.dialogTitle)?.text = getString(R.string.text_rfq_sent)
        dialog.findViewById<MaterialTextView>(R.id.dialogDescription)?.text = getString(R.string.text_rfq_sent_message)
        dialog.findViewById<MaterialButton>(R.id.dialogButton)?.apply {
            text = getString(R.string.text_done)
            setOnClickListener(RFQDialogClickListener(dialog, this@CreateRFQActivity, 2))
        }
    }

    fun showImagePickerDialog() {
        val dialog = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
            .setView(LayoutInflater.from(this).inflate(R.layout.dialog_image_picker, null))
            .create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        // The remove icon is hidden; camera is action 3 and gallery is action 4.
        dialog.findViewById<ImageView>(R.id.ivRemove)?.visibility = View.GONE
        dialog.findViewById<MaterialButton>(R.id.btn_camera)?.setOnClickListener(RFQDialogClickListener(dialog, this, 3))
        dialog.findViewById<MaterialButton>(R.id.btn_gallery)?.setOnClickListener(RFQDialogClickListener(dialog, this, 4))
    }

    fun showPermissionDeniedDialog(type: PermissionType) {
        val dialog = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
            .setView(LayoutInflater.from(this).inflate(R.layout.dialog_location_permission, null, false))
            .create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        dialog.findViewById<MaterialTextView>(R.id.text_title)?.text = getString(R.string.permission_denied)
        // CAMERA and STORAGE have their own texts, and MEDIA gets the media text.
        dialog.findViewById<MaterialTextView>(R.id.text_content)?.text = getString(
            when (type) {
                PermissionType.CAMERA -> R.string.camera_permission_denied
                PermissionType.STORAGE -> R.string.storage_permission_denied
                else -> R.string.media_permission_denied
            }
        )
        dialog.findViewById<MaterialButton>(R.id.btn_on)?.apply {
            text = getString(R.string.menu_settings)
            // Any action without its own branch opens the app's settings page.
            setOnClickListener(RFQDialogClickListener(dialog, this@CreateRFQActivity, 7))
        }
        dialog.findViewById<MaterialTextView>(R.id.text_later)?.setOnClickListener(DismissDialogClickListener(dialog, 2))
    }

    fun hasMediaPermission(): Boolean {
        // From Android 13 images are read under READ_MEDIA_IMAGES, before it under storage access.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun requestStoragePermission() {
        // The same permission hasMediaPermission checks, chosen by SDK level. The shared flag
        // records the grant, and the request goes out only when the permission is missing.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
        storagePermissionGranted = ContextCompat.checkSelfPermission(
            this, permission
        ) == PackageManager.PERMISSION_GRANTED
        if (!storagePermissionGranted) {
            storagePermissionLauncher.launch(arrayOf(permission))
        }
    }

    fun pickImages() {
        // ACTION_PICK on images narrowed to PNG and JPEG; answered in callback 6.
        imagePickerLauncher.launch(Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/png", "image/jpg", "image/jpeg"))
        })
    }

    fun launchCamera() {
        // Answered in callback 5.
        cameraLauncher.launch(Intent(this, CameraActivity::class.java))
    }

    fun pickPdf() {
        // Any PDF through ACTION_GET_CONTENT; answered in callback 4.
        pdfLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).apply { type = "application/pdf" })
    }

    /** Reads the picked image into the part to upload; streamLength is its size in bytes. */
    fun prepareDocumentUpload(uri: Uri) {
        // The whole file is read into memory and the stream is closed by use; a null stream throws
        // here.
        val bytes = contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        streamLength = bytes.size.toLong()
        val body = bytes.toRequestBody("image/*".toMediaTypeOrNull())
        listingImageMultiPart = MultipartBody.Part.createFormData("file", uri.lastPathSegment, body)
    }

    fun showLoading(visible: Boolean) {
        // INVISIBLE keeps the spinner's space in the layout.
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /** Shared by every instance: the last known grant of each permission. */
        @JvmField
        var storagePermissionGranted = false

        @JvmField
        var cameraPermissionGranted = false

        @JvmField
        var mediaPermissionGranted = false

        @JvmField
        var kycVerificationShown = false
    }
}
