/*
 * Runs a quality-check upload form that turns events and states from QcUploadViewModel into
 * dialogs and form fields, and writes the user's choices back into viewModel.qcInspection. Setup
 * builds the weight chips and wires the buttons to listener objects. It then collects one-off UI
 * events and observes four LiveData states: the subscription count, the business unit list, a list
 * of CID strings and the CID detail record. The bundle arguments BUSINESS_NAME and CID_NO
 * preselect an entry and confirm it once in the matching dialog, then are removed. resetFormFields
 * replaces the inspection but keeps its business, unit and location.
 */
package com.sybelix.qc.ui.upload.slcm

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.sybelix.qc.databinding.FragmentQcUploadSLCMBinding
import app.businessunit2.BusinessUnitListResponse
import com.sybelix.qc.datasource.network.models.slcm.cidDetails.Data
import com.sybelix.qc.R.color as ColorRes
import app.resources.DrawableIds
import com.sybelix.qc.R.layout as LayoutIds
import app.resources.StringResources
import com.sybelix.qc.R.style as StyleIds
import com.sybelix.qc.R.id as ViewIds
import app.result.LoadingState as ResultLoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.subscription.SubscriptionCount
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlowInFragment
import com.sybelix.common.business.domain.utils.dimDialogBackground
import com.sybelix.common.business.domain.utils.distanceBetween
import com.sybelix.common.business.domain.utils.hideFragmentKeyboard
import com.sybelix.common.business.domain.utils.showShortToast
import com.sybelix.common.ui.activities.kyc.document.SingleChoicePositionListener
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.listing.ui.home.DialogActionListener
import com.sybelix.listing.ui.profile.CallbackRouter
import com.sybelix.qc.business.domain.model.qcInspection.Coordinates
import com.sybelix.qc.business.domain.model.qcInspection.CommodityDetail
import com.sybelix.qc.business.domain.model.qcInspection.Location
import com.sybelix.qc.business.domain.model.qcInspection.QcInspection
import com.sybelix.qc.ui.businessUnitDetails.DismissDialogClickListener
import com.sybelix.qc.ui.qualityStandardDetails.LambdaObserver
import com.sybelix.qc.ui.upload.CalculateMyUnitDistance
import com.sybelix.qc.ui.upload.GetCIDList
import com.sybelix.qc.ui.upload.QcUploadViewModel
import com.sybelix.qc.ui.upload.ResetFormView
import com.sybelix.qc.ui.upload.SubscriptionWarning
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import ui.ActionClickListener
import java.util.Locale

/**
 * Lets Hilt inject into this fragment; Hilt requires the hosting activity to be an entry point as
 * well.
 */
@AndroidEntryPoint
class QcUploadSLCMFragment : HiltBaseFragment(LayoutIds.fragment_qc_upload_s_l_c_m) {

    /**
     * Scoped to this fragment and kept across configuration changes; DistanceChangeListener and
     * DistanceSelectionListener reach it through the fragment reference they hold.
     */
    val viewModel: QcUploadViewModel by viewModels()
    /**
     * Each value is used both as its chip's view id and as its label, so 150 becomes a chip with
     * id 150 and text "150g"; the values must stay distinct for check() to pick one chip.
     */
    val weightOptions = arrayListOf(
        100,
        150,
        200,
        500,
        750,
        1000
    )
    /**
     * Starts at DEFAULT_INDEX, which is 0, widened to Long; DistanceChangeListener and
     * DistanceSelectionListener overwrite it with the distance they receive.
     */
    var myUnitDistance = DEFAULT_INDEX.toLong()
    /** Time of the last accepted click on the add buttons; the throttle compares against it. */
    var clickThrottleMillis = 0L
    lateinit var cidText: String
    /**
     * Stays null until a CID detail record with both a commodity id and a variant id arrives, and
     * is assigned only at that point.
     */
    var commodityVariantId: String? = null
    /**
     * Assigned at the start of onViewCreated; setProgressVisible, resetFormFields and the
     * observers all read it, so none of them may run before the view is bound.
     */
    lateinit var binding: FragmentQcUploadSLCMBinding

    /**
     * The order of steps matters here: the binding comes first, the chips must exist before one is
     * checked, and the listeners and observers are attached only after initializeViewModelData has
     * been called.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the host is not an AppCompatActivity, and
        // supportActionBar can be null, which is why each call below goes through ?.
        val appCompatActivity = (activity as AppCompatActivity)
        val actionBar = appCompatActivity.supportActionBar
        // Hides the home and up affordance; onOptionsItemSelected still handles android.R.id.home
        // if one is ever shown.
        actionBar?.setHomeButtonEnabled(false)
        actionBar?.setDisplayShowHomeEnabled(false)
        actionBar?.setDisplayHomeAsUpEnabled(false)
        // Without this, the fragment would not receive onOptionsItemSelected callbacks.
        setHasOptionsMenu(true)

        binding = FragmentQcUploadSLCMBinding.bind(view)

        // The spinner stays hidden until one of the observed states reports loading.
        setProgressVisible(false)

        // Stays disabled until a CalculateMyUnitDistance event assigns a business unit.
        binding.editButton.isEnabled = false


        for (amount in weightOptions) {
            // Inflated with a null parent, so the chip itself is returned and the container gives
            // it default layout params when it is added.
            val chip =
                layoutInflater.inflate(LayoutIds.chip_template, null) as Chip
            // The container's check() selects a chip by this id, so a weight value serves directly
            // as its selection key.
            chip.id = amount
            chip.text = amount.toString() + "g"
            binding.scrollContainer.addView(chip)
        }

        // Preselects the 100g chip, so the check only works while 100 is in weightOptions.
        binding.scrollContainer.check(100)

        with(binding) {
            // All three buttons share one listener class and differ only in the integer passed
            // last; the same holds for the three DialogOptionClickListener buttons below.
            qualityStandardButton.setOnClickListener(QcUploadActionClickListener(this, this@QcUploadSLCMFragment, 0))
            editButton.setOnClickListener(QcUploadActionClickListener(this, this@QcUploadSLCMFragment, 1))
            shareButton.setOnClickListener(QcUploadActionClickListener(this, this@QcUploadSLCMFragment, 2))
            avatarView.setOnClickListener(DialogOptionClickListener(this@QcUploadSLCMFragment, 0))
            saveButton.setOnClickListener(DialogOptionClickListener(this@QcUploadSLCMFragment, 1))
            cancelButton.setOnClickListener(DialogOptionClickListener(this@QcUploadSLCMFragment, 2))
        }

        viewModel.initializeViewModelData()

        // Handles one-off UI events; each branch either fills in part of the inspection or shows a
        // dialog that neither the back key nor an outside tap can dismiss.
        collectLatestFlowInFragment(this, viewModel.uiEventFlow) { event ->
            when (event) {
                is CalculateMyUnitDistance -> {
                    val title  = requireArguments().getString("Place")
                    val lat = requireArguments().getString("Latitude")
                    val lon = requireArguments().getString("Longitude")
                    val latitude = lat!!.toDouble()
                    val longitude = lon!!.toDouble()
                    distanceBetween(latitude,longitude,event.myUnit.businessUnitLatitude.toDouble(),event.myUnit.businessUnitLongitude.toDouble())
                    binding.saveButton.text = event.myUnit.businessUnitName
                    // DistanceChangeListener requests the CID list only when this id is non-empty,
                    // and resetFormFields carries it over to the fresh inspection.
                    viewModel.qcInspection.businessUnitId = event.myUnit.businessUnitId
                    // Enabling the edit button here ties it to a unit having been set.
                    binding.editButton.isEnabled = true
                    // Keeps the raw latitude and longitude strings rather than the parsed doubles,
                    // in a single-entry list; a missing Place argument fails at title!!.
                    viewModel.qcInspection.location = listOf(Location(title!!, Coordinates(lat!!,lon!!)))
                }
                is ResetFormView->{
                    // Builds the activation dialog: setCancelable(false) blocks the back key and
                    // setCanceledOnTouchOutside(false) blocks outside taps, so closing it depends
                    // on the OK button's listener.
                    val builder = MaterialAlertDialogBuilder(requireContext(), StyleIds.MaterialAlertDialog_Rounded)
                    builder.setView(LayoutInflater.from(requireContext()).inflate(LayoutIds.dialog_success, null))
                    builder.setCancelable(false)
                    val dialog = builder.create()
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                    // The lookups follow show(), once the dialog's content is installed; each !!
                    // throws if the inflated layout lacks that id.
                    val iconView = dialog.findViewById<CircleImageView>(ViewIds.dialogIcon)!!
                    // Passing null as the theme resolves the drawable without theme attributes.
                    iconView.setImageDrawable(resources.getDrawable(DrawableIds.ic_circle_business_dialog, null))
                    val titleView = dialog.findViewById<MaterialTextView>(ViewIds.dialogTitle)!!
                    // This dialog shows only an icon and a description, with its title removed
                    // from the layout.
                    titleView.visibility = View.GONE
                    val descriptionView = dialog.findViewById<MaterialTextView>(ViewIds.dialogDescription)!!
                    descriptionView.text = getString(StringResources.activate_your_business)
                    val okButton = dialog.findViewById<MaterialButton>(ViewIds.dialogButton)!!
                    okButton.text = getString(StringResources.btn_ok)
                    okButton.setOnClickListener(DialogBackClickListener(dialog, this@QcUploadSLCMFragment, 3))
                }
                is SubscriptionWarning->{
                    // Uses the confirmation layout, which has yes and no buttons, unlike the
                    // single-button success layout used elsewhere.
                    val builder = MaterialAlertDialogBuilder(requireContext(), StyleIds.MaterialAlertDialog_Rounded)
                    builder.setView(LayoutInflater.from(requireContext()).inflate(LayoutIds.dialog_confirmation, null))
                    builder.setCancelable(false)
                    val dialog = builder.create()
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                    val iconView = dialog.findViewById<CircleImageView>(ViewIds.icon)!!
                    iconView.setImageDrawable(resources.getDrawable(DrawableIds.ic_circle_subscription_required, null))
                    val titleView = dialog.findViewById<MaterialTextView>(ViewIds.dialogTitle)!!
                    titleView.text = getString(StringResources.subscription_required)
                    titleView.visibility = View.VISIBLE
                    val contentView = dialog.findViewById<MaterialTextView>(ViewIds.text_content)
                    // A remaining count of exactly 0 selects the no-balance text; any other count,
                    // such as 3 or -1, selects the no-active-subscription text.
                    val messageResId = if (event.qcReportsRemainingCount == 0) {
                        StringResources.text_you_have_no_qc_balance
                    } else {
                        StringResources.text_you_have_no_active_subscription
                    }
                    contentView!!.text = getString(messageResId)
                    val yesButton = dialog.findViewById<MaterialButton>(ViewIds.btn_yes)!!
                    // When status is true, the dialog shows "buy now" plus a visible cancel
                    // button; when it is false, it shows "done" alone, with cancel set to GONE.
                    yesButton.text = getString(if(event.status) StringResources.buy_now else StringResources.text_done)
                    val noButton = dialog.findViewById<MaterialButton>(ViewIds.btn_no)!!
                    noButton.text = getString(StringResources.btn_cancel)
                    noButton.visibility = if (event.status) View.VISIBLE else View.GONE
                    yesButton.setOnClickListener(DialogActionListener(dialog, event.status, this@QcUploadSLCMFragment, 5))
                    noButton.setOnClickListener(DialogBackClickListener(dialog, this@QcUploadSLCMFragment, 2))
                }
            }
        }

        // This state uses the app.result types (aliased ResultLoadingState), while the three
        // states below use the app.result22 types of the same names.
        viewModel.subscriptionPlanState.observe(viewLifecycleOwner, LambdaObserver({
            when(it){
                is ResultError -> {
                    // A failed subscription lookup shows its message, then leaves the screen by
                    // popping the back stack.
                    activity?.showShortToast(it.exception.message)
                    findNavController().popBackStack()
                }
                is ResultLoadingState -> {
                    setProgressVisible(it.isLoading)
                }
                is ResultSuccess -> {
                    // The payload is cast to SubscriptionCount, so a success carrying another type
                    // throws ClassCastException; the object is then handed back to the view model.
                    val  data = (it.data as SubscriptionCount).qcReportsRemainingCount
                    viewModel.subscriptionCountResult(it.data)
                }
                else -> {}
            }
        }, 7))


        // A failure shows a toast and pops the screen; a non-empty list opens a single-choice unit
        // dialog; an empty list prompts the user to create a unit.
        viewModel.businessUnitState.observe(viewLifecycleOwner, LambdaObserver({
            when (it) {
                is Error -> {
                    activity?.showShortToast(getString(StringResources.failed_to_load_unit))
                    findNavController().popBackStack()
                }

                is LoadingState -> setProgressVisible(it.isLoading)

                is Success -> {

                    it.data.toString()
                    // The list cast is unchecked because of type erasure, so wrong element types
                    // surface only when a field such as id or name is read.
                    val data = (it.data as List<BusinessUnitListResponse>)

                    if (data.isNotEmpty()) {
                        // The same IntRef goes to both the item listener and the OK listener, so
                        // they share one mutable position; it starts at 0, which preselects the
                        // first unit when nothing matches.
                        val checkedItem = Ref.IntRef()
                        val tempArray = ArrayList<String?>()
                        // The names are collected in data order, so a dialog position indexes the
                        // same unit in data.
                        data.forEach {
                            tempArray.add(it.name)
                        }
                        // Preselects the current unit: for ids [a, b, c] and a businessUnitId of
                        // b, the position becomes 1; if several match, the last assignment wins.
                        data.forEach {
                            if (it.id == viewModel.qcInspection.businessUnitId) {
                                checkedItem.element = data.indexOf(it)
                            }
                        }
                        // Runs after the id match, so a BUSINESS_NAME argument overrides it.
                        if (requireArguments().containsKey("BUSINESS_NAME")) {
                            data.forEach {
                                if (it.name == requireArguments().getString("BUSINESS_NAME")) {
                                    checkedItem.element = data.indexOf(it)
                                }
                            }
                        }

                     // A title view built in code replaces the dialog's standard title.
                     val title=   TextView(binding.root.context).apply {
                            text = getString(StringResources.text_choose_business_unit)
                            setBackgroundColor(ContextCompat.getColor(binding.root.context, ColorRes.primary))
                            setPadding(10, 40, 10, 40)
                            gravity = Gravity.CENTER
                            setTextColor(Color.WHITE)
                            textSize = 16f
                            isAllCaps = true
                        }
                        val dialog = MaterialAlertDialogBuilder(binding.root.context, StyleIds.MaterialAlertDialog_Rounded)
                            .setCustomTitle(title)
                            .setCancelable(false)
                            .setSingleChoiceItems(tempArray.toTypedArray(), checkedItem.element, SingleChoicePositionListener(checkedItem, 18))
                            .setNegativeButton(binding.root.context.getString(app.res2.StringResources.btn_cancel), ActionClickListener(this@QcUploadSLCMFragment, 2))
                            .setPositiveButton(binding.root.context.getString(app.res2.StringResources.btn_ok), CidSelectionDialogListener(data, this@QcUploadSLCMFragment, checkedItem, 0))
                            .create()
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                        dialog.dimDialogBackground()
                        // Confirms automatically only when the preselected row's name equals
                        // BUSINESS_NAME: for names [North, South] and "South", the position is 1,
                        // OK is clicked and GetCIDList is sent with that unit's id, which must be
                        // non-null. The key is removed either way, so later emissions show the
                        // dialog normally.
                        if (requireArguments().containsKey("BUSINESS_NAME")) {
                            if (data[checkedItem.element].name == requireArguments().getString("BUSINESS_NAME")) {
                                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
                                viewModel.setStateEvent(GetCIDList(data[checkedItem.element].id!!))
                            }
                            requireArguments().remove("BUSINESS_NAME")
                        }
                    } else {
                        // With no units, the confirmation layout is reused with only the "done"
                        // button visible.
                        val builder = MaterialAlertDialogBuilder(requireContext(), StyleIds.MaterialAlertDialog_Rounded)
                        builder.setView(LayoutInflater.from(requireContext()).inflate(LayoutIds.dialog_confirmation, null))
                        builder.setCancelable(false)
                        val dialog = builder.create()
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                        val contentView = dialog.findViewById<MaterialTextView>(ViewIds.text_content)!!
                        contentView.text = getString(StringResources.text_crete_unit_message)
                        val yesButton = dialog.findViewById<MaterialButton>(ViewIds.btn_yes)
                        val noButton = dialog.findViewById<MaterialButton>(ViewIds.btn_no)
                        yesButton!!.text = getString(StringResources.done)
                        noButton!!.text = getString(StringResources.cancel)
                        noButton.visibility = View.GONE
                        yesButton.setOnClickListener(DialogBackClickListener(this@QcUploadSLCMFragment, dialog, 0))
                        noButton.setOnClickListener(DialogBackClickListener(this@QcUploadSLCMFragment, dialog, 1))
                    }
                }
                else -> {}
            }
        }, 7))

        // A successful result here carries a list of strings, shown in a single-choice dialog
        // under the CID-number prompt.
        viewModel.imageUploadState.observe(viewLifecycleOwner, LambdaObserver({
            when (it) {
                is Error -> {
                    activity?.showShortToast(it.exception.message)
                }

                is LoadingState -> setProgressVisible(it.isLoading)

                is Success -> {
                    val data = (it.data as List<String>)
                    if (data.isNotEmpty()) {
                        val checkedItem = Ref.IntRef()
                        // Preselects the CID already stored in commodityDetail; a null detail or
                        // an empty CIDNumber leaves the position at 0.
                        if (viewModel.qcInspection.commodityDetail != null) {
                            if (!viewModel.qcInspection.commodityDetail?.CIDNumber.isNullOrEmpty()) {
                                data.forEach {
                                    if (it == viewModel.qcInspection.commodityDetail?.CIDNumber) {
                                        checkedItem.element = data.indexOf(it)
                                    }
                                }
                            }
                        }
                        if (requireArguments().containsKey("CID_NO")) {
                            // The contains check keeps the -1 that indexOf returns for a missing
                            // value out of checkedItem, which the auto-confirm step below uses as
                            // a list index.
                            if (data.contains(requireArguments().getString("CID_NO"))) {
                                checkedItem.element =
                                    data.indexOf(requireArguments().getString("CID_NO"))
                            }

                        }

                        val title = TextView(binding.root.context).apply {
                            text = getString(StringResources.choode_cid_number)
                            setBackgroundColor(ContextCompat.getColor(binding.root.context, ColorRes.primary))
                            setPadding(10, 40, 10, 40)
                            gravity = Gravity.CENTER
                            setTextColor(Color.WHITE)
                            textSize = 16f
                            isAllCaps = true
                        }

                        val dialog = MaterialAlertDialogBuilder(binding.root.context, StyleIds.MaterialAlertDialog_Rounded)
                            .setCustomTitle(title)
                            .setCancelable(false)
                            .setSingleChoiceItems(data.toTypedArray(), checkedItem.element, SingleChoicePositionListener(checkedItem, 19))
                            .setNegativeButton(binding.root.context.getString(app.res2.StringResources.btn_cancel), DialogCancelListener(0))
                            .setPositiveButton(binding.root.context.getString(app.res2.StringResources.btn_ok), CidSelectionDialogListener(data, this@QcUploadSLCMFragment, checkedItem, 1))
                            .create()
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                        dialog.dimDialogBackground()
                        // Clicks OK once when the preselected CID equals CID_NO, then removes the
                        // key. Unlike the unit dialog, this step sends no extra state event.
                        if (requireArguments().containsKey("CID_NO")) {
                            if (data[checkedItem.element] == requireArguments().getString("CID_NO")) {
                                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
                            }
                            requireArguments().remove("CID_NO")
                        }
                    } else {
                        // An empty list opens the CID-not-available dialog instead of a chooser.
                        val builder = MaterialAlertDialogBuilder(requireContext(), StyleIds.MaterialAlertDialog_Rounded)
                        builder.setView(LayoutInflater.from(requireContext()).inflate(LayoutIds.dialog_success, null))
                        builder.setCancelable(false)
                        val dialog = builder.create()
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                        val iconView = dialog.findViewById<CircleImageView>(ViewIds.dialogIcon)!!
                        iconView.setImageDrawable(resources.getDrawable(DrawableIds.ic_location_warning, null))
                        val titleView = dialog.findViewById<MaterialTextView>(ViewIds.dialogTitle)!!
                        titleView.text = getString(StringResources.cid_not_available)
                        val descriptionView = dialog.findViewById<MaterialTextView>(ViewIds.dialogDescription)!!
                        descriptionView.text = getString(StringResources.cid_not_available_message)
                        val okButton = dialog.findViewById<MaterialButton>(ViewIds.dialogButton)!!
                        okButton.text = getString(StringResources.btn_ok)
                        okButton.setOnClickListener(DismissDialogClickListener(dialog, 14))
                    }
                }
                else -> {}
            }
        }, 7))

        // This state carries a single CID detail record: an error shows a warning and resets the
        // form, and a success fills the form if the record names a commodity.
        viewModel.imageRemoveState.observe(viewLifecycleOwner, LambdaObserver({

            when (it) {
                is Error -> {
                    // The exception message must be non-null, or !! throws before the dialog is
                    // built.
                    val message = it.exception.message!!
                    val builder = MaterialAlertDialogBuilder(requireContext(), StyleIds.MaterialAlertDialog_Rounded)
                    builder.setView(LayoutInflater.from(requireContext()).inflate(LayoutIds.dialog_success, null))
                    builder.setCancelable(false)
                    val dialog = builder.create()
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                    dialog.findViewById<CircleImageView>(ViewIds.dialogIcon)
                    val titleView = dialog.findViewById<MaterialTextView>(ViewIds.dialogTitle)!!
                    titleView.text = getString(StringResources.txt_warning)
                    val descriptionView = dialog.findViewById<MaterialTextView>(ViewIds.dialogDescription)!!
                    descriptionView.text = message
                    val okButton = dialog.findViewById<MaterialButton>(ViewIds.dialogButton)!!
                    okButton.text = getString(StringResources.btn_ok)
                    okButton.setOnClickListener(DismissDialogClickListener(dialog, 13))
                    // The form is reset after the dialog is already showing, so the warning stays
                    // visible over the cleared fields.
                    resetFormFields()
                }

                is LoadingState -> setProgressVisible(it.isLoading)

                is Success -> {
                    val data = (it.data as Data)
                    // Both the commodity and the variant id are required; the variant id is taken through !!.
                    if (data.commodityId != null && data.commodityVariantId != null) {
                        val commodityName = data.commodityName
                        val commodityVariantName = data.commodityVariantName
                        binding.surnameField.setText(data.masterLot)
                        binding.nameField.setText(data.partyName)
                        binding.separatorView.setText(data.supplierName)
                        binding.notesField.setText(data.SybelixItem)
                        val variantName = data.commodityVariantName
                        // In the template, a null name prints as "null", so a missing variant
                        // yields "Wheat - null".
                        binding.deleteButton.text = "$commodityName - $commodityVariantName"
                        viewModel.qcInspection.commodityName = commodityName ?: ""
                        viewModel.qcInspection.variantName = variantName ?: ""
                        // Picking a new commodity clears the stored quality standard and its
                        // button label, so a standard chosen for the previous commodity does not
                        // carry over.
                        binding.qualityStandardButton.text =
                            getString(StringResources.select_qc_standard)
                        viewModel.qcInspection.qualityStandardId = ""
                        // The arguments are positional, so their order must match
                        // CommodityDetail's parameter order; each null becomes an empty string.
                        viewModel.qcInspection.commodityDetail = CommodityDetail(
                            data.slipNo ?: "",
                            data.masterLot ?: "",
                            data.quantity ?: "",
                            data.netWeight ?: "",
                            data.truckNo ?: "",
                            data.uom ?: "",
                            data.pkgType ?: ""
                        )
                        viewModel.qcInspection.clientName = data.partyName ?: ""
                        viewModel.qcInspection.supplierName = data.supplierName ?: ""

                        viewModel.qcInspection.commodityId = data.commodityId
                        viewModel.qcInspection.commodityVariantId = data.commodityVariantId!!
                        commodityVariantId  = data.commodityVariantId!!
                        viewModel.qcInspection.platformType = data.platformType ?: ""
                        viewModel.qcInspection.platformName = ""
                        // Copies whatever text shareButton shows at the moment the record arrives.
                        viewModel.qcInspection.qualityType = binding.shareButton.text.toString()
                        // Falls back to a minimum weight of 100 when minWeight is null.
                        viewModel.qcInspection.minimumWeight = data.minWeight ?: 100f
                        // Only "yes" in any letter case counts as true, so "YES" and "Yes" give
                        // true while "no", "y" and null give false; Locale.ROOT keeps lowercasing
                        // independent of the device locale.
                        viewModel.qcInspection.isLotCompleted =
                            data.lotisCompleted?.lowercase(Locale.ROOT) == "yes"
                        viewModel.qcInspection.commodityType = ""
                        viewModel.qcInspection.exchangeName = ""
                        viewModel.qcInspection.quantity = data.quantity ?: ""
                        // A missing flag counts as no AI model being available.
                        viewModel.qcInspection.isAIModelAvailable = data.isAIModelAvailable ?: false
                        viewModel.qcInspection.clientName = data.partyName?:""
                        viewModel.qcInspection.clientAddress = data.partyAddress?:""
                        viewModel.qcInspection.supplierName = data.supplierName?:""
                        viewModel.qcInspection.NetWeight = data.netWeight ?: ""
                        viewModel.qcInspection.truckNumber = data.SybelixItem?:""
                        viewModel.qcInspection.docDate = data.docDate ?: ""



                    } else {

                        val builder = MaterialAlertDialogBuilder(requireContext(), StyleIds.MaterialAlertDialog_Rounded)
                        builder.setView(LayoutInflater.from(requireContext()).inflate(LayoutIds.dialog_success, null))
                        builder.setCancelable(false)
                        val dialog = builder.create()
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                        val iconView = dialog.findViewById<CircleImageView>(ViewIds.dialogIcon)!!
                        iconView.setImageDrawable(resources.getDrawable(DrawableIds.ic_location_warning, null))
                        val titleView = dialog.findViewById<MaterialTextView>(ViewIds.dialogTitle)!!
                        titleView.text = getString(StringResources.commodity_not_found)
                        val descriptionView = dialog.findViewById<MaterialTextView>(ViewIds.dialogDescription)!!
                        descriptionView.text = getString(StringResources.this_commodity_not_available_now)
                        val okButton = dialog.findViewById<MaterialButton>(ViewIds.dialogButton)!!
                        okButton.text = getString(StringResources.btn_ok)
                        okButton.setOnClickListener(DismissDialogClickListener(dialog, 16))
                        resetFormFields()
                    }
                }
                else -> {}
            }
        }, 7))

        // Runs at the end of setup while BUSINESS_NAME is still present; the unit-list observer
        // removes that key only when it handles a non-empty list.
        if (requireArguments().containsKey("BUSINESS_NAME")) {
            viewModel.clearBusinessUnitPreference()
        }
    }

    /**
     * Replaces the whole inspection with a new QcInspection, copying over only the business id,
     * unit id and location, then restores the CID, commodity and quality-standard button labels
     * and clears surnameField.
     */
    fun resetFormFields() {
        // Save the profile ID before clearing
        val profileId = viewModel.qcInspection.businessId
        val businessUnitId = viewModel.qcInspection.businessUnitId
        val location = viewModel.qcInspection.location
        // Clear all form fields
        viewModel.qcInspection = QcInspection()

        // Restore the profile ID
        viewModel.qcInspection.businessId = profileId
        // userType is set to true on the new inspection rather than copied from the old one.
        viewModel.qcInspection.userType = true
        viewModel.qcInspection.businessUnitId = businessUnitId
        viewModel.qcInspection.location = location
        val cidText = getString(StringResources.select_cid_number)
        binding.cancelButton.text = cidText
        binding.surnameField.setText("")
        val commdotyNmae = getString(StringResources.text_commodity_name)
        binding.deleteButton.text = commdotyNmae
        binding.qualityStandardButton.text = getString(StringResources.select_qc_standard)
    }

    /**
     * INVISIBLE, unlike GONE, keeps the spinner's space in the layout, so surrounding views don't
     * shift when it toggles.
     */
    fun setProgressVisible(isVisible: Boolean) {
        val visibility =
            if (isVisible) View.VISIBLE else View.INVISIBLE
        binding.progressIndicator.visibility = visibility
    }

    // Location warning dialog function
    fun showLocationWarning(message: String) {
        // Shares the single-button success layout with the other warnings, but uses the location
        // icon and title and takes its description from the caller.
        val builder = MaterialAlertDialogBuilder(requireContext(), StyleIds.MaterialAlertDialog_Rounded)
        builder.setView(LayoutInflater.from(requireContext()).inflate(LayoutIds.dialog_success, null))
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        val iconView = dialog.findViewById<CircleImageView>(ViewIds.dialogIcon)!!
        iconView.setImageDrawable(resources.getDrawable(DrawableIds.ic_location_warning, null))
        val titleView = dialog.findViewById<MaterialTextView>(ViewIds.dialogTitle)!!
        titleView.text = getString(StringResources.location_warning)
        val descriptionView = dialog.findViewById<MaterialTextView>(ViewIds.dialogDescription)!!
        descriptionView.text = message
        val okButton = dialog.findViewById<MaterialButton>(ViewIds.dialogButton)!!
        okButton.text = getString(StringResources.btn_ok)
        okButton.setOnClickListener(DismissDialogClickListener(dialog, 15))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Handle the HOME button (back arrow) tap
            android.R.id.home -> {
                // Delegates the home tap to the activity's back handling and returns true, so the
                // event is consumed; other items fall through to super.
                requireActivity().onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, so the keyboard is hidden
        // each time.
        hideFragmentKeyboard()
    }
    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed, before it is created, which the Activity Result API requires.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackRouter(
        QcUploadSLCMFragment@this,
        17
    ))

  companion object{
      // Also supplies the starting value of myUnitDistance.
      const val DEFAULT_INDEX = 0
  }
}
