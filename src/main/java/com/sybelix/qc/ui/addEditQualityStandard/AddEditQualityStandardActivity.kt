/*
 * Lets the user create a quality standard or, when the launching intent carries a serialized
 * QcStandard under "QC_STANDARD", edit that standard instead. onCreate fills the form and an
 * in-memory specifications list, then wires the click listeners. It also observes the view model's
 * create, update, commodity-params and user-event streams, which drive the progress bar, result
 * dialogs, toasts and the commodity picker. Each specification is edited in showAddParamDialog,
 * and bindSpecifications rebuilds the list afterwards. The dialog assigns the shared required
 * checkbox before asking the view model whether the user is SLCM, so the IsSlcmUser event that
 * follows can set its visibility.
 */
package com.sybelix.qc.ui.addEditQualityStandard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.selectCommodity.SelectCommodityActivity
import com.sybelix.listing.ui.createBusinessListing.specificationDetails.DismissDialogClickListener
import com.sybelix.listing.ui.home.DialogActionListener
import com.sybelix.listing.ui.myQuotes.sentQuotes.LiveDataObserver
import com.sybelix.listing.ui.profile.CallbackRouter
import com.sybelix.qc.R
import app.quality.CreateQualityStandardRequest
import app.quality.SpecificationModel
import com.sybelix.common.business.domain.model.commodities.QcParamsModel
import com.sybelix.qc.business.domain.model.qcStandard.QcStandard
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.qc.databinding.ActivityAddEditQualityStandardBinding
import app.resources2.StringResources
import com.sybelix.qc.R.style as StyleRes
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result.ResultError
import app.result.ResultSuccess

@AndroidEntryPoint
class AddEditQualityStandardActivity : Hilt_AddEditQualityStandardActivity(),
    QualityStandardCallback {
    lateinit var binding: ActivityAddEditQualityStandardBinding
    var commodityVariantId: String? = null
    val viewModel: AddEditQualityStandardViewModel by viewModels()
    /**
     * Only assigned inside showAddParamDialog, so an IsSlcmUser event must not arrive before a
     * dialog has opened, or reading this lateinit field throws.
     */
    lateinit var isRequiredCheckBox: MaterialCheckBox
    internal var specParamsHolder: CreateQualityStandardRequest? = null
    var qcStandard: QcStandard? = null
    /**
     * Starts empty and is replaced wholesale by each successful commodityState result.
     */
    var params: List<QcParamsModel> = listOf()
    /**
     * Backing list handed to every QualityStandardSpecAdapter; the adapter is replaced rather than
     * notified, so changes appear only when a new adapter is set.
     */
    val specifications = ArrayList<SpecificationModel>()
    /**
     * Stays empty in create mode; in edit mode it holds the edited standard's id, which the update
     * success handler passes to checkQCCache.
     */
    var updateStandardId: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddEditQualityStandardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarView)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The safe cast yields null for a missing or differently typed extra, and a null value
        // selects create mode.
        qcStandard = intent.getSerializableExtra("QC_STANDARD") as? QcStandard
        setLoading(false)
        CommonUtils.addEditTextErrorWatcher(binding.fieldLayout, binding.secondInput)
        CommonUtils.addEditTextErrorWatcher(binding.countView, binding.inputLayout)

        val layoutManager = LinearLayoutManager(this@AddEditQualityStandardActivity, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        val qualityStandard = qcStandard
        val isSaveButton = binding.primaryButton
        if (qualityStandard != null) {
            updateStandardId = qualityStandard._id!!
            commodityVariantId = qualityStandard.commodityVariantId._id
            // Params are requested for the standard's variant, and save stays disabled below until
            // a commodityState success re-enables it.
            viewModel.setStateEvent(GetParamsList(commodityVariantId!!))
            isSaveButton.isEnabled = false
            binding.secondInput.setText(qualityStandard.name)
            binding.secondaryButton.text = qualityStandard.commodityVariantId.commodityMasterId!!.name + " " + qualityStandard.commodityVariantId.name
            binding.inputLayout.setText(qualityStandard.description)
            specifications.clear()
            // In edit mode the commodity cannot be changed, so the button ignores clicks and its
            // drawables are cleared.
            binding.secondaryButton.isClickable = false
            binding.secondaryButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            qualityStandard.specification.forEach { spec ->
                val firstValue = spec.discount!!
                // The stored discount is split at the first colon, so "5:10" gives prefix "5" and
                // suffix "10". With no colon both calls return the whole string, so "5" gives "5"
                // and "5". Each !! here throws if that spec field is null.
                val prefix = firstValue.substringBefore(":")
                val suffix = firstValue.substringAfter(":")
                specifications.add(SpecificationModel(spec._id!!, prefix, suffix, spec.minMax!!, spec.masterId!!, spec.name!!, spec.require!!, spec.tolerance!!, spec.isRequired!!))
            }
            // Edit mode shows the prefilled list at once; in create mode no adapter is set until
            // bindSpecifications runs.
            binding.recyclerView.adapter = QualityStandardSpecAdapter(specifications, this)
            isSaveButton.text = "Update standard"
        }

        binding.imageView.setOnClickListener(QualityStandardClickListener(this, binding))
        binding.secondaryButton.setOnClickListener(QualityStandardClickListener(binding, this))
        binding.primaryButton.setOnClickListener(SaveStandardClickListener(this, 0))
        // A successful create shows the result dialog with isSuccess true, which selects the
        // "added" message.
        viewModel.createState.observe(
            this,
            LiveDataObserver({ state ->
                when (state) {
                    is LoadingState -> setLoading(state.isLoading)
                    is Success -> showResultDialog(this, true)
                    is Error ->  CommonUtils.showLongToast(this, state.exception.message!!)
                }
            })
        )
        viewModel.updateState.observe(
            this,
            LiveDataObserver({ state ->
                when (state) {
                    is LoadingState -> setLoading(state.isLoading)
                    is Success -> {
                        // The view model checks its QC cache for the updated id before the dialog
                        // reports the update.
                        viewModel.checkQCCache(updateStandardId)
                        showResultDialog(this, false)
                    }
                    is Error -> CommonUtils.showLongToast(this, state.exception.message!!)
                }
            })
        )

        CommonUtils.collectLatestFlow(this, viewModel.userFlow) { event ->
            when (event) {
                is SelectCommodity -> {
                    val intent = Intent(this@AddEditQualityStandardActivity, SelectCommodityActivity::class.java)
                    // The extra carries the negation of event.isAiOnly.
                    intent.putExtra("AI_MODEL_ONLY", !event.isAiOnly)
                    commoditySelectLauncher.launch(intent)
                }
                is IsSlcmUser -> isRequiredCheckBox.visibility = if (event.isSLCM) View.VISIBLE else View.GONE
            }
        }

        viewModel.commodityState.observe(
            this,
            LiveDataObserver({ result ->
                when (result) {
                    is ResultSuccess -> {
                        // This is an unchecked cast; a payload of another list type fails only
                        // when its elements are read as QcParamsModel.
                        params = result.data as List<QcParamsModel>
                        binding.primaryButton.isEnabled = true
                    }

                    is ResultError -> CommonUtils.showShortToast(
                        this,
                        "Failed to load params"
                    )

                    is app.result.LoadingState -> setLoading(result.isLoading)
                }

            })
        )
    }

    /**
     * INVISIBLE rather than GONE keeps the indicator's space, so the form does not shift while
     * loading.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.progressIndicator.visibility =
            if (isLoading) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Registering in a property initializer runs during construction, before the activity starts,
     * which the Activity Result API requires.
     */
    private val commoditySelectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackRouter(this, 10))

    /** Redraws the specification list from specifications. */
    fun bindSpecifications() {
        binding.recyclerView.adapter = QualityStandardSpecAdapter(specifications, this)
    }

    /**
     * Opens a dialog for one specification that back presses and outside touches cannot close.
     * Fields are prefilled from param only where its strings are non-empty, and the checkbox
     * always takes param.isRequired. Saving goes through SaveSpecificationClickListener, which
     * receives every input, its layout, param, this activity and the dialog.
     */
    fun showAddParamDialog(param: SpecificationModel, buttonTitle: String) {
        val builder =
            MaterialAlertDialogBuilder(
                this@AddEditQualityStandardActivity,
                StyleRes.MaterialAlertDialog_Rounded
            )
        val dialogView = LayoutInflater.from(this).inflate(
            R.layout.dialog_add_quality_param,
            null
        )
        builder.setView(dialogView)

        builder.create().let { dialog ->
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            // An AlertDialog installs its content only when shown, so the findViewById calls below
            // must come after show() or they return null.
            dialog.show()
            val fieldLayout = dialog.findViewById<TextInputLayout>(R.id.edt_required)
            val toFieldLayout = dialog.findViewById<TextInputLayout>(R.id.inputLayout_tolerance)
            val discount1FieldLayout = dialog.findViewById<TextInputLayout>(R.id.inputLayout_discount1)
            val discount2FieldLayout = dialog.findViewById<TextInputLayout>(R.id.inputLayout_discount2)
            val customView = dialog.findViewById<TextInputLayout>(R.id.customerSpinnerLayout)
            val dropdown = dialog.findViewById<AutoCompleteTextView>(R.id.customerTextView)
            val editText = dialog.findViewById<TextInputEditText>(R.id.input_required)
            val tolerance = dialog.findViewById<TextInputEditText>(R.id.input_tolerance)
            val discount1 = dialog.findViewById<TextInputEditText>(R.id.input_discount1)
            val discount2 = dialog.findViewById<TextInputEditText>(R.id.input_discount2)
            // The checkbox is assigned before isSLCMUser() so the resulting IsSlcmUser event can
            // toggle its visibility.
            isRequiredCheckBox = dialog.findViewById<MaterialCheckBox>(R.id.cbx_required)!!
            viewModel.isSLCMUser()
            CommonUtils.addEditTextErrorWatcher(fieldLayout!!, editText!!)
            CommonUtils.addEditTextErrorWatcher(toFieldLayout!!, tolerance!!)
            CommonUtils.addEditTextErrorWatcher(discount1FieldLayout!!, discount1!!)
            CommonUtils.addEditTextErrorWatcher(discount2FieldLayout!!, discount2!!)
            val saveButton = dialog.findViewById<MaterialButton>(R.id.dialogButtonAdd)
            val cancelButton = dialog.findViewById<MaterialButton>(R.id.dialogButtonCancel)
            saveButton!!.text = buttonTitle
            val title = dialog.findViewById<MaterialTextView>(R.id.txt_title)
            title!!.text = param.qcParameterMasterName?.uppercase()
            if (param.require.isNotEmpty()) editText.setText(param.require)
            if (param.minMax.isNotEmpty()) dropdown!!.setText(param.minMax)
            if (param.tolerance.isNotEmpty()) tolerance.setText(param.tolerance)
            if (param.discount1.isNotEmpty()) discount1.setText(param.discount1)
            if (param.discount2.isNotEmpty()) discount2.setText(param.discount2)
            isRequiredCheckBox.isChecked = param.isRequired

            // The dropdown offers exactly two fixed choices, "MAX" first and then "MIN".
            val options = ArrayList<String>()
            options.add("MAX")
            options.add("MIN")
            val adapter =
                ArrayAdapter(
                    this@AddEditQualityStandardActivity,
                    android.R.layout.simple_spinner_item,
                    options
                )
            dropdown!!.setAdapter(adapter)
            cancelButton!!.setOnClickListener(DismissDialogClickListener(dialog, 29))
            dropdown.setOnClickListener(SaveStandardClickListener(this, 1))
            // Collapsing the dropdown through its end icon hides the keyboard via
            // HideKeyboardEndIconListener.
            customView!!.addOnEndIconChangedListener(HideKeyboardEndIconListener(this))
            saveButton.setOnClickListener(SaveSpecificationClickListener(editText, fieldLayout, dropdown, tolerance, toFieldLayout, discount1, discount1FieldLayout, discount2, discount2FieldLayout, param, this, dialog))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen instead of navigating to a parent.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        binding.apply {
            // Focus is cleared on each resume, including the return from the commodity picker, so
            // neither text field regains focus automatically.
            inputLayout.clearFocus()
            secondInput.clearFocus()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Shows the completion dialog after a create or an update. An isSuccess of true selects
         * the "added" string resource and false selects the hard-coded update text. The same flag
         * goes to DialogActionListener, which handles the Done button.
         */
        fun showResultDialog(activity: AddEditQualityStandardActivity, isSuccess: Boolean) {
            val builder =
                MaterialAlertDialogBuilder(
                    activity,
                    R.style.MaterialAlertDialog_Rounded
                )
            val dialogView = LayoutInflater.from(activity).inflate(
                R.layout.dialog_success,
                null
            )
            builder.setView(dialogView)

            builder.create().let { dialog ->
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()

                // Set Description
                val description =
                    dialog.findViewById<MaterialTextView>(R.id.dialogDescription)
                description!!.text = if (isSuccess) {
                    activity.getString(R.string.quality_standard_added_msg)
                } else {
                    "Quality standard updated successfully"
                }

                val dialogButton =
                    dialog.findViewById<MaterialButton>(R.id.dialogButton)
                dialogButton!!.text = activity.getString(StringResources.text_done)
                dialogButton.setOnClickListener(DialogActionListener(isSuccess, activity, dialog, 2))
            }
        }
    }
}
