/*
 * Collects a new user's first name, last name, optional email, optional referral code and optional
 * profile picture, then hands them to PersonalInfoViewModel and routes to the next screen once the
 * profile is saved. The referral field checks itself through ReferralCodeViewModel as soon as it
 * holds 11 characters, and the result is stored as error text and icon state on the input layout,
 * which validateScreen and the upload observer read back later. A chosen picture is turned into a
 * multipart part up front. On submit, the part is uploaded first and the profile update runs only
 * in the upload-success observer; without a picture the update runs straight away. Navigation,
 * logout and the force-update check all reach the screen through LiveData and flow observers
 * registered in subscribeObserver.
 */
package com.project.sybelix.ui.personalInfo

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Base64
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.sybelix.common.business.domain.model.user.user
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.CommonUtils.addEditTextErrorWatcher
import com.sybelix.common.business.domain.utils.CommonUtils.hideActivityKeyboard
import com.sybelix.common.ui.activities.camera.CameraActivity
import com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker.FavoritePickerActivity
import com.sybelix.common.ui.activities.personalDetails.detailsEdit.PersonalDetailsEditFragment.PermissionType
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.listing.ui.main.ListingMainActivity
import com.sybelix.qc.ui.main.QcMainActivity
import com.sybelix.trading.ui.main.TradingMainActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.project.sybelix.R
import com.project.sybelix.ui.launchpad.InAppUpdate
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.project.sybelix.ui.login.LoginActivity
import com.project.sybelix.ui.referralCode.ReferralCodeViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.ActivityPersonalInfoBinding
import java.io.ByteArrayOutputStream
import java.io.File
import logging.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.project.agrireach.business.domain.state.DataState
import app.upload.model.FileUploadPublicResponse
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.datasource.network.models.forceUpdate.GetForceUpdateResponse

/**
 * Hilt injects the two view models through the generated base class, so the activity must keep
 * extending it to get them from viewModels().
 */
@AndroidEntryPoint
class PersonalInfoActivity : Hilt_PersonalInfoActivity() {

    /**
     * Created only when the force-update check says no forced update is needed, and released in
     * onDestroy.
     */
    private var inAppUpdate: InAppUpdate? = null
    /**
     * Non-null once a picked image decodes, and this is what onSubmitClick checks to choose
     * between uploading first and updating the profile with an empty image URL.
     */
    private var imageBitmap: Bitmap? = null
    private val personalInfoViewModel by viewModels<PersonalInfoViewModel>()
    private val referralCodeViewModel by viewModels<ReferralCodeViewModel>()
    /**
     * Set on each submit to the trimmed referral text with a leading "#" added when it has none,
     * so "ABC12345678" is stored as "#ABC12345678".
     */
    private var referralCode = ""
    private var userProfilePicUrl: String? = null
    /**
     * Chooses how uriToMultiPart reads the image: by its file path when true, through the content
     * resolver when false.
     */
    private var isCameraSelected = false

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    private val galleryResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val imageUri = result.data?.data
                val type = imageUri?.let { getMimeType(it) }
                // getMimeType returns a file extension, not a full MIME type, so a content URI
                // reporting "image/gif" arrives here as "gif" and is turned away with a toast.
                if (type == "gif") {
                    Toast.makeText(this, getString(R.string.theSelectedImageIs), Toast.LENGTH_SHORT)
                        .show()
                } else if (imageUri != null) addSelectedImage(imageUri)
            }
        }

    /**
     * Expects the returned intent's extras to hold a Uri under the key "ImageUri". The cast fails
     * if the extra is absent or is some other type.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data

                val imageUri = data?.extras?.get("ImageUri")

                Logger.debug(imageUri)
                addSelectedImage(imageUri as Uri)
            }
        }

    /**
     * Filled only by addSelectedImage, so it may be read only after an image has been picked.
     * onSubmitClick reads it only when imageBitmap is non-null.
     */
    private lateinit var profilePicMultiPart: MultipartBody.Part
    private lateinit var binding: ActivityPersonalInfoBinding

    @SuppressLint("SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be inflated before anything else here, because every later step, the
        // observers included, goes through it.
        binding = ActivityPersonalInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // Uppercases the typed referral code and caps it at 11 characters, which is the length the
        // TextWatcher and onSubmitClick treat as a complete code.
        binding.referralInput.filters =
            arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(11))

        addEditTextErrorWatcher(binding.edFirstName, binding.nameInput)
        addEditTextErrorWatcher(binding.edLastName, binding.nameInputLast)
        addEditTextErrorWatcher(binding.edEmail, binding.emailInput)
        binding.btnchoosecommodity.setOnClickListener { onFavoritePickerClick(it) }

        // Set TextWatcher to listen for text changes
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Any edit throws away the last validation result by clearing the error and putting
            // back the neutral black icon, so a green tick from an earlier code never stays on
            // changed text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.referralInput.error = null
                binding.referralInput.isEnabled = true

                val color = ContextCompat.getColor(this@PersonalInfoActivity, R.color.black_800)
                val colorStates = ColorStateList.valueOf(color)
                binding.referralInputlayout.setEndIconTintList(colorStates)

                // Set a new Drawable as the end icon
                val icon =
                    ContextCompat.getDrawable(this@PersonalInfoActivity, R.drawable.icon_referral_code)
                binding.referralInputlayout.endIconDrawable = icon
            }

            override fun afterTextChanged(s: Editable?) {
                // A complete referral code is validated as soon as it reaches 11 characters
                val textLength = s.toString().trim().length
                // At exactly 11 trimmed characters the keyboard is hidden and a server check
                // starts, and its answer comes back through dataStateReferralCode. Shorter text
                // only clears the error.
                if (textLength == 11) {
                    hideActivityKeyboard(this@PersonalInfoActivity)
                    referralCodeViewModel.validateReferralCode(s.toString().trim())
                } else {
                    binding.referralInput.error = null
                    binding.referralInput.isEnabled = true
                }
            }
        }

        binding.referralInput.addTextChangedListener(textWatcher)

        binding.imageButtonPickImage.setOnClickListener { onPickImageClick(it) }
        binding.btnNext.setOnClickListener { onSubmitClick(it) }

        // Observers are attached before getForceUpdate runs so that its loading and result states
        // are not missed.
        subscribeObserver()
        // Both permission launchers are registered in onCreate, before the activity starts, as the
        // result API requires.
        cameraPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                this::onCameraPermissionResult
            )

        galleryPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                this::onStoragePermissionResult
            )

        // Starts the force-update check on every creation of the screen. The result goes to
        // forceUpdateDataSTate.
        personalInfoViewModel.getForceUpdate()
    }

    private lateinit var galleryPermissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Decodes the URI for the preview and builds the upload part from the same URI, so the preview
     * and the uploaded image come from one source.
     */
    private fun addSelectedImage(uri: Uri) {
        Logger.trace()

        imageBitmap = this.imageUriToBitmap(uri)

        imageBitmap?.let {
            binding.profileImage.setImageBitmap(it)
        }

        // convert to multiPart
        profilePicMultiPart = uri.uriToMultiPart()
    }

    private fun Uri.uriToMultiPart(): MultipartBody.Part {

        val part: MultipartBody.Part

        // The file branch reads the URI's path directly, so it only works when the URI points to a
        // real file path and not to a content provider.
        if (isCameraSelected) {
            val file = File(this.path)
            val requestFile =
                RequestBody.create("image/*".toMediaTypeOrNull(), file)

            // The form field name is the file's own name, for example "IMG_01.jpg", while the
            // resolver branch uses the fixed name "testdoc".
            part = MultipartBody.Part.createFormData(file.name, null, requestFile)
        } else {
            // Reads the whole image into memory. The !! throws if the resolver cannot open the
            // stream.
            val docFile = contentResolver.openInputStream(this)!!.use { it.readBytes() }
            val requestBody: RequestBody =
                docFile.toRequestBody("image/*".toMediaTypeOrNull())

            // The part is built with a null filename, so only the field name and the bytes are
            // sent.
            part = MultipartBody.Part.createFormData("testdoc", null, requestBody)
        }
        return part
    }


    /**
     * Checks every field, not stopping at the first failure, so each bad field shows its error at
     * once. Focus goes to the first invalid field in order: first name, then last name, then
     * email.
     */
    private fun validateScreen(): Boolean {
        var valid = true

        if (binding.nameInput.text.toString().trim().isNullOrEmpty()) {
            binding.edFirstName.error = "This field is required"
            binding.nameInput.requestFocus()
            valid = false
        }

        // An empty referral field is optional. A non-empty one fails if either the layout or the
        // input still carries an error. The blank string set after a successful check counts as no
        // error.
        if (binding.referralInput.text.toString().trim().length > 0) {


            if (!binding.edReferral.error.isNullOrBlank() || !binding.referralInput.error.isNullOrBlank()) {
                valid = false
            }
        }

        if (binding.nameInputLast.text.toString().trim().isNullOrEmpty()) {
            binding.edLastName.error = "This field is required"
            // Takes focus only when nothing earlier has failed. A referral error also counts as an
            // earlier failure, even though it moves no focus itself.
            if (valid) binding.nameInputLast.requestFocus()
            valid = false
        }
        //Check for a valid email address.
        if (binding.emailInput.text.toString().trim().length > 0) {
            if (!Patterns.EMAIL_ADDRESS.matcher(binding.emailInput.text.toString().trim())
                    .matches()
            ) {
                binding.edEmail.error = "Enter valid Email address !"
                if (valid) binding.emailInput.requestFocus()
                valid = false
            }
        }

        return valid
    }

    /**
     * Wires every asynchronous result to the UI. Four of these streams share a single progress
     * bar, so whichever loading state arrives last decides whether it shows.
     */
    private fun subscribeObserver() {
        // A saved user is passed back to the view model, and the navigation that follows arrives
        // later as a taskEvent.
        personalInfoViewModel.dataState.observe(this@PersonalInfoActivity) { dataState ->
            when (dataState) {
                is ResultSuccess -> {
                    val user = dataState.data as user
                    personalInfoViewModel.navigateToLaunchpad(user)
                }

                is ResultError -> {

                    // A generic text is shown if the error has no message.
                    CommonUtils.showShortToast(this@PersonalInfoActivity, dataState.exception.message ?: "Something went wrong")
                }

                is LoadingState -> {
                    displayProgressBar(dataState.isLoading)
                }
            }
        }
        referralCodeViewModel.dataStateReferralCode.observe(this){ dataState ->
            when (dataState) {
                is DataState.Success -> {
                    // The success payload is a Boolean that says whether the server accepted the
                    // code.
                    if (dataState.data){

                        var rightIcon = ContextCompat.getDrawable(this, R.drawable.ic_email_verified)

                        rightIcon?.setBounds(0, 0,60,60)

                        // Set the icon on the right side of the EditText
                        binding.referralInputlayout.endIconDrawable = rightIcon

                        // Get the ColorStateList for the desired color
                        val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green))

                        // Set the ColorStateList to the end icon
                        binding.referralInputlayout.setEndIconTintList(colorStateList)

                        // Set to an empty string rather than null. Callers only test
                        // isNullOrBlank, so "" still counts as valid there.
                        binding.edReferral.error = ""
                    }else{
                        // A rejected code leaves this error on the layout, which blocks
                        // validateScreen until the text is edited again.
                        binding.edReferral.error = getString(R.string.enter_valid_referral_code)
                        binding.referralInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }

                is DataState.Error -> {
                    // A failed check marks the input itself with an error, so validateScreen also
                    // rejects the form until the user edits the code.
                    CommonUtils.showShortToast(this, dataState.exception.message ?: "Something went wrong")
                    binding.referralInput.error = "Something went wrong"
                    binding.referralInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }

                is DataState.Loading -> {
                    displayProgressBar(dataState.loading)
                }
            }
        }

        // Collects the one-off navigation events. NavigateToLaunchpad opens the complete-profile
        // dialog, and each button in that dialog calls openActivity, which the view model answers
        // here with one of the module or launchpad events.
        CommonUtils.collectLatestFlow(this, personalInfoViewModel.taskEvent) { event ->
            when (event) {
                is PersonalInfoViewModel.TaskEvent.NavigateToLaunchpad -> {
                    completeProfileDialogue()
                }
                is PersonalInfoViewModel.TaskEvent.NavigateToListingModule -> {
                    openListingModule(event.status)
                }
                is PersonalInfoViewModel.TaskEvent.NavigateToQCModule -> {
                    openQCModule(event.status)
                }
                is PersonalInfoViewModel.TaskEvent.NavigateToTradingModule -> {
                    openTradingModule(event.status)
                }
                is PersonalInfoViewModel.TaskEvent.NavigateToLaunchpadActivity -> {
                    gotoLaunchpadPage(event.status)
                }
                PersonalInfoViewModel.TaskEvent.LogOut -> {
                    // Pending notifications are cleared before going back to login, and finish()
                    // removes this screen from the back stack.
                    NotificationManagerCompat.from(this).cancelAll()
                    val intent = Intent(this, LoginActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }
        }

        // Runs only when the submit path uploaded a picture first. The profile update then uses
        // the uploaded URL as the image.
        personalInfoViewModel.dataStateUploadFile.observe(this@PersonalInfoActivity) { dataState ->
            when (dataState) {
                is ResultSuccess -> {

                    val firstName = binding.nameInput.text.toString()
                    val email = binding.emailInput.text.toString()
                    val referralCode = binding.referralInput.text.toString().trim()
                    val lastName = binding.nameInputLast.text.toString()
                    // The payload is cast to FileUploadPublicResponse, so any other success type
                    // throws here.
                    val profileImage = (dataState.data as FileUploadPublicResponse).url
                    // The code goes through updateRefer only when it has 11 characters and carries
                    // no error. Otherwise the profile is saved without it, so a rejected code
                    // never blocks saving.
                    if (referralCode.isNotEmpty()){
                        // A null or blank error on the layout counts as no error, so the code is
                        // sent with the profile.
                        if (binding.edReferral.error.isNullOrBlank() && referralCode.length == 11){
                            personalInfoViewModel.updateRefer(referralCode, firstName, lastName, email, profileImage)
                        }else{
                            personalInfoViewModel.updateUser(firstName, lastName, email, profileImage)
                        }
                    }else{
                        personalInfoViewModel.updateUser(firstName, lastName, email, profileImage)
                    }
                }

                is ResultError -> {

                    CommonUtils.showShortToast(this@PersonalInfoActivity, "Something went wrong")
                }

                is LoadingState -> {
                    displayProgressBar(dataState.isLoading)
                }
            }
        }

        personalInfoViewModel.forceUpdateDataSTate.observe(this@PersonalInfoActivity) { dataState ->
            when (dataState) {
                is ResultSuccess ->{
                    val data = (dataState.data as GetForceUpdateResponse).data
                    // A required update shows a dialog that cannot be dismissed. Otherwise the
                    // optional in-app update flow starts.
                    if (data.isRequiredForceUpdate){
                        showForceUpdateDialog()
                    }else{
                        checkForUpdates()
                    }
                }

                is ResultError -> {
                    CommonUtils.showShortToast(this@PersonalInfoActivity, dataState.exception.message ?: "Something went wrong")
                }

                is LoadingState -> {
                    displayProgressBar(dataState.isLoading)
                }
            }
        }
    }

    /**
     * INVISIBLE is used instead of GONE, so the bar keeps its space and the layout does not shift
     * while it toggles.
     */
    private fun displayProgressBar(isDisplayed: Boolean) {
        val visibility = if (isDisplayed) View.VISIBLE else View.INVISIBLE
        binding.progressBar.visibility = visibility
    }

    /**
     * Compresses the bitmap to WEBP at quality 50 and Base64-encodes it. DEFAULT encoding breaks
     * the output into lines.
     */
    private fun convertBitmapToBase64(bitmap: Bitmap): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.WEBP, 50, byteArrayOutputStream)
        val bytes = byteArrayOutputStream.toByteArray()
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    /**
     * Picks the decoder by API level, since ImageDecoder exists only from API 28. On newer devices
     * a null URI gives a null bitmap, and the preview is left unchanged.
     */
    private fun imageUriToBitmap(imageUri: Uri?): Bitmap? {
        val bitmap: Bitmap?
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, imageUri)
        } else {
            val source = imageUri?.let { ImageDecoder.createSource(this.contentResolver, it) }
            bitmap = source?.let { ImageDecoder.decodeBitmap(it) }
        }
        return bitmap
    }

    /**
     * Returns an extension such as "jpg" or "gif", not a MIME string. It is null when the type
     * cannot be mapped.
     */
    private fun getMimeType(uri: Uri): String? {
        var extension: String?

        //Check uri format to avoid null
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            val mime = MimeTypeMap.getSingleton()
            extension =
                mime.getExtensionFromMimeType(this.contentResolver?.getType(uri))
        } else {
            //If scheme is a File
            //This will replace white spaces with %20 and also other special characters. This will avoid returning null values on file name with spaces and special characters.
            extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path)).toString())

        }

        return extension
    }


    /**
     * Camera button listener
     */
    private fun onCameraOptionClick(dialog: AlertDialog, view: View) {
        // The picker dialog is dismissed first, then the camera opens either at once or after the
        // permission request succeeds in onCameraPermissionResult.
        dialog.dismiss()
        if (checkCameraPermissions()) {
            launchCamera()
        } else {
            requestCameraPermission()
        }
    }

    private fun checkCameraPermissions(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The helper is made here and its onResume is called straight away, so the update check starts
     * when the force-update answer arrives, not in the activity's own onResume.
     */
    private fun checkForUpdates() {
        // check update
        inAppUpdate = InAppUpdate(this)
        inAppUpdate?.onResume()
    }

    /**
     * Opens the app's own CameraActivity through cameraLauncher, and the captured image's URI
     * comes back in its result. ActivityNotFoundException is caught, so a launch failure does
     * nothing visible.
     */
    private fun launchCamera() {

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val cameraIntent = Intent(applicationContext, CameraActivity::class.java)
        try {
            cameraLauncher.launch(cameraIntent)
        } catch (e: ActivityNotFoundException) {
        }


    }

    /**
     * The exit dialog is shown in place of the default back handling.
     */
    override fun onBackPressed() {
        // Back no longer closes the screen. Leaving happens only through the exit or logout
        // choices in the dialog.
        showExitDialog()
    }

    /**
     * Gallery button listener
     */
    private fun onGalleryOptionClick(dialog: AlertDialog, view: View) {
        // Same shape as the camera option: dismiss, then open the gallery or ask for the
        // permission for this API level.
        dialog.dismiss()
        if (checkGalleryPermissions()) {
            openGallery()
        } else {
            requestGalleryPermission()
        }
    }

    /**
     * READ_MEDIA_IMAGES from API 33 (TIRAMISU) up, WRITE_EXTERNAL_STORAGE below it.
     */
    private fun checkGalleryPermissions(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the update helper if one was made. It stays null when a forced update was
        // required or the check failed.
        inAppUpdate?.onDestroy()
    }

    private lateinit var cameraPermissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Passes COMPLETE_PROFILE=true only when the user chose to continue in the complete-profile
     * dialog, then closes this screen so back does not return to it.
     */
    private fun gotoLaunchpadPage(status: Boolean) {
        val intent = Intent(this, LaunchpadActivity::class.java)
        if (status) {
            intent.putExtra("COMPLETE_PROFILE", true)
        }
        startActivity(intent)
        finish()
        finish()
    }

    /**
     * Profile Avatar image.
     */
    private fun openGallery() {
        val galleryIntent = Intent(Intent.ACTION_PICK).setType("image/*")
        galleryResult.launch(galleryIntent)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow shows the same exit dialog as the back button instead of
        // navigating up.
        if (item.itemId == android.R.id.home) {
            showExitDialog()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Each module opener follows the same pattern: start the module's main screen with an optional
     * COMPLETE_PROFILE flag, then finish this one.
     */
    private fun openListingModule(status: Boolean) {
        val intent = Intent(this, ListingMainActivity::class.java)
        if (status) {
            intent.putExtra("COMPLETE_PROFILE", true)
        }
        startActivity(intent)
        finish()
    }

    private fun openQCModule(status: Boolean) {
        val intent = Intent(this, QcMainActivity::class.java)
        if (status) {
            intent.putExtra("COMPLETE_PROFILE", true)
        }
        startActivity(intent)
        finish()
    }

    private fun openTradingModule(status: Boolean) {
        val intent = Intent(this, TradingMainActivity::class.java)
        if (status) {
            intent.putExtra("COMPLETE_PROFILE", true)
        }
        startActivity(intent)
        finish()
    }


    /**
     * Checks the permission again before asking, so when it is already granted nothing is
     * requested and no result callback fires.
     */
    private fun requestCameraPermission() {
        var permRequest : MutableList<String> = ArrayList()
        isCameraPermissionGranted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        if (!isCameraPermissionGranted)
            permRequest.add(Manifest.permission.CAMERA)

        if(permRequest.isNotEmpty())
            cameraPermissionLauncher.launch(permRequest.toTypedArray())
    }

    /**
     * A missing key in the result map keeps the earlier value. Denial does nothing here, unlike
     * the storage path, which shows a settings dialog.
     */
    private fun onCameraPermissionResult(permissions: Map<String, @JvmSuppressWildcards Boolean>) {
        isCameraPermissionGranted =
            permissions[Manifest.permission.CAMERA] ?: isCameraPermissionGranted
        if (isCameraPermissionGranted) {
            launchCamera()
        }
    }

    /**
     * READ_MEDIA_IMAGES is requested from API 33, WRITE_EXTERNAL_STORAGE below it.
     */
    private fun requestGalleryPermission() {
        // WRITE_EXTERNAL_STORAGE is checked on every API level, but it is only requested below 33.
        isWriteExternalPermissionGranted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        val permRequest: MutableList<String> = ArrayList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isReadMediaImagesPermissionGranted = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
            if (!isReadMediaImagesPermissionGranted)
                permRequest.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else if (!isWriteExternalPermissionGranted)
            permRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        if (permRequest.isNotEmpty())
            galleryPermissionLauncher.launch(permRequest.toTypedArray())
    }

    /**
     * Exactly one branch runs, picked by API level, and it reads the permission that
     * requestGalleryPermission asked for. A denial opens the dialog that leads to app settings.
     */
    private fun onStoragePermissionResult(permissions: Map<String, @JvmSuppressWildcards Boolean>) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
            isWriteExternalPermissionGranted =
                permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE]
                    ?: isWriteExternalPermissionGranted
            if (isWriteExternalPermissionGranted) {
                openGallery()
            } else {
                showPermissionDialog(PermissionType.STORAGE)
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            isReadMediaImagesPermissionGranted =
                permissions[Manifest.permission.READ_MEDIA_IMAGES]
                    ?: isReadMediaImagesPermissionGranted
            if (isReadMediaImagesPermissionGranted){
                openGallery()
            } else{
                showPermissionDialog(PermissionType.MEDIA)
            }
        }

    }

    /**
     * Reuses the logout dialog layout. The title is hidden and the two buttons are relabelled, so
     * btn_yes means exit and btn_cancel means log out.
     */
    private fun showExitDialog(){
        val builder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.dialog_logout, null)
        builder.setView(dialogView)

        val alertDialog = builder.create()
        alertDialog.show()
        CommonUtils.dimDialogBackground(alertDialog)

        val title = alertDialog.findViewById<MaterialTextView>(R.id.text_title)
        // The !! calls assume dialog_logout holds these ids. findViewById is only valid after
        // show(), which is why show() comes first.
        title!!.visibility = View.GONE

        val subtitle = alertDialog.findViewById<MaterialTextView>(R.id.text_content)
        subtitle!!.text = getString(R.string.logout_confirmation_message)

        val exit = alertDialog.findViewById<MaterialButton>(R.id.btn_yes)
        // Despite its id, this button logs the user out through the view model, which then emits
        // the LogOut event.
        val logout = alertDialog.findViewById<MaterialButton>(R.id.btn_cancel)

        exit!!.text = getString(R.string.text_exit_app)
        logout!!.text = getString(R.string.text_log_out)

        exit.setOnClickListener { onExitConfirmClick(alertDialog, it) }

        logout.setOnClickListener { onLogoutConfirmClick(alertDialog, it) }
    }
    /**
     * Made non-cancelable and closed to outside touches, so the user must pick continue or skip,
     * and both lead on to navigation.
     */
    private fun completeProfileDialogue() {
        val builder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.dialog_complete_profile, null)
        builder.setView(dialogView)
        builder.setCancelable(false)

        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        CommonUtils.dimDialogBackground(alertDialog)

        val completeProfileButton = alertDialog.findViewById<MaterialButton>(R.id.btn_complete)
        val skipProfileButton = alertDialog.findViewById<MaterialTextView>(R.id.txt_maybe_later)

        completeProfileButton!!.setOnClickListener { onCompleteProfileContinueClick(alertDialog, it) }
        skipProfileButton!!.setOnClickListener { onCompleteProfileSkipClick(alertDialog, it) }
    }

    /**
     * A plain Dialog that cannot be cancelled and has no dismiss action, so the user can only go
     * to the store through the update button.
     */
    private fun showForceUpdateDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.force_update_layout)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.setCanceledOnTouchOutside(false)

        // The cast assumes updateBtn in force_update_layout is a MaterialButton.
        val btnUpdate = dialog.findViewById<View>(R.id.updateBtn) as MaterialButton
        btnUpdate.setOnClickListener { onForceUpdateClick(it) }

        dialog.show()
    }

    /**
     * Display dialog according to permission
     */
    private fun showPermissionDialog(permissionType: PermissionType) {
        // Opened after a storage or media denial. It cannot be cancelled, so only the settings
        // button or "later" closes it.
        val builder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.dialog_location_permission, null)
        builder.setView(dialogView)
        builder.setCancelable(false)

        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()

        val image = alertDialog.findViewById<CircleImageView>(R.id.icon)
        image?.visibility = View.GONE

        val title = alertDialog.findViewById<MaterialTextView>(R.id.text_title)
        title?.text = getString(R.string.permission_denied)

        val subtitle = alertDialog.findViewById<MaterialTextView>(R.id.text_content)
        subtitle?.let {
            it.text = getString(
                when (permissionType) {
                    PermissionType.CAMERA -> R.string.camera_permission_denied
                    PermissionType.STORAGE -> R.string.storage_permission_denied
                    else -> R.string.media_permission_denied
                }
            )
        }
        // The layout's btn_on is relabelled to Settings and sends the user to the app's system
        // settings page.
        val negativeButton = alertDialog.findViewById<MaterialButton>(R.id.btn_on)
        negativeButton?.text = getString(R.string.menu_settings)

        val later = alertDialog.findViewById<MaterialTextView>(R.id.text_later)

        negativeButton?.setOnClickListener { onPermissionSettingsClick(alertDialog, it) }

        later?.setOnClickListener {
            alertDialog.dismiss()

        }
    }

    private fun openSettings() {
        // Opens the system details page for this package, where the user can grant the denied
        // permission by hand.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", packageName, null))
        startActivity(intent)
    }

    private fun onFavoritePickerClick(view: View) {

        FavoritePickerActivity().setTitle("ADD FAv")
        // Opens the favourite-commodity picker on top of this screen, which stays in the back
        // stack.
        startActivity(Intent(this,FavoritePickerActivity::class.java))

    }

    /**
     * Tries the store app's market scheme first and falls back to the store's web page when no app
     * handles that scheme.
     */
    private fun onForceUpdateClick(view: View) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.project.sybelix")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.project.sybelix")
                )
            )
        }
    }

    /**
     * Builds the image-source chooser. The remove option is hidden, and the camera and gallery
     * buttons each close the chooser before going on.
     */
    private fun onPickImageClick(view: View) {
        // dialog with options dialog
        val imageBuilder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
        val inflate_ = LayoutInflater.from(this)
        val dialogView_ = inflate_.inflate(R.layout.dialog_image_picker, null)
        imageBuilder.setView(dialogView_)
        val imageAlertDialog = imageBuilder.create()
        imageAlertDialog.setCanceledOnTouchOutside(true)
        imageAlertDialog.show()

        val camera = imageAlertDialog.findViewById<MaterialButton>(R.id.btn_camera)
        val gallery = imageAlertDialog.findViewById<MaterialButton>(R.id.btn_gallery)
        val remove = imageAlertDialog.findViewById<ImageView>(R.id.ivRemove)
        // The !! assumes dialog_image_picker holds ivRemove.
        remove!!.visibility = View.GONE

        camera?.setOnClickListener { onCameraOptionClick(imageAlertDialog, it) }
        gallery?.setOnClickListener { onGalleryOptionClick(imageAlertDialog, it) }
    }

    private fun onPermissionSettingsClick(dialog: AlertDialog, view: View) {
        dialog.dismiss()
        openSettings()
    }

    /**
     * Submit flow: the referral text must be empty or exactly 11 characters, then validateScreen
     * must pass. After that the picture, if any, is uploaded first, or else the profile is saved
     * at once with an empty image URL.
     */
    private fun onSubmitClick(view: View) {

        val code = binding.referralInput.text.toString().trim()
        var ref = code
        // The "#" is added only to the stored field. The values sent to the view model are read
        // from the input again, without it.
        if (ref.isNotEmpty() && !ref.contains("#")){
            ref = "#"+binding.referralInput.text.toString().trim()
        }
        referralCode = ref
        // For example "ABC" (3 characters) fails here and shows the correct-code error, while ""
        // or "ABC12345678" goes on to validation.
        if (code.isEmpty() || code.length == 11) {
            if (validateScreen()) {
                // imageBitmap decides the path. The upload result later arrives in
                // dataStateUploadFile, which calls updateUser or updateRefer.
                if (imageBitmap  != null){
                    convertBitmapToBase64(imageBitmap!!)

                    personalInfoViewModel.uploadFilePrivate(profilePicMultiPart)

                }else {
                    val firstName = binding.nameInput.text.toString().trim()
                    val email = binding.emailInput.text.toString().trim()
                    val referralCode = binding.referralInput.text.toString().trim()
                    val lastName = binding.nameInputLast.text.toString().trim()
                    // Without a picture, any non-empty code is sent, since the 11-character check
                    // above has already passed. Unlike the upload path, the layout error is not
                    // checked here.
                    if (referralCode.isNotEmpty()) {
                        personalInfoViewModel.updateRefer(referralCode, firstName, lastName, email,"")
                    } else {
                        personalInfoViewModel.updateUser(firstName, lastName, email, "")
                    }
                }
            }
        } else {
            binding.edReferral.error = getString(R.string.please_enter_correct_referral_code)
        }
    }

    private fun onCompleteProfileContinueClick(
        dialog: AlertDialog,
        view: View
    ) {
        // Continue passes COMPLETE_PROFILE=true to the screen the user's role opens, the launchpad
        // for most. Skip opens it without it.
        personalInfoViewModel.openActivity(true)
        dialog.dismiss()
    }

    private fun onCompleteProfileSkipClick(
        dialog: AlertDialog,
        view: View
    ) {
        // Skip passes false, so the next screen opens without the COMPLETE_PROFILE extra.
        personalInfoViewModel.openActivity(false)
        dialog.dismiss()
    }

    private fun onLogoutConfirmClick(
        dialog: AlertDialog,
        view: View
    ) {
        // The view model handles logout, and the screen reacts only when the LogOut task event
        // arrives.
        personalInfoViewModel.logOutUser()
        dialog.dismiss()
    }

    private fun onExitConfirmClick(dialog: AlertDialog, view: View) {
        dialog.dismiss()
        // Exit only closes this activity and leaves the user signed in.
        finish()
    }

    companion object {
        /**
         * These flags live in the companion, so they are shared by every instance in the process
         * and carry over when the activity is recreated. Each request and result handler updates
         * them.
         */
        private var isCameraPermissionGranted = false
        private var isReadMediaImagesPermissionGranted = false
        private var isWriteExternalPermissionGranted = false

        @JvmStatic
        fun onPermissionDialogDismissClick(dialog: AlertDialog, view: View) = dialog.dismiss()
    }
}
