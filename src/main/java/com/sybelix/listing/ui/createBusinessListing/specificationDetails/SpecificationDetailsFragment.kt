/*
 * Builds the specification step of a business listing on the activity-scoped
 * CreateBusinessListingViewModel, which every listing step shares. A SetSpecificationDetailsForm
 * event from the view model rebuilds the form into formContainer and specItems. Tapping an upload
 * field calls onEvent, which remembers the field in requestedComponent and opens a picker, a
 * replace dialog or a permission request. Each launcher's answer goes to a
 * SpecificationResultCallback chosen by number. The upload result returns on uploadFileState, and
 * showUploadedFile puts its URL into the remembered field. Save validates specItems, asks for
 * confirmation and reports progress and outcome through saveDraftState.
 */
package com.sybelix.listing.ui.createBusinessListing.specificationDetails

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.events.EventListener
import app.form.FormComponentView
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.upload.model.FileUploadPublicResponse
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlowInFragment
import com.sybelix.common.business.domain.utils.DialogButtonClickListener
import com.sybelix.common.ui.activities.camera.CameraActivity
import com.sybelix.common.ui.activities.personalDetails.detailsEdit.PersonalDetailsEditFragment
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.listing.R
import com.sybelix.listing.business.domain.utils.FormViewFactory
import com.sybelix.listing.business.domain.utils.validateFormViews
import com.sybelix.listing.business.domain.utils.addFormComponent
import com.sybelix.listing.business.domain.utils.enums.WidgetItems
import com.sybelix.listing.ui.createBusinessListing.CreateBusinessListingViewModel
import com.sybelix.listing.ui.createBusinessListing.ImageUploadAdapter
import com.sybelix.listing.ui.createBusinessListing.SetSpecificationDetailsForm
import com.sybelix.listing.ui.createBusinessListing.additionalDetails.AdditionalDetailsBackPressCallback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import state.ErrorState
import state.SuccessState

/**
 * The specification step of a business listing: builds the specification form the listing form
 * holds, uploads the files its fields pick and saves the listing once every field is valid.
 */
class SpecificationDetailsFragment : Fragment(R.layout.fragment_specification_details), EventListener {

    /**
     * Activity scoped, so specItems and the event flow are the same objects the listing's other
     * steps see.
     */
    val viewModel: CreateBusinessListingViewModel by activityViewModels()

    /**
     * Must be set by onEvent before an upload result arrives, because showUploadedFile reads it
     * and a lateinit read before assignment throws.
     */
    lateinit var requestedComponent: FormComponentView
    lateinit var address: Address
    /**
     * Byte count of the last image read by prepareImageUpload.
     */
    var selectedFileSize: Long = 0L
    lateinit var pdfMultiPart: MultipartBody.Part
    /**
     * The multipart part built by prepareImageUpload under the form field name "file".
     */
    lateinit var listingImageMultiPart: MultipartBody.Part
    lateinit var progressBar: CircularProgressIndicator

    // The number given to each callback selects which result it reads (see SpecificationResultCallback).
    val addressLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), SpecificationResultCallback(this, 0) as ActivityResultCallback<ActivityResult>
    )
    /**
     * All launchers are property initialisers, so they are registered before the fragment is
     * created, as the Activity Result API requires. The address launcher is handed to
     * FormViewFactory for address fields.
     */
    val pdfLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), SpecificationResultCallback(this, 1) as ActivityResultCallback<ActivityResult>
    )
    val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), SpecificationResultCallback(this, 2) as ActivityResultCallback<ActivityResult>
    )
    val galleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), SpecificationResultCallback(this, 3) as ActivityResultCallback<ActivityResult>
    )
    /**
     * The three permission launchers receive a map from each requested permission to its grant, in
     * callbacks 4, 5 and 6.
     */
    val galleryPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), SpecificationResultCallback(this, 4) as ActivityResultCallback<Map<String, Boolean>>
    )
    val cameraPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), SpecificationResultCallback(this, 5) as ActivityResultCallback<Map<String, Boolean>>
    )
    val storagePermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), SpecificationResultCallback(this, 6) as ActivityResultCallback<Map<String, Boolean>>
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with the fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed. It uses action 2 of AdditionalDetailsBackPressCallback.
        requireActivity().onBackPressedDispatcher.addCallback(this, AdditionalDetailsBackPressCallback(this, 2))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before showLoading below, which reads it.
        progressBar = view.findViewById(R.id.progress_specification)
        val formContainer = view.findViewById<LinearLayout>(R.id.form_container_specification)
        val scroll = view.findViewById<NestedScrollView>(R.id.scroll_specification)
        val txtTerms = view.findViewById<MaterialTextView>(R.id.txt_terms_specification)
        showLoading(false)

        // Both language versions of the terms phrase become links on the same text view, each with
        // its own listener action.
        CommonUtils.makeTextClickable(txtTerms, "Terms And Conditions", TermsConditionsClickListener(this, 0))
        CommonUtils.makeTextClickable(txtTerms, "नियम और शर्तें", TermsConditionsClickListener(this, 1))
        view.findViewById<MaterialButton>(R.id.btn_save_specification).setOnClickListener {
            // Validation marks the failing fields. Only a fully valid form opens the confirmation,
            // and nothing is saved until yes is pressed.
            if (FormViewFactory.validateFormViews(viewModel.specItems)) showSaveDialog()
        }

        // Collected with the fragment; only SetSpecificationDetailsForm events act here, and all
        // others pass by.
        collectLatestFlowInFragment(this, viewModel.eventFlow) { event ->
            if (event is SetSpecificationDetailsForm) {
                // A repeated form replaces the old one, so views and specItems stay one-to-one.
                formContainer.removeAllViews()
                viewModel.specItems.clear()
                // Positions are 1-based in form order, so a form of three components gets 1, 2 and
                // 3.
                var position = 1
                for (component in event.form) {
                    FormViewFactory.addFormComponent(
                        component, layoutInflater, formContainer, viewModel.specItems, position++,
                        addressLauncher, scroll, this
                    )
                }
            }
        }

        // An error shows its message, or the generic text when it has none. Success opens the
        // saved dialog.
        viewModel.saveDraftState.observe(viewLifecycleOwner) { dataState ->
            when (dataState) {
                is ErrorState -> CommonUtils.showShortToast(
                    requireContext(), dataState.exception.message ?: getString(R.string.text_something_went_wrong)
                )
                is state.LoadingState -> showLoading(dataState.isLoading)
                is SuccessState<*> -> showSavedDialog()
            }
        }

        viewModel.uploadFileState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is ResultError -> CommonUtils.showShortToast(requireContext(), getString(R.string.text_something_went_wrong))
                is LoadingState -> {
                    // Only the start of an upload shows the uploading toast; its end just hides
                    // the spinner.
                    if (viewState.isLoading) CommonUtils.showShortToast(requireContext(), getString(R.string.uploading))
                    showLoading(viewState.isLoading)
                }
                is ResultSuccess -> showUploadedFile((viewState.data as FileUploadPublicResponse).url)
            }
        }
    }

    /** Puts an uploaded file's URL into the upload field that asked for it. */
    fun showUploadedFile(url: String) {
        // The field's view must be the upload RecyclerView, or this cast throws.
        val recyclerView = requestedComponent.view as RecyclerView
        // The upload list sits two levels below its input layout; a file clears its "required" error.
        (recyclerView.parent.parent as TextInputLayout).error = null
        // Multi fields append the URL to the list already shown. Single fields get a fresh adapter
        // holding only this URL, with true for an image and false for a document. Other field
        // types change nothing.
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
        // Field types other than the four upload types do nothing here.
        when (component.formComponentModel.fieldType) {
            WidgetItems.MULTI_UPLOAD.label -> showImagePickerDialog()
            // With read permission, a document field opens the PDF picker at once; without it, the
            // permission is requested first.
            WidgetItems.MULTI_UPLOAD_DOCUMENT.label -> if (hasReadPermission()) pickPdf() else requestStoragePermission()
            WidgetItems.SINGLE_UPLOAD.label, WidgetItems.SINGLE_UPLOAD_DOCUMENT.label -> {
                val image = component.formComponentModel.fieldType == WidgetItems.SINGLE_UPLOAD.label
                val adapter = (component.view as RecyclerView).adapter as ImageUploadAdapter
                when {
                    // A single field that already holds a file asks before replacing it. The word
                    // image or file appears in the question and is passed to the yes listener.
                    adapter.imageUrls.isNotEmpty() -> showReplaceDialog(if (image) "image" else "file", adapter)
                    image -> showImagePickerDialog()
                    hasReadPermission() -> pickPdf()
                    else -> requestStoragePermission()
                }
            }
        }
    }

    /** Asks before the listing is saved; yes reads the form into the listing and saves it. */
    fun showSaveDialog() {
        // The views are looked up after show(), once the dialog's layout is in place; the safe
        // calls skip any view the layout lacks.
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded)
            .setView(LayoutInflater.from(requireContext()).inflate(R.layout.dialog_cancel_subscription, null))
            .create()
        dialog.show()
        dialog.findViewById<MaterialTextView>(R.id.dialogTitle)?.text = getString(R.string.text_specification_save)
        dialog.findViewById<MaterialTextView>(R.id.dialogDescription)?.text = getString(R.string.text_specification_save_confirm)
        dialog.findViewById<MaterialButton>(R.id.dialogButtonOk)?.apply {
            text = getString(R.string.text_yes)
            setOnClickListener(SpecificationDialogClickListener(dialog, this@SpecificationDetailsFragment, 4))
        }
        dialog.findViewById<MaterialButton>(R.id.dialogButtonCancel)?.apply {
            text = getString(R.string.text_No)
            setOnClickListener(DismissDialogClickListener(dialog, 2))
        }
    }

    /** The listing was saved; Done returns to the caller with the save's result code. */
    fun showSavedDialog() {
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded)
            .setView(LayoutInflater.from(requireContext()).inflate(R.layout.dialog_success, null, false))
            .create()
        // Touches outside do not close it, so Done is the only way on.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        dialog.findViewById<MaterialTextView>(R.id.dialogTitle)?.text = getString(R.string.text_specification_saved)
        dialog.findViewById<MaterialButton>(R.id.dialogButton)?.apply {
            text = getString(R.string.text_done)
            setOnClickListener(SpecificationDialogClickListener(dialog, this@SpecificationDetailsFragment, 0))
        }
    }

    /** Asks before a single-upload field's file is replaced; yes clears it and opens the picker. */
    fun showReplaceDialog(fileType: String, adapter: ImageUploadAdapter) {
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded)
            .setView(LayoutInflater.from(requireContext()).inflate(R.layout.dialog_cancel_subscription, null))
            .create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        dialog.findViewById<MaterialTextView>(R.id.dialogTitle)?.text = getString(R.string.replace)
        dialog.findViewById<MaterialTextView>(R.id.dialogDescription)?.text =
            getString(R.string.are_you_sure_you_want_to_replace_this) + " " + fileType
        dialog.findViewById<CircleImageView>(R.id.dialogIcon)?.setImageResource(R.drawable.icon_delete_big)
        dialog.findViewById<MaterialButton>(R.id.dialogButtonOk)?.apply {
            text = getString(R.string.text_yes)
            setOnClickListener(DialogButtonClickListener(adapter, fileType, this@SpecificationDetailsFragment, dialog, 3))
        }
        dialog.findViewById<MaterialButton>(R.id.dialogButtonCancel)?.apply {
            text = getString(R.string.text_No)
            setOnClickListener(DismissDialogClickListener(dialog, 2))
        }
    }

    fun showImagePickerDialog() {
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded)
            .setView(LayoutInflater.from(requireContext()).inflate(R.layout.dialog_image_picker, null))
            .create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        // The remove icon is hidden. Camera passes action 2 and gallery action 3 to
        // SpecificationDialogClickListener, along with the dialog.
        dialog.findViewById<ImageView>(R.id.ivRemove)?.visibility = View.GONE
        dialog.findViewById<MaterialButton>(R.id.btn_camera)?.setOnClickListener(SpecificationDialogClickListener(dialog, this, 2))
        dialog.findViewById<MaterialButton>(R.id.btn_gallery)?.setOnClickListener(SpecificationDialogClickListener(dialog, this, 3))
    }

    /**
     * Names the refused permission; any type other than CAMERA and STORAGE gets the media text.
     * The Settings button uses action 1, and Later only dismisses.
     */
    fun openPermissionDeniedSnackBar(type: PersonalDetailsEditFragment.PermissionType) {
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded)
            .setView(LayoutInflater.from(requireContext()).inflate(R.layout.dialog_location_permission, null, false))
            .create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        dialog.findViewById<MaterialTextView>(R.id.text_title)?.text = getString(R.string.permission_denied)
        dialog.findViewById<MaterialTextView>(R.id.text_content)?.text = getString(
            when (type) {
                PersonalDetailsEditFragment.PermissionType.CAMERA -> R.string.camera_permission_denied
                PersonalDetailsEditFragment.PermissionType.STORAGE -> R.string.storage_permission_denied
                else -> R.string.media_permission_denied
            }
        )
        dialog.findViewById<MaterialButton>(R.id.btn_on)?.apply {
            text = getString(R.string.menu_settings)
            setOnClickListener(SpecificationDialogClickListener(dialog, this@SpecificationDetailsFragment, 1))
        }
        dialog.findViewById<MaterialTextView>(R.id.text_later)?.setOnClickListener(DismissDialogClickListener(dialog, 2))
    }

    /** Whether the gallery may be read: READ_MEDIA_IMAGES from Android 13, storage access before. */
    fun isPermissionGranted(): Boolean = hasReadPermission()

    fun hasReadPermission(): Boolean {
        // Checks a single permission chosen by SDK level, with Android 13 (TIRAMISU) and above
        // checking READ_MEDIA_IMAGES.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
        return ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
    }

    fun requestStoragePermission() {
        // Records the current grant in the shared flag and launches the request only when the
        // permission is missing. The answer arrives in callback 6.
        storagePermissionGranted = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        if (!storagePermissionGranted) {
            storagePermissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }
    }

    fun openGalleryActivity() {
        // ACTION_PICK on images, narrowed by EXTRA_MIME_TYPES to PNG and JPEG; the result goes to
        // callback 3.
        galleryLauncher.launch(Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/png", "image/jpg", "image/jpeg"))
        })
    }

    fun openCameraActivity() {
        // Opens the app's CameraActivity, answered through callback 2.
        cameraLauncher.launch(Intent(requireContext(), CameraActivity::class.java))
    }

    fun openPdfActivity() {
        // Any PDF through ACTION_GET_CONTENT; callback 1 receives it.
        pdfLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).apply { type = "application/pdf" })
    }

    fun pickPdf() = openPdfActivity()

    /** Reads the picked image into the part to upload; selectedFileSize is its size in bytes. */
    fun prepareImageUpload(uri: Uri) {
        // The whole file is read into memory and the stream is closed by use. A null stream from
        // the resolver throws here.
        val bytes = requireContext().contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        selectedFileSize = bytes.size.toLong()
        val body = bytes.toRequestBody("image/*".toMediaTypeOrNull())
        listingImageMultiPart = MultipartBody.Part.createFormData("file", uri.lastPathSegment, body)
    }

    fun showLoading(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the spinner's space in the layout.
        progressBar.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Companion fields belong to the class, so their values carry across fragment instances for as
     * long as the process runs.
     */
    companion object {
        /** Shared by every instance: the last known grant of each permission. */
        var storagePermissionGranted = false
        var mediaPermissionGranted = false
        var cameraPermissionGranted = false

        /** [state] is kept in the arguments under "STATE". */
        fun newInstance(state: Int) = SpecificationDetailsFragment().apply {
            // The number is stored as an Int under "STATE" in the arguments bundle, which the
            // fragment manager restores when it recreates the fragment.
            arguments = Bundle().apply { putInt("STATE", state) }
        }
    }
}
