/*
 * Edits the signed-in user's personal details: it shows the user passed in through navigation,
 * lets the user pick contact and billing addresses in another activity, and replaces the profile
 * picture from the camera or the gallery after a permission request. A chosen image is decoded,
 * shown at once and wrapped in a multipart part kept on the fragment. The view model drives the
 * rest through LiveData and an event flow. The state observer handles the save result, and the
 * billingAddress observer turns an upload response into the profile update. Every activity-result
 * launcher must be registered before it is launched, so the permission launchers are assigned at
 * the end of onViewCreated and the picker launchers as property initializers.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsEdit

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.sybelix.common.R
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.model.user.user
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.DismissDialogClickListener
import com.sybelix.common.ui.activities.address.AddressActivity
import com.sybelix.common.ui.activities.camera.CameraActivity
import com.sybelix.common.ui.customviews.CircleImageView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.common.databinding.FragmentPersonalDetailsEditBinding
import app.result.ResultError
import app.result.ResultSuccess
import app.result.LoadingState
import logging.Logger
import app.upload.model.FileUploadPublicResponse
import java.io.File
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@AndroidEntryPoint
class PersonalDetailsEditFragment : HiltPersonalDetailsEditFragment(R.layout.fragment_personal_details_edit) {
    /**
     * The flags live on the companion, so each value is shared by every instance of this fragment.
     * In this file only isCameraAvailable is read, and it decides which permission the pick-image
     * button asks for.
     */
    companion object {
        @JvmField
        var isSaveInProgress = false

        @JvmField
        var isUploadInProgress = false

        @JvmField
        var isCameraAvailable = false

        @JvmField
        var isStoragePermissionGranted = false

        @JvmField
        var isReadMediaImagesGranted = false

        @JvmField
        var isCameraPermissionGranted = false

        @JvmField
        var isMediaPermissionGranted = false

        /**
         * Joins the address parts with commas and line breaks, and adds the landmark line only
         * when it is non-empty. For example, line1 "L1", area "Area", landmark null, city "City",
         * state "State" and pincode "100001" give "L1,\nArea,\nCity,State - 100001", with no break
         * or space between the city's comma and the state.
         */
        fun formatAddress(addressText: Address): String {
            val landmark = addressText.landmark
            val landmarkText = when {
                landmark.isNullOrEmpty() -> ""
                else -> "\n$landmark"
            }
            val address =
                "${addressText.line1}," +
                        "\n${addressText.area}," +
                        landmarkText +
                        "\n${addressText.city}," +
                        "${addressText.state} - ${addressText.pincode}"
            return address
        }
    }

    private val navArgs: PersonalDetailsEditFragmentArgs by navArgs()
    internal var uploadPart: MultipartBody.Part? = null
    internal val viewModel: PersonalDetailsEditViewModel by viewModels()

    internal lateinit var galleryPermissionLauncher: ActivityResultLauncher<Array<String>>
    internal lateinit var cameraPermissionLauncher: ActivityResultLauncher<Array<String>>
    internal var selectedBitmap: Bitmap? = null
    internal lateinit var userProfilePicUrl: String
    internal var isLocalFile = false

    internal lateinit var binding: FragmentPersonalDetailsEditBinding
    private lateinit var activityListener: ActivityResultLauncher<Intent>
    internal var contactAddress: Address? = null
    internal var billingAddress: Address? = null
    /**
     * Casts the host to AppCompatActivity, so it throws ClassCastException under any other
     * activity type.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.apply {
            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }
        binding = FragmentPersonalDetailsEditBinding.bind(view)
        // The form fields are filled only in the ShowUserDetails event branch below, not directly
        // from these arguments.
        val userDetails = navArgs.userDetails
        viewModel.showUserDetails(userDetails)

        // The address book answers 78 with the chosen contact address and 80 with the billing one.
        activityListener =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) { result -> FragmentResultCallback(this, 2).onActivityResult(result) }

        // INVISIBLE keeps the bar's layout space, so showing or hiding it during loading does not
        // shift the form.
        binding.progressBar.visibility = View.INVISIBLE

        // Each edit text is paired with its input layout. The billing address field gets no
        // watcher.
        CommonUtils.addEditTextErrorWatcher(
            binding.edtFirstName,
            binding.inputFirstName,
        )
        CommonUtils.addEditTextErrorWatcher(
            binding.edtLastName,
            binding.inputLastName,
        )
        CommonUtils.addEditTextErrorWatcher(
            binding.edtEmail,
            binding.inputEmail,
        )
        CommonUtils.addEditTextErrorWatcher(
            binding.edtContactAddress,
            binding.inputContactAddress,
        )

        // ClickHandler checks the names and e-mail first.
        // When an image is pending, only the upload starts here. The save then runs from the
        // billingAddress observer, using the URL the upload returns. Without a pending image, the
        // profile is saved at once with the current picture URL.
        binding.btnDeactivate.setOnClickListener(ClickHandler(this, 0))

        binding.txtSelectContactAddress.setOnClickListener {
            viewModel.getContactAddress()
        }
        binding.txtSelectBillingAddress.setOnClickListener {
            viewModel.getBillingAddress()
        }
        // When the camera is available, only CAMERA is requested. Otherwise Android 13 (TIRAMISU)
        // and later ask for READ_MEDIA_IMAGES and older releases ask for READ_EXTERNAL_STORAGE.
        // The answers arrive in the launchers assigned at the end of this method.
        binding.imageButtonPickImage.setOnClickListener {
            if (isCameraAvailable) {
                cameraPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    galleryPermissionLauncher.launch(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
                } else {
                    galleryPermissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
                }
            }
        }
        // uploadImage posts the freshly decoded bitmap to this LiveData, so the picture is set a
        // second time here, asynchronously. A null value leaves the image untouched, and the
        // byteCount check only gates a debug log.
        viewModel.mutableLoading.observe(
            viewLifecycleOwner,
            Observer { cameraBitmap ->
                cameraBitmap?.byteCount?.let { Logger.debug() }
                if (cameraBitmap != null) {
                    binding.imgProfilePic.setImageBitmap(cameraBitmap)
                }
            },
        )
        viewModel.state.observe(
            viewLifecycleOwner,
            Observer { state ->
                when (state) {
                    is ResultSuccess -> {
                        // The cast throws ClassCastException if a success ever carries anything
                        // other than a user.
                        val userDetails = state.data as user

                        viewModel.showUserDetails(userDetails)
                        viewModel.navigateToPersonalView()
                    }
                    is ResultError -> {
                        context?.let { context ->
                            CommonUtils.showShortToast(
                                context,
                                state.exception.message ?: "Something went wrong",
                            )
                        }
                    }
                    is LoadingState -> {
                        binding.progressBar.visibility =
                            if (state.isLoading) {
                                View.VISIBLE
                            } else {
                                View.INVISIBLE
                            }
                    }
                }
            },
        )
        // A success here carries the upload response, and its url becomes the new picture in
        // updateUser. The names and e-mail are read from the same input fields the ShowUserDetails
        // branch fills. Both addresses may still be null, because they are assigned only when both
        // arrived together or from the address result callback.
        viewModel.billingAddress.observe(
            viewLifecycleOwner,
            Observer { state ->
                when (state) {
                    is ResultSuccess -> {
                        val cd = state.data as FileUploadPublicResponse
                        val url = cd.url
                        Logger.info()
                        viewModel.updateUser(
                            binding.inputFirstName.text.toString(),
                            binding.inputLastName.text.toString(),
                            binding.inputEmail.text.toString(),
                            url,
                            contactAddress,
                            billingAddress,
                        )
                    }

                    is ResultError -> {
                        // The exception is not shown. Every failure gives the same generic toast,
                        // and nothing appears if the fragment is detached.
                        activity?.let {
                            CommonUtils.showShortToast(it, "Something went wrong")
                        }
                    }

                    is LoadingState -> {
                        binding.progressBar.visibility =
                            if (state.isLoading) {
                                View.VISIBLE
                            } else {
                                View.INVISIBLE
                            }
                    }
                }
            },
        )
        // Events arrive through the CommonUtils helper. Both address events open AddressActivity
        // with a different "Type" extra, and its result goes through activityListener.
        CommonUtils.collectLatestFlowInFragment(this, viewModel.eventFlow) { event ->
            when (event) {
                is PermissionRequestCamera -> {
                    val launchCamera = Intent(context, AddressActivity::class.java)
                    launchCamera.putExtra("Type", "ContactAddress")
                    activityListener.launch(launchCamera)
                }
                is PermissionRequestStorage -> {
                    val launchCamera = Intent(context, AddressActivity::class.java)
                    launchCamera.putExtra("Type", "BillingAddress")
                    activityListener.launch(launchCamera)
                }
                is PermissionRequestNone -> {
                    // The button listener is looked up after show(), because an AlertDialog
                    // installs its custom view when first shown. Before that, findViewById returns
                    // null and the safe call would skip the listener.
                    val dialogBuilder =
                        MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded)

                    dialogBuilder.setView(
                        LayoutInflater.from(context).inflate(R.layout.dialog_profile_updated, null),
                    )
                    val dialog = dialogBuilder.create()
                    dialog.show()
                    dialog.findViewById<MaterialButton>(R.id.dialogButton)?.setOnClickListener(
                        PersonalDetailsEditDialogClickListener(
                            dialog,
                            this@PersonalDetailsEditFragment,
                            0,
                        ),
                    )
                }
                is ShowUserDetails -> {
                    val data = event.data
                    binding.inputFirstName.setText(data.firstName ?: "")
                    binding.inputLastName.setText(data.lastName ?: "")
                    // The string template prints a null mobile as "null" after the prefix.
                    binding.inputMobile.setText("+91 ${data.mobile}")
                    binding.inputEmail.setText(data.email ?: "")
                    val ca = data.contactAddress
                    val ba = data.billingAddress
                    // Addresses are kept only when both are present
                    if (ca != null && ba != null) {
                        contactAddress = ca
                        billingAddress = ba
                    }
                    // Each text field shows whatever address arrived, even when the contactAddress
                    // and billingAddress fields were left unchanged because one address was
                    // missing.
                    binding.inputContactAddress.setText(ca?.let { formatAddress(it) })
                    binding.inputBillingAddress.setText(ba?.let { formatAddress(it) })
                    // The template makes this non-null. An empty image string skips Glide and
                    // leaves the current picture, while a bad URL shows the error drawable.
                    userProfilePicUrl = "${data.image}"
                    Logger.debug()
                    if (userProfilePicUrl.isNotEmpty()) {
                        Glide
                            .with(requireContext())
                            .load(userProfilePicUrl)
                            .placeholder(R.drawable.ic_profile_circle)
                            .error(R.drawable.ic_profile_circle)
                            .into(binding.imgProfilePic)
                    } else {
                        Logger.warn()
                    }
                }
            }
        }
        // Map.all is true for an empty map, so an empty permission result also takes the launch
        // branch.
        cameraPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
            ) { permissions ->
                if (permissions.all { it.value }) {
                    launchCamera()
                } else {
                    showPermissionDeniedDialog(PermissionType.CAMERA)
                }
            }

        galleryPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
            ) { permissions ->
                if (permissions.all { it.value }) {
                    launchGalleryPicker()
                } else {
                    showPermissionDeniedDialog(PermissionType.STORAGE)
                }
            }
    }

    /**
     * The caller must set isLocalFile first: the camera path sets it to true and the gallery path
     * to false. The URI is decoded twice, once into selectedBitmap and once into the bitmap shown
     * here. A null decode, for example after the fragment detaches, makes the !! throw
     * NullPointerException.
     */
    internal fun uploadImage(uri: Uri) {
        uri.toString()
        Logger.debug()
        selectedBitmap = loadBitmap(uri)
        val bitmap = loadBitmap(uri)
        binding.imgProfilePic.setImageBitmap(bitmap!!)
        viewModel.mutableLoading.postValue(bitmap)
        // Builds the multipart part that is sent when the profile is saved
        uploadPart =
            if (isLocalFile) {
                // A camera result is a plain path turned into a Uri, so uri.path gives back the
                // file path. The file is streamed under its own name in form field "file".
                val file = File(uri.path)
                val requestBody: RequestBody =
                    file.asRequestBody("image/*".toMediaTypeOrNull())
                MultipartBody.Part.createFormData("file", file.name, requestBody)
            } else {
                // A content URI is read fully into memory and sent as "testdoc" in the same "file"
                // field. If openInputStream returns null, the !! throws.
                val inputStream =
                    requireContext()
                        .contentResolver
                        .openInputStream(uri)
                val mediaType = "image/*".toMediaTypeOrNull()
                MultipartBody.Part.createFormData("file", "testdoc", inputStream!!.use { it.readBytes() }.toRequestBody(mediaType))
            }
    }

    /**
     * Below Android P, the deprecated MediaStore call decodes the image. From P onward,
     * ImageDecoder does, and it yields null when there is no context.
     */
    private fun loadBitmap(uri: Uri): Bitmap? =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            @Suppress("DEPRECATION")
            MediaStore.Images.Media.getBitmap(context?.contentResolver, uri)
        } else {
            val source = context?.contentResolver?.let { ImageDecoder.createSource(it, uri) }
            source?.let { ImageDecoder.decodeBitmap(it) }
        }

    /**
     * Registering in a property initializer happens during construction, before the fragment is
     * created, as the result API requires. Cancelled picks and a missing data URI are ignored.
     */
    private val pickImageLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uri = result.data?.data
                if (uri != null) {
                    isLocalFile = false
                    uploadImage(uri)
                }
            }
        }

    /**
     * CameraActivity returns the saved image's path in the "image_path" extra, and only that extra
     * is read. A missing path or a non-OK result leaves the current picture.
     */
    private val cameraLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val path = result.data?.getStringExtra("image_path")
                if (path != null) {
                    isLocalFile = true
                    uploadImage(path.toUri())
                }
            }
        }

    /**
     * If CameraActivity cannot be resolved, the exception is caught and no screen opens.
     */
    internal fun launchCamera() {
        try {
            val intent =
                Intent(context, CameraActivity::class.java)
                    .putExtra(
                        "title",
                        getString(R.string.profile_picture),
                    )
            cameraLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    internal fun launchGalleryPicker() {
        val intent = Intent(Intent.ACTION_PICK).setType("image/*")
        val mimetypes = arrayOf("image/png", "image/jpg", "image/jpeg")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
        pickImageLauncher.launch(intent)
    }

    /**
     * Reuses the location-permission layout, hiding its icon and replacing the title, body and
     * button text. The dialog cannot be cancelled, so it closes only through its two buttons.
     */
    internal fun showPermissionDeniedDialog(type: PermissionType) {
        val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.MaterialAlertDialog_Rounded)
        builder.setView(
            LayoutInflater.from(context).inflate(R.layout.dialog_location_permission, null, false),
        )
        val dialog: AlertDialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
        dialog.apply {
            findViewById<CircleImageView>(R.id.icon)?.visibility = View.GONE
            findViewById<MaterialTextView>(R.id.text_title)?.text = getString(R.string.permission_denied)
            findViewById<MaterialTextView>(R.id.text_content)?.text =
                when (type) {
                    PermissionType.CAMERA -> getString(R.string.camera_permission_denied)
                    PermissionType.STORAGE -> getString(R.string.storage_permission_denied)
                    else -> getString(R.string.media_permission_denied)
                }
            val btnOn = findViewById<MaterialButton>(R.id.btn_on)
            btnOn?.text = getString(R.string.menu_settings)
            val textLater = findViewById<MaterialTextView>(R.id.text_later)
            btnOn?.setOnClickListener(
                PersonalDetailsEditDialogClickListener(dialog, this@PersonalDetailsEditFragment, 1),
            )
            textLater?.setOnClickListener(
                DismissDialogClickListener(dialog, 11),
            )
        }
    }

    /**
     * The permission launchers here pass only CAMERA or STORAGE.
     */
    enum class PermissionType {
        CAMERA,
        STORAGE,
        MEDIA,
    }
}
