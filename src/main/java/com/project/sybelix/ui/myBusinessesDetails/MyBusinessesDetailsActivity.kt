/*
 * Shows one business and lets its owner edit it, switch it between active and inactive, or delete
 * it. The view model's three LiveData carry DataState results: loading and errors are shown here,
 * and each success is handed back to the view model. Screen changes come as TaskEvents collected
 * in onCreate, and only those events draw the details, move the switch, reload or open the edit
 * form. Details are requested in onResume. A successful delete stores the returned id and token
 * before a result dialog opens.
 */
package com.project.sybelix.ui.myBusinessesDetails

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.R
import com.project.sybelix.business.domain.model.businessDetails.BusinessDetails
import com.project.sybelix.ui.businessOnboard.BusinessOnboardActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * One of the user's businesses, opened with its id under "BUSINESS_ID": its details, an edit that
 * opens the business form on them, a switch that activates or deactivates it and a delete that asks
 * for confirmation first.
 */
@AndroidEntryPoint
class MyBusinessesDetailsActivity : Hilt_MyBusinessesDetailsActivity() {

    private val viewModel by viewModels<MyBusinessesDetailsViewModel>()
    /**
     * A missing extra becomes an empty string, and that value is still sent with every request.
     */
    private lateinit var businessId: String
    /**
     * Null until the first SetBusinessDetails event. Until then the switch treats the business as
     * inactive and the edit form is opened with a null "data" extra.
     */
    private var details: BusinessDetails? = null
    private lateinit var statusSwitch: SwitchCompat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_businesses_details)
        businessId = intent.getStringExtra("BUSINESS_ID").orEmpty()
        statusSwitch = findViewById(R.id.switch_business_status)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.btn_edit_business).setOnClickListener { viewModel.updateBusiness() }
        findViewById<View>(R.id.btn_delete_business).setOnClickListener { showConfirmDialog() }
        // The switch asks the server; the shown state changes only when the answer comes back.
        statusSwitch.setOnClickListener {
            // By this point the click has already flipped the switch. This line puts it back to
            // the last loaded state and then asks for the opposite. Example: the business is
            // loaded as active and the user taps, so the switch shows off; it is reset to on, and
            // the request sends isActive false.
            statusSwitch.isChecked = details?.isActive ?: false
            viewModel.getBusinessStatus(businessId, !statusSwitch.isChecked)
        }
        observe()
        // The collection runs in lifecycleScope, so it lasts until the activity is destroyed, and
        // events are handled only while it runs.
        lifecycleScope.launch {
            viewModel.getTaskEvent().collect { event ->
                when (event) {
                    is TaskEvent.SetBusinessDetails -> showDetails(event.details)
                    is TaskEvent.SetBusinessStatus -> statusSwitch.isChecked = event.details.isActive
                    // Reload fetches the details again by the same id, and the result comes back
                    // through the details observer.
                    TaskEvent.Reload -> viewModel.getMyBusinessDetails(businessId)
                    // The form receives the last details drawn by showDetails, so an edit started
                    // before the first load carries null.
                    TaskEvent.NavigateToUpdateBusiness -> startActivity(
                        Intent(this@MyBusinessesDetailsActivity, BusinessOnboardActivity::class.java).putExtra("Update", "Edit").putExtra("data", details)
                    )
                }
            }
        }
    }

    /** Loaded on each return too, so an edit made in the business form shows. */
    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, so this one call covers both the first load and
        // every return to the screen.
        viewModel.getMyBusinessDetails(businessId)
    }

    private fun observe() {
        // A success is not drawn here. Only showDetails draws, and only the SetBusinessDetails
        // event calls it.
        viewModel.getMyBusinessDetailsDataSTate().observe(this) { state ->
            when (state) {
                is DataState.Success -> viewModel.setMyBusinessDetails(state.data)
                is DataState.Error -> showError(state.exception)
                is DataState.Loading -> showLoading(state.loading)
            }
        }
        // As with the details, the switch moves only when a SetBusinessStatus event arrives, not
        // on this success.
        viewModel.getBusinessStatusDataState().observe(this) { state ->
            when (state) {
                is DataState.Success -> viewModel.setBusinessStatus(state.data)
                is DataState.Error -> showError(state.exception)
                is DataState.Loading -> showLoading(state.loading)
            }
        }
        viewModel.getBusinessDeleteDataState().observe(this) { state ->
            when (state) {
                is DataState.Success -> {
                    // The id and token from the delete response are stored before the dialog
                    // appears, so they are already saved when the user leaves.
                    viewModel.updateBusinessPref(state.data._id, state.data.accessToken)
                    showResultDialog()
                }
                is DataState.Error -> showError(state.exception)
                is DataState.Loading -> showLoading(state.loading)
            }
        }
    }

    private fun showDetails(business: BusinessDetails) {
        // Kept so that the switch reset and the edit form both use the latest details drawn.
        details = business
        findViewById<TextView>(R.id.tv_business_name).text = business.displayName
        findViewById<TextView>(R.id.tv_legal_name).text = business.leagalName.orEmpty()
        findViewById<TextView>(R.id.tv_gstin).text = business.GSTIN.orEmpty()
        findViewById<TextView>(R.id.tv_description).text = business.description
        val address = business.addressModel
        // Blank parts are dropped before joining. Example: "L1", "", "L", "C", "S" and 400001 give
        // "L1, L, C, S, 400001". A pincode of 0 still shows as "0", because its text is not blank.
        findViewById<TextView>(R.id.tv_address).text =
            listOf(address.line1, address.area, address.landmark, address.city, address.state, address.pincode.toString())
                .filter { it.isNotBlank() }.joinToString(", ")
        statusSwitch.isChecked = business.isActive
    }

    private fun showConfirmDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_business_delete, null)
        val dialog = MaterialAlertDialogBuilder(this).setView(view).create()
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener(MyBusinessesDetailsDialogClickListener(this, dialog, 0))
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener(MyBusinessesDetailsDialogClickListener(this, dialog, 1))
        dialog.show()
    }

    private fun showResultDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_business_deleted, null)
        // Back presses and outside taps do not close this dialog, so only its button leaves it.
        val dialog = MaterialAlertDialogBuilder(this).setView(view).setCancelable(false).create()
        view.findViewById<View>(R.id.btn_close).setOnClickListener(MyBusinessesDetailsDialogClickListener(this, dialog, 2))
        dialog.show()
    }

    private fun showLoading(loading: Boolean) {
        findViewById<View>(R.id.progress_bar).visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun showError(exception: Exception) {
        Toast.makeText(this, exception.message, Toast.LENGTH_SHORT).show()
    }

    override fun showNetworkSnackBar(connected: Boolean) {
    }

    companion object {
        /** Confirming the delete sends it; the dialog closes at once. */
        @JvmStatic
        fun onDialogConfirmClick(activity: MyBusinessesDetailsActivity, dialog: AlertDialog, view: View) {
            // The dialog closes before the request is sent. Progress and the outcome then arrive
            // through the delete observer.
            dialog.dismiss()
            activity.viewModel.getBusinessDelete(activity.businessId)
        }

        @JvmStatic
        fun onDialogCancelClick(activity: MyBusinessesDetailsActivity, dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        /** Closing the "business deleted" dialog leaves the screen of the deleted business. */
        @JvmStatic
        fun onDialogCloseClick(activity: MyBusinessesDetailsActivity, dialog: AlertDialog, view: View) {
            dialog.dismiss()
            // The screen closes with the dialog, so the deleted business is no longer shown.
            activity.finish()
        }

        /** A result dialog: after a success the screen closes, otherwise it stays. */
        @JvmStatic
        fun onDialogAction(isSuccess: Boolean, activity: MyBusinessesDetailsActivity, dialog: AlertDialog, view: View) {
            dialog.dismiss()
            // A failure only closes the dialog and keeps the screen open.
            if (isSuccess) activity.finish()
        }

        @JvmStatic
        fun onDialogDismissClick(dialog: AlertDialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onDialogConfirmClick(dialog: AlertDialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onDialogDeleteClick(dialog: AlertDialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onDialogCancelClick(dialog: AlertDialog, view: View) = dialog.dismiss()
    }
}
