/*
 * Runs the additional-details step of creating or modifying a business listing: it builds a
 * dynamic form, lets the user attach images or PDFs to upload fields, and reports save results in
 * dialogs. A form chosen in the shared activity ViewModel is turned into a model, and a
 * SetAdditionalDetailsForm event arrives on eventFlow. The fragment then inflates one component
 * per item through FormViewFactory into viewModel.additionalItems. Tapping an upload component
 * calls onEvent, which records requestedComponent and opens a picker or a permission request.
 * Launcher results go to ActivityResultHandler, and uploadFileState later delivers the uploaded
 * URL back into that same component's RecyclerView adapter.
 */
package com.sybelix.listing.ui.createBusinessListing.additionalDetails

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.DialogButtonClickListener
import com.sybelix.common.business.domain.utils.DismissDialogClickListener
import com.sybelix.common.ui.activities.camera.CameraActivity
import com.sybelix.common.ui.activities.personalDetails.detailsEdit.PersonalDetailsEditFragment
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.listing.business.domain.model.catalogue.CatalogueList
import com.sybelix.listing.business.domain.utils.FormViewFactory
import com.sybelix.listing.business.domain.utils.prefillValues
import com.sybelix.listing.business.domain.utils.restoreValues
import com.sybelix.listing.business.domain.utils.addFormComponent
import com.sybelix.listing.business.domain.utils.enums.WidgetItems
import com.sybelix.listing.ui.createBusinessListing.CreateBusinessListingViewModel
import com.sybelix.listing.ui.createBusinessListing.ImageUploadAdapter
import com.sybelix.listing.ui.createBusinessListing.SetAdditionalDetailsForm
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import app.resources3.DrawableIds as CommonDrawableRes
import com.sybelix.listing.databinding.FragmentAdditionalDetailsBinding
import app.events.EventListener
import app.form.FormComponentView
import app.resources6.DrawableIds
import com.sybelix.listing.R.id as IdRes
import com.sybelix.listing.R.layout as LayoutRes
import app.resources2.StringResources
import com.sybelix.listing.R.style as StyleRes
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.result.ResultError
import app.result.ResultSuccess
import app.upload.model.FileUploadPublicResponse
import java.io.IOException
import state.ErrorState
import state.SuccessState
import state.LoadingState
import app.result.LoadingState as UploadLoadingState

/**
 * Silences warnings from deprecated framework calls used below, such as setHasOptionsMenu.
 */
@Suppress("DEPRECATION")
class AdditionalDetailsFragment : Fragment(LayoutRes.fragment_additional_details), EventListener {
    /**
     * Assigned by hand in onViewCreated rather than inflated, so reading it before that point
     * throws.
     */
    lateinit var binding: FragmentAdditionalDetailsBinding
    lateinit var galleryPermissionLauncher: ActivityResultLauncher<Array<String>>
    lateinit var cameraPermissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Set by onEvent to the component whose upload is in progress; the upload-success branch reads
     * it, so a success arriving before any onEvent would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var requestedComponent: FormComponentView
    lateinit var address: Address
    /**
     * Catalogue entries picked for the listing; starts empty for each new fragment instance.
     */
    var selectedcatalogue = ArrayList<CatalogueList.Data>()
    /**
     * Byte count taken from the stream in prepareUploadFile before its bytes are read.
     */
    var fileSize: Long = 0L
    var filePart: MultipartBody.Part? = null
    var imagePart: MultipartBody.Part? = null
    var selectedFiles: ArrayList<Uri>? = null
    /**
     * Holds a snapshot of viewModel.additionalItems taken just before the form is rebuilt, so
     * values entered earlier can be restored into the new components.
     */
    val pendingUploads = ArrayList<Any?>()
    /**
     * Scoped to the activity, so form state, isFormReady and submitListingRequest outlive this
     * fragment's view and are shared with other steps.
     */
    val viewModel: CreateBusinessListingViewModel by activityViewModels()
    /**
     * Registered at construction time, before the fragment is created, as the Activity Result API
     * allows; each launcher passes its own index to the one ActivityResultHandler so that class
     * can tell the results apart.
     */
    val imagePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 3) as ActivityResultCallback<ActivityResult>
        )

    val documentPickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 4) as ActivityResultCallback<ActivityResult>
    )
    val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 5) as ActivityResultCallback<ActivityResult>
        )

    val galleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 6) as ActivityResultCallback<ActivityResult>
    )

    /**
     * Reads the whole selected file into memory and wraps it as a multipart part stored in
     * filePart; use closes the stream even when reading throws.
     */
    @Throws(IOException::class)
    fun prepareUploadFile(selectedFileUri: Uri) {
        requireContext().contentResolver.openInputStream(selectedFileUri).use { `in` ->
            fileSize = `in`?.available()?.toLong()!!
            val bytes: ByteArray = `in`!!.readBytes()
            // If the resolver reports no MIME type, the safe call passes null and the body is
            // built without a media type.
            val uploadBody = bytes.toRequestBody(
                requireContext().contentResolver.getType(selectedFileUri)?.toMediaTypeOrNull()
            )
            // The form field name and the file name are fixed strings, whatever the picked file
            // was called.
            filePart = MultipartBody.Part.createFormData("testdoc", "test.pdf", uploadBody)
        }
    }

    /**
     * Assigned in onViewCreated and launched only by requestStoragePermission.
     */
    lateinit var pdfPermissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Companion values are shared by every instance and survive fragment recreation within the
     * same process.
     */
    companion object {
        var sessionFlagReload: Boolean = false
        // Overwritten on each call to requestStoragePermission with the current grant state.
        var hasWriteStoragePermission: Boolean = false
        var hasMediaPermission: Boolean = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing this as the lifecycle owner removes the back-press callback automatically when
        // the fragment is destroyed.
        val callback = AdditionalDetailsBackPressCallback(this, 0)
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast and the assertion require the host to be an AppCompatActivity; the action bar
        // itself may be absent, hence the safe let.
        val activity = activity as AppCompatActivity?
        activity!!.supportActionBar?.let {
            it.setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
            it.setDisplayHomeAsUpEnabled(true)
        }
        // Lets the fragment take part in the host's options menu, which the home-as-up arrow set
        // above needs.
        setHasOptionsMenu(true)

        // Every view is required; the first one missing aborts with its resource name
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val btnNext = ViewBindings.findChildViewById<MaterialButton>(view, IdRes.btn_next)
            ?: missingView(IdRes.btn_next)
        val cbxCatalogue = ViewBindings.findChildViewById<MaterialCheckBox>(view, IdRes.cbx_catalogue)
            ?: missingView(IdRes.cbx_catalogue)
        val cbxTermsPolicy = ViewBindings.findChildViewById<MaterialCheckBox>(view, IdRes.cbx_terms_policy)
            ?: missingView(IdRes.cbx_terms_policy)
        val containerCbxTermsPolicy =
            ViewBindings.findChildViewById<LinearLayout>(view, IdRes.container_cbx_terms_policy)
                ?: missingView(IdRes.container_cbx_terms_policy)
        val containerCheckbox1 = ViewBindings.findChildViewById<LinearLayout>(view, IdRes.container_checkbox1)
            ?: missingView(IdRes.container_checkbox1)
        val formContainerAdditional =
            ViewBindings.findChildViewById<LinearLayout>(view, IdRes.form_container_additional)
                ?: missingView(IdRes.form_container_additional)
        val planViewCard = ViewBindings.findChildViewById<MaterialCardView>(view, IdRes.plan_view_card)
            ?: missingView(IdRes.plan_view_card)
        val progressBar = ViewBindings.findChildViewById<CircularProgressIndicator>(view, IdRes.progressBar)
            ?: missingView(IdRes.progressBar)
        val scroll = ViewBindings.findChildViewById<NestedScrollView>(view, IdRes.scroll)
            ?: missingView(IdRes.scroll)
        val selectedOptionalCatalog =
            ViewBindings.findChildViewById<MaterialTextView>(view, IdRes.selected_optional_catalog)
                ?: missingView(IdRes.selected_optional_catalog)
        val titleBasicDetails = ViewBindings.findChildViewById<MaterialTextView>(view, IdRes.title_basic_details)
            ?: missingView(IdRes.title_basic_details)
        val txtCatalogue = ViewBindings.findChildViewById<MaterialTextView>(view, IdRes.txt_catalogue)
            ?: missingView(IdRes.txt_catalogue)
        val txtTermsPolicy = ViewBindings.findChildViewById<MaterialTextView>(view, IdRes.txt_terms_policy)
            ?: missingView(IdRes.txt_terms_policy)
        // Builds the binding from views already inflated by the layout constructor; the root must
        // be a CoordinatorLayout or the cast fails.
        this.binding = FragmentAdditionalDetailsBinding(
            view as CoordinatorLayout,
            btnNext,
            cbxCatalogue,
            cbxTermsPolicy,
            containerCbxTermsPolicy,
            containerCheckbox1,
            formContainerAdditional,
            planViewCard,
            progressBar,
            scroll,
            selectedOptionalCatalog,
            titleBasicDetails,
            txtCatalogue,
            txtTermsPolicy
        )
        // Hides the progress indicator until a save or upload reports loading.
        showLoading(false)
        // A non-empty previousListingId means an existing listing is being edited, so the button
        // reads "modify"; an empty one means a new listing and reads "create".
        btnNext.text =
            if (viewModel.submitListingRequest.previousListingId.isNotEmpty()) getString(StringResources.text_modify_listing) else getString(
                StringResources.text_create_listing
            )
        (binding.cbxCatalogue as MaterialCheckBox).setOnClickListener(SubmitButtonClickListener(this, binding, 0))
        btnNext.setOnClickListener(SubmitButtonClickListener(this, binding, 1))
        // Makes the English link phrase clickable inside the terms text; the second call does the
        // same for the Hindi wording, so whichever phrase the current language shows becomes a
        // link.
        CommonUtils.makeTextClickable(
            binding.txtTermsPolicy as MaterialTextView,
            "Terms And Conditions",
            TermsClickListener(this, 0)
        )

        CommonUtils.makeTextClickable(
            binding.txtTermsPolicy as MaterialTextView,
            "नियम और शर्तें",
            TermsClickListener(this, 1)
        )
        // Each newly selected form rebuilds the additional-details model from the first attribute
        // model only, so the list must hold at least one entry.
        viewModel.selectedForm.observe(viewLifecycleOwner) { listingForm ->
            viewModel.createAdditionalDetailsForm(
                listingForm.listingFormAttributesModel[0].additionalDetailsModel
            )
        }
        // Save outcomes reuse one success-dialog layout, styled as a warning for errors and as
        // under-process for success; loading only toggles the progress indicator.
        viewModel.saveDraftState
            .observe(viewLifecycleOwner) { resource ->
                when (resource) {
                    is ErrorState -> { // Create and show the dialog
                        val errorMessage = resource.exception.message
                        val builder =
                            MaterialAlertDialogBuilder(requireContext(), StyleRes.MaterialAlertDialog_Rounded)
                        builder.setView(
                            LayoutInflater.from(requireContext()).inflate(LayoutRes.dialog_success, null, false)
                        )
                        val dialog: AlertDialog = builder.create()
                        // Touching outside is disabled so the user must press the dialog button to
                        // dismiss.
                        dialog.setCanceledOnTouchOutside(false)
                        if (!dialog.isShowing) {
                            dialog.show()
                        }
                        // AlertDialog installs its content view on show, so these lookups only
                        // find views because show was already called.
                        val icon = dialog.findViewById<CircleImageView>(IdRes.dialogIcon)!!
                        icon.setImageDrawable(
                            resources.getDrawable(DrawableIds.ic_circle_orange_exclamation_mark, null)
                        )
                        val title = dialog.findViewById<MaterialTextView>(IdRes.dialogTitle)!!
                        title.text = getString(StringResources.txt_warning)
                        val description = dialog.findViewById<MaterialTextView>(IdRes.dialogDescription)!!
                        // Shows the exception text directly; a null message leaves the description
                        // empty.
                        description.text = errorMessage
                        val button = dialog.findViewById<MaterialButton>(IdRes.dialogButton)!!
                        button.text = getString(StringResources.text_done)
                        button.setOnClickListener(DismissDialogClickListener(dialog, 18))
                    }

                    is LoadingState -> {
                        val isLoading: Boolean = resource.isLoading
                        showLoading(isLoading)
                    }

                    is SuccessState<*> -> {
                        val builder =
                            MaterialAlertDialogBuilder(requireContext(), StyleRes.MaterialAlertDialog_Rounded)
                        builder.setView(
                            LayoutInflater.from(requireContext()).inflate(LayoutRes.dialog_success, null, false)
                        )
                        val dialog: AlertDialog = builder.create()
                        dialog.setCanceledOnTouchOutside(false)
                        if (!dialog.isShowing) {
                            dialog.show()
                        }
                        val icon = dialog.findViewById<CircleImageView>(IdRes.dialogIcon)!!
                        icon.setImageDrawable(resources.getDrawable(DrawableIds.ic_circle_under_process, null))
                        val title = dialog.findViewById<MaterialTextView>(IdRes.dialogTitle)!!
                        title.text = getString(StringResources.text_under_process)
                        val description = dialog.findViewById<MaterialTextView>(IdRes.dialogDescription)!!
                        description.text = getString(StringResources.text_listing_under_process_message)
                        val button = dialog.findViewById<MaterialButton>(IdRes.dialogButton)!!
                        button.text = getString(StringResources.text_done)
                        button.setOnClickListener(DialogActionClickListener(dialog, this, 0))
                    }
                }
            }
        // The form is rebuilt on every SetAdditionalDetailsForm event, including repeats after the
        // view is recreated.
        CommonUtils.collectWithDefaultPatternIn(this, viewModel.eventFlow) { listingItem ->
            when (listingItem) {
                is SetAdditionalDetailsForm -> {
                    // The snapshot must be taken before additionalItems is cleared below;
                    // otherwise nothing would remain to restore.
                    pendingUploads.clear()
                    pendingUploads.addAll(viewModel.additionalItems)
                    val container = binding.formContainerAdditional as LinearLayout
                    container.removeAllViews()
                    viewModel.additionalItems.clear()
                    // Components are numbered from 1 in the order of the form items, e.g. three
                    // items get indexes 1, 2 and 3.
                    var viewIndex = 1
                    for (item in listingItem.form) {
                        FormViewFactory.addFormComponent(
                            item,
                            layoutInflater,
                            container,
                            viewModel.additionalItems,
                            viewIndex++,
                            imagePickerLauncher,
                            binding.scroll as NestedScrollView,
                            this@AdditionalDetailsFragment
                        )
                    }
                    // When editing, the first build fills fields from the saved listing and sets
                    // isFormReady, so later rebuilds keep the user's edits from the snapshot
                    // instead of re-prefilling; a new listing only ever restores from the
                    // snapshot.
                    if (viewModel.submitListingRequest.previousListingId.isNotEmpty()) {
                        if (!viewModel.isFormReady) {
                            FormViewFactory.prefillValues(
                                viewModel.additionalItems,
                                listingItem.form
                            )
                            viewModel.isFormReady = true
                        } else if (pendingUploads.isNotEmpty()) {
                            FormViewFactory.restoreValues(
                                viewModel.additionalItems,
                                pendingUploads
                            )
                        }
                    } else {
                        if (pendingUploads.isNotEmpty()) {
                            FormViewFactory.restoreValues(viewModel.additionalItems, pendingUploads)
                        }
                    }
                }

                else -> {
                }
            }
        }
        // Upload results are applied to requestedComponent, so only one upload target is tracked
        // at a time.
        viewModel.uploadFileState.observe(viewLifecycleOwner) { uploadState ->
            when (uploadState) {
                is ResultError -> {
                    activity?.let {
                        CommonUtils.showShortToast(
                            it,
                            "" + getString(StringResources.text_something_went_wrong)
                        )
                    }
                }

                is UploadLoadingState -> {
                    // The toast appears only when loading starts; the indicator follows both the
                    // start and the end of loading.
                    if (uploadState.isLoading) {
                        activity?.let { CommonUtils.showLongToast(it, "" + getString(StringResources.uploading)) }
                    }
                    showLoading(uploadState.isLoading)
                }

                is ResultSuccess -> { // Image uploaded successfully
                    // The data must be a FileUploadPublicResponse, otherwise the cast throws.
                    val url = (uploadState.data as FileUploadPublicResponse).url
                    val container = requestedComponent.view as RecyclerView
                    // Assumes the upload RecyclerView sits two levels below its TextInputLayout;
                    // clearing the error removes any earlier validation message once a file is
                    // attached.
                    val imageInputLayout = container.parent.parent as TextInputLayout
                    imageInputLayout.error = null

                    // Multi-upload fields append the URL to the existing adapter; single-upload
                    // fields replace the adapter with a one-item list, passing true for images and
                    // false for documents.
                    when (requestedComponent.formComponentModel.fieldType) {
                        WidgetItems.MULTI_UPLOAD.label -> {
                            (container.adapter as ImageUploadAdapter).addImageUrl(url)
                        }

                        WidgetItems.SINGLE_UPLOAD.label -> {
                            container.adapter = ImageUploadAdapter(
                                mutableListOf(url),
                                true
                            )
                        }

                        WidgetItems.SINGLE_UPLOAD_DOCUMENT.label -> {
                            container.adapter = ImageUploadAdapter(
                                mutableListOf(url),
                                false
                            )
                        }

                        WidgetItems.MULTI_UPLOAD_DOCUMENT.label -> {
                            (container.adapter as ImageUploadAdapter).addImageUrl(url)
                        }
                    }
                }
            }
        }

        galleryPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ActivityResultHandler(this, 0) as ActivityResultCallback<Map<String, Boolean>>
        )
        cameraPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ActivityResultHandler(this, 1) as ActivityResultCallback<Map<String, Boolean>>
        )
        pdfPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ActivityResultHandler(this, 2) as ActivityResultCallback<Map<String, Boolean>>
        )
    }

    /**
     * The component is stored before branching, so the picker result and the later upload both
     * land on the component that was tapped.
     */
    override fun onEvent(formComponentView: FormComponentView) {
        requestedComponent = formComponentView
        when (formComponentView.formComponentModel.fieldType) {
            WidgetItems.MULTI_UPLOAD.label -> {
                showImagePickerDialog()
            }

            WidgetItems.SINGLE_UPLOAD.label -> {
                val imageAdapter = (requestedComponent.view as RecyclerView).adapter as ImageUploadAdapter
                // A single-image field that already holds a URL asks for confirmation before a new
                // image is picked.
                if (imageAdapter.imageUrls.isNotEmpty()) {
                    showReplaceConfirmDialog("image", imageAdapter)
                } else {
                    showImagePickerDialog()
                }
            }

            // Document fields go straight to the picker only if the storage or media permission is
            // already held; otherwise only the permission request is made here.
            WidgetItems.MULTI_UPLOAD_DOCUMENT.label -> {
                if (hasReadPermission()) {
                    openDocumentPicker()
                } else {
                    requestStoragePermission()
                }
            }

            WidgetItems.SINGLE_UPLOAD_DOCUMENT.label -> {
                val imageAdapter = (requestedComponent.view as RecyclerView).adapter as ImageUploadAdapter
                // Unlike images, an empty single-document field checks permission first, and a
                // filled one asks to replace.
                if (imageAdapter.imageUrls.isEmpty()) {
                    if (hasReadPermission()) {
                        openDocumentPicker()
                    } else {
                        requestStoragePermission()
                    }
                } else {
                    showReplaceConfirmDialog("file", imageAdapter)
                }
            }

            else -> {
            }
        }
    }

    /**
     * Checks READ_MEDIA_IMAGES on API 33 and above and WRITE_EXTERNAL_STORAGE below it, the same
     * split requestStoragePermission uses, so the two agree on which permission counts.
     */
    fun hasReadPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // For API 33+ (Android 13+)
            return ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            // For API < 33 (Android 12 and below)
            return ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the indicator keeps its layout space and the surrounding
     * views do not shift.
     */
    fun showLoading(isLoading: Boolean) {
        (binding.progressBar as CircularProgressIndicator).visibility =
            if (isLoading) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Requests only what is missing: on API 34 with READ_MEDIA_IMAGES granted, the list stays
     * empty and nothing is launched.
     */
    fun requestStoragePermission() {
        val storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        hasWriteStoragePermission =
            ContextCompat.checkSelfPermission(
                requireContext(), storagePermission
            ) == PackageManager.PERMISSION_GRANTED

        val permissionRequest: ArrayList<String> = ArrayList<String>()

        if (!hasWriteStoragePermission) {
            permissionRequest.add(storagePermission)
        }

        if (!permissionRequest.isEmpty()) {
            pdfPermissionLauncher.launch(permissionRequest.toTypedArray())
        }
    }

    /**
     * Opens the system content picker restricted to PDF files; the result goes to
     * documentPickerLauncher.
     */
    fun openDocumentPicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "application/pdf"
        documentPickerLauncher.launch(intent)
    }

    /**
     * Reuses the location-permission dialog layout, hiding its icon and replacing the title and
     * body with permission-denied text chosen by type.
     */
    fun showPermissionDeniedDialog(type: PersonalDetailsEditFragment.PermissionType) {
        val builder = MaterialAlertDialogBuilder(requireActivity(), StyleRes.MaterialAlertDialog_Rounded)
        builder.setView(
            LayoutInflater.from(context).inflate(LayoutRes.dialog_location_permission, null, false)
        )
        val dialog: AlertDialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        dialog.findViewById<CircleImageView>(IdRes.icon)?.visibility = View.GONE
        dialog.findViewById<MaterialTextView>(IdRes.text_title)?.text =
            getString(StringResources.permission_denied)
        dialog.findViewById<MaterialTextView>(IdRes.text_content)?.text = getString(
            when (type) {
                PersonalDetailsEditFragment.PermissionType.CAMERA -> StringResources.camera_permission_denied
                PersonalDetailsEditFragment.PermissionType.STORAGE -> StringResources.storage_permission_denied
                else -> StringResources.media_permission_denied
            }
        )
        val settingsButton = dialog.findViewById<MaterialButton>(IdRes.btn_on)
        settingsButton?.text = getString(StringResources.menu_settings)
        val laterText = dialog.findViewById<MaterialTextView>(IdRes.text_later)
        // The settings button uses the shared dialog listener with index 4, and the "later" text
        // only dismisses.
        settingsButton?.setOnClickListener(DialogActionClickListener(dialog, this, 4))
        laterText?.setOnClickListener(DismissDialogClickListener(dialog, 21))
    }

    /**
     * Lets the user choose camera or gallery for an image field; each button hands the dialog to
     * the shared listener with its own index.
     */
    fun showImagePickerDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext(), StyleRes.MaterialAlertDialog_Rounded)
        val inflater = LayoutInflater.from(requireContext())
        builder.setView(inflater.inflate(LayoutRes.dialog_image_picker, null))
        val dialog: AlertDialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()

        val cameraButton = dialog.findViewById<MaterialButton>(IdRes.btn_camera)
        val galleryButton = dialog.findViewById<MaterialButton>(IdRes.btn_gallery)
        // The remove icon in this layout is hidden because this dialog offers no removal; the
        // assertion throws if the layout lacks it.
        dialog.findViewById<ImageView>(IdRes.ivRemove)!!.visibility = View.GONE

        cameraButton?.setOnClickListener(DialogActionClickListener(dialog, this, 2))

        galleryButton?.setOnClickListener(DialogActionClickListener(dialog, this, 3))
    }

    /**
     * Starts the app's CameraActivity through cameraLauncher; if it cannot be started, the
     * exception is caught and nothing happens.
     */
    fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            val intent = Intent(context, CameraActivity::class.java)
            cameraLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            // Ignored when the camera screen cannot be started
        }
    }

    /**
     * Asks before overwriting a single-upload field; fileType is appended to the question, e.g.
     * "image" or "file".
     */
    fun showReplaceConfirmDialog(
        fileType: String,
        imageAdapter: ImageUploadAdapter
    ) {
        val builder = MaterialAlertDialogBuilder(requireContext(), StyleRes.MaterialAlertDialog_Rounded)
        val inflater = LayoutInflater.from(requireContext())
        // Reuses the cancel-subscription dialog layout with its title, text and icon replaced for
        // a replace prompt.
        builder.setView(inflater.inflate(LayoutRes.dialog_cancel_subscription, null))
        val dialog: AlertDialog = builder.create()

        dialog.setCanceledOnTouchOutside(true)
        if (!dialog.isShowing) {
            dialog.show()
        }

        val title = dialog.findViewById<MaterialTextView>(IdRes.dialogTitle)!!
        title.setText("" + getString(StringResources.replace))
        val subtitle = dialog.findViewById<MaterialTextView>(IdRes.dialogDescription)!!
        subtitle.text = getString(StringResources.are_you_sure_you_want_to_replace_this) + " " + fileType
        dialog.findViewById<CircleImageView>(IdRes.dialogIcon)
            ?.setImageResource(CommonDrawableRes.icon_delete_big)
        val btnCancel = dialog.findViewById<MaterialButton>(IdRes.dialogButtonCancel)
        val btnOk = dialog.findViewById<MaterialButton>(IdRes.dialogButtonOk)
        btnOk?.text = getString(StringResources.text_yes)
        btnCancel?.text = getString(StringResources.text_No)
        // Yes hands the adapter, fileType, fragment and dialog to DialogButtonClickListener; No
        // only dismisses.
        btnOk?.setOnClickListener(DialogButtonClickListener(imageAdapter, fileType, this, dialog, 1))
        btnCancel?.setOnClickListener(DismissDialogClickListener(dialog, 20))
    }

    fun openGalleryPicker() {
        val intent = Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
            // Restrict the picker to PNG and JPEG images
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/png", "image/jpg", "image/jpeg"))
        }
        galleryLauncher.launch(intent)
    }
}
