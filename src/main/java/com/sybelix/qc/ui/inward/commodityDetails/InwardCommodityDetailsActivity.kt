/*
 * Shows a form for a commodity's lot, CID, truck, weight, quantity, unit and package type, filled
 * from a QcInspection passed in the launching intent. onCreate wires the fields and views to
 * listeners from other classes, each built with an integer, and then copies any saved commodity
 * values into the form. The unit and package-type pickers are single-choice dialogs whose
 * preselected row comes from the inspection. Inside each dialog, one Ref.IntRef holds the chosen
 * position and is shared between the choice listener and the OK listener.
 */
package com.sybelix.qc.ui.inward.commodityDetails

import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.sybelix.qc.databinding.ActivityInwardCommodityDetailsBinding
import com.sybelix.qc.R.color as ColorRes
import app.resources2.StringResources as SharedStrings
import com.sybelix.qc.R.style as StyleRes
import app.resources3.ArrayResourceIds as ArrayIds
import app.resources.DrawableIds
import app.resources2.StringResources
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.DecimalInputFilter
import com.sybelix.common.ui.activities.kyc.document.SingleChoicePositionListener
import commoditydetails.CommodityDetailsClickListener
import commoditydetails.LeadingZeroTextWatcher
import commoditydetails.UnitPickerClickListener
import com.sybelix.listing.ui.profile.CallbackRouter
import com.sybelix.qc.business.domain.model.qcInspection.QcInspection
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Ref

class InwardCommodityDetailsActivity : AppCompatActivity() {
    lateinit var binding: ActivityInwardCommodityDetailsBinding

    /**
     * Set once in onCreate and null when the intent has no such extra; both picker methods
     * dereference it with !!.
     */
    var qcInspection: QcInspection? = null


    /**
     * Registered as a field initializer, so it runs during construction, before the activity
     * starts, which registerForActivityResult requires.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallbackRouter(this, 12)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInwardCommodityDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }

        // The safe cast as? gives null rather than throwing when the extra is missing or has
        // another type.
        qcInspection = intent.getSerializableExtra("QC_INSPECTION") as? QcInspection


        qcInspection.toString()


        // Each call passes two views that belong to the same form field.
        CommonUtils.addEditTextErrorWatcher(binding.edtLotNumber, binding.inputLotNumber)
        CommonUtils.addEditTextErrorWatcher(binding.edtCidNumber, binding.inputCidNumber)
        CommonUtils.addEditTextErrorWatcher(binding.edtTruckNumber, binding.inputTruckNumber)
        CommonUtils.addEditTextErrorWatcher(binding.edtTotalWeight, binding.inputTotalWeight)
        CommonUtils.addEditTextErrorWatcher(binding.edtTotalQuantity, binding.inputTotalQuantity)

        CommonUtils.addAutoCompleteErrorWatcher(
            binding.edtUnit,
            binding.inputUnitMeasurement
        )
        CommonUtils.addAutoCompleteErrorWatcher(
            binding.edtPackageType,
            binding.inputPackageType
        )

        // setFilters replaces any filters already on the view, so each of these two fields ends up
        // with only this DecimalInputFilter.
        binding.inputTotalWeight.setFilters(
            arrayOf<InputFilter>(
                DecimalInputFilter(10, 2)
            )
        )
        binding.inputTotalQuantity.setFilters(
            arrayOf<InputFilter>(
                DecimalInputFilter(10, 2)
            )
        )

        // Five listeners share one class and differ only by the integer 0 to 4. The unit and
        // package-type fields each get one listener on the field and one on the end icon, so
        // either tap can lead to the picker.
        binding.inputUnitMeasurement.setOnClickListener(
            CommodityDetailsClickListener(
                this, 0
            )
        )
        binding.edtUnit.setEndIconOnClickListener(
            CommodityDetailsClickListener(
                this, 1
            )
        )
        binding.inputPackageType.setOnClickListener(
            CommodityDetailsClickListener(
                this,
                2
            )
        )
        binding.edtPackageType.setEndIconOnClickListener(
            CommodityDetailsClickListener(
                this,
                3
            )
        )
        binding.btnNext.setOnClickListener(
            CommodityDetailsClickListener(
                this,
                4
            )
        )

        // Each watcher gets the whole binding, not just the field it is attached to, plus an
        // integer: 0 for weight and 1 for quantity.
        binding.inputTotalWeight.addTextChangedListener(
            LeadingZeroTextWatcher(
                binding, 0
            )
        )
        binding.inputTotalQuantity.addTextChangedListener(
            LeadingZeroTextWatcher(
                binding,
                1
            )
        )

        // The weight, number of bags, unit and package given on the additional fields show here.
        qcInspection?.commodityDetail?.run {
            // This block runs only when both qcInspection and its commodityDetail are non-null.
            // Otherwise the fields keep whatever the layout gives them.
            binding.inputTotalWeight.setText(totalWeight)
            binding.inputTotalQuantity.setText(totalQuality)
            binding.inputUnitMeasurement.setText(unitMeasurement)
            binding.inputPackageType.setText(packageType)
        }
    }


    fun showPackageTypeDialog() {
        // Set default position based on packageType
        val defaultPosition = Ref.IntRef()
        val packageTypeArray = resources.getStringArray(ArrayIds.array_package_type)

        // Find default position if packageType matches
        packageTypeArray.forEachIndexed { index, type ->
            if (type == qcInspection!!.packageType) {
                defaultPosition.element = index
            }
        }

        // Create custom title
        val titleView = TextView(binding.root.context).apply {
            text = getString(StringResources.package_type)
            setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    ColorRes.primary
                )
            )
            // setPadding takes raw pixels, so the title's 10 px side and 40 px top and bottom
            // padding do not scale with screen density.
            setPadding(10, 40, 10, 40)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textSize = 16f
            isAllCaps = true
        }

        // Create AlertDialog
        val dialog = MaterialAlertDialogBuilder(
            binding.root.context,
            StyleRes.MaterialAlertDialog_Rounded
        ).apply {
            setCustomTitle(titleView)
            // The same defaultPosition object goes to both the choice listener and the OK
            // listener. Whatever position one writes into it, the other reads, and it is never
            // copied.
            setSingleChoiceItems(
                packageTypeArray,
                defaultPosition.element,
                SingleChoicePositionListener(
                    defaultPosition,
                    10
                )
            )
            // Cancel only dismisses the dialog, so the form and qcInspection stay as they were.
            setNegativeButton(binding.root.context.getString(SharedStrings.btn_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            // The OK listener gets the same string array shown in the dialog, so the position it
            // reads indexes the matching label. Its last argument is 0 here and 1 in the unit
            // dialog.
            setPositiveButton(
                binding.root.context.getString(SharedStrings.btn_ok),
                UnitPickerClickListener(
                    this@InwardCommodityDetailsActivity,
                    packageTypeArray,
                    defaultPosition,
                    0
                )
            )
        }.create()

        dialog.show()
        CommonUtils.dimDialogBackground(dialog)
    }

    /**
     * Follows the same steps as showPackageTypeDialog but matches qcInspection.unitMeasurement
     * against the unit_of_measure array. It passes 11 to the choice listener and 1 to the OK
     * listener.
     */
    fun showUnitOfMeasureDialog() {
        // Set default position based on unitMeasurement
        val defaultPosition = Ref.IntRef()
        val unitMeasureArray = resources.getStringArray(ArrayIds.unit_of_measure)

        // Find default position if unitMeasurement matches
        unitMeasureArray.forEachIndexed { index, unit ->
            if (unit == qcInspection!!.unitMeasurement) {
                // As in the package dialog, the element stays 0 when nothing matches, and the last
                // duplicate match wins.
                defaultPosition.element = index
            }
        }


        val titleView = TextView(binding.root.context).apply {
            text = getString(StringResources.unit_type)
            setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    ColorRes.primary
                )
            )
            setPadding(10, 40, 10, 40)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textSize = 16f
            isAllCaps = true
        }

        // Create AlertDialog
        val dialog = MaterialAlertDialogBuilder(
            binding.root.context,
            StyleRes.MaterialAlertDialog_Rounded
        ).apply {
            setCustomTitle(titleView)
            setSingleChoiceItems(
                unitMeasureArray,
                defaultPosition.element,
                SingleChoicePositionListener(
                    defaultPosition,
                    11
                )
            )
            setNegativeButton(binding.root.context.getString(SharedStrings.btn_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            setPositiveButton(
                binding.root.context.getString(SharedStrings.btn_ok),
                UnitPickerClickListener(
                    this@InwardCommodityDetailsActivity,
                    unitMeasureArray,
                    defaultPosition,
                    1
                )
            )
        }.create()

        // dimDialogBackground is called only after show(), so it acts on a dialog that is already
        // displayed.
        dialog.show()
        CommonUtils.dimDialogBackground(dialog)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow, set in onCreate, arrives as android.R.id.home. It finishes the
        // activity and returns true to mark the event handled; every other item goes to the
        // superclass.
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
