/*
 * Runs the quality step of a sell offer. Launchers registered in onCreate return the picked files,
 * processImage uploads each one through the view model, and onUploaded stores the returned url as
 * a commodity picture, the evidence or the certificate, depending on the two slot flags. Quality
 * parameters arrive in two LiveData streams: the variant's pickable standard parameters fill
 * selectedQcParams, and the chosen ones fill qcParams and its list. The picker and the parameter
 * list report changes back through the listener methods this class overrides. When the view model
 * emits QualityTypeOptionB, the offer data moves on to the next step.
 */
package com.sybelix.trading.ui.selloffer.qualityType

import android.Manifest
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RadioGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.QualityParamAdapter
import adapters.QualityParamListener
import adapters.QualityParamSelectAdapter
import adapters.QualityPictureListener
import androidx.viewbinding.ViewBindings
import app.databinding.MultiLayoutBinding2
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result2.Success
import app.upload.model.CommodityImage
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import com.sybelix.common.business.domain.utils.CommonUtils
import app.upload.model.FileUploadPublicResponse
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.business.domain.model.selloffer.CreateSellOfferRequest
import com.sybelix.trading.business.domain.model.selloffer.ModifySellOfferRequest
import com.sybelix.trading.business.domain.model.selloffer.qualityparams.QCParamType
import com.sybelix.trading.business.domain.model.selloffer.qualityparams.QCParams
import com.sybelix.trading.business.domain.model.selloffer.qualityparams.QualityParams
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import ui.binding.ProfileFormBinding
import com.sybelix.trading.R

/**
 * Quality step of the sell-offer flow: commodity pictures (up to three), the evidence of goods,
 * and either a quality certificate or a list of quality parameters. Its listeners in this package
 * read and write the members below.
 */
@AndroidEntryPoint
class QualityTypeFragment : QualityTypeFragmentBase(R.layout.fragment_quality_type), QualityTypeMarker,
    QualityParamListener, QualityPictureListener {

    /**
     * The view model is scoped to this fragment through viewModels(), and getViewModel() is the
     * public way to reach it from outside the class.
     */
    private val qualityTypeViewModel: QualityTypeViewModel by viewModels()
    private val navArgs: QualityTypeFragmentArgs by navArgs()
    /**
     * Assigned in onViewCreated by bindViews, so reading it before then throws
     * UninitializedPropertyAccessException; it is replaced each time the view is recreated.
     */
    lateinit var binding: ProfileFormBinding

    /**
     * Both requests come from the navigation arguments in onViewCreated and are passed on to the
     * next step's navigation action.
     */
    lateinit var sellOfferData: CreateSellOfferRequest
    lateinit var modifySellOfferData: ModifySellOfferRequest
    /** The offer being modified, or null for a new one. */
    var tradeLead: SellOfferListData? = null

    /**
     * onUploaded sets evidencePath for an upload made while isSecondSlotSelected is set, and
     * certificatePath for an upload made with neither flag set.
     */
    var evidencePath: String = ""
    var certificatePath: String = ""
    var description: String? = null
    /**
     * imageUris, images and commodityImages describe the commodity pictures. onUploaded appends
     * each uploaded url to images and wraps the same url for the list adapter in commodityImages.
     * imageUris gets the source uri in processImage, before the upload starts.
     */
    val imageUris = ArrayList<Uri>()
    val images = ArrayList<String>()
    val commodityImages = ArrayList<CommodityImage>()
    /**
     * Computed on every read, so it always matches the current number of entries in
     * commodityImages.
     */
    val imageCount: Int get() = commodityImages.size
    /** Which slot the next picked image fills: the certificate, the evidence, or else a picture. */
    var isFirstSlotSelected = false
    /**
     * onUploaded reads both flags when the url arrives and tests isFirstSlotSelected first: first
     * flag set gives a picture, otherwise second flag set gives the evidence, and neither gives
     * the certificate. With both flags set, the file becomes a picture.
     */
    var isSecondSlotSelected = false

    /**
     * These are the parameters chosen for the offer. The list is replaced on every emission of
     * getSelectedQualityParams and shrunk by onQcParamClick.
     */
    var qcParams: List<QCParamType> = listOf()
    /**
     * These are the standard parameters still open for picking. The list is filled from a Success
     * state, offered by showQualityParamsDialog, and regains an entry when a chosen standard
     * parameter is deleted.
     */
    var selectedQcParams = ArrayList<QCParams>()
    /**
     * Check states for the picker. showQualityParamsDialog resizes it to one slot per name plus
     * Custom, and the adapter later replaces it through onSelectionChanged.
     */
    var selectedItem = BooleanArray(0)
    /**
     * Counter used by showAddQualityParamDialog, which refuses once it exceeds 3, so from the
     * start value of 1 the sheet opens while the count is 1, 2 or 3 and refuses at 4.
     * onQcParamClick lowers it when a custom parameter is deleted.
     */
    var customParamCount = 1
    /**
     * A plain field that is not saved in instance state, so a new fragment instance starts at
     * false and treats the gallery permission as not yet asked.
     */
    private var galleryPermissionAsked = false

    /**
     * All six launchers are assigned in onCreate; launching any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var galleryPermissionLauncher: ActivityResultLauncher<Array<String>>
    lateinit var pdfPermissionLauncher: ActivityResultLauncher<Array<String>>
    lateinit var cameraPermissionLauncher: ActivityResultLauncher<Array<String>>
    lateinit var cameraLauncher: ActivityResultLauncher<Intent>
    lateinit var pdfLauncher: ActivityResultLauncher<Intent>
    lateinit var galleryLauncher: ActivityResultLauncher<Intent>

    enum class PermissionType { CAMERA, STORAGE, MEDIA }

    companion object {
        /**
         * Companion fields are process-wide: one value is shared by every instance of this
         * fragment and survives the fragment being recreated, until the process ends.
         */
        var storagePermissionGranted = false
        var mediaPermissionGranted = false
        var cameraPermissionGranted = false

        /** Opens the custom parameter sheet unless an upload is still running. */
        @JvmStatic
        fun addQualityParamIfIdle(binding: ProfileFormBinding, fragment: QualityTypeFragment) {
            // The progress bar turns VISIBLE only through a LoadingState with isLoading true in
            // the upload observer, so its visibility doubles as the upload-in-progress flag.
            if (binding.progressBar.visibility != View.VISIBLE) {
                fragment.showAddQualityParamDialog()
            }
        }
    }

    fun getViewModel(): QualityTypeViewModel = qualityTypeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registering here meets the Activity Result API rule that callbacks are registered before
        // the fragment is started; launch() may then be called at any later point.
        super.onCreate(savedInstanceState)
        // Handler actions as ActivityResultHandler reads them: 0 gallery permission, 1 PDF
        // permission, 2 camera permission, 3 camera result, 4 PDF result, 5 gallery result.
        @Suppress("UNCHECKED_CAST")
        galleryPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ActivityResultHandler(this, 0) as ActivityResultCallback<Map<String, Boolean>>
        )
        @Suppress("UNCHECKED_CAST")
        pdfPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ActivityResultHandler(this, 1) as ActivityResultCallback<Map<String, Boolean>>
        )
        @Suppress("UNCHECKED_CAST")
        cameraPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ActivityResultHandler(this, 2) as ActivityResultCallback<Map<String, Boolean>>
        )
        // One handler class serves both contracts, and the unchecked casts change only the static
        // type. Each action number must therefore stay paired with the contract listed in the
        // comment above, or the handler receives a result of the wrong type at runtime.
        @Suppress("UNCHECKED_CAST")
        cameraLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 3) as ActivityResultCallback<ActivityResult>
        )
        @Suppress("UNCHECKED_CAST")
        pdfLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 4) as ActivityResultCallback<ActivityResult>
        )
        @Suppress("UNCHECKED_CAST")
        galleryLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 5) as ActivityResultCallback<ActivityResult>
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must exist first, because the listeners and observers below all read it.
        binding = bindViews(view)
        sellOfferData = navArgs.sellData
        // modSellType is required here: !! throws NullPointerException if the navigation arguments
        // lack it.
        modifySellOfferData = navArgs.modSellType!!
        tradeLead = navArgs.modSellData
        description = sellOfferData.description

        // Each clickable view gets the shared QualityTypeClickListener class with its own action
        // number, 0 to 5.
        binding.actionButton.setOnClickListener(QualityTypeClickListener(this, 0))
        binding.firstCard.setOnClickListener(QualityTypeClickListener(this, 1))
        binding.firstGroup.setOnClickListener(QualityTypeClickListener(this, 2))
        binding.imageOne.setOnClickListener(QualityTypeClickListener(this, 3))
        binding.secondGroup.setOnClickListener(QualityTypeClickListener(this, 4))
        binding.imageTwo.setOnClickListener(QualityTypeClickListener(this, 5))
        (binding.sectionTwoView as ListView).adapter =
            QualityTypeAdapter(requireActivity(), commodityImages, this)

        binding.cardFour.setOnClickListener { showQualityParamsDialog() }
        (binding.extraViewOne as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        // A Success state carries the variant's QualityParams, and its list is copied, so later
        // appends in onQcParamClick do not write into the state's own list; data of any other type
        // fails the cast with ClassCastException.
        getViewModel().getState().observe(viewLifecycleOwner) { state ->
            if (state is Success<*>) selectedQcParams = ArrayList((state.data as QualityParams).qcParams)
        }
        // Each emission replaces qcParams with a read-only copy and installs a new adapter, so the
        // list always shows the latest emission.
        getViewModel().getSelectedQualityParams().observe(viewLifecycleOwner) { params ->
            qcParams = params.toList()
            (binding.extraViewOne as RecyclerView).adapter = QualityParamAdapter(ArrayList(params), requireContext(), params, this)
        }
        // The progress bar goes INVISIBLE rather than GONE, so it keeps its space. A success
        // passes the url to onUploaded, and an error shows its message, which reads "null" when
        // the exception has none.
        getViewModel().uploadStateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LoadingState -> binding.progressBar.visibility =
                    if (state.isLoading) View.VISIBLE else View.INVISIBLE
                is ResultSuccess -> onUploaded((state.data as FileUploadPublicResponse).url)
                is ResultError -> CommonUtils.showShortToast(requireContext(), state.exception.message.toString())
                else -> {}
            }
        }
        // Collected in the view's lifecycle scope, so collection stops when the view is destroyed;
        // events other than QualityTypeOptionB are ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            getViewModel().eventFlow.collect { event ->
                if (event is QualityTypeOptionB) {
                    findNavController().navigate(
                        ActionNextBank(sellOfferData, navArgs.marketEMD, modifySellOfferData, tradeLead)
                    )
                }
            }
        }
        // The variant's parameters are requested last, once every observer and the event collector
        // are in place.
        getViewModel().setStateEvent(VariantId(sellOfferData.commodityVariantId))
    }

    /** Puts an uploaded file's url into the slot that was picked for it. */
    private fun onUploaded(url: String) {
        when {
            isFirstSlotSelected -> {
                images.add(url)
                // shown is the count before the append, so only the first picture makes the list
                // visible: with 0 pictures the list appears, with 2 it is only refreshed through
                // notifyDataSetChanged.
                val shown = commodityImages.size
                commodityImages.add(CommodityImage(null, null, null, url))
                ((binding.sectionTwoView as ListView).adapter as QualityTypeAdapter).notifyDataSetChanged()
                if (shown == 0) binding.sectionTwoView.visibility = View.VISIBLE
            }
            isSecondSlotSelected -> {
                evidencePath = url
                // The upload prompt is hidden with INVISIBLE, and its preview container is shown
                // with the image loaded by Glide; the certificate branch below does the same with
                // the first-slot views.
                binding.secondGroup.visibility = View.INVISIBLE
                binding.secondContainer.visibility = View.VISIBLE
                Glide.with(this).load(url).into(binding.fieldTwoView as ImageView)
            }
            else -> {
                certificatePath = url
                binding.firstGroup.visibility = View.INVISIBLE
                binding.firstContainer.visibility = View.VISIBLE
                Glide.with(this).load(url).into(binding.fieldOneView as ImageView)
            }
        }
    }

    /** Reads the picked file and uploads it; the result lands in [onUploaded]. */
    fun processImage(uri: Uri) {
        // The whole file is read into memory. If the resolver returns no stream, the method
        // returns before touching imageUris or starting an upload.
        val resolver = requireContext().contentResolver
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        // Only picture picks record their uri; evidence and certificate files keep just the
        // uploaded url.
        if (isFirstSlotSelected) imageUris.add(uri)
        val body = bytes.toRequestBody((resolver.getType(uri) ?: "image/*").toMediaTypeOrNull())
        // The multipart part is named "file"; the result arrives later through
        // uploadStateLiveData, where onUploaded picks it up.
        getViewModel().setStateEvent(
            FetchUploadUrl(MultipartBody.Part.createFormData("file", getFileName(resolver, uri), body))
        )
    }

    private fun getFileName(resolver: ContentResolver, uri: Uri): String {
        // Content uris ask the provider for OpenableColumns.DISPLAY_NAME. A missing column or an
        // empty cursor falls through to the last path segment, and a uri without one yields an
        // empty name.
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            resolver.query(uri, null, null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // Returning from inside use still closes the cursor.
                if (index >= 0 && cursor.moveToFirst()) return cursor.getString(index)
            }
        }
        return uri.lastPathSegment.orEmpty()
    }

    /** Removes the picture at [position] from the pictures sent with the offer. */
    fun removeItem(position: Int) {
        // removeAt throws IndexOutOfBoundsException for a position outside the list; images then
        // drops the first entry holding the same url.
        val removed = commodityImages.removeAt(position)
        images.remove(removed.url)
        // imageUris gains an entry only for picture picks, at pick time, so it can be shorter than
        // commodityImages; this check keeps removeAt from throwing.
        if (position < imageUris.size) imageUris.removeAt(position)
        ((binding.sectionTwoView as ListView).adapter as QualityTypeAdapter).notifyDataSetChanged()
    }

    fun openCamera() {
        cameraLauncher.launch(Intent(requireContext(), com.sybelix.common.ui.activities.camera.CameraActivity::class.java))
    }

    fun openGallery() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        galleryLauncher.launch(intent)
    }

    fun requestCameraPermission() {
        cameraPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    /** Asks for the permission that the gallery needs on this SDK level. */
    fun requestPermissionAgain() {
        // Setting the flag first means shouldShowRationale relies on the system's rationale answer
        // from now on.
        galleryPermissionAsked = true
        galleryPermissionLauncher.launch(arrayOf(galleryPermission()))
    }

    /**
     * API level TIRAMISU and above asks for READ_MEDIA_IMAGES; lower levels ask for
     * WRITE_EXTERNAL_STORAGE.
     */
    private fun galleryPermission() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE

    /**
     * True while the gallery permission can still be asked for in-app: never asked yet, or the
     * system would show a rationale. False after a permanent denial, when only settings can grant it.
     */
    fun shouldShowRationale(): Boolean =
        !galleryPermissionAsked || shouldShowRequestPermissionRationale(galleryPermission())

    fun openAppSettings() {
        // The package: uri opens this app's own details page in system settings.
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", requireContext().packageName, null))
        )
    }

    fun showPermissionDialog(type: PermissionType) {
        val dialog: AlertDialog = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded)
            .setView(LayoutInflater.from(requireContext()).inflate(R.layout.dialog_location_permission, null, false))
            .create()
        // Not cancelable: the user leaves only through the settings button or the later text.
        dialog.setCancelable(false)
        dialog.show()
        // The lookups come after show(), because an AlertDialog installs its content view then;
        // the safe calls skip any view the layout lacks.
        dialog.findViewById<MaterialTextView>(R.id.text_title)?.text = getString(R.string.permission_denied)
        dialog.findViewById<MaterialTextView>(R.id.text_content)?.text = when (type) {
            PermissionType.CAMERA -> getString(R.string.camera_permission_denied)
            PermissionType.STORAGE -> getString(R.string.storage_permission_denied)
            PermissionType.MEDIA -> getString(R.string.media_permission_denied)
        }
        val btnOn = dialog.findViewById<MaterialButton>(R.id.btn_on)
        btnOn?.text = getString(R.string.menu_settings)
        // Option 2 of the option listener opens this app's settings page.
        btnOn?.setOnClickListener(PermissionOptionListener(dialog, this, 2))
        dialog.findViewById<MaterialTextView>(R.id.text_later)?.setOnClickListener { dialog.dismiss() }
    }

    /** Picker of the variant's parameters not yet picked, and Custom; ParamSelectClickListener adds the checked ones. */
    fun showQualityParamsDialog() {
        // The picker works on a snapshot, so index i of names, of selectedItem and of params refer
        // to the same parameter, and the last index is Custom. For example, two pickable
        // parameters give names [p0, p1, Custom] and a selectedItem of size 3.
        val params = ArrayList(selectedQcParams)
        val names = ArrayList(params.map { it.name.toString() })
        names.add("Custom")
        selectedItem = BooleanArray(names.size)
        val view = layoutInflater.inflate(R.layout.dialog_quality_parameters_select, null, false)
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded).setView(view).setCancelable(false).create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // The style is applied after show(), once the dialog's window exists.
        CommonUtils.applyDialogStyle(dialog)
        val list = view.findViewById<RecyclerView>(R.id.lv_quality_parameters_select)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        list.adapter = QualityParamSelectAdapter(names, this, dialog)
        view.findViewById<View>(R.id.btn_cancel_qp).setOnClickListener { dialog.dismiss() }
        // The OK listener gets the same snapshot list, so changes to selectedQcParams while the
        // dialog is open do not shift its indices.
        view.findViewById<View>(R.id.btn_ok_qp).setOnClickListener(ParamSelectClickListener(dialog, this, params, 0))
    }

    override fun onSelectionChanged(isChecked: BooleanArray) {
        selectedItem = isChecked
    }

    /** Custom was picked: the sheet for a custom parameter. */
    override fun onDismiss() = addQualityParamIfIdle(binding, this)

    /** A listed parameter was deleted: a standard one is offered again, a custom one frees its place. */
    override fun onQcParamClick(item: QCParamType) {
        // minus drops the first element equal to item and builds a new list.
        qcParams = qcParams - item
        // A standard parameter is rebuilt from its name, base value, rejection value and master id
        // and appended, so it reappears at the end of the next picker.
        if (item.qcParamType == "Standard") selectedQcParams.add(QCParams(item.name, item.baseValue, item.rejectionValue, item.masterId))
        else customParamCount--
    }

    /** Sheet for a custom quality parameter; ClickActionListener's default case adds it. */
    fun showAddQualityParamDialog() {
        // Once the limit is reached, only a toast appears and no sheet opens.
        if (customParamCount > 3) {
            CommonUtils.showShortToast(requireContext(), getString(R.string.custom_params_not_more_than_three))
            return
        }
        val view = layoutInflater.inflate(R.layout.fragment_add_quality_param, null, false)
        // Outside touches do not close the sheet. Cancel dismisses it, and OK hands the three
        // inputs, this fragment and the dialog to ClickActionListener with action 10.
        val dialog = com.google.android.material.bottomsheet.BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(view)
        dialog.show()
        view.findViewById<View>(R.id.btn_cancel)?.setOnClickListener { dialog.dismiss() }
        view.findViewById<View>(R.id.btn_ok)?.setOnClickListener(
            com.sybelix.listing.ui.bulletinBoard.quotes.ClickActionListener(
                view.findViewById<android.widget.EditText>(R.id.inputChooseParams),
                view.findViewById<android.widget.EditText>(R.id.input_base_value),
                view.findViewById<android.widget.EditText>(R.id.input_rejection_value),
                this,
                dialog,
                10
            )
        )
    }

    private fun bindViews(view: View): ProfileFormBinding {
        // A missing id fails at once with the resource name in the message, rather than with a
        // null later.
        fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The arguments are positional, so their order must follow ProfileFormBinding's
        // constructor; swapping two views of the same type would still compile but bind the wrong
        // view. The root must be a ConstraintLayout, or the cast throws.
        return ProfileFormBinding(
            view as ConstraintLayout,
            find<MaterialButton>(R.id.btn_next),
            find<MaterialCardView>(R.id.qt_pictures_card),
            find<MaterialCardView>(R.id.qt_evidence_card),
            find<MaterialCardView>(R.id.qt_certificate_card),
            find<MaterialCardView>(R.id.qt_params_card),
            find<ConstraintLayout>(R.id.qt_certificate_preview),
            find<ConstraintLayout>(R.id.qt_evidence_preview),
            find<ConstraintLayout>(R.id.qt_certificate_upload),
            find<ConstraintLayout>(R.id.qt_evidence_upload),
            find<ConstraintLayout>(R.id.qt_header),
            find<ConstraintLayout>(R.id.qt_section),
            find<ImageView>(R.id.qt_certificate_remove),
            find<ImageView>(R.id.qt_evidence_remove),
            find<ShapeableImageView>(R.id.qt_certificate_image),
            find<ShapeableImageView>(R.id.qt_evidence_image),
            find<ListView>(R.id.qt_pictures_list),
            find<ProgressBar>(R.id.progressBar),
            MultiLayoutBinding2.bindCircleImages(find<View>(R.id.progress_indicator)),
            find<MaterialTextView>(R.id.qt_title),
            find<RadioGroup>(R.id.qt_radio_group),
            find<MaterialRadioButton>(R.id.rdb_quality_certificate),
            find<RecyclerView>(R.id.qt_params_list),
            find<NestedScrollView>(R.id.scroll),
            find<ShapeableImageView>(R.id.qt_picture_one),
            find<ShapeableImageView>(R.id.qt_picture_two),
            find<MaterialTextView>(R.id.qt_subtitle),
            find<MaterialTextView>(R.id.qt_description),
            find<MaterialTextView>(R.id.qt_hint),
            find<android.widget.TextView>(R.id.qt_counter),
            find<View>(R.id.qt_footer)
        )
    }
}
