/*
 * Builds the product/service step of listing creation: it asks the activity-scoped view model for
 * a create form when previousListingId is empty, or an update form otherwise, then renders the
 * returned fields into formContainer through FormViewFactory. When an upload field raises onEvent,
 * the fragment stores that field as requestedComponent and routes through a replace, picker or
 * permission dialog to one of its activity-result launchers, each of which reports to
 * ChooseProductServiceResultHandler with its own code. Upload results return through
 * uploadFileState, and showSelectedFile writes the URL into the adapter of requestedComponent.
 * addedItems and viewModel.productItems together carry entered values across form rebuilds, while
 * saveDraftState drives the success and warning dialogs.
 */
package com.sybelix.listing.ui.createBusinessListing.chooseProductService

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
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.R as CommonR
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.DialogButtonClickListener
import com.sybelix.common.business.domain.utils.DismissDialogClickListener
import com.sybelix.common.ui.activities.addMember.SwitchedClickListener
import com.sybelix.common.ui.activities.camera.CameraActivity
import com.sybelix.common.ui.activities.personalDetails.detailsEdit.PersonalDetailsEditFragment
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.listing.R
import com.sybelix.listing.business.domain.utils.FormViewFactory
import com.sybelix.listing.business.domain.utils.restoreValues
import com.sybelix.listing.business.domain.utils.prefillValues
import com.sybelix.listing.business.domain.utils.addFormComponent
import com.sybelix.listing.business.domain.utils.enums.WidgetItems
import com.sybelix.listing.ui.createBusinessListing.CreateBusinessListingViewModel
import com.sybelix.listing.ui.createBusinessListing.GetCreateListingForm
import com.sybelix.listing.ui.createBusinessListing.GetMyListingUpdateForm
import com.sybelix.listing.ui.createBusinessListing.ImageUploadAdapter
import com.sybelix.listing.ui.createBusinessListing.SetChooseProductServiceForm
import com.sybelix.listing.ui.createBusinessListing.additionalDetails.AdditionalDetailsBackPressCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.sybelix.listing.databinding.FragmentChooseProductServiceBinding
import app.events.EventListener
import app.form.model.FormComponentModel
import app.form.FormComponentView
import java.io.IOException
import listing.CreateListingFormModel
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import app.result.ResultError
import app.result.LoadingState as ResultLoading
import app.result.ResultSuccess
import state.ErrorState
import state.LoadingState
import state.SuccessState
import app.upload.model.FileUploadPublicResponse

/**
 * Acts as the EventListener for the form widgets, because it passes itself to
 * FormViewFactory.addFormComponent when each field is built, so upload fields call back into
 * onEvent.
 */
class ChooseProductServiceFragment : Fragment(R.layout.fragment_choose_product_service),
    EventListener {

    /**
     * The three permission launchers are assigned only in onViewCreated, so using any of them
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var galleryPermissionLauncher: ActivityResultLauncher<Array<String>>
    lateinit var cameraPermissionLauncher: ActivityResultLauncher<Array<String>>
    lateinit var pdfPermissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Holds the views from previous form builds: each SetChooseProductServiceForm event appends
     * the current productItems here before clearing them, so restoreValues can copy entered values
     * into the new views.
     */
    val addedItems = ArrayList<FormComponentView>()
    lateinit var binding: FragmentChooseProductServiceBinding
    /**
     * Scoped to the activity, so businessName, productOrService, submitListingRequest, isFormReady
     * and productItems outlive this fragment and are shared with the other listing steps.
     */
    val viewModel by activityViewModels<CreateBusinessListingViewModel>()
    lateinit var address: Address
    var imageBody: MultipartBody.Part? = null
    /**
     * Filled by prepareUploadBody as a multipart part named testdoc.
     */
    var testDocumentBody: MultipartBody.Part? = null
    /**
     * Set by prepareUploadBody from the stream's available() count for the last chosen uri.
     */
    var fileSize: Long = 0
    /**
     * Set at the start of onEvent, so later results such as an upload success or the
     * file-too-large dialog apply to the field the user last tapped; reading it before any onEvent
     * throws UninitializedPropertyAccessException.
     */
    lateinit var requestedComponent: FormComponentView


    /**
     * Companion fields are static, so they are shared by every instance of this fragment and
     * survive its recreation within the same process.
     */
    companion object {
        var debugFlag = false
        var storagePermissionGranted: Boolean = false
        var mediaPermissionGranted: Boolean = false
        var cameraPermissionGranted: Boolean = false

    }

    /**
     * Registered in a property initializer, which runs while the fragment is being constructed;
     * registerForActivityResult must be called before the fragment is created. This launcher is
     * also passed to every form component built in subscribeObservers.
     */
    val inAppGalleryLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ChooseProductServiceResultHandler(this, 0) as ActivityResultCallback<ActivityResult>
        )

    /**
     * Launcher for picking a PDF file; the result is handled by [ChooseProductServiceResultHandler].
     */
    val pdfPickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ChooseProductServiceResultHandler(this, 1) as ActivityResultCallback<ActivityResult>
        )


    /**
     * launcher to start CameraActivity for capturing an image
     */
    val cameraLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ChooseProductServiceResultHandler(this, 2) as ActivityResultCallback<ActivityResult>
        )

    /**
     * launcher to pick an image from the gallery
     */
    val imagePickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ChooseProductServiceResultHandler(this, 3) as ActivityResultCallback<ActivityResult>
        )


    /*
    * shows a dialog to ask for user confirmation to replace an existing image
    * or file with a new one.
    */
    fun showReplaceDialog(type: String, adapter: ImageUploadAdapter) {
        // The confirm button gets the adapter, the type word and this fragment, so the replacement
        // happens inside DialogButtonClickListener; the type is also appended to the message, for
        // example "image" gives the replace question followed by " image".
        val dialogBuilder = MaterialAlertDialogBuilder(
            requireContext(),
            CommonR.style.MaterialAlertDialog_Rounded
        )
        val alertDialog = dialogBuilder.setView(LayoutInflater.from(requireContext()).inflate(CommonR.layout.dialog_cancel_subscription, null)).create()
        alertDialog.setCanceledOnTouchOutside(true)
        if (!alertDialog.isShowing) {
            alertDialog.show()
        }

        // The dialog's child views are looked up only after show(), because the inflated content
        // is installed in the dialog window by then; the title and message lookups use !! and
        // throw if the layout lacks those ids.
        val textTitle = alertDialog.findViewById<MaterialTextView>(CommonR.id.dialogTitle)
        val textMessage = alertDialog.findViewById<MaterialTextView>(CommonR.id.dialogDescription)
        val dialogIcon = alertDialog.findViewById<CircleImageView>(CommonR.id.dialogIcon)
        dialogIcon?.setImageResource(CommonR.drawable.icon_delete_big)
        val btnDismiss = alertDialog.findViewById<MaterialButton>(CommonR.id.dialogButtonCancel)
        val btnConfirm = alertDialog.findViewById<MaterialButton>(CommonR.id.dialogButtonOk)



        textTitle!!.text = "" + getString(R.string.replace)
        textMessage!!.text = getString(R.string.are_you_sure_you_want_to_replace_this) + " " + type
        btnConfirm?.text = getString(CommonR.string.text_yes)
        btnDismiss?.text = getString(CommonR.string.text_No)

        btnConfirm?.setOnClickListener(DialogButtonClickListener(adapter, type, this, alertDialog, 2))
        btnDismiss?.setOnClickListener(DismissDialogClickListener(alertDialog, 26))
    }

    fun pickImage() {
        val intent = Intent(Intent.ACTION_PICK).setType("image/*") // Set the type to only image files
        val mimeTypes = arrayOf("image/png", "image/jpg", "image/jpeg")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

        imagePickerLauncher.launch(intent)
    }


    /**
     * Checks and requests storage permission if it has not been granted yet.
     *
     * Initializes the [storagePermissionGranted] flag by checking if the
     * necessary permission is already granted. If permission is not granted,
     * it constructs an array of permissions to request and launches the
     * permission request using [pdfPermissionLauncher].
     */
    fun requestStoragePermission() {
        // The permission checked and requested depends on the API level, matching
        // isStoragePermissionGranted.
        val storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
        // Refreshes the static storagePermissionGranted flag on every call, so other readers see
        // the latest check result.
        storagePermissionGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            storagePermission
        ) == PackageManager.PERMISSION_GRANTED


        val permissionsToRequest = mutableListOf<String>()
        if (!storagePermissionGranted)
            permissionsToRequest.add(storagePermission)

        // When the permission is already granted nothing is launched and no permission callback
        // runs, so a caller has to open the picker itself; onEvent does this by checking
        // isStoragePermissionGranted first.
        if (permissionsToRequest.isNotEmpty())
            pdfPermissionLauncher.launch(permissionsToRequest.toTypedArray())
    }


    /**
     * Opens a PDF file picker dialog.
     *
     * Creates an Intent to launch a content picker for PDF files and uses [pdfPickerLauncher] to start the activity.
     */
    fun pickPdf() {
        // ACTION_GET_CONTENT with type application/pdf limits the chooser to PDF documents; the
        // selected uri is handled by the callback of pdfPickerLauncher.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "application/pdf"

        pdfPickerLauncher.launch(intent)
    }


    /**
     * The dialog cannot be dismissed by an outside touch, so the user must choose settings or
     * later. The message depends on type: CAMERA and STORAGE have their own strings, and every
     * other type falls back to the media message.
     */
    fun showPermissionDeniedDialog(type: PersonalDetailsEditFragment.PermissionType) {
        val dialogBuilder = MaterialAlertDialogBuilder(
            requireActivity(),
            CommonR.style.MaterialAlertDialog_Rounded
        )
        val alertDialog = dialogBuilder.setView(LayoutInflater.from(context).inflate(CommonR.layout.dialog_location_permission, null, false)).create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()

        val dialogIcon = alertDialog.findViewById<CircleImageView>(CommonR.id.icon)
        dialogIcon?.visibility = View.GONE
        val textTitle = alertDialog.findViewById<MaterialTextView>(CommonR.id.text_title)
        textTitle?.text = getString(CommonR.string.permission_denied)
        val textContent = alertDialog.findViewById<MaterialTextView>(CommonR.id.text_content)
        textContent?.let {
            it.text = getString(
                when (type) {
                    PersonalDetailsEditFragment.PermissionType.CAMERA -> CommonR.string.camera_permission_denied
                    PersonalDetailsEditFragment.PermissionType.STORAGE -> CommonR.string.storage_permission_denied
                    else -> CommonR.string.media_permission_denied
                }
            )
        }
        val btnConfirm = alertDialog.findViewById<MaterialButton>(CommonR.id.btn_on)
        btnConfirm?.text = getString(CommonR.string.menu_settings)
        // The dismiss control is a MaterialTextView, not a button, in this layout.
        val btnDismiss = alertDialog.findViewById<MaterialTextView>(CommonR.id.text_later)

        btnConfirm?.setOnClickListener(DialogActionClickListener(alertDialog, this, 1))
        btnDismiss?.setOnClickListener(DismissDialogClickListener(alertDialog, 24))
    }


    /**
     * Opens the dialog before the lookups, so the views can be found; each lookup uses !! and
     * throws if dialog_success lacks that id.
     */
    fun showFileTooLargeDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded)
        val dialog = builder.setView(
            LayoutInflater.from(requireContext()).inflate(R.layout.dialog_success, null)
        ).create()
        dialog.show()
        val image = dialog.findViewById<CircleImageView>(R.id.dialogIcon)!!
        image.setImageDrawable(
            ResourcesCompat.getDrawable(resources, R.drawable.ic_shuffle_sample, null)
        )
        val message = dialog.findViewById<MaterialTextView>(R.id.dialogDescription)!!
        // The limit shown is the fileSize of the component that started the request, so
        // requestedComponent must be set before this dialog opens.
        message.text = getString(
            R.string.file_too_large_message,
            requestedComponent.formComponentModel.fieldValidationsModel.fileSize
        )
        val text = dialog.findViewById<MaterialTextView>(R.id.dialogTitle)!!
        text.text = getString(R.string.file_too_large)
        text.visibility = View.VISIBLE
        text.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary2))
        val btnDone = dialog.findViewById<MaterialButton>(R.id.dialogButton)!!
        btnDone.text = getString(R.string.btn_ok)
        btnDone.setOnClickListener(DismissDialogClickListener(dialog, 27))
    }

    //  listener method called when an event occurs in the form component model
    override fun onEvent(v: FormComponentView) {
        val component = v.formComponentModel
        component.toString()
        requestedComponent = v
        when (component.fieldType) {
            WidgetItems.MULTI_UPLOAD.label -> showImagePickerDialog()

            WidgetItems.SINGLE_UPLOAD.label -> {
                // The upload widget's view is assumed to be a RecyclerView with a
                // ImageUploadAdapter; any other view type throws a ClassCastException.
                val uploadImages = (requestedComponent.view as RecyclerView).adapter as ImageUploadAdapter
                // An empty imageUrls list means nothing has been chosen yet, so the picker opens
                // directly; otherwise the user must confirm the replacement.
                if (uploadImages.imageUrls.isNotEmpty()) {
                    showReplaceDialog("image", uploadImages)
                } else {
                    showImagePickerDialog()
                }
            }

            WidgetItems.SINGLE_UPLOAD_DOCUMENT.label -> {
                val uploadImages = (requestedComponent.view as RecyclerView).adapter as ImageUploadAdapter
                // Here the logic is inverted compared with images: an empty list leads to the
                // permission check and the PDF picker, and a non-empty list leads to the replace
                // dialog.
                if (uploadImages.imageUrls.isEmpty()) {
                    if (isStoragePermissionGranted()) pickPdf()
                    else
                        requestStoragePermission()
                }
                else {
                    showReplaceDialog("file", uploadImages)
                }

            }

            WidgetItems.MULTI_UPLOAD_DOCUMENT.label -> {

                if (isStoragePermissionGranted()) pickPdf()
                else
                    requestStoragePermission()
            }

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host is not an AppCompatActivity, and !! throws when the fragment
        // is detached; a missing support action bar is simply skipped.
        val appCompatActivity = (activity as AppCompatActivity?)!!
        val actionBar = appCompatActivity.supportActionBar
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // Set up the menu
        setHasOptionsMenu(true)



        // Bound before setProgressVisible and updateFormState, since both read the lateinit
        // binding.
        binding = FragmentChooseProductServiceBinding.bind(view)
        setProgressVisible(false)
        updateFormState(false)

        // Restore edited business name
        binding.inputBusinessName.setText(viewModel.businessName)

        // Restore product/service selection
        binding.inputProductService.text = viewModel.productOrService

        // For an existing listing the product/service row is hidden until the form response
        // supplies catalogName, which the SuccessState branch of createFormState then shows.
        if (viewModel.submitListingRequest.previousListingId.isNotEmpty()) {
            binding.inputProductService.visibility = View.GONE
            binding.titleProductService.visibility = View.GONE
        }

        binding.btnNext.setOnClickListener(SwitchedClickListener(26, this, binding))

        // Each call makes a different phrase inside txtTermsPolicy clickable and gives it its own
        // listener code, so only the phrase that is present in the shown text becomes a link.
        CommonUtils.makeTextClickable(
            binding.txtTermsPolicy,
            "Terms And Conditions",
            TermsConditionsClickListener(this, 0)
        )
        CommonUtils.makeTextClickable(
            binding.txtTermsPolicy,
            "नियम और शर्तें",
            TermsConditionsClickListener(this, 1)
        )


        // The request result arrives through createFormState, and the built fields arrive through
        // eventFlow; subscribeObservers sets up both of those observers.
        if (viewModel.submitListingRequest.previousListingId.isEmpty()) viewModel.setStateEvent(
            GetCreateListingForm(
                viewModel.catalogIds
            )
        )
        else viewModel.setStateEvent(
            GetMyListingUpdateForm(
                viewModel.submitListingRequest.previousListingId
            )
        )
        subscribeObservers()


        // These permission launchers report to the same handler class as the activity launchers,
        // each with a distinct code.
        galleryPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                ChooseProductServiceResultHandler(this, 4) as ActivityResultCallback<Map<String, Boolean>>
            )

        cameraPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                ChooseProductServiceResultHandler(this, 5) as ActivityResultCallback<Map<String, Boolean>>
            )

        pdfPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                ChooseProductServiceResultHandler(this, 6) as ActivityResultCallback<Map<String, Boolean>>
            )

    }

    /**
     * Every LiveData observer is tied to viewLifecycleOwner, so it stops when the view is
     * destroyed and is attached again in the next onViewCreated.
     */
    private fun subscribeObservers() {

        viewModel.createFormState.observe(viewLifecycleOwner) {
            when (it) {
                is ErrorState -> CommonUtils.showShortToast(
                    requireContext(),
                    getString(R.string.text_something_went_wrong)
                )

                is LoadingState -> setProgressVisible(it.isLoading)

                is SuccessState<*> -> {
                    // For an existing listing the product/service row hidden in onViewCreated is
                    // shown again once the form loads, and listingCatalog and businessCategory are
                    // taken from the response; a null in either throws.
                    if (viewModel.submitListingRequest.previousListingId.isNotEmpty()) {
                        binding.inputProductService.text =
                            ((it.data as CreateListingFormModel).catalogName)
                        binding.inputProductService.visibility = View.VISIBLE
                        binding.titleProductService.visibility = View.VISIBLE
                        viewModel.submitListingRequest.listingCatalog =
                            it.data.listingCatalog!!
                        viewModel.submitListingRequest.businessCategory =
                            it.data.businessCategory!!


                    }
                    // selectedForm is set before createChooseProductServiceForm, which starts the
                    // form build later delivered as SetChooseProductServiceForm.
                    viewModel.selectedForm.value = (it.data as CreateListingFormModel)
                    viewModel.createChooseProductServiceForm(
                        it.data.listingFormAttributesModel[0].basicDetailsModel
                    )

                    // hasDetails is only ever set to true here, never reset, so a later form
                    // without specifications keeps an earlier true.
                    if (it.data.listingFormAttributesModel[0].specificationDetailsModel.isNotEmpty()) {
                        viewModel.hasDetails = true
                    }

                    // When the form has neither specification nor additional details, this is the
                    // final step: updateFormState(true) shows the terms checkbox and a create or
                    // modify label instead of next.
                    if (
                        it.data.listingFormAttributesModel[0].specificationDetailsModel.isEmpty() &&
                        it.data.listingFormAttributesModel[0].additionalDetailsModel.isEmpty()
                    ) {
                        updateFormState(true)

                    } else {
                        updateFormState(false)
                    }


                }
            }
        }


        viewModel.saveDraftState.observe(viewLifecycleOwner) {
            when (it) {
                is ErrorState -> {
                    // The exception message is shown as is; a null message leaves the description
                    // empty.
                    val errorMessage = it.exception.message
                    val dialogBuilder =
                        MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded)
                    val alertDialog = dialogBuilder.setView(LayoutInflater.from(requireContext()).inflate(R.layout.dialog_success, null, false)).create()
                    alertDialog.setCanceledOnTouchOutside(false)
                    alertDialog.show()

                    val image = alertDialog.findViewById<CircleImageView>(R.id.dialogIcon)!!
                    image.setImageDrawable(
                        resources.getDrawable(R.drawable.ic_circle_orange_exclamation_mark, null)
                    )

                    val text = alertDialog.findViewById<MaterialTextView>(R.id.dialogTitle)!!
                    text.text = getString(R.string.txt_warning)
                    val message = alertDialog.findViewById<MaterialTextView>(R.id.dialogDescription)!!
                    message.text = errorMessage
                    val btnDone = alertDialog.findViewById<MaterialButton>(R.id.dialogButton)!!
                    btnDone.text = getString(R.string.text_done)
                    btnDone.setOnClickListener(DismissDialogClickListener(alertDialog, 23))
                }

                is LoadingState -> setProgressVisible(it.isLoading)

                is SuccessState<*> -> {
                    // A successful save shows the under-process dialog, and its done button hands
                    // the dialog to DialogActionClickListener with this fragment, which performs
                    // the follow-up action.
                    val dialogBuilder =
                        MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded)
                    val alertDialog = dialogBuilder.setView(LayoutInflater.from(requireContext()).inflate(R.layout.dialog_success, null, false)).create()
                    alertDialog.setCanceledOnTouchOutside(false)
                    alertDialog.show()

                    val image = alertDialog.findViewById<CircleImageView>(R.id.dialogIcon)!!
                    image.setImageDrawable(
                        resources.getDrawable(R.drawable.ic_circle_under_process, null)
                    )

                    val text = alertDialog.findViewById<MaterialTextView>(R.id.dialogTitle)!!
                    text.text = getString(R.string.text_under_process)

                    val message = alertDialog.findViewById<MaterialTextView>(R.id.dialogDescription)!!
                    message.text = getString(R.string.text_listing_under_process_message)
                    val btnDone = alertDialog.findViewById<MaterialButton>(R.id.dialogButton)!!
                    btnDone.text = getString(R.string.text_done)
                    btnDone.setOnClickListener(
                        DialogActionClickListener(alertDialog, this@ChooseProductServiceFragment, 0)
                    )

                }
            }
        }


        CommonUtils.collectLatestFlowInFragment(this, viewModel.eventFlow) {
            if (it is SetChooseProductServiceForm) {
                // update UI with the new form data
                addedItems.addAll(viewModel.productItems)
                val formContainer = binding.formContainer
                formContainer.removeAllViews() // clear the parent view
                viewModel.productItems.clear() // clear the list of added form components
                // Each field is added with a one-based position, so the first component gets 1,
                // and its view is collected into viewModel.productItems.
                it.form.forEachIndexed { index, component ->
                    // add each form component to the parent view
                    FormViewFactory.addFormComponent(
                        component,
                        layoutInflater,
                        formContainer,
                        viewModel.productItems,
                        index + 1,
                        inAppGalleryLauncher,
                        binding.scroll,
                        this@ChooseProductServiceFragment
                    )
                }
                // New listings restore only what the user entered; an existing listing is
                // prefilled from the server once, tracked by isFormReady, and later rebuilds
                // restore user edits instead of overwriting them with server values.
                if (viewModel.submitListingRequest.previousListingId.isEmpty()) {
                    if (addedItems.isNotEmpty()) {
                        FormViewFactory.restoreValues(viewModel.productItems, addedItems)
                    }
                } else if (!viewModel.isFormReady) {
                    FormViewFactory.prefillValues(viewModel.productItems, it.form)
                    viewModel.isFormReady = true
                } else {
                    if (addedItems.isNotEmpty()) {
                        FormViewFactory.restoreValues(viewModel.productItems, addedItems)
                    }
                }
            }
        }

        viewModel.uploadFileState.observe(viewLifecycleOwner) {
            when (it) {
                is ResultError -> {
                    activity?.let { fragmentActivity ->
                        CommonUtils.showShortToast(
                            fragmentActivity,
                            "" + getString(R.string.text_something_went_wrong)
                        )
                    }
                }

                is ResultLoading -> {
                    // The uploading toast appears only when loading starts, while the progress bar
                    // follows both start and end.
                    if (it.isLoading)
                        activity?.let { fragmentActivity ->
                            CommonUtils.showLongToast(
                                fragmentActivity,
                                "" + getString(R.string.uploading)
                            )
                        }
                    setProgressVisible(it.isLoading)
                }

                is ResultSuccess -> {
                    // The success payload is assumed to be a FileUploadPublicResponse whose url becomes the
                    // widget's value.
                    val uploadedDocumentPath = (it.data as FileUploadPublicResponse).url
                    // The URL goes into the field stored in requestedComponent, which is the one
                    // that last raised onEvent.
                    showSelectedFile(uploadedDocumentPath)
                }
            }
        }
    }

    // display the uploaded file path in the UI
    fun showSelectedFile(filePath: String) {
        // Retrieve the RecyclerView from the requested component
        val uploadDocument = requestedComponent.view as RecyclerView
        // Retrieve the TextInputLayout from the parent view of the RecyclerView
        val textLayout = uploadDocument.parent.parent as TextInputLayout
        // Clear any error message on the TextInputLayout
        textLayout.error = null

        // Check the request type and update the UI accordingly
        when (requestedComponent.formComponentModel.fieldType) {
            WidgetItems.MULTI_UPLOAD_DOCUMENT.label -> {
                val adapter = uploadDocument.adapter as ImageUploadAdapter
                // Add the selected file path to the adapter's list of image URLs
                adapter.addImageUrl(filePath)
            }

            WidgetItems.SINGLE_UPLOAD_DOCUMENT.label -> {
                // Create a new adapter with the selected file path if it's a single upload
                val newAdapter =
                    ImageUploadAdapter(mutableListOf(filePath), false)
                uploadDocument.adapter = newAdapter
            }

            WidgetItems.MULTI_UPLOAD.label -> {
                val adapter = uploadDocument.adapter as ImageUploadAdapter
                // Add the selected file path to the adapter's list of image URLs
                adapter.addImageUrl(filePath)
            }

            WidgetItems.SINGLE_UPLOAD.label -> {
                // Create a new adapter with the selected file path if it's a single upload
                val newAdapter =
                    ImageUploadAdapter(mutableListOf(filePath), true)
                uploadDocument.adapter = newAdapter
            }
        }
    }

    @Throws(IOException::class)
    fun prepareUploadBody(uri: Uri) {
        val contentResolver = requireContext().contentResolver
        // openInputStream may return null; the !! on the size and on the stream then throws
        // NullPointerException.
        val inputStream = contentResolver.openInputStream(uri)

        fileSize = inputStream?.available()?.toLong()!!


        // Uses the resolver's MIME type, falling back to application/octet-stream when the
        // resolver knows none.
        val mediaTypeHeader = (contentResolver.getType(uri) ?: "application/octet-stream").toMediaTypeOrNull()
        // The whole file is read into memory with readBytes(), so memory use grows with the file
        // size checked against fileSize elsewhere.
        testDocumentBody = MultipartBody.Part.createFormData(
            "testdoc", null,
            inputStream!!.use { it.readBytes() }.toRequestBody(mediaTypeHeader)
        )
    }

    /**
     * Checks the same API-dependent permission that requestStoragePermission requests:
     * READ_MEDIA_IMAGES from API 33 and WRITE_EXTERNAL_STORAGE below.
     */
    fun isStoragePermissionGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun setProgressVisible(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so content does not
        // shift when loading toggles.
        binding.progressBar.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Example: with status true and a non-empty previousListingId the button reads
     * text_modify_listing, with status true and an empty id it reads text_create_listing, and with
     * status false it reads next whatever the id is.
     */
    fun updateFormState(status: Boolean) {
        binding.containerCbxTermsPolicy.isVisible = status
        binding.btnNext.text = getString(
            when {
                status -> when {
                    viewModel.submitListingRequest.previousListingId.isNotEmpty() -> R.string.text_modify_listing
                    else -> R.string.text_create_listing
                }

                else -> R.string.next
            }
        )
    }

    fun showImagePickerDialog() {
        val builder = MaterialAlertDialogBuilder(
            requireContext(),
            R.style.MaterialAlertDialog_Rounded
        )

        val layoutInflater = LayoutInflater.from(requireContext())
        val alertDialog = builder.setView(layoutInflater.inflate(R.layout.dialog_image_picker, null)).create()
        alertDialog.setCanceledOnTouchOutside(true)
        alertDialog.show()

        // Bind UI components to dialog views
        val btnOpenCamera = alertDialog.findViewById<MaterialButton>(R.id.btn_camera)
        val btnUploadImage = alertDialog.findViewById<MaterialButton>(R.id.btn_gallery)
        val btnInAppGallery = alertDialog.findViewById<MaterialButton>(R.id.btn_in_app_gallery)
        // The remove icon is hidden here, and !! throws if dialog_image_picker lacks ivRemove.
        val deleteImage = alertDialog.findViewById<ImageView>(R.id.ivRemove)!!
        deleteImage.visibility = View.GONE


        // The camera, in-app gallery and device gallery buttons share DialogActionClickListener
        // and are told apart only by their code.
        btnOpenCamera?.setOnClickListener(DialogActionClickListener(alertDialog, this, 2))

        btnInAppGallery?.setOnClickListener(DialogActionClickListener(alertDialog, this, 3))

        btnUploadImage?.setOnClickListener(DialogActionClickListener(alertDialog, this, 4))
    }

    /**
     * Starts CameraActivity through cameraLauncher, so the captured result reaches
     * ChooseProductServiceResultHandler; an ActivityNotFoundException is caught and nothing
     * further happens.
     */
    fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            val intent = Intent(context, CameraActivity::class.java)
            cameraLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Register the back press callback
        val callback = AdditionalDetailsBackPressCallback(this, 1)
        // Passing this as the LifecycleOwner ties the callback to the fragment's lifecycle, so it
        // is active only while the fragment is started and is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume so the keyboard is hidden when returning to the screen.
        CommonUtils.hideKeyboard(this)
    }


}
