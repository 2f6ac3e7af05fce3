/*
 * Lists a trade's shipment details for the seller and lets the seller attach an image from the
 * camera or the gallery for upload. onResume asks the view model to load the trade. onViewCreated
 * builds the view binding by hand, connects six view model LiveData streams to observer helpers,
 * and registers the permission launchers. When the seller picks a source, ShipmentClickListener
 * sets fromCamera and either opens the source or requests permission. The results come back
 * through ShipmentResultCallback, which calls openCamera, openGallery or uploadImage, and
 * uploadImage sends the image to the view model as FetchUploadUrlPrivate.
 */
package com.sybelix.trading.ui.myTrades.seller.shipment

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sybelix.trading.R
import com.sybelix.common.business.domain.utils.SpacingItemDecoration
import com.sybelix.common.ui.activities.camera.CameraActivity
import com.sybelix.common.ui.activities.personalDetails.detailsEdit.PersonalDetailsEditFragment
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.trading.business.domain.model.myTrade.sell.SellerTradeDetailsDataDomain
import com.sybelix.trading.ui.main.ClickHandler
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.DismissDialogClickListener
import com.sybelix.trading.ui.myTorneToDetail.sentRequests.FunctionObserver
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import java.io.File
import com.sybelix.trading.databinding.FragmentShipmentListBinding
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MultipartBody

/**
 * tradeId is a constructor argument kept in arguments, so a fragment recreated by the system
 * without it is rebuilt with it.
 */
class ShipmentListFragment(id: String? = null):Hilt_ShipmentFragment(R.layout.fragment_shipment_list),ShipmentFragmentComponent{
    init { id?.let { arguments = Bundle().apply { putString("TradeId", it) } } }
    /**
     * Lazy and non-null asserted: the first read, in onResume, throws if the arguments lack
     * TradeId.
     */
    val tradeId: String by lazy { requireArguments().getString("TradeId")!! }

    val viewModel: ShipmentListViewModel by viewModels()
    /**
     * Kind 0 makes ShipmentResultCallback treat the result as a camera capture, and kind 1 on the
     * next launcher as a gallery pick.
     */
    private val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),ShipmentResultCallback(this,0))
    private val galleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),ShipmentResultCallback(this,1))
    /**
     * Both are assigned in onViewCreated, so a permission request before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var galleryPermissionLauncher: ActivityResultLauncher<Array<String>>
    lateinit var cameraPermissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var binding: FragmentShipmentListBinding
    /**
     * Written by ShipmentClickListener and read by uploadImage to choose between the file-path
     * branch and the content-stream branch.
     */
    var fromCamera = false
    var cameraPermissionRequested = false
    var retryCount = 0
    var adapter: ShipmentDetailsAdapter? = null
    var selectedSellerId: String? = null
    /**
     * lateinit: the dial branch of ShipmentClickListener reads it, and reading it before
     * assignment throws.
     */
    lateinit var sellerData : SellerTradeDetailsDataDomain.SellerTradeDetailsData

    /**
     * Asks only for the permission that fits the running API level: WRITE_EXTERNAL_STORAGE below
     * 33, READ_MEDIA_IMAGES from 33. It also refreshes the matching shared flag.
     */
    fun requestGalleryPermissions() {
        val permissionsToRequest = ArrayList<String>()

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            storagePermissionGranted = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            if (!storagePermissionGranted) permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mediaPermissionGranted = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
            if (!mediaPermissionGranted) permissionsToRequest.add(Manifest.permission.READ_MEDIA_IMAGES)
        }


        // When the list is empty nothing is launched, no result callback runs, and the gallery is
        // not opened from here.
        if (permissionsToRequest.isNotEmpty()) {
            galleryPermissionLauncher.launch(permissionsToRequest.toTypedArray())
        }
    }

    /**
     * Shows a dialog the user cannot cancel. The text depends on type: CAMERA and STORAGE each
     * have their own text, and any other type gets the media text. The button opens app settings
     * through ShipmentClickListener kind 5, and the "later" text only dismisses the dialog.
     */
    @SuppressLint("SetTextI18n")
    fun showPermissionDeniedDialog(type: PersonalDetailsEditFragment.PermissionType) {
        val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.MaterialAlertDialog_Rounded)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_location_permission, null)
        val dialog: AlertDialog = builder.setView(view).create()
        dialog.setCancelable(false)
        dialog.show()
        // The views are looked up after show(), because the dialog's content is only set up once
        // it is shown; each lookup is null-safe.
        dialog.findViewById<CircleImageView>(R.id.icon)?.visibility = View.GONE
        dialog.findViewById<MaterialTextView>(R.id.text_title)?.text = getString(
            R.string.permission_denied)
        dialog.findViewById<MaterialTextView>(R.id.text_content)?.text =
            when (type) {
                PersonalDetailsEditFragment.PermissionType.CAMERA -> getString(R.string.camera_permission_denied)
                PersonalDetailsEditFragment.PermissionType.STORAGE -> getString(R.string.storage_permission_denied)
                else -> getString(R.string.media_permission_denied)
            }
        val btnOn = dialog.findViewById<MaterialButton>(R.id.btn_on)
        btnOn?.text = getString(R.string.menu_settings)
        val textLater = dialog.findViewById<MaterialTextView>(R.id.text_later)
        btnOn?.setOnClickListener(ShipmentClickListener(dialog,this,5))

        textLater?.setOnClickListener(DismissDialogClickListener(dialog,20))
    }

    /**
     * Static flags shared by every instance that survive fragment recreation;
     * ShipmentResultCallback falls back to them when a permission is missing from a result map.
     */
    companion object{
        var cameraPermissionGranted = false
        var storagePermissionGranted = false
        var mediaPermissionGranted = false
        /**
         * Reads the fragment's binding, so calling it before onViewCreated has run throws.
         */
        fun setLoading(context: ShipmentListFragment,isLoading: Boolean){
            (context.binding.progressBar as ProgressBar).visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is put together from three child views, and a missing ID fails at once with
        // that ID's resource name in the message.
        val getSupport = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_get_support)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_get_support))
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progressBar))
        val rvShipmentList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_shipmentDetailsList)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rv_shipmentDetailsList))
        // The root view must be a FrameLayout, or this cast throws.
        binding = FragmentShipmentListBinding(view as FrameLayout,getSupport,progressBar,rvShipmentList)

        rvShipmentList.layoutManager = LinearLayoutManager(context)
        (binding.rvShipmentDetailsList as RecyclerView).addItemDecoration(SpacingItemDecoration(28))

        val shipmentList =ArrayList<SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment>()
        // The observers are bound to viewLifecycleOwner, so they stop receiving updates when the
        // view is destroyed and are added again when it is recreated.
        viewModel.uploadState.observe(viewLifecycleOwner,FunctionObserver(subscribeToObservers1(this),16))
        viewModel.eWayBillState.observe(viewLifecycleOwner,FunctionObserver(subscribeToObservers2(this),16))
        viewModel.invoiceState.observe(viewLifecycleOwner,FunctionObserver(subscribeToObservers3(this),16))
        viewModel.tradeDetails.observe(viewLifecycleOwner,FunctionObserver(subscribeToObservers4(this),16))
        viewModel.deleteEWayBillState.observe(viewLifecycleOwner,FunctionObserver(subscribeToObservers5(this),16))
        viewModel.deleteInvoiceState.observe(viewLifecycleOwner,FunctionObserver(subscribeToObservers6(this),16))

        cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),ShipmentResultCallback(this,2))
        // Kind 2 opens the camera on a grant; kind 3 opens the gallery or shows the denied dialog.
        galleryPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),ShipmentResultCallback(this,3))

        binding.btnGetSupport?.setOnClickListener(ClickHandler(this, 3))

    }
    /**
     * A camera result is treated as a file Uri: File(uri.path) keeps the file's name, and OkHttp
     * reads the file only when the request body is written. A gallery result is a content Uri, so
     * the whole stream is read into memory now and sent under the fixed name testdoc; if
     * openInputStream returns null, !! throws. Both branches use the content resolver's MIME type,
     * and a null type leaves the body with no media type.
     */
    fun uploadImage(uri: Uri){
        var requestFile = if(fromCamera) {
            val file = File(uri.path)
            MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(requireContext().contentResolver.getType(uri)?.toMediaTypeOrNull()))
        }
            else {
            val inputStream = requireContext().contentResolver.openInputStream(uri)
            MultipartBody.Part.createFormData("file", "testdoc", inputStream!!.use { it.readBytes() }.toRequestBody(requireContext().contentResolver.getType(uri)?.toMediaTypeOrNull()))
        }
        // The form field is named file in both branches.
        viewModel.setStateEvent(FetchUploadUrlPrivate(requestFile))
    }
    fun hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
    }
    /**
     * Starts CameraActivity through cameraLauncher; callback kind 0 expects the image Uri in an
     * ImageUri extra.
     */
    fun openCamera() {
        val cameraIntent = Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            val intent = Intent(context, CameraActivity::class.java)
            // Starting this explicit activity through the launcher is wrapped in try, so an
            // ActivityNotFoundException is caught and ignored.
            cameraLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            // No activity available to handle the intent
        }
    }
    /**
     * Callback kind 1 reads the chosen image's Uri from the result's data.
     */
    fun openGallery() {
        val galleryIntent = Intent(Intent.ACTION_PICK).setType("image/*")
        galleryLauncher.launch(galleryIntent)
    }
    /**
     * Callback kind 2 opens the camera if the permission is granted.
     */
    fun requestCameraPermission() {
        // Check if the camera permission is not granted
        cameraPermissionGranted = ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED

        // Request camera permission if it's not granted
        val permissionsToRequest = ArrayList<String>()

        // Check and add camera permission
        if (!cameraPermissionGranted) permissionsToRequest.add(android.Manifest.permission.CAMERA)

        // Request the necessary permissions
        if (permissionsToRequest.isNotEmpty()) {
            cameraPermissionLauncher.launch(permissionsToRequest.toTypedArray())
        }
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the camera, gallery, settings or dialer loads
        // the trade again.
        viewModel.loadTrade(tradeId)
    }


}
