/*
 * Collects a business's display name, description, established year, address, business types and
 * optional GSTIN details and logo, then hands them to the view model as either a new business or
 * an update to an existing one. onCreate reads the "Update" extra. When it equals "Edit", the form
 * is prefilled from a parcelable BusinessDetails, and the id and address are kept for the update
 * call. On submit the form is validated; if a new logo bitmap was picked, the multipart file is
 * uploaded first and the upload observer then makes the create or update call with the returned
 * URL, otherwise the call is made at once. Address and GSTIN results return through one shared
 * launcher, camera and gallery through their own permission-guarded launchers, and view model
 * LiveData plus a task-event flow drive the progress bar, toasts and navigation.
 */
package com.project.sybelix.ui.businessOnboard

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.webkit.MimeTypeMap
import android.widget.DatePicker
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.model.businessDetails.DataModel
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.MonthYearPickerDialogFragment
import com.sybelix.common.ui.activities.address.AddressActivity
import com.sybelix.common.ui.activities.camera.CameraActivity
import com.sybelix.common.ui.activities.kyc.KYCVerification
import com.sybelix.common.ui.activities.personalDetails.detailsEdit.PersonalDetailsEditFragment
import com.sybelix.common.ui.activities.termsConditions.TermsConditionsActivity
import com.sybelix.common.ui.customviews.CircleImageView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.project.sybelix.R
import com.project.sybelix.business.domain.model.businessDetails.BusinessDetails
import com.project.sybelix.business.domain.model.createBusiness.BusinessAddress
import com.project.sybelix.business.domain.model.updateBusiness.UpdateAddress
import com.project.agrireach.business.domain.state.DataState
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityBusinessOnboardBinding
import kotlinx.coroutines.runBlocking
import logging.Logger
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.datasource.network.models.uploadPicture.FileUploadPublicNetworkResponse
import java.io.File

@AndroidEntryPoint
class BusinessOnboardActivity : Hilt_BusinessOnboardActivity(),DatePickerDialog.OnDateSetListener {
    internal val businessOnboardViewModel: BusinessOnboardViewModel by viewModels()
    /**
     * Assigned first thing in onCreate; every handler and the companion's touch helper read it, so
     * nothing may touch it before inflation.
     */
    internal lateinit var binding: ActivityBusinessOnboardBinding
    /**
     * Set from the address screen's result; when still null at submit time, the updateAddress
     * built from the Edit extra is sent instead.
     */
    internal var address: Address? = null
    /**
     * A non-null value means a new logo was picked, which makes submit upload profilePicMultiPart
     * before creating or updating.
     */
    private var imageBitmap: Bitmap? = null
    private var isCameraSelected: Boolean = false
    /**
     * Assigned in addSelectedImage, the same call that sets imageBitmap, so the two are filled
     * together.
     */
    private lateinit var profilePicMultiPart: MultipartBody.Part
    /**
     * Built with a string template, so a missing extra becomes the text "null"; only the exact
     * value "Edit" switches the screen to update mode.
     */
    private lateinit var state: String
    /**
     * Both this and updateAddress are assigned only in Edit mode when the "data" extra is present.
     */
    private lateinit var updateBusinessId: String
    private lateinit var updateAddress: UpdateAddress
    /**
     * Shared by the KYC and address screens; onAddressResult tells their results apart by result
     * code.
     */
    private lateinit var activityListener: ActivityResultLauncher<Intent>
    /**
     * The existing logo URL in Edit mode; it is sent unchanged with an update when no new image
     * was chosen.
     */
    private var logoUrl = ""
    /**
     * Cleared and refilled from the three checkboxes on every validation, so repeated submits
     * never add duplicates.
     */
    internal val businessTypeList: ArrayList<String> = arrayListOf();
    /**
     * Empty means no GSTIN; filled from the Edit extra or the KYC result and sent together with
     * legalName on create and update.
     */
    internal var gstIn = ""
    internal var legalName = ""

    /**
     * The !! makes a non-null address a precondition; it fills the address field with the
     * formatted text and clears any error shown on it.
     */
    internal fun setDefaultAddress(address: Address?) {
        val addressText = setAddressFormat(address!!)
        binding.txtBusinessAddress.setText(addressText)
        binding.txtBusinessAddress.error = null
    }
    /**
     * Maps the edit address into the create model by position, with a trailing null, so the
     * argument order must match BusinessAddress's constructor.
     */
    private fun UpdateAddress.toBusinessAddress() =
        BusinessAddress(addressLine1, label, addressLine2, district, city, state, pincode, landmark, null)
    /**
     * For example line1 "12 Main St", area "Sector 4", no landmark, city "Pune", state "MH",
     * pincode "411001" gives "12 Main St,\nSector 4,\nPune,MH - 411001"; a landmark adds its own
     * line after the area.
     */
    private fun setAddressFormat(address: Address): String {
        val landmark = if (address.landmark.isNullOrEmpty()) "" else "\n" + address.landmark
        return "${address.line1},\n${address.area},$landmark\n${address.city},${address.state} - ${address.pincode}"
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the toolbar, watchers and prefill below use it.
        binding = ActivityBusinessOnboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }

        CommonUtils.addEditTextErrorWatcher(binding.inputLayoutName,binding.txtCompanyName )
        CommonUtils.addEditTextErrorWatcher(binding.inputLayoutDescription,binding.txtProfileDescription )
        CommonUtils.addEditTextErrorWatcher(binding.inputLayoutAddress,binding.txtBusinessAddress )
        // Read before any listener is attached so the prefill and the title reflect the mode.
        state="${intent.getStringExtra("Update")}"
        if(state=="Edit"){
            val businessData=intent.getParcelableExtra<BusinessDetails>("data")
            if (businessData != null) {
                updateBusinessId=businessData._id
                // Positional order is label, line1, area, district, city, state, pincode,
                // landmark, the same order used when the picked address is converted at submit.
                updateAddress=UpdateAddress(
                    businessData.addressModel.label,
                    businessData.addressModel.line1,
                    businessData.addressModel.area,
                    businessData.addressModel.district,
                    businessData.addressModel.city,
                    businessData.addressModel.state,
                    businessData.addressModel.pincode,
                    businessData.addressModel.landmark
                )
                // Missing GSTIN or legal name become empty strings, which is what the check below
                // treats as no GSTIN.
                gstIn = businessData.GSTIN ?: ""
                legalName = businessData.leagalName ?: ""
                binding.txtCompanyName.setText(businessData.displayName)
                // With a GSTIN the name field is locked with TYPE_NULL, the GST card is shown and
                // its close button opens the removal confirmation.
                if (gstIn.isNotEmpty()) {
                    binding.txtCompanyName.inputType=InputType.TYPE_NULL
                    binding.txtCompanyName.error = null
                    binding.btnAddGstIn.text=getString(R.string.update_gstin_details)
                    binding.cardGstDetail.visibility=View.VISIBLE
                    binding.textGst.text = gstIn
                    binding.textLegalName.text = legalName
                    binding.imgBtnGstClose.setOnClickListener {
                        deleteSpecificationDialog()
                    }
                }
            }

            // The Edit address text is built inline here, with no comma after line1 and a space
            // after the area, rather than through setAddressFormat.
            val landmark = if (businessData?.addressModel?.landmark.isNullOrEmpty()) "" else "\n${businessData?.addressModel?.landmark}"
            val addressToSet = "${businessData?.addressModel?.line1}\n${businessData?.addressModel?.area} $landmark\n" +
                    "${businessData?.addressModel?.city},${businessData?.addressModel?.state} - ${businessData?.addressModel?.pincode} "
            binding.txtBusinessAddress.setText(addressToSet)
            binding.txtProfileDescription.setText(businessData?.description)
            // The counter shows the stored description's length out of 250, for example "40/250"
            // for a 40-character description.
            binding.txtDescriptionLimit.text="${businessData?.description?.length}/250"
            // The button's text doubles as the year value: validation compares it with the
            // placeholder text and submit parses it with toInt.
            binding.btnYear.text="${businessData?.dateOfIncorporation}"
            logoUrl= businessData?.logo ?: ""
            // Glide is asked to load only a non-empty URL, falling back to the circle business
            // drawable while loading or on error.
            if(logoUrl.isNotEmpty()) {
                Glide.with(this).load(logoUrl).placeholder(R.drawable.ic_circle_business).error(R.drawable.ic_circle_business).into(binding.imgLogo)
            }
            supportActionBar!!.title = getString(R.string.text_update_business_details)
            binding.btnOnboardBusiness.text =getString(R.string.text_update_business)
        }
        else
            supportActionBar!!.title = getString(R.string.text_onboard_business)

        // Keeps the scroll view from taking over touches meant for the description field
        binding.txtProfileDescription.setOnTouchListener { view, motionEvent -> onTouchDisallowIntercept(this, view, motionEvent) }
        // Two clickable spans go on the same text view, one for the English phrase and one for the
        // escaped phrase below; both open TermsConditionsActivity.
        CommonUtils.makeTextClickable(
            binding.txtBusinessTermsPolicy,
            "Terms And Conditions",
            View.OnClickListener { openTermsConditions(it) }
        )
        CommonUtils.makeTextClickable(
            binding.txtBusinessTermsPolicy,
            "\u0928\u093f\u092f\u092e \u0914\u0930 \u0936\u0930\u094d\u0924\u0947\u0902",
            View.OnClickListener { openTermsPolicy(it) }
        )
        // Result launchers must be registered before the activity reaches STARTED, which is why
        // this and the two permission launchers are created in onCreate.
        activityListener = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onAddressResult(result)
        }
        displayProgressBar(false)
        // Updates the counter on every change, so typing a twelfth character shows "12/250".
        val myTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.txtDescriptionLimit.text = "${s?.length ?: 0}/250"
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        binding.txtProfileDescription.addTextChangedListener(myTextWatcher)
        binding.btnAddGstIn.setOnClickListener { openKycVerification(it) }
        binding.btnYear.setOnClickListener { openDatePicker(it) }
        binding.imageButtonPickImage.setOnClickListener { onPickImageClick(it) }
        // The checkbox states are read only in validateOnBoardBusiness, not in these listeners.
        binding.cbxQuality.setOnCheckedChangeListener { _, _ -> }
        binding.cbxListing.setOnCheckedChangeListener { _, _ -> }
        binding.cbxTrading.setOnCheckedChangeListener { _, _ -> }
        binding.btnOnboardBusiness.setOnClickListener { onSubmitClick(it) }
        binding.txtSelectBillingAddress.setOnClickListener { onBillingAddressClick(it) }

        businessOnboardViewModel.getDefaultAddress()
        subscribeObservers()
        // The launcher fields are declared after onCreate as lateinit, so the request methods that
        // use them may only run after onCreate.
        cameraPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { userPermission: Map<String, @JvmSuppressWildcards Boolean> ->
            onCameraPermissionResult(
                userPermission
            )
        }
        galleryPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { userPermission: Map<String, @JvmSuppressWildcards Boolean> ->
            onStoragePermissionResult(
                userPermission
            )
        }
    }

    private lateinit var galleryPermissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var cameraPermissionLauncher: ActivityResultLauncher<Array<String>>


    /**
     * Any result code other than the two handled here, such as a cancel, leaves the form
     * unchanged.
     */
    private fun onAddressResult(result: ActivityResult) {
        if (result.resultCode == 80) {
            // Handle the billing address here
            val data = result.data
            if (data != null) {
                // The !! requires the address screen to put an "address" extra whenever it returns
                // this code.
                address = data.getParcelableExtra<Address>("address")!!
                setDefaultAddress(address)
            }
        } else if (result.resultCode == 90) {
            // Handle the GSTIN details here
            val data = result.data
            if (data != null) {
                val gstIn: DataModel? = data.getParcelableExtra("gstIn")
                // The business name wins when present; with businessName "" and legalName "ABC
                // Pvt" the field shows "ABC Pvt", and then it is locked against editing.
                binding.txtCompanyName.setText(if (gstIn?.businessName != null && gstIn.businessName!!.isNotEmpty()) gstIn.businessName else gstIn?.legalName)
                binding.txtCompanyName.inputType=InputType.TYPE_NULL
                binding.txtCompanyName.error = null
                // The templates turn a null gstin or legal name into the text "null" in both the
                // stored fields and the card.
                this.gstIn= "${gstIn?.gstin}"
                legalName= "${gstIn?.legalName}"
                binding.btnAddGstIn.text=getString(R.string.update_gstin_details)
                binding.cardGstDetail.visibility=View.VISIBLE
                binding.textGst.text = "${gstIn?.gstin}"
                binding.textLegalName.text ="${gstIn?.legalName}"
                binding.imgBtnGstClose.setOnClickListener {
                    deleteSpecificationDialog()
                }
            }
        }
    }

    private fun openDatePicker(view: View){
        val datePickerFragment = MonthYearPickerDialogFragment()
        // onDateSet receives the picked date and keeps only the year.
        datePickerFragment.dateSetListener = this // Set the OnDateSetListener
        datePickerFragment.show(supportFragmentManager, "DatePicker")
    }

    private fun openKycVerification(view: View){
        val kycIntent = Intent(this, KYCVerification::class.java).putExtra("TYPE","PAN")
        // Launched through the shared launcher so the GSTIN result arrives in onAddressResult.
        activityListener.launch(kycIntent)
    }

    private fun openTermsPolicy(view: View){
        val termsIntent = Intent(this, TermsConditionsActivity::class.java)
        startActivity(termsIntent)
    }

    private fun openTermsConditions(view: View){
        val termsIntent = Intent(this, TermsConditionsActivity::class.java)
        startActivity(termsIntent)
    }
    private fun onPickImageClick(view: View){
        // The view model decides what happens next instead of a picker being opened here.
        businessOnboardViewModel.navigateToImagePicker()
    }

    private fun onBillingAddressClick(view: View){
        businessOnboardViewModel.getBillingAddress()
    }

    /**
     * Validation runs first; after that, a picked image means upload then save, and no image means
     * saving at once.
     */
    private fun onSubmitClick(view: View){
        if(validateOnBoardBusiness()){
            if(imageBitmap!=null){
                // The save continues in the ResultSuccess branch of the upload observer, which
                // uses the returned URL as the logo.
                businessOnboardViewModel.uploadFilePrivate(profilePicMultiPart)
            }else{
                if(state=="Edit"){
                    // Sends the existing logoUrl, the picked address if any or else the original
                    // one, and the year parsed from the button, for example "2015" to 2015.
                    businessOnboardViewModel.updateBusiness(updateBusinessId,logoUrl,businessTypeList,gstIn,legalName, binding.txtCompanyName.text.toString(),binding.txtProfileDescription.text.toString(),binding.btnYear.text.toString().toInt(), if (address != null) UpdateAddress(address!!.label,address!!.line1,address!!.area,address!!.district,address!!.city,address!!.state,address!!.pincode,address!!.landmark) else updateAddress)
                }else {
                    // Because of runBlocking, this click handler does not return until
                    // createBusiness completes.
                    runBlocking {
                        businessOnboardViewModel.createBusiness(
                            logo = "",
                            legalName = legalName,
                            businessTypeList = businessTypeList,
                            gstIn = gstIn,
                            companyName = binding.txtCompanyName.text.toString(),
                            address = (if (address != null) UpdateAddress(address!!.label,address!!.line1,address!!.area,address!!.district,address!!.city,address!!.state,address!!.pincode,address!!.landmark) else updateAddress).toBusinessAddress(),
                            description = binding.txtProfileDescription.text.toString(),
                            dateOfIncorporation = binding.btnYear.text.toString().toInt()
                        )
                    }
                }
            }
        }
    }
    /**
     * Every check runs without returning early, so each empty field gets its error, while focus
     * goes to the first failing field only because each requestFocus is guarded by allValidations
     * before it is cleared; with a name present but description and address empty, the description
     * takes focus and the address only shows its error.
     */
    private fun validateOnBoardBusiness(): Boolean {
        Logger.d(binding.btnYear.text.toString())
        var allValidations = true
        businessTypeList.clear()
        if (binding.cbxListing.isChecked) businessTypeList.add(getString(R.string.listing))
        if (binding.cbxTrading.isChecked) businessTypeList.add(getString(R.string.trading))
        if (binding.cbxQuality.isChecked) businessTypeList.add(getString(R.string.qc))
        if (binding.txtCompanyName.text.isNullOrEmpty()) {
            binding.inputLayoutName.error = getString(R.string.this_field_is_required)
            allValidations = false
            binding.txtCompanyName.requestFocus()
        }

        if (binding.txtProfileDescription.text.isNullOrEmpty()) {
            binding.inputLayoutDescription.error = getString(R.string.this_field_is_required)
            if (allValidations)
                binding.txtProfileDescription.requestFocus()
            allValidations = false
        }
        // A button still showing the placeholder text means no year was picked.
        if (binding.btnYear.text.contentEquals(getString(R.string.text_established_year))) {
            Toast.makeText(this, getString(R.string.please_select_established_year), Toast.LENGTH_SHORT).show()
            if (allValidations)
                binding.btnYear.requestFocus()
            allValidations = false
        }
        if (binding.txtBusinessAddress.text.isNullOrEmpty()) {
            binding.inputLayoutAddress.error = getString(R.string.this_field_is_required)
            if (allValidations) binding.txtBusinessAddress.requestFocus()
            allValidations = false
        }
        // The terms toast appears only when every other check has passed, so it never stacks on
        // top of field errors.
        if (!binding.cbxTermsPolicy.isChecked) {
            // The checkbox is not checked
            if (allValidations) {
                Toast.makeText(
                    this, getString(R.string.please_select_terms_and_privacy_policy), Toast.LENGTH_SHORT
                ).show()
                binding.cbxTermsPolicy.requestFocus()
            }
            allValidations = false
        }
        return allValidations
    }
    //CAMERA RESULT
    private var cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onCameraResult(result)
    }
    private fun onCameraResult(result: ActivityResult) {
        if(result.resultCode == Activity.RESULT_OK){
            // Reads the "ImageUri" extra from the camera screen; the cast to Uri throws if that
            // extra is missing.
            val uri = result.data?.extras?.get("ImageUri")
            with(Logger) { i(uri) }
            addSelectedImage(uri=uri as Uri)
        }
    }
    internal fun checkCameraPermissions() =
        ContextCompat.checkSelfPermission(
            this, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * API 33 and above check READ_MEDIA_IMAGES, lower levels check WRITE_EXTERNAL_STORAGE; any
     * other outcome returns false.
     */
    internal fun checkGalleryPermissions(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                return true
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true
            }
        }
        return false
    }

    /**
     * Reuses the cancel-subscription layout and fills its texts for GSTIN removal.
     */
    private fun deleteSpecificationDialog() {
        val builder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
        builder.setView(LayoutInflater.from(this).inflate(R.layout.dialog_cancel_subscription, null))
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)

        if (!dialog.isShowing) {
            dialog.show()
        }

        // The dialog's views are looked up after show(), since an AlertDialog built with setView
        // has no inflated content before that; the title and description lookups throw if the
        // layout lacks those ids.
        val author = dialog.findViewById<MaterialTextView>(R.id.dialogTitle)!!
        author.text = getString(R.string.remove_gstn_confirmation)
        val descriptionLabel = dialog.findViewById<MaterialTextView>(R.id.dialogDescription)!!
        descriptionLabel.text = getString(R.string.remove_gstn_message)
        val icon = dialog.findViewById<CircleImageView>(R.id.dialogIcon)
        icon?.setImageResource(R.drawable.icon_delete_big)
        val cancelButton = dialog.findViewById<MaterialButton>(R.id.dialogButtonCancel)
        val okButton = dialog.findViewById<MaterialButton>(R.id.dialogButtonOk)
        okButton?.text = getString(R.string.text_yes)
        cancelButton?.text = getString(R.string.text_No)
        okButton?.setOnClickListener {
            // Yes clears the GST through the view model and makes the name field editable again
            // with sentence capitalisation.
            businessOnboardViewModel.clearGST()
            binding.txtCompanyName.inputType=InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            dialog.dismiss()}
        cancelButton?.setOnClickListener { dialog.dismiss() }
    }

    private fun displayProgressBar(isDisplayed: Boolean) {
        val setTo = if (isDisplayed) View.VISIBLE else View.GONE
        binding.progressBar.visibility=(setTo)
    }

    private var galleryResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onGalleryResult(result)
    }
    /**
     * Only RESULT_OK is handled; a null data URI is ignored, and a GIF shows a toast instead of
     * being used.
     */
    private fun onGalleryResult(result: ActivityResult) {
        if(result.resultCode == Activity.RESULT_OK){
            val uri = result.data?.data
            if (uri?.let { getMimeType(it) }=="gif"){
                Toast.makeText(
                    this,
                    getString(R.string.theSelectedImageIs),
                    Toast.LENGTH_SHORT
                ).show()
            }else {
                uri?.let { addSelectedImage(it) }
            }
        }
    }

    /**
     * Returns an extension, not a MIME type: a content URI of type "image/png" gives "png", and a
     * file path ending in "photo.gif" gives "gif", which is what onGalleryResult compares against.
     */
    private fun getMimeType(uri: Uri): String? {

        return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver?.getType(uri))
        } else {
            MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path)).toString())
        }
    }
    private fun imageUriToBitmap(uri: Uri): Bitmap? {
        // Below API 28 it uses MediaStore's getBitmap; from API 28 it uses ImageDecoder, which
        // became available at that level.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            MediaStore.Images.Media.getBitmap(contentResolver, uri)
        } else {
            val source = ImageDecoder.createSource(contentResolver, uri)
            ImageDecoder.decodeBitmap(source)
        }
    }
    /**
     * Starts CameraActivity through cameraLauncher, so the photo comes back in onCameraResult; if
     * no activity is found, the exception is caught and nothing happens.
     */
    internal fun launchCamera() {
        val callCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            val intent = Intent(applicationContext, CameraActivity::class.java)
            cameraLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
    internal fun openBillingAddress() {
        val intent = Intent(this, AddressActivity::class.java)
        // The "Type" extra asks the address screen for a billing address; its result is handled by
        // the code 80 branch of onAddressResult.
        intent.putExtra("Type", "BillingAddress")
        activityListener.launch(intent)
    }
    internal fun openGallery() {
        val intent = Intent(
            Intent.ACTION_PICK
        ).apply { type = "image/*" }
        galleryResult.launch(intent)
    }
    private fun openSettings() {
        // Opens this app's details page in system settings so a denied permission can be granted
        // there.
        startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            ).setData(Uri.fromParts("package", packageName, null))
        )
    }
    /**
     * Requests CAMERA only when it is missing; if it is already granted nothing is launched, and
     * onCameraPermissionResult does not run.
     */
    internal fun requestCameraPermission() {
        val permissionsToRequest = mutableListOf<String>()
        isCameraPermissionGranted = ContextCompat.checkSelfPermission(
            this, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        if (!isCameraPermissionGranted) {
            permissionsToRequest.add(Manifest.permission.CAMERA)
        }
        if (permissionsToRequest.isNotEmpty()) {
            cameraPermissionLauncher.launch(permissionsToRequest.toTypedArray())
        }
    }
    //Request Gallery Permission
    internal fun requestGalleryPermission() {
        // Which permission is asked for depends on the API level, matching
        // checkGalleryPermissions; when it is already granted, no request is made and the gallery
        // does not open from here.
        val permissionsToRequest = mutableListOf<String>()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            isWriteExternalPermissionGranted = ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            if (!isWriteExternalPermissionGranted) {
                permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isReadMediaImagesPermissionGranted = ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
            if (!isReadMediaImagesPermissionGranted) {
                permissionsToRequest.add(Manifest.permission.READ_MEDIA_IMAGES)
            }
        }
        if (permissionsToRequest.isNotEmpty()) {
            galleryPermissionLauncher.launch(permissionsToRequest.toTypedArray())
        }
    }
    /**
     * A key missing from the result map keeps the previously stored flag; granted opens the
     * gallery, denied shows the settings dialog for storage or for media depending on the API
     * level.
     */
    private fun onStoragePermissionResult(permissions : Map<String, @JvmSuppressWildcards Boolean>){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            isWriteExternalPermissionGranted = permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE]
                    ?: isWriteExternalPermissionGranted
            if (isWriteExternalPermissionGranted) {
                openGallery()
            } else {
                showPermissionDialog(PersonalDetailsEditFragment.PermissionType.STORAGE)
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isReadMediaImagesPermissionGranted = permissions[Manifest.permission.READ_MEDIA_IMAGES]
                    ?: isReadMediaImagesPermissionGranted

            if (isReadMediaImagesPermissionGranted) {
                openGallery()
            } else {
                showPermissionDialog(PersonalDetailsEditFragment.PermissionType.MEDIA)
            }
        }
    }
    private fun onCameraPermissionResult(permissions : Map<String, @JvmSuppressWildcards Boolean>){
        // A denial only skips launching the camera; unlike storage, no settings dialog is shown.
        isCameraPermissionGranted = permissions[Manifest.permission.CAMERA] ?: isCameraPermissionGranted
        if (isCameraPermissionGranted) {
            launchCamera()
        }
    }
    /**
     * The flags live in the companion, so they are shared by every instance and keep their values
     * for the life of the process.
     */
    companion object {
        private var isCameraPermissionGranted = false
        private var isWriteExternalPermissionGranted = false
        private var isReadMediaImagesPermissionGranted = false

        /**
         * Both dismiss helpers ignore their view argument.
         */
        @JvmStatic
        fun dismissSpecificationDialog(dialog: AlertDialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun dismissPermissionDialog(dialog: AlertDialog, view: View) = dialog.dismiss()

        /** The description field keeps its own touches (the scroll view does not take them). */
        @JvmStatic
        fun onTouchDisallowIntercept(activity: BusinessOnboardActivity, view: View, motionEvent: MotionEvent): Boolean {
            // Returning false lets the text field handle the event itself; the disallow request
            // lasts only for the current gesture.
            activity.binding.scroll.requestDisallowInterceptTouchEvent(true)
            return false
        }
    }
    /**
     * The decoded bitmap is both the preview and the marker that a new logo exists; the multipart
     * part is built from the same URI.
     */
    private fun addSelectedImage(uri: Uri) {
        Logger.i("$uri")
        imageBitmap = imageUriToBitmap(uri)
        if (imageBitmap != null) {
            binding.imgLogo.setImageBitmap(imageBitmap)
        }
        profilePicMultiPart = uriToMultiPart(uri)
    }
    private fun uriToMultiPart(uri: Uri): MultipartBody.Part =
        if (isCameraSelected) { // uri is camera captured image/video otherwise its from gallery
            val file = File(
                uri.path
            )
            val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
            MultipartBody.Part.createFormData("file", file.name, requestBody)
        } else { // gallery images
            val attachment = contentResolver.openInputStream(uri)!!
            MultipartBody.Part.createFormData(
                "file", "testdoc",
                attachment.use { it.readBytes() }.toRequestBody("image/*".toMediaTypeOrNull())
            )
        }


    /**
     * The dialog cannot be cancelled by back or an outside touch; it closes only through Settings,
     * which also opens the app details page, or through the later button.
     */
    private fun showPermissionDialog(PermissionType:PersonalDetailsEditFragment.PermissionType) {
        val builder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
        builder.setView(LayoutInflater.from(this).inflate(R.layout.dialog_location_permission, null))
        builder.setCancelable(false)

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        val icon = dialog.findViewById<CircleImageView>(R.id.icon)
        icon?.visibility=(View.GONE)
        val title = dialog.findViewById<MaterialTextView>(R.id.text_title)
        title?.text = getString(R.string.permission_denied)
        val description = dialog.findViewById<MaterialTextView>(R.id.text_content)
        description?.text = getString(
            when (PermissionType) {
                PersonalDetailsEditFragment.PermissionType.CAMERA -> R.string.camera_permission_denied
                PersonalDetailsEditFragment.PermissionType.STORAGE -> R.string.storage_permission_denied
                else -> R.string.media_permission_denied

            }
        )
        val okButton = dialog.findViewById<MaterialButton>(R.id.btn_on)
        okButton?.text = getString(R.string.menu_settings)

        val noButton = dialog.findViewById<MaterialTextView>(R.id.text_later)

        okButton?.setOnClickListener { dialog.dismiss()
            openSettings()}
        noButton?.setOnClickListener { dialog.dismiss() }
    }
    /**
     * Every observer is tied to this activity's lifecycle, so updates stop while it is not active.
     */
    private fun subscribeObservers() {

        businessOnboardViewModel.imageBitmap.observe(this) {
            // The !! throws if the view model posts a null bitmap.
            binding.imgLogo.setImageBitmap(it!!)
        }
        businessOnboardViewModel.dataStateUploadFile.observe(this) {
            when(it){
                is ResultError -> {
                    CommonUtils.showShortToast(this,getString(R.string.text_something_went_wrong))
                }

                is LoadingState -> {
                    displayProgressBar(it.isLoading)
                }
                is ResultSuccess -> {
                    // Repeats the save from onSubmitClick, with the uploaded file's URL as the
                    // logo.
                    if(state=="Edit"){
                        businessOnboardViewModel.updateBusiness(updateBusinessId,(it.data as FileUploadPublicNetworkResponse).data.url,businessTypeList,gstIn,legalName, binding.txtCompanyName.text.toString(),binding.txtProfileDescription.text.toString(),binding.btnYear.text.toString().toInt(), if (address != null) UpdateAddress(address!!.label,address!!.line1,address!!.area,address!!.district,address!!.city,address!!.state,address!!.pincode,address!!.landmark) else updateAddress)
                    }else {
                        runBlocking {
                            businessOnboardViewModel.createBusiness(
                                logo = (it.data as FileUploadPublicNetworkResponse).data.url,
                                legalName = legalName,
                                businessTypeList = businessTypeList,
                                gstIn = gstIn,
                                companyName = binding.txtCompanyName.text.toString(),
                                address = (if (address != null) UpdateAddress(address!!.label,address!!.line1,address!!.area,address!!.district,address!!.city,address!!.state,address!!.pincode,address!!.landmark) else updateAddress).toBusinessAddress(),
                                description = binding.txtProfileDescription.text.toString(),
                                dateOfIncorporation = binding.btnYear.text.toString().toInt()
                            )
                        }
                    }
                }
                else -> {}
            }
        }
        // Create results: an error shows its message or a fallback text, and success passes the
        // returned data to navigateBack with the onboard success text.
        businessOnboardViewModel.dataState.observe(this) {
            when(it){
                is DataState.Error -> {
                    CommonUtils.showShortToast(this,it.exception.message ?: "Something went wrong")
                }
                is DataState.Loading -> {
                    displayProgressBar(it.loading)
                }
                is DataState.Success -> {
                    businessOnboardViewModel.navigateBack(it.data!!,getString(R.string.content_business_onboard_success))
                }
            }
        }
        // Update results go to navigateToBusinessList with the update success text.
        businessOnboardViewModel.updateSataState.observe(this) {
            when(it){
                is DataState.Error -> {
                    CommonUtils.showShortToast(this,it.exception.message ?: "Something went wrong")
                }
                is DataState.Loading -> {
                    displayProgressBar(it.loading)
                }
                is DataState.Success -> {
                    businessOnboardViewModel.navigateToBusinessList(it.data!!, getString(R.string.content_business_update_success))
                }
            }
        }
        // Each task event is passed to a new BusinessOnboardTaskEventHandler built around this
        // activity and invoked as a function.
        CommonUtils.collectLatestFlow(this, businessOnboardViewModel.taskEvent) { event ->
            BusinessOnboardTaskEventHandler(this@BusinessOnboardActivity)(event)
        }
    }

    /**
     * The dialog can only be left through Done, which finishes the activity and then dismisses the
     * dialog.
     */
    internal fun successDialogue(message: String ) {
        val builder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
        builder.setView(LayoutInflater.from(this).inflate(R.layout.dialog_success, null))
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        CommonUtils.dimDialogBackground(dialog)
        val descriptionLabel =
            dialog.findViewById<MaterialTextView>(R.id.dialogDescription)
        descriptionLabel!!.text = message
        val doneButton = dialog.findViewById<MaterialButton>(R.id.dialogButton)
        doneButton!!.text = getString(R.string.text_done)
        doneButton.setOnClickListener { finish()
            dialog.dismiss()}
    }

    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Only the year is kept, so picking any date in 2015 shows "2015", the text that submit
        // later parses.
        binding.btnYear.setText("$year")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow closes the screen without saving.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * No network snackbar is shown on this screen.
     */
    override fun showNetworkSnackBar(show: Boolean) {
    }
}
