/*
 * Builds and drives a quality-check upload form: onViewCreated looks up the layout's views,
 * assembles the binding by hand, adds weight chips and click listeners, then starts the view model
 * and subscribes to its event flow and three LiveData states. UI events switch the form between a
 * business-user layout and a sample-name layout, fill or reset the commodity and quality standard
 * from the view model's cache, and check the chosen business unit's distance. The commodity and
 * standard fields are mirrored into viewModel.qcInspection and written back through
 * saveCommodityAndStandards whenever they are cleared. The location comes from the "Place",
 * "Latitude" and "Longitude" arguments. The binding must be assigned before any observer,
 * showLoading or onResume touches it.
 */
package com.sybelix.qc.ui.upload

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.businessunit2.BusinessUnitListResponse
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.addMember.DispatchingClickListener
import com.sybelix.common.ui.activities.kyc.document.DialogActionListener
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.listing.ui.home.DialogActionListener as ListingDialogActionListener
import com.sybelix.qc.business.domain.model.qcInspection.Coordinates
import com.sybelix.qc.business.domain.model.qcInspection.Location
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.sybelix.qc.R.color as ColorRes
import com.sybelix.qc.databinding.FragmentQcUploadBinding
import logging.Logger
import app.resources.DrawableIds
import com.sybelix.qc.R.layout as LayoutIds
import app.resources2.StringResources
import com.sybelix.qc.R.style as StyleRes
import com.sybelix.qc.R.id as ViewIds
import app.result.ResultError
import app.result.LoadingState as ResultLoading
import app.result.ResultSuccess
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import java.util.Objects
import kotlin.jvm.internal.Ref

/**
 * Holds the selection state for one upload form and hands itself to the listener classes it
 * creates, so they can reach its fields, binding and view model.
 */
class QcUploadFragment : HiltUploadFragment(LayoutIds.fragment_qc_upload) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private val viewModelLazy: QcUploadViewModel by viewModels()

    /**
     * Public getter over the private viewModels() delegate, so code outside this class that is
     * given the fragment can reach the same fragment-scoped instance.
     */
    val viewModel: QcUploadViewModel
        get() = viewModelLazy

    /**
     * Commodity, variant, standard and QC type selection; an empty string means nothing is chosen,
     * and every reset path sets these back to "".
     */
    var commodityId: String = ""
    var selectedVariantId: String = ""
    var commodityName: String = ""
    var commodityLabel: String = ""
    var variantName: String = ""
    var variantLabel: String = ""
    /**
     * Same value the reset paths restore (100.0f) and the chip checked at start, so a fresh form
     * and a reset form agree.
     */
    var minimumWeight = 100f
    var qualityStandardId: String = ""
    var qualityStandardName: String = ""
    var qcType: String = ""
    var qcTypeLabel: String = ""
    // Written here but not read by this fragment
    var commodityVariantId: String? = null
    /**
     * Each value is both the chip's view id and its label, so 150 becomes a chip with id 150 and
     * text "150g"; check(100) only works while 100 stays in this list.
     */
    val weightOptions = arrayListOf(100, 150, 200, 500, 750, 1000)

    /**
     * Cleared to null on each valid cache event and set only when the cached standard id is also
     * valid.
     */
    var pendingQualityStandardId: String? = null

    /** The translated commodity and variant names last picked, as the commodity result leaves them. */
    var commodityLabelValue: String = ""
    var commodityVariantNameTranslated: String = ""

    /**
     * Assigned in onViewCreated; showLoading, onResume, the observers and the listener classes all
     * read it, and any earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentQcUploadBinding

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED; every result is passed to a new ActivityResultHandler built
     * with this fragment and 1.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { ActivityResultHandler(this, 1).onActivityResult(it) }

    /**
     * Order matters here: the binding is built first, then the static UI and listeners, then the
     * view model is started, and only then are the flow and LiveData subscriptions attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the host is not an AppCompatActivity; when the
        // action bar exists, the home and up affordances are hidden.
        val toolbar = (activity as AppCompatActivity).supportActionBar
        if (toolbar != null) {
            toolbar.setHomeButtonEnabled(false)
            toolbar.setDisplayShowHomeEnabled(false)
            toolbar.setDisplayHomeAsUpEnabled(false)
        }

        // Needed so onOptionsItemSelected below receives menu clicks such as the home item.
        setHasOptionsMenu(true)

        // Looks up a view of the layout, failing when it is missing
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Each lookup throws a NullPointerException naming the missing resource, so a layout
        // change that drops any of these ids fails here rather than later.
        val businessUnitButton = findRequiredView<MaterialButton>(ViewIds.btn_businessUnit)
        val commodityButton = findRequiredView<MaterialButton>(ViewIds.btn_commodity)
        val commodityVariantTitle = findRequiredView<MaterialTextView>(ViewIds.btn_commodity_variant_title)
        val nextButton = findRequiredView<MaterialButton>(ViewIds.btn_next)
        val qcTypeButton = findRequiredView<MaterialButton>(ViewIds.btnQcType)
        val qualityStandardButton = findRequiredView<MaterialButton>(ViewIds.btn_qualityStandard)
        val chipGroup = findRequiredView<ChipGroup>(ViewIds.chipGroup)
        val sampleNameLayout = findRequiredView<TextInputLayout>(ViewIds.edt_sampleName)
        val addImage = findRequiredView<CircleImageView>(ViewIds.img_add)
        val sampleNameInput = findRequiredView<TextInputEditText>(ViewIds.input_sampleName)
        val progressBar = findRequiredView<CircularProgressIndicator>(ViewIds.progressBar)
        val qualityStandardTitle = findRequiredView<MaterialTextView>(ViewIds.quality_standard_title)
        val sampleWeightTitle = findRequiredView<MaterialTextView>(ViewIds.sample_weight_title)
        val businessUnitTitle = findRequiredView<MaterialTextView>(ViewIds.title_business_unit)
        val businessUnitStar = findRequiredView<TextView>(ViewIds.title_business_unit_star)
        val qcTypeTitle = findRequiredView<MaterialTextView>(ViewIds.title_qcType)
        // The root cast fails if the layout's root is not a FrameLayout; the arguments are
        // positional and must stay in the binding constructor's order.
        binding = FragmentQcUploadBinding(
            view as FrameLayout,
            businessUnitButton,
            commodityButton,
            commodityVariantTitle,
            nextButton,
            qcTypeButton,
            qualityStandardButton,
            chipGroup,
            sampleNameLayout,
            addImage,
            sampleNameInput,
            progressBar,
            qualityStandardTitle,
            sampleWeightTitle,
            businessUnitTitle,
            businessUnitStar,
            qcTypeTitle
        )

        // INVISIBLE keeps the indicator's space in the layout, so the form does not shift while
        // loading toggles.
        showLoading(false)

        // Next stays off until a business unit passes the distance check, or until the
        // non-business branch of SetFormView enables it.
        nextButton.isEnabled = false
        // Builds one chip per weight in list order; inflating with a null parent means the
        // template root's layout params are not applied before addView.
        for (item in weightOptions) {
            val chip = layoutInflater.inflate(LayoutIds.chip_template, null) as Chip
            chip.id = item
            chip.text = "${item}g"
            (binding.chipGroup as ChipGroup).addView(chip)
        }
        (binding.chipGroup as ChipGroup).check(100)

        // Attaches the shared error watcher to the sample-name field and its layout before the
        // button label is set.
        CommonUtils.addEditTextErrorWatcher(
            binding.edtSampleName as TextInputLayout,
            binding.inputSampleName as TextInputEditText
        )
        (binding.btnCommodity as MaterialButton).text = getString(StringResources.select_commodity)

        (binding.btnCommodity as MaterialButton).setOnClickListener(QcUploadButtonClickListener(binding, this, 0))
        (binding.btnQualityStandard as MaterialButton).setOnClickListener(QcUploadButtonClickListener(binding, this, 1))
        (binding.btnNext as MaterialButton).setOnClickListener(QcUploadButtonClickListener(binding, this, 2))
        (binding.btnQcType as MaterialButton).setOnClickListener(QcUploadButtonClickListener(binding, this, 3))
        (binding.imgAdd as CircleImageView).setOnClickListener(QcUploadDialogActionListener(this, 0))
        (binding.btnBusinessUnit as MaterialButton).setOnClickListener(QcUploadDialogActionListener(this, 1))

        // Runs before any collector or observer below is attached.
        viewModel.initializeViewModelData()

        // Each event is handled by its type; event types not matched by a branch below are
        // ignored.
        CommonUtils.collectLatestFlowInFragment(
            this,
            viewModel.uiEventFlow,
            { uiEvent ->

                when (uiEvent) {

                    is SetFormView -> {
                        Logger.logEvent()

                        // Business users see the QC type picker, the standard title and the
                        // business-unit button; Next keeps its disabled state until a unit is
                        // accepted.
                        if (uiEvent.isBusinessUser) {
                            Logger.logBranch()
                            (binding.titleQcType as MaterialTextView).text = getString(StringResources.txt_qc_type)
                            (binding.edtSampleName as TextInputLayout).visibility = View.GONE
                            (binding.btnQcType as MaterialButton).visibility = View.VISIBLE
                            (binding.qualityStandardTitle as MaterialTextView).visibility = View.VISIBLE
                            (binding.btnBusinessUnit as MaterialButton).visibility = View.VISIBLE
                            (binding.btnNext as MaterialButton).text = getString(StringResources.next)
                        } else {
                            // Other users enter a sample name instead; the business controls are
                            // hidden, Next is enabled at once and the location comes straight from
                            // the arguments.
                            Logger.logBranch()
                            (binding.titleQcType as MaterialTextView).text = getString(StringResources.sample_name)

                            (binding.edtSampleName as TextInputLayout).visibility = View.VISIBLE

                            (binding.btnQcType as MaterialButton).visibility = View.GONE
                            (binding.qualityStandardTitle as MaterialTextView).visibility = View.GONE
                            (binding.titleBusinessUnitStar as TextView).visibility = View.GONE
                            (binding.btnBusinessUnit as MaterialButton).visibility = View.GONE

                            (binding.btnNext as MaterialButton).isEnabled = true
                            (binding.btnNext as MaterialButton).text = getString(StringResources.add_photo)
                            // All three arguments must be present: each !! below throws a
                            // NullPointerException if the argument is missing.
                            val placeName = requireArguments().getString("Place")
                            val latitude = requireArguments().getString("Latitude")
                            val longitude = requireArguments().getString("Longitude")
                            val coordinates = Coordinates(latitude!!, longitude!!)
                            val location = Location(placeName!!, coordinates)

                            // Replaces any previous location list with a list holding only this
                            // one location.
                            viewModel.qcInspection.location =
                                mutableListOf(location)
                        }
                    }


                    is ResetFormView -> {
                        // Shows a success-style dialog with the business icon and no title; it
                        // cannot be dismissed by tapping outside, so its OK button is the way out.
                        val builder =
                            MaterialAlertDialogBuilder(
                                requireContext(),
                                StyleRes.MaterialAlertDialog_Rounded
                            )

                        val dialogView =
                            LayoutInflater.from(requireContext()).inflate(LayoutIds.dialog_success, null)
                        builder.setView(dialogView)
                        val dialog = builder.create()
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()

                        // The dialog's views are looked up only after show(), once its content is
                        // in place; each !! throws if the inflated layout lacks the id.
                        val dialogIcon = dialog.findViewById<CircleImageView>(ViewIds.dialogIcon)!!
                        dialogIcon.setImageDrawable(resources.getDrawable(DrawableIds.ic_circle_business_dialog, null))
                        val dialogTitle = dialog.findViewById<MaterialTextView>(ViewIds.dialogTitle)!!
                        dialogTitle.visibility = View.GONE
                        val dialogDescription =
                            dialog.findViewById<MaterialTextView>(ViewIds.dialogDescription)!!
                        dialogDescription.text = getString(StringResources.activate_your_business)
                        val dialogButton = dialog.findViewById<MaterialButton>(ViewIds.dialogButton)!!
                        dialogButton.text = getString(StringResources.btn_ok)
                        dialogButton.setOnClickListener(QcUploadDialogClickListener(dialog, this, 2))
                    }


                    is SubscriptionWarning -> {
                        // A null count and a zero count produce different messages; a null status
                        // is not possible here because it is used as a Boolean.
                        val qcReportsRemainingCount = uiEvent.qcReportsRemainingCount
                        val isSubscribed = uiEvent.status
                        val builder =
                            MaterialAlertDialogBuilder(
                                requireContext(),
                                StyleRes.MaterialAlertDialog_Rounded
                            )

                        val dialogView =
                            LayoutInflater.from(requireContext()).inflate(LayoutIds.dialog_confirmation, null)
                        builder.setView(dialogView)
                        val dialog = builder.create()
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()

                        val dialogIcon = dialog.findViewById<CircleImageView>(ViewIds.icon)!!
                        dialogIcon.setImageDrawable(resources.getDrawable(DrawableIds.ic_circle_subscription_required, null))
                        val dialogTitle = dialog.findViewById<MaterialTextView>(ViewIds.dialogTitle)!!
                        dialogTitle.text = getString(StringResources.subscription_required)
                        dialogTitle.visibility = View.VISIBLE

                        val dialogDescription = dialog.findViewById<MaterialTextView>(ViewIds.text_content)
                        // Null means no active subscription, 0 means no QC balance left; any other
                        // count leaves the layout's default description text in place.
                        if (qcReportsRemainingCount == null) {
                            dialogDescription!!.text =
                                getString(StringResources.text_you_have_no_active_subscription)
                        } else if (qcReportsRemainingCount == 0) {
                            dialogDescription!!.text =
                                getString(StringResources.text_you_have_no_qc_balance)
                        }
                        val yesButton = dialog.findViewById<MaterialButton>(ViewIds.btn_yes)!!
                        // The subscription status picks both the main button label and whether
                        // Cancel is shown, so an unsubscribed user only sees one button.
                        yesButton.text = if (isSubscribed) {
                            getString(StringResources.buy_now)
                        } else {
                            getString(StringResources.text_done)
                        }

                        val cancelButton = dialog.findViewById<MaterialButton>(ViewIds.btn_no)!!
                        cancelButton.text = getString(StringResources.btn_cancel)
                        cancelButton.visibility = if (isSubscribed) View.VISIBLE else View.GONE
                        // The main button's listener also receives the subscription status, while
                        // Cancel uses the fragment's own dialog listener.
                        yesButton.setOnClickListener(ListingDialogActionListener(dialog, isSubscribed, this, 3))
                        cancelButton.setOnClickListener(QcUploadDialogClickListener(dialog, this, 3))
                    }

                    is SetCommodityAndStandardFromCache -> {
                        // The cached commodity is only taken when both the commodity id and the
                        // variant id are valid; otherwise everything is reset and saved empty.
                        val validation = uiEvent.validation
                        if (validation.isValidCommodityId && validation.isValidCommodityVariantId) {
                            commodityId = uiEvent.commodityId
                            selectedVariantId = uiEvent.selectedVariantId
                            commodityName = uiEvent.commodityName
                            commodityLabel = uiEvent.commodityLabel
                            variantName = uiEvent.variantName
                            variantLabel = uiEvent.variantLabel
                            minimumWeight = uiEvent.minimumWeight
                            commodityVariantId = uiEvent.selectedVariantId
                            (binding.btnCommodity as MaterialButton).text = "$commodityLabel - $variantLabel"
                            (binding.btnQualityStandard as MaterialButton).text = getString(StringResources.select_qc_standard)
                            // Cleared before the standard check, so a cached commodity without a
                            // valid standard leaves no pending id behind.
                            pendingQualityStandardId = null
                            viewModel.qcInspection.commodityId = uiEvent.commodityId
                            viewModel.qcInspection.commodityVariantId = uiEvent.selectedVariantId
                            viewModel.qcInspection.minimumWeight = uiEvent.minimumWeight
                            viewModel.qcInspection.commodityName = commodityName
                            viewModel.qcInspection.variantName = variantName
                            // With a valid standard, the form shows its name and writes its id
                            // into the inspection; this branch does not call
                            // saveCommodityAndStandards.
                            if (uiEvent.validation.isValidQcStandardId) {
                                qualityStandardId = uiEvent.qualityStandardId
                                qualityStandardName = uiEvent.qualityStandardName
                                pendingQualityStandardId = qualityStandardId
                                (binding.btnQualityStandard as MaterialButton).text = qualityStandardName
                                qualityStandardId = pendingQualityStandardId!!
                                viewModel.qcInspection.qualityStandardId = pendingQualityStandardId!!
                            } else {
                                // Standard invalid: the commodity is kept, the standard is
                                // cleared, and the cache is rewritten with empty standard values.
                                commodityId = uiEvent.commodityId
                                selectedVariantId = uiEvent.selectedVariantId
                                commodityName = uiEvent.commodityName
                                commodityLabel = uiEvent.commodityLabel
                                variantName = uiEvent.variantName
                                variantLabel = uiEvent.variantLabel
                                minimumWeight = uiEvent.minimumWeight
                                qualityStandardId = ""
                                qualityStandardName = ""
                                (binding.btnQualityStandard as MaterialButton).text = getString(StringResources.select_qc_standard)
                                viewModel.saveCommodityAndStandards(
                                    commodityId,
                                    selectedVariantId,
                                    commodityName,
                                    commodityLabel,
                                    variantName,
                                    variantLabel,
                                    minimumWeight,
                                    qualityStandardId,
                                    qualityStandardName
                                )
                            }
                        } else {
                            // Invalid commodity or variant: every field returns to its start value
                            // and the empty selection is saved, so the next cache read starts
                            // clean.
                            commodityId = ""
                            selectedVariantId = ""
                            commodityName = ""
                            commodityLabel = ""
                            variantName = ""
                            variantLabel = ""
                            minimumWeight = 100.0f
                            qualityStandardId = ""
                            qualityStandardName = ""
                            (binding.btnCommodity as MaterialButton).text = getString(StringResources.select_commodity)
                            (binding.btnQualityStandard as MaterialButton).text = getString(StringResources.select_qc_standard)
                            viewModel.saveCommodityAndStandards(
                                commodityId,
                                selectedVariantId,
                                commodityName,
                                commodityLabel,
                                variantName,
                                variantLabel,
                                minimumWeight,
                                qualityStandardId,
                                qualityStandardName
                            )
                        }
                    }

                    is CalculateMyUnitDistance -> {
                        val placeName = requireArguments().getString("Place")
                        val latitude = requireArguments().getString("Latitude")
                        val longitude = requireArguments().getString("Longitude")
                        val lat = latitude!!.toDouble()
                        val lng = longitude!!.toDouble()
                        val businessUnit = uiEvent.myUnit
                        val distance = CommonUtils.distanceBetween(
                            lat,
                            lng,
                            businessUnit.businessUnitLatitude.toDouble(),
                            businessUnit.businessUnitLongitude.toDouble()
                        )
                        // The business unit is accepted only within a distance of 200
                        if (distance <= 200f) {
                            (binding.btnBusinessUnit as MaterialButton).text = businessUnit.businessUnitName
                            // Accepting the unit stores its id, enables Next and replaces the
                            // location with the one built from the arguments.
                            viewModel.qcInspection.businessUnitId = businessUnit.businessUnitId
                            (binding.btnNext as MaterialButton).isEnabled = true
                            val coordinates = Coordinates(latitude, longitude)
                            val location = Location(placeName!!, coordinates)
                            viewModel.qcInspection.location = mutableListOf(location)
                        } else {
                            (binding.btnNext as MaterialButton).isEnabled = false
                            // Passing null gives the warning's OK listener no unit list to work
                            // with.
                            showLocationWarning(null)
                        }
                    }

                }
            }
        )

        // A failed subscription lookup shows a toast and leaves this screen; success hands the
        // count to the view model.
        viewModel.subscriptionPlanState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ResultError -> {
                    // The toast is skipped when the fragment has no activity, but the back-stack
                    // pop still runs.
                    activity?.let { requireActivity ->
                        CommonUtils.showShortToast(
                            requireActivity,
                            state.exception.message
                        )
                    }
                    findNavController().popBackStack()
                }

                is ResultLoading -> {
                    // The loading state drives the shared progress indicator.
                    showLoading(state.isLoading)
                }

                is ResultSuccess -> {
                    val qcReportsRemaining = (state.data as app.subscription.SubscriptionCount).qcReportsRemainingCount
                    // The view model takes the subscription count from here.
                    viewModel.subscriptionCountResult(state.data)
                }
                else -> {}
            }
        }

        // Routes on the number of business units: 0 opens the create-unit dialog, 1 goes straight
        // to the distance check, and more than 1 opens the picker.
        viewModel.businessUnitState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Error -> {
                    activity?.let { requireActivity ->
                        CommonUtils.showShortToast(
                            requireActivity,
                            getString(app.res2.StringResources.failed_to_load_unit)
                        )
                    }
                    findNavController().popBackStack()
                }

                is LoadingState -> {
                    showLoading(state.isLoading)
                }

                is Success -> {
                    Objects.toString(state.data)
                    val businessUnitsState = state.data as List<BusinessUnitListResponse>

                    // For example, a list of three units opens the picker, while a list of one
                    // unit goes directly to onBusinessUnitResult.
                    if (businessUnitsState.isNotEmpty()) {
                        if (businessUnitsState.size > 1) {
                            showBusinessUnitPicker(businessUnitsState)
                        } else {
                            val businessUnit = businessUnitsState[0]
                            // The whole list is passed along, so a failure path in
                            // onBusinessUnitResult can decide between reopening the picker and
                            // leaving.
                            onBusinessUnitResult(businessUnit, businessUnitsState)
                        }
                    } else {
                        // With no units, the user is offered to add one or cancel; the dialog
                        // cannot be dismissed by tapping outside.
                        val builder =
                            MaterialAlertDialogBuilder(
                                requireContext(),
                                StyleRes.MaterialAlertDialog_Rounded
                            )

                        val dialogView =
                            LayoutInflater.from(requireContext()).inflate(LayoutIds.dialog_confirmation, null)
                        builder.setView(dialogView)
                        val dialog = builder.create()
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                        val dialogDescription = dialog.findViewById<MaterialTextView>(ViewIds.text_content)!!
                        dialogDescription.text = getString(StringResources.text_crete_unit_message)
                        val yesButton = dialog.findViewById<MaterialButton>(ViewIds.btn_yes)

                        val cancelButton = dialog.findViewById<MaterialButton>(ViewIds.btn_no)
                        yesButton!!.text = getString(StringResources.text_add_business_unit)
                        cancelButton!!.text = getString(StringResources.btn_cancel)
                        // Unlike the other dialog listeners, these two take the fragment first and
                        // the dialog second; the trailing number tells the two actions apart.
                        yesButton.setOnClickListener(QcUploadDialogClickListener(this, dialog, 0))
                        cancelButton.setOnClickListener(QcUploadDialogClickListener(this, dialog, 1))
                    }
                }
                else -> {}
            }
        }

        // Loading is ignored for the standard cache; an error clears and saves the selection, and
        // success is forwarded to the view model.
        viewModel.qcStandardState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LoadingState -> {
                    // No loading for cache operations
                }

                is Error -> {
                    // Same reset as the invalid-commodity path: every field returns to its start
                    // value and both button labels return to their prompts.
                    commodityId = ""
                    selectedVariantId = ""
                    commodityName = ""
                    commodityLabel = ""
                    variantName = ""
                    variantLabel = ""
                    minimumWeight = 100.0f
                    qualityStandardId = ""
                    qualityStandardName = ""

                    viewModel.saveCommodityAndStandards(
                        commodityId,
                        selectedVariantId,
                        commodityName,
                        commodityLabel,
                        variantName,
                        variantLabel,
                        minimumWeight,
                        qualityStandardId,
                        qualityStandardName
                    )
                    (binding.btnCommodity as MaterialButton).text = getString(StringResources.select_commodity)
                    (binding.btnQualityStandard as MaterialButton).text = getString(StringResources.select_qc_standard)
                }

                is Success -> {
                    Objects.toString(state.data)

                    // Route to ViewModel for processing
                    viewModel.setCommodityAndStandardFromCache(state.data as app.validation.ValidateCommodityStandardResponse)
                }
                else -> {}
            }
        }
    }

    /**
     * Checks one business unit against the current location and either accepts it, shows the
     * distance warning, or falls back according to the list it came from.
     */
    fun onBusinessUnitResult(
        businessUnitListResponse: BusinessUnitListResponse,
        businessUnitList: List<BusinessUnitListResponse>?
    ) {
        // Only the first location entry is used; locationBUL must be non-null (the !! throws
        // otherwise), non-empty, and its first lat and long must be non-empty.
        if (businessUnitListResponse.locationBUL!!.isNotEmpty() && businessUnitListResponse.locationBUL!![0].lat.isNotEmpty() && businessUnitListResponse.locationBUL!![0].long.isNotEmpty()) {
            val place = requireArguments().getString("Place")
            val latitude = requireArguments().getString("Latitude")
            val longitude = requireArguments().getString("Longitude")
            val lat = latitude!!.toDouble()
            val lng = longitude!!.toDouble()
            val lat2 = businessUnitListResponse.locationBUL!![0].lat.toDouble()
            val lng2 = businessUnitListResponse.locationBUL!![0].long.toDouble()
            val distance = CommonUtils.distanceBetween(lat, lng, lat2, lng2)

            // The business unit is accepted only within a distance of 200
            if (distance <= 200f) {
                // Inside the limit, the unit's id, the location from the arguments, the stored
                // preference and the button label are all set, and Next is enabled.
                viewModel.qcInspection.businessUnitId =
                    businessUnitListResponse.id

                (binding.btnNext as MaterialButton).isEnabled = true
                val coordinates = Coordinates(latitude, longitude)
                val location = Location(
                    place!!,
                    coordinates
                )

                viewModel.qcInspection.location = mutableListOf(location)

                // Persists the unit's id, name and first location entry as raw strings, so the
                // next visit can start from this choice.
                viewModel.updateBusinessUnitPreference(
                    businessUnitListResponse.id,
                    businessUnitListResponse.name,
                    businessUnitListResponse.locationBUL!![0].lat,
                    businessUnitListResponse.locationBUL!![0].long
                )
                (binding.btnBusinessUnit as MaterialButton).text = businessUnitListResponse.name
            } else {
                // The list is kept so the warning's OK handler can offer the other units again.
                showLocationWarning(businessUnitList)
            }
        } else {
            // Without a location, the unit cannot be checked: a toast is shown, then the list size
            // decides what comes next.
            val requireActivity = requireActivity()
            CommonUtils.showLongToast(
                requireActivity,
                "Business unit's location not available"
            )
            businessUnitList?.let {
                // Several units: Next is disabled and the picker reopens. A single unit: the
                // screen is left only if no unit was accepted before.
                if (it.size > 1) {
                    (binding.btnNext as MaterialButton).isEnabled = false
                    showBusinessUnitPicker(it)
                } else {
                    if (viewModel.qcInspection.businessUnitId.isEmpty()) {
                        findNavController().popBackStack()
                    }
                }
            } ?: run {
                // No list at all, as when the call comes from a path without one: the view model's
                // state is reset to idle instead.
                viewModel.setStateEvent(UploadStateIdle.INSTANCE)
            }
        }
    }

    /**
     * INVISIBLE rather than GONE, so the layout does not move when loading ends.
     */
    private fun showLoading(show: Boolean) {
        (binding.progressBar as CircularProgressIndicator).visibility =
            if (show) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Reuses the success dialog layout with a location icon and the 200 warning text; the OK
     * button's DispatchingClickListener gets the dialog, 20, the unit list (possibly null) and
     * this fragment.
     */
    private fun showLocationWarning(businessUnitList: List<BusinessUnitListResponse>?) {
        val builder = MaterialAlertDialogBuilder(requireContext(), StyleRes.MaterialAlertDialog_Rounded)

        val dialogView = LayoutInflater.from(requireContext()).inflate(LayoutIds.dialog_success, null)
        builder.setView(dialogView)

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        val dialogIcon = dialog.findViewById<CircleImageView>(ViewIds.dialogIcon)!!
        dialogIcon.setImageDrawable(resources.getDrawable(DrawableIds.ic_location_warning, null))
        val dialogTitle = dialog.findViewById<MaterialTextView>(ViewIds.dialogTitle)!!
        dialogTitle.text = getString(app.res2.StringResources.location_warning)

        val dialogDescription = dialog.findViewById<MaterialTextView>(ViewIds.dialogDescription)!!
        dialogDescription.text = getString(app.res2.StringResources.location_warning_200_content)
        val dialogButton = dialog.findViewById<MaterialButton>(ViewIds.dialogButton)!!
        dialogButton.text = getString(StringResources.btn_ok)
        dialogButton.setOnClickListener(
            DispatchingClickListener(
                dialog,
                20,
                businessUnitList,
                this
            )
        )
    }

    /**
     * Shows a single-choice list of unit names with the current unit preselected; only the OK and
     * Cancel buttons close it.
     */
    internal fun showBusinessUnitPicker(businessUnitListResponse: List<BusinessUnitListResponse>) {
        // IntRef starts at 0, so the first unit is preselected when none matches the current id;
        // with units [A, B, C] and current id B, the index becomes 1.
        val indexPosition = Ref.IntRef()

        // Names are added in list order, so a position in the dialog is also an index into
        // businessUnitListResponse.
        val businessUnitArray = mutableListOf<String>()
        for (busiessUnit in businessUnitListResponse) {
            businessUnitArray.add(busiessUnit.name)
        }

        // If several entries match the current id, the last match's indexOf result is kept.
        businessUnitListResponse.forEach {
            if (it.id == viewModel.qcInspection.businessUnitId) {
                indexPosition.element = businessUnitListResponse.indexOf(it)
            }
        }
        // A custom title view with primary background, white centered all-caps text, replacing the
        // dialog's default title.
        val titleTextView =
            TextView(binding.root.context).apply {
                text = getString(app.res2.StringResources.text_choose_business_unit)
                setBackgroundColor(ContextCompat.getColor(binding.root.context, ColorRes.primary)) // Background color
                setPadding(10, 40, 10, 40) // Padding
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL // Center text

                setTextColor(Color.WHITE) // Text color
                textSize = 16f // Text size
                isAllCaps = true // All caps
            }
        val dialog =
            MaterialAlertDialogBuilder(binding.root.context, StyleRes.MaterialAlertDialog_Rounded).apply {
                setCustomTitle(titleTextView)
                // Together with setCanceledOnTouchOutside(false) below, back presses and outside
                // taps do not close the picker.
                setCancelable(false)
                // The same IntRef goes to the item listener and to the OK listener, so both work
                // with one shared selection holder.
                setSingleChoiceItems(
                    businessUnitArray.toTypedArray(),
                    indexPosition.element,
                    PositionDialogListener(indexPosition, 3)
                )
                setNegativeButton(
                    binding.root.context.getString(app.res2.StringResources.btn_cancel),
                    PositionDialogListener(this@QcUploadFragment, 5)
                )
                // The OK listener receives the fragment, the full list and the shared index, from
                // which it can reach the chosen unit.
                setPositiveButton(
                    binding.root.context.getString(app.res2.StringResources.btn_ok),
                    DialogActionListener(this@QcUploadFragment, businessUnitListResponse, indexPosition, 16)
                )
            }

        val alertDialog = dialog.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        // Dimming is applied after show(), once the dialog's window exists.
        CommonUtils.dimDialogBackground(alertDialog)
    }

    /**
     * The home item is sent to the activity's back handling; any other item goes to the default
     * implementation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs after onViewCreated, so the binding is assigned; the keyboard is hidden and the
     * sample-name field loses focus each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        CommonUtils.hideFragmentKeyboard(this)
        (binding.inputSampleName as TextInputEditText).clearFocus()
    }
}
