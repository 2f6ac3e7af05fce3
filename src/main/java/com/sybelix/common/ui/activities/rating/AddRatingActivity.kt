/*
 * Collects a star rating, a written review and an optional photo or video, then submits them
 * through AddRatingViewModel. onCreate builds the binding by hand and registers six
 * activity-result launchers and two click listeners. Those helpers call back into the public
 * methods here to ask for permissions, open the picker or camera, and show or explain results. A
 * picked item goes through addSelectedImage, which shows a preview and turns it into
 * listingImageMultiPart. The two observed states then chain the submit: an upload result starts
 * UploadReview, and its success closes the screen with RESULT_OK.
 */
package com.sybelix.common.ui.activities.rating

import android.Manifest
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.VideoView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.databinding.ActivityAddRatingBinding
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.sybelix.common.R
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.personalDetails.detailsEdit.PersonalDetailsEditFragment
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import okio.source

/**
 * Rating screen: stars, a written review and an optional photo or video. Submit uploads the
 * picked media first when there is one, otherwise it sends the rating.
 */
@AndroidEntryPoint
class AddRatingActivity : Hilt_AddRatingActivity() {

    lateinit var binding: ActivityAddRatingBinding
    val viewModel: AddRatingViewModel by viewModels()

    /** The picked media as an upload part; unset until something is picked. */
    lateinit var listingImageMultiPart: MultipartBody.Part
    /**
     * Set by addSelectedImage before the stream check, so it holds the last picked item even when
     * no upload part was built for it.
     */
    var selectedMediaUri: Uri? = null
    /**
     * True only when the resolver reports a MIME type starting with "video"; an unknown (null)
     * type counts as a picture.
     */
    var isVideo = false

    lateinit var captureImageLauncher: ActivityResultLauncher<Intent>
    lateinit var captureVideoLauncher: ActivityResultLauncher<Uri>
    private lateinit var selectMediaLauncher: ActivityResultLauncher<Intent>
    private lateinit var storagePermissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var imagePermissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var cameraPermissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Companion fields are shared by every instance of this activity and outlive any one of them,
     * so whatever is stored here survives the screen being recreated within the same process.
     */
    companion object {
        var cameraPermissionGranted = false
        var writeStoragePermissionGranted = false
        var readMediaImagesPermissionGranted = false
    }

    /**
     * The ActivityResultHandler casts below are unchecked, because one handler class serves
     * launchers whose results are ActivityResult, Boolean and a permission map.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, and the binding is built from findViewById in the order its
        // constructor takes the views; the root must be a CoordinatorLayout or the cast throws
        // ClassCastException.
        val view = LayoutInflater.from(this).inflate(R.layout.activity_add_rating, null, false)
        binding = ActivityAddRatingBinding(
            view as CoordinatorLayout,
            view.findViewById<MaterialButton>(R.id.btn_submit),
            view.findViewById<ImageView>(R.id.image_view),
            view.findViewById<RatingBar>(R.id.rating_bar),
            view.findViewById<VideoView>(R.id.video_view),
            view.findViewById<CircularProgressIndicator>(R.id.progress_indicator),
            view.findViewById<TextInputEditText>(R.id.edit_text),
            view.findViewById<Toolbar>(R.id.toolbar),
            view.findViewById<MaterialCardView>(R.id.card_view)
        )
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }
        // INVISIBLE rather than GONE, so the indicator keeps its space and showing it does not
        // shift the layout.
        binding.progressIndicator.visibility = View.INVISIBLE

        // Result types as ActivityResultHandler reads them: 0 camera, 1 video capture, 2 media
        // pick, 3 storage (images and videos), 4 storage (images only), 5 camera permission.
        captureImageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 0) as ActivityResultCallback<ActivityResult>
        )
        // Every launcher here is registered in onCreate, as registerForActivityResult must be
        // called before the activity is started. CaptureVideo takes the Uri to record into and
        // reports only whether recording succeeded.
        captureVideoLauncher = registerForActivityResult(
            ActivityResultContracts.CaptureVideo(),
            ActivityResultHandler(this, 1) as ActivityResultCallback<Boolean>
        )
        selectMediaLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 2) as ActivityResultCallback<ActivityResult>
        )
        storagePermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ActivityResultHandler(this, 3) as ActivityResultCallback<Map<String, Boolean>>
        )
        imagePermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ActivityResultHandler(this, 4) as ActivityResultCallback<Map<String, Boolean>>
        )
        cameraPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ActivityResultHandler(this, 5) as ActivityResultCallback<Map<String, Boolean>>
        )

        // The card and the submit button share AddRatingClickListener, told apart by 0 and 1.
        binding.cardView.setOnClickListener(AddRatingClickListener(this, 0))
        binding.button.setOnClickListener(AddRatingClickListener(this, 1))

        // An uploaded file is then sent with the rating, by its returned name.
        viewModel.createRatingState.observe(this) {
            // The star value is a Float turned to text, so 4 stars are sent as "4.0". Rating and
            // review are read when the upload result arrives, not when submit was tapped.
            when (it) {
                is LoadingState -> showProgress(it.isLoading)
                is ResultSuccess -> viewModel.setStateEvent(
                    UploadReview(
                        (it.data as app.upload.model.FileUploadPublicResponse).url,
                        binding.ratingBar.rating.toString(),
                        binding.editText.text.toString()
                    )
                )
                is ResultError -> CommonUtils.showShortToast(this, it.exception.message.toString())
            }
        }
        viewModel.updateRatingState.observe(this) {
            when (it) {
                is LoadingState -> showProgress(it.isLoading)
                is ResultSuccess -> {
                    // The result is set before finish so the caller sees RESULT_OK.
                    setResult(RESULT_OK)
                    finish()
                }
                is ResultError -> CommonUtils.showShortToast(this, it.exception.message.toString())
            }
        }
    }

    /**
     * Both observers drive this one indicator, so whichever request reported loading last decides
     * whether it shows.
     */
    private fun showProgress(show: Boolean) {
        binding.progressIndicator.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The grant map comes back to ActivityResultHandler with result type 5.
     */
    fun requestCameraPermission() {
        cameraPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    /**
     * From Android 13 (API 33) picture access is READ_MEDIA_IMAGES, before it
     * WRITE_EXTERNAL_STORAGE. Both branches ask for the same permission and differ only in which
     * handler type, 3 or 4, receives the answer.
     */
    fun requestStoragePermissions(imageOnly: Boolean) {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (imageOnly) imagePermissionLauncher.launch(permissions)
        else storagePermissionLauncher.launch(permissions)
    }

    fun launchMediaPicker(imageOnly: Boolean) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = if (imageOnly) "image/*" else "*/*"
            if (!imageOnly) putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        }
        selectMediaLauncher.launch(intent)
    }

    /** Shows the picked photo, or a frame of the picked video, and keeps it for upload. */
    fun addSelectedImage(uri: Uri) {
        selectedMediaUri = uri
        val type = contentResolver.getType(uri)
        isVideo = type?.startsWith("video") == true
        if (isVideo) {
            // extractVideoFrame may return null, which leaves the image view empty.
            binding.imageView.setImageBitmap(extractVideoFrame(uri))
        } else {
            binding.imageView.setImageURI(uri)
        }
        // Only checks that a stream can be opened, closing it at once. When the resolver gives
        // none, the method returns before building the part, so listingImageMultiPart keeps its
        // earlier value, or stays unset if nothing was picked before.
        contentResolver.openInputStream(uri)?.close() ?: return
        // The body reads the file only when OkHttp writes it and reopens the stream on each write,
        // so the file is never held in memory and a repeated write starts from the beginning.
        // contentLength is not overridden, so the length is reported as unknown (-1).
        val body = object : RequestBody() {
            override fun contentType() = (type ?: "*/*").toMediaTypeOrNull()
            override fun writeTo(sink: BufferedSink) {
                contentResolver.openInputStream(uri)?.use { sink.writeAll(it.source()) }
            }
        }
        // The form field is named "file" and carries the display name from getFileName.
        listingImageMultiPart =
            MultipartBody.Part.createFormData("file", getFileName(contentResolver, uri), body)
    }

    fun getFileName(resolver: ContentResolver, uri: Uri): String {
        if (uri.scheme == "content") {
            resolver.query(uri, null, null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0 && cursor.moveToFirst()) return cursor.getString(index)
            }
        }
        return uri.lastPathSegment.orEmpty()
    }

    /**
     * frameAtTime with no time argument lets the platform choose the frame. Any failure, such as
     * an unreadable source, yields null after the stack trace is printed, and the finally block
     * releases the retriever on both paths.
     */
    fun extractVideoFrame(uri: Uri): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(this, uri)
            retriever.frameAtTime
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            retriever.release()
        }
    }

    /**
     * The dialog is not cancelable, so it closes only through its two controls. Its views are
     * looked up after show(), once the content is installed, and the safe calls skip any view the
     * layout lacks.
     */
    fun showPermissionDialog(type: PersonalDetailsEditFragment.PermissionType) {
        val dialog: AlertDialog = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
            .setView(LayoutInflater.from(this).inflate(R.layout.dialog_location_permission, null, false))
            .create()
        dialog.setCancelable(false)
        dialog.show()
        dialog.findViewById<MaterialTextView>(R.id.text_title)?.text = getString(R.string.permission_denied)
        // Any PermissionType other than CAMERA and STORAGE gets the media text.
        dialog.findViewById<MaterialTextView>(R.id.text_content)?.text = when (type) {
            PersonalDetailsEditFragment.PermissionType.CAMERA -> getString(R.string.camera_permission_denied)
            PersonalDetailsEditFragment.PermissionType.STORAGE -> getString(R.string.storage_permission_denied)
            else -> getString(R.string.media_permission_denied)
        }
        val btnOn = dialog.findViewById<MaterialButton>(R.id.btn_on)
        btnOn?.text = getString(R.string.menu_settings)
        // Option 4 of the picker listener opens this app's settings page.
        btnOn?.setOnClickListener(PickerOptionClickListener(4, dialog, this))
        // "Later" only dismisses the dialog; nothing is requested again.
        dialog.findViewById<MaterialTextView>(R.id.text_later)?.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Up leaves without setting a result, so the caller receives the default RESULT_CANCELED.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
