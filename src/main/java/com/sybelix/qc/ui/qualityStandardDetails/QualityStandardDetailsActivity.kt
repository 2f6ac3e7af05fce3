/*
 * Shows one quality standard passed in the launching intent, and lets its owner edit it in another
 * screen or delete it after a confirmation dialog. onCreate reads the standard, fills the header
 * and specification list through bindStandard, and observes the view model's state stream. The
 * options menu offers edit and delete only when the view model's user id matches the standard's
 * owner. Deletion flows from the dialog's yes button through deleteStandard to the view model, and
 * the Success state then closes the screen.
 */
package com.sybelix.qc.ui.qualityStandardDetails

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.R as CommonR
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.ui.profile.CallbackRouter
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.qc.R
import com.sybelix.qc.business.domain.model.qcStandard.QcStandard
import com.sybelix.qc.business.domain.model.qcStandard.Specification
import com.sybelix.qc.databinding.ActivityQualityStandardDetailsBinding
import com.sybelix.qc.ui.addEditQualityStandard.AddEditQualityStandardActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success

@AndroidEntryPoint
class QualityStandardDetailsActivity : Hilt_QualityStandardDetailsActivity() {

    private val viewModel: QualityStandardDetailsViewModel by viewModels()
    private lateinit var binding: ActivityQualityStandardDetailsBinding
    private lateinit var qualityStandardDetailsAdapter: SpecificationAdapter
    /**
     * Set from the intent in onCreate before anything reads it; onCreateOptionsMenu, the edit
     * action and deleteStandard all use it, so reading it earlier throws.
     */
    lateinit var standard: QcStandard
    private lateinit var menuItemEdit: MenuItem
    private lateinit var menuItemDelete: MenuItem
    /**
     * The edit screen answers 7000 with the updated standard, which CallbackRouter binds here.
     */
    private val editStandardLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackRouter(this, 15))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQualityStandardDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }
        // The bar stays hidden until the view model reports a LoadingState with isLoading true.
        binding.progressBar.visibility = View.INVISIBLE
        // A missing extra, or one that is not a QcStandard, makes the as? cast yield null and the
        // !! throw, so startup fails without this extra.
        standard =
            (intent.getSerializableExtra("QC_STANDARD") as? QcStandard)!!
        bindStandard(standard)
        // In this screen only deleteStandard sends an event, so any Success is treated as a
        // finished deletion: a toast, then finish.
        viewModel.stateLiveData.observe(this) { state ->
            when (state) {
                is Error -> {
                    CommonUtils.showLongToast(this, state.exception.message)
                }
                is Success -> {
                    CommonUtils.showShortToast(this, "Standard deleted")
                    finish()
                }
                is LoadingState -> {
                    binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.INVISIBLE
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.standard_details_menu, menu)
        menuItemEdit = menu.findItem(R.id.menu_edit_standard)
        menuItemDelete = menu.findItem(R.id.menu_delete_standard)
        // Both items use the same test and are visible only when viewModel.userId equals the
        // standard's userId, so a viewer who does not own it sees neither.
        menuItemEdit.isVisible = viewModel.userId == standard.userId
        menuItemDelete.isVisible = viewModel.userId == standard.userId
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        if (item.itemId == R.id.menu_edit_standard) {
            val intent = Intent(this, AddEditQualityStandardActivity::class.java)
            intent.putExtra("QC_STANDARD", standard)
            // The edit screen gets the same standard under the same extra key, and its answer goes
            // to editStandardLauncher.
            editStandardLauncher.launch(intent)
        } else if (item.itemId == R.id.menu_delete_standard) {
            val mBuilder = MaterialAlertDialogBuilder(this, CommonR.style.MaterialAlertDialog_Rounded)
            val mDialogView = LayoutInflater.from(this).inflate(CommonR.layout.dialog_cancel_subscription, null)
            val mDialog = mBuilder.setView(mDialogView).create()
            mDialog.setCanceledOnTouchOutside(true)
            // The dialog is shown before its views are looked up because an AlertDialog installs
            // its content view only when first shown. Earlier lookups would return null, and the
            // !! on the title and description would throw.
            if(!mDialog.isShowing)
                mDialog.show()
            val dialogTitle: MaterialTextView = mDialog.findViewById(R.id.dialogTitle)!!
            dialogTitle.text = getString(CommonR.string.delete_confirmation)
            val dialogDescription: MaterialTextView = mDialog.findViewById(R.id.dialogDescription)!!
            dialogDescription.text = getString(R.string.delete_qc_standard_dialog_mesage)
            val dialogIcon: CircleImageView? = mDialog.findViewById(R.id.dialogIcon)
            dialogIcon?.setImageResource(R.drawable.icon_delete_big)
            // The icon and the buttons are nullable, so a layout without them just skips that
            // setup, while the title and description must exist.
            val btnConfirmCancel: MaterialButton? = mDialog.findViewById(R.id.dialogButtonCancel)
            val btnConfirmYes: MaterialButton? = mDialog.findViewById(R.id.dialogButtonOk)
            btnConfirmYes?.text = getString(CommonR.string.text_yes)
            btnConfirmCancel?.text = getString(CommonR.string.text_No)
            btnConfirmYes?.setOnClickListener() {
                deleteStandard(mDialog)
            }
            btnConfirmCancel?.setOnClickListener {
                mDialog.dismiss()
            }
        }

        // Edit and delete also fall through to super, so their return value is whatever the
        // superclass gives.
        return super.onOptionsItemSelected(item)
    }

    fun bindStandard(standard: QcStandard) {
        // Each call builds a fresh adapter, which replaces any earlier one on the list.
        qualityStandardDetailsAdapter = SpecificationAdapter()
        // The specification list must be an ArrayList at runtime, and any other List type makes
        // this cast throw.
        qualityStandardDetailsAdapter.qualityStandardDetail = standard.specification as ArrayList<Specification>
        val userId = viewModel.userId
        binding.txtTitle.text = standard.name
        // Joins the variant name and its commodity master's name with one space, so "Basmati" and
        // "Rice" give "Basmati Rice". The master must be non-null or the !! throws.
        binding.txtVariantName.text = standard.commodityVariantId.name + " " + standard.commodityVariantId.commodityMasterId!!.name
        binding.txtDescription.text = standard.description
        binding.recyclerViewQcStandardDetails.adapter = qualityStandardDetailsAdapter
        binding.recyclerViewQcStandardDetails.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Fixed size tells RecyclerView that changes to the items do not resize the list view
        // itself.
        binding.recyclerViewQcStandardDetails.setHasFixedSize(true)
    }

    override fun showNetworkSnackBar(isShow: Boolean) {

    }

    // Asks the view model to delete the shown standard, then closes the confirmation dialog.
    internal fun deleteStandard(mDialog: AlertDialog) {
        // _id must be non-null. The dialog closes at once, and the outcome arrives later through
        // stateLiveData.
        viewModel.setStateEvent(DeleteMyStandard(standard._id!!))
        mDialog.dismiss()
    }
}
