package com.sybelix.qc.ui.upload

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sybelix.qc.R
import com.sybelix.qc.business.domain.model.qcInspection.CommodityDetail
import com.sybelix.qc.business.domain.model.qcInspection.QcInspection
import com.sybelix.qc.ui.addClientDetails.AddClientDetailsViewModel
import com.sybelix.qc.ui.inward.commodityDetails.InwardCommodityDetailsActivity
import com.sybelix.qc.ui.routine.commodityDetails.RoutineCommodityDetailsActivity
import client.ClientListModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityAdditionalFieldsBinding
import kotlin.jvm.internal.Ref

/**
 * Extra fields of a QC inspection passed as "QC_INSPECTION" (unit of measure, package and platform
 * type, quantities), then the inward details (the upload form sends "Inward" true for the QC type
 * Inward) or else the routine details (Routine, false), which lead on to the client, the platform
 * and the sample photos; result 100 from them ends this screen with 100.
 */
@AndroidEntryPoint
class AdditionalFieldsActivity : Hilt_AdditionalFieldsActivity() {

    lateinit var binding: ActivityAdditionalFieldsBinding
    val clientViewModel by viewModels<AddClientDetailsViewModel>()
    var qcInspection: QcInspection? = null
    var clientDetails: ClientListModel? = null
    var inward = false

    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            ActivityResultHandler(this, 0).onActivityResult(it)
        }

    companion object {
        const val defaultSelection = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdditionalFieldsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setTitle(R.string.text_qc_additional_fields)
            setDisplayHomeAsUpEnabled(true)
        }

        qcInspection = intent.getSerializableExtra("QC_INSPECTION") as QcInspection?
        inward = intent.getBooleanExtra("Inward", false)

        binding.extraView.appBar.setOnClickListener(AdditionalFieldsClickListener(this, 0))
        binding.extraView.thirdSection.setOnClickListener(AdditionalFieldsClickListener(this, 2))
        binding.extraViewP.sharedState.setOnClickListener(AdditionalFieldsClickListener(this, 4))
        binding.extraView.progressIndicator.addTextChangedListener(LeadingZeroTextWatcher(binding, 0))
        binding.extraView.dividerView.addTextChangedListener(LeadingZeroTextWatcher(binding, 1))

        binding.extraViewM.setOnClickListener(SectionToggleClickListener(binding, 0))
        binding.subtitleView.setOnClickListener(SectionToggleClickListener(binding, 1))
        binding.layoutC.setOnClickListener(SectionToggleClickListener(binding, 2))
        binding.valueView.setOnClickListener(SectionToggleClickListener(binding, 3))

        binding.actionButton.setOnClickListener { navigateNext() }
    }

    fun showUnitOfMeasureDialog() = showItemPicker(R.string.text_qc_unit_of_measure, R.array.unit_of_measure, 0)

    fun showPlatformTypeDialog() = showItemPicker(R.string.text_qc_platform_type, R.array.array_platform_type, 1)

    fun showPackageTypeDialog() = showItemPicker(R.string.text_qc_package_type, R.array.array_package_type, 2)

    /** Selector as ItemPickerDialogListener reads it: 0 unit of measure, 1 platform type, 2 package type. */
    private fun showItemPicker(title: Int, items: Int, selector: Int) {
        val listItems = resources.getStringArray(items)
        val position = Ref.IntRef()
        MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setSingleChoiceItems(listItems, position.element, PositionDialogListener(position, selector))
            .setPositiveButton(R.string.text_done, ItemPickerDialogListener(this, listItems, position, selector))
            .show()
    }

    /**
     * Opens the inward or the routine details with the inspection as filled here; its commodity
     * detail takes the weight and the number of bags typed (empty ones as "0") with the picked unit
     * and package, as the commodity details screens build it.
     */
    fun navigateNext() {
        qcInspection?.let {
            it.commodityDetail = CommodityDetail(totalWeight = binding.extraView.progressIndicator.text.toString().ifEmpty { "0" },
                totalQuality = binding.extraView.dividerView.text.toString().ifEmpty { "0" },
                unitMeasurement = it.unitMeasurement, packageType = it.packageType)
        }
        val details = if (inward) InwardCommodityDetailsActivity::class.java else RoutineCommodityDetailsActivity::class.java
        launcher.launch(Intent(this, details).putExtra("QC_INSPECTION", qcInspection))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
