/*
 * Lets a seller fill in and submit a quote against a request for quotation (RFQ) tied to a
 * business listing. onCreate reads the listing, the RFQ, the delivery address and the ids from the
 * launching intent, copies the ids into the view model's quoteForm, fills the header views,
 * registers the permission launchers and then asks the view model for the quote form definition.
 * Observers on the view model's LiveData and eventFlow then build the dynamic form, preselect a
 * contact person, show upload and submit results, and write each uploaded file URL into the form
 * component stored in requestedComponent. onEvent must set requestedComponent before an upload
 * result arrives. submitQuote validates the views in viewModel.uiCollection, copies their values
 * into quoteForm and fires the send event.
 */
package com.sybelix.listing.ui.createQuote

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.R as CommonR
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlow
import com.sybelix.common.datasource.network.models.bankAccount.BankAccountListResponse
import com.sybelix.common.ui.activities.addMember.SwitchedClickListener
import com.sybelix.common.ui.activities.camera.CameraActivity
import com.sybelix.common.ui.activities.camera.ViewTouchListener
import com.sybelix.common.ui.activities.kyc.document.DialogActionListener
import com.sybelix.common.ui.activities.kyc.document.SingleChoicePositionListener
import com.sybelix.common.ui.activities.personalDetails.detailsEdit.PersonalDetailsEditFragment.PermissionType
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.listing.R
import com.sybelix.listing.business.domain.model.rfq.receivedrfq.BusinessListingDetails
import com.sybelix.listing.business.domain.model.rfq.receivedrfq.RfqDetails
import com.sybelix.listing.business.domain.utils.FormViewFactory
import com.sybelix.listing.business.domain.utils.addFormComponent
import com.sybelix.listing.business.domain.utils.readFormValue
import com.sybelix.listing.business.domain.utils.validateFormViews
import app.quote.CreateQuoteFormModel
import com.sybelix.listing.business.domain.utils.enums.RFQStatus
import com.sybelix.listing.business.domain.utils.enums.WidgetItems
import com.sybelix.listing.ui.buyLeads.BuyLeadsHelper
import com.sybelix.listing.ui.createBusinessListing.ImageUploadAdapter
import com.sybelix.listing.ui.createBusinessListing.specificationDetails.DismissDialogClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import app.contact.ContactPerson
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.listing.databinding.ActivityCreateQuoteBinding
import state.ErrorState
import state.LoadingState
import state.SuccessState
import app.form.model.FormComponentModel
import app.form.FormComponentView
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlin.properties.Delegates
import kotlin.reflect.KProperty
import app.events.EventListener
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import app.result.ResultError
import app.result.ResultSuccess
import app.upload.model.FileUploadPublicResponse
import app.result.LoadingState as ResultLoading

/**
 * Hilt-injected activity that implements EventListener, so the dynamic form components built in
 * subscribeObservers can call onEvent when an upload field is tapped.
 */
@AndroidEntryPoint
class CreateQuoteActivity : Hilt_CreateQuoteActivity(), EventListener {

    // region — State & launchers
    lateinit var binding: ActivityCreateQuoteBinding

    /**
     * Set once in onCreate: true only when the QUOTE_TYPE extra is exactly "Create Quote". Reading
     * it earlier throws IllegalStateException from the notNull delegate.
     */
    var typeCreateQuote  by Delegates.notNull<Boolean>()
    var address          : Address? = null
    /**
     * Filled from the DELIVERY_ADDRESS extra; an empty value hides the delivery address block.
     */
    lateinit var deliveryAddress      : String
    lateinit var listingDetails   : BusinessListingDetails
    lateinit var rfqDetails           : RfqDetails
    /**
     * Holds the LISTING_ID extra, which becomes quoteForm.businessListingId.
     */
    lateinit var bussinessListingId : String
    lateinit var catalogId        : String
    lateinit var listingBusinessId: String
    lateinit var contactsList:  List<ContactPerson>
    lateinit var accountDetails: BankAccountListResponse.Data
    /**
     * Set by uploadImage from the stream's available() count just before the bytes are read.
     */
    var fileSize         : Long        = 0L
    /**
     * When true, the RFQ status and date rows are hidden.
     */
    var fromBuyLead      : Boolean = false

    /**
     * The three permission launchers are assigned in onCreate; onEvent uses pdfPermissionLauncher,
     * so it must not run before onCreate finishes.
     */
    lateinit var pdfPermissionLauncher      : ActivityResultLauncher<Array<String>>
    lateinit var galleryPermissionLauncher  : ActivityResultLauncher<Array<String>>
    lateinit var cameraPermissionLauncher   : ActivityResultLauncher<Array<String>>

    /**
     * The form component whose upload is in progress. onEvent sets it; the upload success handler
     * reads it, and it throws if no upload field was tapped first.
     */
    lateinit var requestedComponent: FormComponentView

    /**
     * Built by uploadImage as a "file" form-data part holding the whole image in memory.
     */
    var listingImageMultiPart : MultipartBody.Part? = null
    var pdfMultiPart          : MultipartBody.Part? = null

    /**
     * Activity-scoped view model, so quoteForm, uiCollection and the observed states survive
     * configuration changes.
     */
    val viewModel: CreateQuoteViewModel by viewModels()

    // Quantity, unit and price fields taken out of the dynamic form when not creating a quote
    val quoteFormComponents = ArrayList<FormComponentModel>()

    /**
     * Passed to every dynamic form component through addFormComponent, so each component can
     * launch its own activity. Registering in a property initializer is allowed because the
     * activity has not reached STARTED yet.
     */
    val formLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CreateQuoteResultCallback(this, 0)::onActivityResult
    )

    /**
     * Receives the PDF chosen through ACTION_GET_CONTENT, either from onEvent or from pickPdf.
     */
    val pdfLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CreateQuoteResultCallback(this, 1)::onActivityResult
    )

    /**
     * Receives the result of CameraActivity started by launchCamera.
     */
    val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CreateQuoteResultCallback(this, 2)::onActivityResult
    )

    /**
     * Receives the image chosen by launchGalleryPicker.
     */
    val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CreateQuoteResultCallback(this, 3)::onActivityResult
        )
    /**
     * Routes a tapped upload field by its fieldType. Both image upload types open the camera or
     * gallery chooser. The document type opens the PDF picker directly if the permission is held,
     * and otherwise requests it. Other field types are ignored here.
     */
    override fun onEvent(v: FormComponentView) {
        val component = v.formComponentModel
        requestedComponent = v
        when {
            component.fieldType == WidgetItems.MULTI_UPLOAD.label -> {
                showImagePicker()
            }

            component.fieldType == WidgetItems.SINGLE_UPLOAD.label
                    -> {
                showImagePicker()
            }

            component.fieldType == WidgetItems.SINGLE_UPLOAD_DOCUMENT.label -> {
                // On API 33 and later READ_MEDIA_IMAGES is checked; older versions check
                // WRITE_EXTERNAL_STORAGE.
                val perm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    android.Manifest.permission.READ_MEDIA_IMAGES
                else android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                if (ContextCompat.checkSelfPermission(this, perm)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    Intent(Intent.ACTION_GET_CONTENT).apply {
                        type = "application/pdf"
                    }.also { pdfLauncher.launch(it) }
                } else {
                    // Stores the result in the companion flag that other code can read. Inside
                    // this branch the permission was just found missing, so the flag is normally
                    // false.
                    storagePermissionGranted = ContextCompat.checkSelfPermission(
                        this,
                        perm
                    ) == PackageManager.PERMISSION_GRANTED
                    // The filter keeps either all or none of the list, depending on the flag. With
                    // the permission already granted the array is empty and no request is
                    // launched.
                    val perms = arrayOf(
                        perm,
                    ).filter { !storagePermissionGranted }.toTypedArray()
                    // The grant result arrives in CreateQuoteResultCallback(this, 6), registered
                    // in onCreate.
                    if (perms.isNotEmpty()) pdfPermissionLauncher.launch(perms)

                }
            }
        }
    }
    // endregion
    // region — Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateQuoteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar must become the support action bar here, because the forced actionBar access
        // below would throw without it.
        binding.toolbar.let{ setSupportActionBar(it) }
        val actionBar = supportActionBar
        actionBar?.apply {
            setHomeAsUpIndicator(CommonR.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }
        // The raw extra is also used as the toolbar title. A missing extra becomes the text "null"
        // through toString, not an empty string; the same holds for the other string extras read
        // this way.
        val quoteType = (intent.getStringExtra("QUOTE_TYPE") as String?).toString()
        typeCreateQuote = quoteType == "Create Quote"
        fromBuyLead = intent.getBooleanExtra("FROM_BUY_LEAD", false)
        actionBar!!.title = quoteType
        deliveryAddress = (intent.getStringExtra("DELIVERY_ADDRESS") as String?).toString()
        // Both parcelable extras are required: a missing one throws at the forced non-null
        // assertion, so the caller must always send LISTING_DETAILS and RFQ_DETAILS.
        listingDetails = intent.getParcelableExtra<BusinessListingDetails>("LISTING_DETAILS")!!
        rfqDetails = intent.getParcelableExtra<RfqDetails>("RFQ_DETAILS")!!
        bussinessListingId = (intent.getStringExtra("LISTING_ID") as String?).toString()
        catalogId = (intent.getStringExtra("CATALOG_ID") as String?).toString()
        listingBusinessId = (intent.getStringExtra("LISTING_BUSINESS_ID") as String?).toString()

        // The ids go into quoteForm before the form is loaded, so every later submit carries them
        // without reading the intent again.
        viewModel.quoteForm.businessListingId = bussinessListingId
        viewModel.quoteForm.catalogId = catalogId
        viewModel.quoteForm.rfqId = rfqDetails.ID
        viewModel.quoteForm.forBusinessId = listingBusinessId

        binding.run {
            // By this point the check always passes, since the assignment above either succeeds or
            // throws.
            if (this@CreateQuoteActivity::listingDetails.isInitialized) {
               // The price shows only when it is non-empty and not "/". For example, "250" is
               // shown as "₹250", while "" and "/" hide the row.
               if (listingDetails.listingPrice.isNotEmpty()){
                   if (listingDetails.listingPrice != "/"){
                       textPrice.text = "₹" + listingDetails.listingPrice
                       textPrice.visibility = View.VISIBLE
                   }
                   else{
                       textPrice.visibility = View.GONE
                   }
               }
                else{
                   textPrice.visibility = View.GONE
               }
                // An empty minimumOrder hides the row; otherwise the localized label is followed
                // by a space and the value.
                val log = listingDetails.minimumOrder.length
                if ( log == 0){
                    textMinimumOrder.visibility = View.GONE
                }
                else{
                    textMinimumOrder.text = "${getString(CommonR.string.minimum_order_with_colom)} " + listingDetails.minimumOrder
                    textMinimumOrder.visibility = View.VISIBLE
                }
                textProductName.text = listingDetails.productName
                textSellerLocation.text = CommonUtils.shortenAddress(listingDetails.address)
            }

            if (this@CreateQuoteActivity::rfqDetails.isInitialized){
                textRfqId.text = "${getString(CommonR.string.id)} ${rfqDetails.ID}"
                textRfqName.text = rfqDetails.name
                textRfqPrice.text = "₹${rfqDetails.expectedPrice}"
                textRfqQuantity.text = rfqDetails.requiredQuantity
                textRfqType.text = rfqDetails.status
                if (!fromBuyLead) {
                    // Maps the status label to its color. An unknown status gives null and keeps
                    // the view's default color. IN_CART reads this module's R.color.sent, not the
                    // common one.
                    val color = when(rfqDetails.status) {
                        RFQStatus.SENT.label -> ContextCompat.getColor(this@CreateQuoteActivity, CommonR.color.sent)
                        RFQStatus.RECEIVED.label -> ContextCompat.getColor(this@CreateQuoteActivity, CommonR.color.received)
                        RFQStatus.NEGOTIATION.label -> ContextCompat.getColor(this@CreateQuoteActivity, CommonR.color.negotiation)
                        RFQStatus.RESPONDED.label -> ContextCompat.getColor(this@CreateQuoteActivity, CommonR.color.responded)
                        RFQStatus.REJECTED.label -> ContextCompat.getColor(this@CreateQuoteActivity, CommonR.color.rejected)
                       RFQStatus.CANCELLED.label -> ContextCompat.getColor(this@CreateQuoteActivity, CommonR.color.cancelled)
                        RFQStatus.IN_CART.label -> ContextCompat.getColor(root.context,
                            R.color.sent)
                        else -> null
                    }
                    if (color != null){
                        textRfqType.setTextColor(color)
                    }

                    // On API 26 and later createdAt is converted with toLocalTimeText; older
                    // devices show the raw string.
                    val date = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        CommonUtils.toLocalTimeText(rfqDetails.createdAt)
                    } else {
                        rfqDetails.createdAt
                    }
                    textRfqDate.text = date
                    textRfqType.visibility = View.VISIBLE
                    textRfqDate.visibility = View.VISIBLE
                }
                else{
                    textRfqType.visibility = View.GONE
                    textRfqDate.visibility = View.GONE
                }
            }

            if (deliveryAddress.isNotEmpty()){
                textDeliveryAddress.text = deliveryAddress
                containerDeliveryAddress.visibility = View.VISIBLE
            }
            else{
                containerDeliveryAddress.visibility = View.GONE
            }
        }
        // Starts with the progress bar hidden until a loading state arrives.
        showLoading(false)
        binding.run {
           // The tax rows and the bank card start hidden.
           containerCGST.visibility = View.GONE
            containerIGST.visibility = View.GONE
            containerSGST.visibility = View.GONE
            containerUTGST.visibility = View.GONE
            bankCard.visibility = View.GONE
        }
        binding.inputContact.setOnClickListener(QuoteButtonClickListener(this, 0))
        binding.edtContact.setEndIconOnClickListener(QuoteButtonClickListener(this, 1))
        binding.btnBankAccount.setOnClickListener(QuoteButtonClickListener(this, 2))
        binding.btnSubmitQuote.setOnClickListener(SwitchedClickListener(28,this, binding))
        binding.inputAdditionalNote.setOnTouchListener(ViewTouchListener(binding,3))

        // Observers are attached before getQuoteForm is called below, so the loading and success
        // states of that request reach their handlers.
        subscribeObservers()

        // Permission launchers must be registered before the activity is STARTED, which
        // registering here in onCreate satisfies. Their results go to CreateQuoteResultCallback
        // with indices 4, 5 and 6.
        galleryPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), CreateQuoteResultCallback(this, 4)::onActivityResult)
        cameraPermissionLauncher  = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), CreateQuoteResultCallback(this, 5)::onActivityResult)
        pdfPermissionLauncher     = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), CreateQuoteResultCallback(this, 6)::onActivityResult)

        // Requests the quote form for this catalog in "English", scoped to the listing's _id. The
        // result comes back through catalogState.
        viewModel.getQuoteForm(catalogId, "English", listingDetails._id)


    }

    fun subscribeObservers() {
        // A form definition received here is passed to viewModel.setQuoteForm. The views are built
        // only when the SetQuoteForm event reaches the eventFlow collector below. The cast throws
        // if the data is not a CreateQuoteFormModel.
        viewModel.catalogState.observe(this) { dataState ->
            when (dataState) {
                is ErrorState -> CommonUtils.showErrorToast(this, getString(CommonR.string.text_something_went_wrong))
                is LoadingState -> showLoading(dataState.isLoading)
                is SuccessState -> viewModel.setQuoteForm(dataState.data as CreateQuoteFormModel)
            }
        }

        // Contact persons go to setContactPersons; loading is ignored, so no spinner shows for
        // this request.
        viewModel.listingFormState.observe(this) { dataState ->
            when (dataState) {
                is ErrorState -> CommonUtils.showErrorToast(this, getString(CommonR.string.failed_to_fetch_contacts))
                is LoadingState -> {}
                is SuccessState -> viewModel.setContactPersons(dataState.data as List<ContactPerson>)
            }
        }

        // Result of the send triggered by submitQuote. Failure and success both reuse the shared
        // dialog_success layout with different texts and button listeners.
        viewModel.quoteSubmitState.observe(this) { dataState ->
            when (dataState) {
                is ErrorState -> {
                    // The error dialog shows the exception's message, or a generic text when it
                    // has none.
                    val message = dataState.exception.message ?: getString(CommonR.string.text_something_went_wrong)
                    // The inner views are looked up only after show(), because the dialog's
                    // content is not attached before then; a lookup made earlier would return null
                    // and the forced assertions would throw.
                    val dialog = MaterialAlertDialogBuilder(this, CommonR.style.MaterialAlertDialog_Rounded)
                        .setView(LayoutInflater.from(this).inflate(CommonR.layout.dialog_success, null, false))
                        .create()
                    // Outside taps do not close the dialog, so the button is the only way out.
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                    dialog.findViewById<CircleImageView>(CommonR.id.dialogIcon)!!
                        .setImageDrawable(resources.getDrawable(CommonR.drawable.icon_abort, null))
                    dialog.findViewById<MaterialTextView>(CommonR.id.dialogTitle)!!.text = getString(CommonR.string.text_process_aborted)
                    dialog.findViewById<MaterialTextView>(CommonR.id.dialogDescription)!!.text = message
                    val button = dialog.findViewById<MaterialButton>(CommonR.id.dialogButton)!!
                    button.text = getString(CommonR.string.text_done)
                    button.setOnClickListener(DismissDialogClickListener(dialog, 1))
                }
                is LoadingState -> showLoading(dataState.isLoading)
                is SuccessState -> {
                    val dialog = MaterialAlertDialogBuilder(this, CommonR.style.MaterialAlertDialog_Rounded)
                        .setView(LayoutInflater.from(this).inflate(CommonR.layout.dialog_success, null, false))
                        .create()
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                    dialog.findViewById<MaterialTextView>(CommonR.id.dialogTitle)!!.text = getString(R.string.text_quote_submitted)
                    dialog.findViewById<MaterialTextView>(CommonR.id.dialogDescription)!!.text = getString(R.string.text_quote_created_message)
                    dialog.findViewById<MaterialButton>(CommonR.id.dialogButton)!!
                        .setOnClickListener(QuoteDialogClickListener(this, dialog))
                }
            }
        }

        // Collects one-off UI events from the view model; collectLatestFlow drops handling of an
        // older event when a newer one arrives.
        collectLatestFlow(viewModel.eventFlow) { event ->
            when (event) {
                is SetQuoteForm -> {
                    val components = event.data.formModel.map { it as FormComponentModel }.toMutableList()
                    quoteFormComponents.clear()
                    // When not creating a quote, the quantity, unit and price fields are moved out
                    // of the rendered list. For example, [name, qtyField, priceField, note]
                    // renders [name, note] and stores [qtyField, priceField]. They are stored
                    // grouped by key (quantity, then unit, then price), whatever their order in
                    // the form.
                    if (!typeCreateQuote) {
                        quoteFormComponents.addAll(components.filter { it.fieldKey == "qtyField" })
                        quoteFormComponents.addAll(components.filter { it.fieldKey == "unitMeasureField" })
                        quoteFormComponents.addAll(components.filter { it.fieldKey == "priceField" })
                        components.removeAll(components.filter { it.fieldKey == "qtyField" })
                        components.removeAll(components.filter { it.fieldKey == "unitMeasureField" })
                        components.removeAll(components.filter { it.fieldKey == "priceField" })
                    }
                    val formContainerQuote = binding.formContainerQuote
                    // Removing the old views and clearing uiCollection keeps the two in step when
                    // the form is emitted again. submitQuote validates and reads only
                    // uiCollection, so stale entries would be sent.
                    formContainerQuote.removeAllViews()
                    viewModel.uiCollection.clear()
                    // Positions are 1-based and follow the order of the rendered components.
                    var position = 1
                    for (component in components) {
                        FormViewFactory.addFormComponent(
                            component,
                            layoutInflater,
                            formContainerQuote,
                            viewModel.uiCollection,
                            position++,
                            formLauncher,
                            binding.scroll,
                            this@CreateQuoteActivity
                        )
                    }
                    Log.e("QUOTE::", " UI collection : " + viewModel.uiCollection)
                }

                is SetContactPersons -> {
                    // The first contact is preselected and its _id is stored in quoteForm. An
                    // empty list leaves the field blank and contactPerson unchanged.
                    contactsList = event.contacts as List<ContactPerson>
                    val contacts = contactsList.map { it.name }
                    if (contacts.isNotEmpty()) {
                        binding.inputContact.setText(contacts[0])
                        viewModel.quoteForm.contactPerson = contactsList[0]._id
                    }
                }
            }
        }

        // Upload state for files picked through the form. The "uploading" toast shows only when
        // loading starts, and the progress bar follows the flag both ways.
        viewModel.commonDataStateView.observe(this) { dataState ->
            when (dataState) {
                is ResultError -> CommonUtils.showErrorToast(this, getString(CommonR.string.text_something_went_wrong))
                is ResultLoading -> {
                    if (dataState.isLoading) {
                        CommonUtils.showInfoToast(this, getString(CommonR.string.uploading))
                    }
                    showLoading(dataState.isLoading)
                }
                is ResultSuccess -> {
                    val url = (dataState.data as FileUploadPublicResponse).url
                    // Upload components are expected to be a RecyclerView whose grandparent is a
                    // TextInputLayout; the error on that layout is cleared once a URL arrives.
                    val recyclerView = requestedComponent.view as RecyclerView
                    (recyclerView.parent.parent as TextInputLayout).error = null
                    when (requestedComponent.formComponentModel.fieldType) {
                        // MULTI_UPLOAD appends to the existing adapter. The single image and
                        // document types replace the adapter with a one-item list, so a new upload
                        // discards the previous one; they differ only in the boolean passed to the
                        // adapter.
                        WidgetItems.MULTI_UPLOAD.label ->
                            (recyclerView.adapter as ImageUploadAdapter).addImageUrl(url)
                        WidgetItems.SINGLE_UPLOAD.label ->
                            recyclerView.adapter = ImageUploadAdapter(mutableListOf(url), true)
                        WidgetItems.SINGLE_UPLOAD_DOCUMENT.label ->
                            recyclerView.adapter = ImageUploadAdapter(mutableListOf(url), false)
                    }
                }
            }
        }
    }

    // Reads the picked image and keeps it as the multipart part to upload
    @Throws(IOException::class)
    fun uploadImage(uri: Uri) {
        // openInputStream can return null, and then the forced assertion throws. use closes the
        // stream after the part is built.
        val inputStream = contentResolver.openInputStream(uri)
        inputStream.use {
            fileSize = inputStream?.available()?.toLong()!!
            // The part's media type comes from the content resolver; an unknown type leaves it
            // null.
            val mediaType = contentResolver.getType(uri)?.toMediaTypeOrNull()
            listingImageMultiPart = MultipartBody.Part.createFormData("file", "testdoc", inputStream!!.readBytes().toRequestBody(mediaType))
        }
    }

    /**
     * INVISIBLE keeps the progress bar's layout space, so the content does not shift when it
     * toggles.
     */
    fun showLoading(visible: Boolean) {
        binding.progressBar.visibility =
            if (visible) View.VISIBLE else View.INVISIBLE
    }

    // Submit: the quote form must be valid; its values and the additional note go into the
    // view model's quote, which is then sent.
    fun submitQuote() {
        // Hides the keyboard before validating, so field errors are not covered by it.
        CommonUtils.hideKeyboardFromView(this, binding.btnSubmitQuote)
        // An invalid form returns here and leaves quoteForm as it was.
        if (!FormViewFactory.validateFormViews(viewModel.uiCollection)) return
        // Clearing first keeps repeated submits from stacking attributes. Values are added in
        // uiCollection order.
        viewModel.quoteForm.attributes.clear()
        viewModel.uiCollection.forEach { viewModel.quoteForm.attributes.add(FormViewFactory.readFormValue(it)) }
        viewModel.quoteForm.additionalNote = binding.inputAdditionalNote.text.toString()
        // QuoteDraftState.INSTANCE asks the view model to send the quote; the outcome comes back
        // through quoteSubmitState.
        viewModel.setStateEvent(QuoteDraftState.INSTANCE)
    }
    // endregion
    // region — Image pickers
    fun showImagePicker() {
        // Offers camera or gallery for image upload fields. The remove icon is hidden, and unlike
        // the result dialogs this one closes on an outside tap.
        val dialog = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
            .setView(LayoutInflater.from(this).inflate(R.layout.dialog_image_picker, null))
            .create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        dialog.run {
            val btnCamera = findViewById<MaterialButton>(R.id.btn_camera)
            val btnGallery = findViewById<MaterialButton>(R.id.btn_gallery)
            findViewById<ImageView>(CommonR.id.ivRemove)!!.visibility = View.GONE
            btnCamera?.setOnClickListener(QuoteDialogClickListener(dialog, this@CreateQuoteActivity, 1))
            btnGallery?.setOnClickListener(QuoteDialogClickListener(dialog, this@CreateQuoteActivity, 2))
        }
    }

    /**
     * Starts the app's own CameraActivity through cameraLauncher. An ActivityNotFoundException is
     * swallowed, so nothing happens if it cannot start.
     */
    fun launchCamera() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .also {
                try {
                    val intent = Intent(this, CameraActivity::class.java)
                    cameraLauncher.launch(intent)
                } catch (_: ActivityNotFoundException) {  }
            }
    }

    // Opens the document picker for a PDF; the pick comes back through pdfLauncher.
    fun pickPdf() {
        Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "application/pdf"
        }.also { pdfLauncher.launch(it) }
    }

    fun launchGalleryPicker() {
        Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
            putExtra(
                Intent.EXTRA_MIME_TYPES,
                arrayOf("image/png", "image/jpg", "image/jpeg")
            )
        }.also { pickImageLauncher.launch(it) }
    }

    // region — Contact picker
    fun showContactPersonDialog() {
        // The IntRef lets the choice and OK listeners share the selected index. It starts at the
        // last contact whose name matches the field text; with no match it stays 0, so the first
        // contact is checked. Opening this dialog before contacts arrive throws, because
        // contactsList is lateinit.
        val selectedIndex = Ref.IntRef()
        val contacts      = contactsList.map { it.name }
        contacts.forEachIndexed { index, contact ->
            if (contact == binding.inputContact.text.toString()) selectedIndex.element = index
        }

        // A custom title view gives the dialog a white, centered, all-caps header on the primary
        // color.
        val title = TextView(binding.root.context).apply {
            text = getString(CommonR.string.contact_person)
            setBackgroundColor(ContextCompat.getColor(binding.root.context, CommonR.color.primary))
            setPadding(10, 40, 10, 40)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textSize = 16f
            isAllCaps = true
        }
        // Tapping an item updates selectedIndex, and OK hands that index and the name list to
        // DialogActionListener. The background is dimmed after show().
        MaterialAlertDialogBuilder(binding.root.context, CommonR.style.MaterialAlertDialog_Rounded)
            .setCustomTitle(title)
            .setSingleChoiceItems(contacts.toTypedArray(),selectedIndex.element,SingleChoicePositionListener(selectedIndex,5))
            .setNegativeButton(binding.root.context.getString(CommonR.string.btn_cancel)) { d, _ -> d.dismiss() }
            .setPositiveButton(binding.root.context.getString(CommonR.string.btn_ok),DialogActionListener(contacts,this,selectedIndex,5))
            .create()
            .apply { show(); CommonUtils.dimDialogBackground(this) }
    }

    // endregion
    // region — Permission denied dialog

    fun showPermissionDeniedDialog(type: PermissionType) {
        // Explains a denied permission. CAMERA and STORAGE have their own messages, and any other
        // type falls back to the media message. The main button is relabeled as settings, and
        // "later" only dismisses the dialog.
        val dialog = MaterialAlertDialogBuilder(this, CommonR.style.MaterialAlertDialog_Rounded)
            .setView(LayoutInflater.from(this).inflate(CommonR.layout.dialog_location_permission, null, false))
            .create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        dialog.run {
            findViewById<CircleImageView>(CommonR.id.icon)?.visibility = View.GONE
            findViewById<MaterialTextView>(CommonR.id.text_title)?.text = getString(CommonR.string.permission_denied)
            findViewById<MaterialTextView>(CommonR.id.text_content)?.let {
                it.text = when (type) {
                    PermissionType.CAMERA  -> getString(CommonR.string.camera_permission_denied)
                    PermissionType.STORAGE -> getString(CommonR.string.storage_permission_denied)

                    else                   -> getString(CommonR.string.media_permission_denied)
                }
            }
            findViewById<MaterialButton>(CommonR.id.btn_on)?.apply {
                text = getString(CommonR.string.menu_settings)

                setOnClickListener(QuoteDialogClickListener(dialog,this@CreateQuoteActivity,3))
            }
            findViewById<MaterialTextView>(CommonR.id.text_later)?.setOnClickListener(DismissDialogClickListener(dialog,2))
        }
    }
    /**
     * The toolbar's up arrow finishes the activity and returns true. Other items go to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            else              -> return super.onOptionsItemSelected(item)
        }
        return true
    }
    // endregion

    companion object {
        @JvmField
        var cameraPermissionGranted = false

        @JvmField
        var storagePermissionGranted = false

        @JvmField
        var mediaPermissionGranted = false

        /** The activity's delegated properties (typeCreateQuote), read by the shared dialog listeners. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(CreateQuoteActivity::typeCreateQuote)
    }
}
