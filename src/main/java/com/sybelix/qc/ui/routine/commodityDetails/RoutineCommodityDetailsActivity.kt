/*
 * Shows a screen where a QC inspection's commodity total weight, total quantity, unit of measure
 * and package type are entered. The inspection comes from the launching intent. onCreate inflates
 * the binding and reads the inspection. It then attaches error watchers, input filters, click
 * listeners and leading-zero watchers, and fills the fields from the inspection's commodity
 * detail. The two dialog methods are public and are not called within this class. Each keeps the
 * chosen row in an IntRef shared by its single-choice listener and its OK listener. Both
 * dereference the inspection with !!, so it must be set before either opens.
 */
package com.sybelix.qc.ui.routine.commodityDetails

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.commodity.ui.CommodityActionClickListener
import app.commodity.ui.LeadingZeroTextWatcher
import app.commodity.ui.OptionPickerDialogListener
import app.resources3.ArrayResourceIds as ArrayIds
import app.resources.DrawableIds
import app.resources2.StringResources
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.DecimalInputFilter
import com.sybelix.common.ui.activities.kyc.document.SingleChoicePositionListener
import com.sybelix.listing.ui.profile.CallbackRouter
import com.sybelix.qc.business.domain.model.qcInspection.QcInspection
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sybelix.qc.R.color as ColorRes
import com.sybelix.qc.R.style as StyleRes
import kotlin.jvm.internal.Ref
import com.sybelix.qc.databinding.ActivityRoutineCommodityDetailsBinding

class RoutineCommodityDetailsActivity: AppCompatActivity() {

    /**
     * Assigned first thing in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityRoutineCommodityDetailsBinding
    /**
     * Stays null when the intent has no QC_INSPECTION extra or the extra is not a QcInspection,
     * because of the safe cast in onCreate.
     */
    var inspection: QcInspection? = null

    companion object {
        const val REQUEST_CODE_NONE = 0

    }

    /**
     * Registered as a field initializer, so it exists before the activity reaches STARTED; the
     * Activity Result API throws IllegalStateException for later registration. Results go to a
     * CallbackRouter built with this activity and code 16.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallbackRouter(this, 16)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoutineCommodityDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)

        }

        inspection = intent.getSerializableExtra(
            "QC_INSPECTION"
        ) as? QcInspection

        inspection.toString()

        // In each pair the edt* binding comes first and its input* binding second; edt* bindings
        // are the ones taking end-icon listeners below, while input* bindings take filters and
        // text.
        CommonUtils.addEditTextErrorWatcher(binding.edtTotalWeight, binding.inputTotalWeight)
        CommonUtils.addEditTextErrorWatcher(binding.edtTotalQuantity, binding.inputTotalQuantity)
        CommonUtils.addAutoCompleteErrorWatcher(binding.edtUnit, binding.inputUnitMeasurement)
        CommonUtils.addAutoCompleteErrorWatcher(binding.edtPackageType, binding.inputPackageType)

        // Weight and quantity get identical DecimalInputFilter settings; assigning the filters
        // array replaces any filters the fields already had.
        binding.inputTotalWeight.filters = arrayOf(DecimalInputFilter(10, 2))
        binding.inputTotalQuantity.filters = arrayOf(DecimalInputFilter(10, 2))


        // Each tappable part gets its own CommodityActionClickListener bound to this activity,
        // told apart only by its integer code: 0 and 1 for the unit field and its end icon, 2 and
        // 3 for package type, 4 for Next.
        binding.inputUnitMeasurement.setOnClickListener(CommodityActionClickListener(this@RoutineCommodityDetailsActivity, 0))
        binding.edtUnit.setEndIconOnClickListener(
            CommodityActionClickListener(
                this@RoutineCommodityDetailsActivity, 1
            )
        )

        binding.inputPackageType.setOnClickListener(CommodityActionClickListener(this@RoutineCommodityDetailsActivity, 2))
        binding.edtPackageType.setEndIconOnClickListener(
            CommodityActionClickListener(
                this@RoutineCommodityDetailsActivity, 3
            )
        )
        binding.btnNext.setOnClickListener(
            CommodityActionClickListener(
                this@RoutineCommodityDetailsActivity, 4
            )
        )
        // Codes 0 and 1 tell the weight and quantity watchers apart; both receive the whole
        // binding rather than only their own field.
        binding.inputTotalWeight.addTextChangedListener(LeadingZeroTextWatcher(binding, 0))
        binding.inputTotalQuantity.addTextChangedListener(LeadingZeroTextWatcher(binding, 1))

        // The weight, number of bags, unit and package given on the additional fields show here.
        inspection?.commodityDetail?.run {
            // Runs only when both inspection and its commodityDetail are non-null; otherwise the
            // four fields stay empty. The quantity field is filled from totalQuality.
            binding.inputTotalWeight.setText(totalWeight)
            binding.inputTotalQuantity.setText(totalQuality)
            binding.inputUnitMeasurement.setText(unitMeasurement)
            binding.inputPackageType.setText(packageType)
        }
    }

    fun showPackageTypeDialog() {
        // IntRef starts at 0, so if no option equals the inspection's packageType the first option
        // is preselected. If several match, the last wins because the loop keeps overwriting.
        // Example: options [A, B, C] with packageType B gives index 1. The same IntRef goes to the
        // choice listener and the OK listener, so both see the current row.
        val selectedIndex = Ref.IntRef()
        val options = resources.getStringArray(ArrayIds.array_package_type)
        options.forEachIndexed { index, s ->
            if (s == inspection!!.packageType) selectedIndex.element = index
        }

        // Create a TextView for the title
        val customTitle = TextView(binding.root.context).apply {
            // Title styled in code: padding is in pixels, 10 at the sides and 40 top and bottom,
            // and textSize 16f is in sp.
            text = getString(StringResources.package_type)
            setBackgroundColor(ContextCompat.getColor(binding.root.context, ColorRes.primary))
            setPadding(10, 40, 10, 40)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textSize = 16f
            isAllCaps = true
        }

        // The choice listener gets code 15. The negative button's empty lambda only lets the
        // dialog close. The positive button hands the options, the shared index and code 0 to
        // OptionPickerDialogListener.
        val dialog: AlertDialog =
            MaterialAlertDialogBuilder(
                binding.root.context,
                StyleRes.MaterialAlertDialog_Rounded
            )
                .setCustomTitle(customTitle)
                .setSingleChoiceItems(
                    options,
                    selectedIndex.element,
                    SingleChoicePositionListener(selectedIndex, 15)
                )
                .setNegativeButton(
                    binding.root.context.getString(
                        app.res2.StringResources.btn_cancel
                    )
                ) { _, _ ->
                }
                .setPositiveButton(
                    binding.root.context.getString(
                        app.res2.StringResources.btn_ok
                    ),
                    OptionPickerDialogListener(this@RoutineCommodityDetailsActivity, options, selectedIndex, 0)
                )
                .show()
        // Applied to the dialog returned by show(), so it acts on a dialog that is already
        // displayed.
        CommonUtils.dimDialogBackground(dialog)
    }

    /**
     * Same flow as showPackageTypeDialog, but over the unit_of_measure array matched against the
     * inspection's unitMeasurement, with choice listener code 16 and picker code 1.
     */
    fun showUnitMeasurementDialog() {
        val selectedIndex = Ref.IntRef()
        val options = resources.getStringArray(ArrayIds.unit_of_measure)
        options.forEachIndexed { index, s -> if (s == inspection!!.unitMeasurement) selectedIndex.element = index }

        // Create a TextView for the title
        val customTitle = TextView(binding.root.context).apply {
            text = getString(StringResources.unit_type)
            setBackgroundColor(ContextCompat.getColor(binding.root.context, ColorRes.primary))
            setPadding(10, 40, 10, 40)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textSize = 16f
            isAllCaps = true
        }

        val dialog: AlertDialog =
            MaterialAlertDialogBuilder(
                binding.root.context,
                StyleRes.MaterialAlertDialog_Rounded
            )
                .setCustomTitle(customTitle)

                .setSingleChoiceItems(
                    options,
                    selectedIndex.element,
                    SingleChoicePositionListener(selectedIndex, 16)
                )
                .setNegativeButton(
                    binding.root.context.getString(
                        app.res2.StringResources.btn_cancel
                    )
                ) { _, _ ->
                }
                .setPositiveButton(
                    binding.root.context.getString(
                        app.res2.StringResources.btn_ok
                    ),
                    OptionPickerDialogListener(this@RoutineCommodityDetailsActivity, options, selectedIndex, 1)
                )
                .show()
        CommonUtils.dimDialogBackground(dialog)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home id is the up arrow enabled in onCreate. Finishing sets no result in this class
        // and returns true to mark the tap handled; other items go to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


}
