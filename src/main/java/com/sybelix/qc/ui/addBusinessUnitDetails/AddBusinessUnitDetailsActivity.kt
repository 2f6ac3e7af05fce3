/*
 * Shows the business unit details for a QC inspection passed in the launching intent, reloading
 * them through the view model each time the activity resumes. onCreate sets up the toolbar, reads
 * the inspection, wires the platform-type picker and primary button, and observes
 * unitDetailsState. onResume then requests the load with the inspection's businessUnitId. The
 * observer toggles the progress bar while loading, toasts on error and hands successful data back
 * to the view model through setUnitDetails.
 */
package com.sybelix.qc.ui.addBusinessUnitDetails

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.kyc.document.DialogActionListener
import com.sybelix.common.ui.activities.kyc.document.SingleChoicePositionListener
import com.sybelix.listing.ui.orders.OrderActionClickListener
import com.sybelix.listing.ui.profile.CallbackRouter
import com.sybelix.qc.business.domain.model.qcInspection.QcInspection
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.sybelix.qc.R.color as ColorRes
import app.resources2.StringResources as CommonStrings
import com.sybelix.qc.R.style as StyleRes
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.qc.databinding.ActivityAddBusinessUnitDetailsBinding
import kotlin.jvm.internal.Ref
import app.resources3.ArrayResourceIds as ArrayIds
import app.resources.DrawableIds
import app.resources2.StringResources
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success

@AndroidEntryPoint
class AddBusinessUnitDetailsActivity : Hilt_AddBusinessUnitDetailsActivity() {
    lateinit var binding: ActivityAddBusinessUnitDetailsBinding
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Stays null if the intent lacks a QcInspection under QC_INSPECTION, yet onResume and
     * showPlatformDialog dereference it with !!, so the launching intent must always supply it.
     */
    var inspection: QcInspection? = null

    val viewModel: AddBusinessUnitDetailsViewModel by viewModels()
    /**
     * Registered as a property initializer, so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallbackRouter(this, 9)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddBusinessUnitDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarView as Toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            title = getString(StringResources.text_qc_inspection)
        }

        // The safe cast gives null both when the extra is absent and when it holds another type.
        inspection = intent.getSerializableExtra("QC_INSPECTION") as? QcInspection

        // INVISIBLE rather than GONE keeps the bar's layout space, so showing it later does not
        // shift the other views.
        binding.progress.visibility = View.INVISIBLE

        binding.textFifth.setOnClickListener {
            showPlatformDialog()
        }

        (binding.layoutExtra as TextInputLayout).setEndIconOnClickListener {
            showPlatformDialog()
        }


        binding.primaryButton.setOnClickListener(OrderActionClickListener(10, binding, this))

        // Bound to this activity's lifecycle, so results are delivered only while it is at least
        // started.
        viewModel.unitDetailsState.observe(this) { result ->
            when (result) {
                is LoadingState -> {
                    binding.progress.visibility = if (result.isLoading) View.VISIBLE else View.INVISIBLE
                }

                is Error -> {
                    CommonUtils.showShortToast(this, getString(StringResources.failed_to_load_unit_details))
                }

                is Success -> {
                    // The cast assumes every Success here carries a BusinessUnitDetailsResponse;
                    // any other payload throws ClassCastException.
                    viewModel.setUnitDetails(result.data as com.sybelix.qc.business.domain.model.businessUnitDetails.BusinessUnitDetailsResponse)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and on every return to the screen, so the details are requested
        // again each time, for example after an activity launched for a result finishes.
        viewModel.setStateEvent(inspection!!.businessUnitId)
    }

    fun showPlatformDialog() {
        // A shared mutable holder starting at 0, so when no entry matches the inspection's
        // platformType the first item is preselected.
        val selectedIndex = Ref.IntRef()

        val platformTypes = resources.getStringArray(ArrayIds.array_platform_type)
        // preselect the inspection's current platform type
        platformTypes.forEachIndexed { ind, s ->
            if (s == inspection!!.platformType)
            {
                // With duplicate entries the last match wins; if platformType equals the third
                // array entry, the index becomes 2.
                selectedIndex.element = ind
            }
        }

        val customTitle = TextView(binding.root.context)
        customTitle.text = getString(StringResources.platform_type_caps)
        customTitle.setBackgroundColor(ContextCompat.getColor(binding.root.context, ColorRes.primary))
        customTitle.setPadding(10, 40, 10, 40)
        customTitle.gravity = Gravity.CENTER
        customTitle.setTextColor(Color.WHITE)
        customTitle.textSize = 16f
        customTitle.isAllCaps = true

        // creating the alert dialog
        val dialogBuilder = MaterialAlertDialogBuilder(binding.root.context, StyleRes.MaterialAlertDialog_Rounded)
        dialogBuilder.setCustomTitle(customTitle)
        // The same selectedIndex holder is passed to this listener and to the OK button's listener
        // below.
        dialogBuilder.setSingleChoiceItems(platformTypes, selectedIndex.element, SingleChoicePositionListener(selectedIndex, 8))
        dialogBuilder.setNegativeButton(binding.root.context.getString(CommonStrings.btn_cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        dialogBuilder.setPositiveButton(
            binding.root.context.getString(CommonStrings.btn_ok),
            DialogActionListener(this, platformTypes, selectedIndex, 8)
        )


        val dialog = dialogBuilder.create()
        dialog.show()
        // Called after show because the dialog's window is only fully set up once it is displayed.
        CommonUtils.dimDialogBackground(dialog)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow finishes the activity instead of navigating to a parent.
            android.R.id.home -> {
                // Handle the back button to navigate back
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
