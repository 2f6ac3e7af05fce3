/*
 * Hosts the KYC document-entry flow. onCreate inflates the layout, wires the toolbar to a
 * navigation host, starts the KYC graph with the trade type and keeps a handle to the start
 * fragment. onResume then reaches into that fragment's binding to set its text, hint and length
 * limit from the TYPE extra, so it relies on onCreate having set that field. Network changes show
 * or dismiss a snackbar that stays up until dismissed.
 */
package com.sybelix.common.ui.activities.kyc

import android.os.Bundle
import android.text.InputFilter
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.viewbinding.ViewBindings
import com.sybelix.common.R
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.kyc.document.DocumentVerificationFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CoordinatorToolbarBinding
import logging.Logger

@AndroidEntryPoint
class KYCVerification : Hilt_KYCVerification() {
    lateinit var binding: CoordinatorToolbarBinding
    lateinit var navController: NavController
    val viewModel by viewModels<KYCVerificationViewModel>()
    var tradeType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is bound by hand; a missing view fails the same way a generated binding does
        val view = layoutInflater.inflate(R.layout.activity_kyc_verification, null, false)
        ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.nav_kyc_verification)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.nav_kyc_verification)))
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.toolbar)))
        // The inflated root must be a CoordinatorLayout, or this cast throws ClassCastException.
        binding = CoordinatorToolbarBinding(view as CoordinatorLayout, toolbar, 1)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // The nav host is looked up right after setContentView; if it is not found, this non-null
        // cast fails.
        val host = supportFragmentManager.findFragmentById(R.id.nav_kyc_verification) as NavHostFragment
        navController = host.findNavController()
        // A missing extra comes through as the text "null", since toString on a null String? gives
        // that, so tradeType is never empty after onCreate.
        tradeType= (intent.getStringExtra("TRADETYPE") as String?).toString()
        // The trade type is passed as the start destination's arguments under the same TRADETYPE
        // key.
        navController.setGraph(R.navigation.kyc_navigation, Bundle().apply { putString("TRADETYPE", tradeType) })
        host.childFragmentManager.executePendingTransactions()
        // The pending start is executed above, so the nav host's first child is the start
        // destination, a DocumentVerificationFragment; any other one throws ClassCastException.
        documentVerificationFragment = host.childFragmentManager.fragments[0] as DocumentVerificationFragment
        setupActionBarWithNavController(navController)
        // Built once with LENGTH_INDEFINITE so it stays up until showNetworkSnackBar dismisses it.
        snack = Snackbar.make(binding.root, getString(R.string.text_network_not_available), Snackbar.LENGTH_INDEFINITE)

    }
    override fun onSupportNavigateUp(): Boolean {
       // At the start destination navigateUp returns false, so Up closes the activity instead;
       // true is returned either way.
       if (!navController.navigateUp()) finish()
        return true
    }
    lateinit var textViewDocumentTypeDescription:MaterialTextView
    lateinit var documentInput:TextInputEditText
    lateinit var buttonNext:MaterialButton
    lateinit var documentVerificationFragment: DocumentVerificationFragment
    override fun onResume() {
        super.onResume()
        // The views are read again from the fragment's binding on each resume, so these fields
        // follow its current binding.
        textViewDocumentTypeDescription =documentVerificationFragment.binding.textViewDocumentTypeDescription
        documentInput =documentVerificationFragment.binding.documentInput
        buttonNext =documentVerificationFragment.binding.buttonNext
        // Only the exact text "PAN" picks the PAN layout; null or any other value falls to the
        // Aadhaar wording.
        when (intent.getStringExtra("TYPE")) {
            TYPE.PAN.name -> {
                textViewDocumentTypeDescription.setText(getString(R.string.text_enter_PAN_number))
                documentInput.setHint(getString(R.string.text_pan_hint))
                // PAN entry is capped at 10 characters; the Aadhaar branch sets no filter, so it
                // keeps whatever filters the input already had.
                documentInput.setFilters(arrayOf(InputFilter.LengthFilter(10)));
                buttonNext.setText(getString(R.string.verify))
            }
            else -> {
                textViewDocumentTypeDescription.setText(getString(R.string.text_enter_aadhar_number))
                documentInput.setHint( getString(R.string.text_12_digit_aadhar_number))
            }
        }

    }
    enum class TYPE{
        AADHAAR,PAN
    }

    override fun showNetworkSnackBar(isNetworkConnected: Boolean) {

        if (isNetworkConnected) {
            Logger.log()
            // The toast appears only when the snackbar is up, that is when coming back from an
            // offline state, not on every connected report.
            if (snack.isShown) {
                CommonUtils.showShortToast(this, getString(R.string.text_network_connected))
                snack.dismiss()
            }
        } else {
            Logger.log()
            snack.show()
        }

    }
}
