/*
 * Turns each action emitted for the list screen into UI work on the fragment: launching KYC
 * verification for a result, building one of two business dialogs, or starting the business
 * details or TorneTo activities. Every branch runs with the fragment as receiver, and the require
 * calls throw if it is not attached when the action arrives. The dialog buttons route back through
 * BusinessDialogClickListener, whose constructor argument order picks its behaviour.
 */
package com.sybelix.trading.ui.buySell.torneToList

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.sybelix.common.R as CommonR
import com.sybelix.common.ui.activities.kyc.KYCVerification
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.trading.R
import com.sybelix.trading.ui.torneto.TorneToActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.project.sybelix.ui.myBusinessesDetails.MyBusinessesDetailsActivity

internal class TorneToListFragmentSubscribeObservers3(
    private val fragment: TorneToListFragment
) : suspend (TorneToListSortOption) -> Unit {
    override suspend fun invoke(action: TorneToListSortOption) {
        when (action) {
            is OpenKycVerification -> {
                with(fragment) {
                    // Both the extra key and its value are read from string resources at launch
                    // time.
                    val intent = Intent(context, KYCVerification::class.java)
                        .putExtra(
                            getString(R.string.cap_type),
                            getString(R.string.string_aadhaar)
                        )
                    // Launching through the fragment's result launcher, rather than startActivity,
                    // lets the registered callback see the result code when verification returns.
                    activityResultLauncher.launch(intent)
                }
            }
            is ShowActivateBusinessDialog -> {
                with(fragment) {
                    val builder =
                        MaterialAlertDialogBuilder(
                            requireActivity(),
                            CommonR.style.MaterialAlertDialog_Rounded
                        )
                    val dialog: AlertDialog = builder.setView(LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_confirmation, null, false)).create()
                    // Not cancelable: back presses and outside taps are ignored, so the dialog
                    // closes only through its two buttons.
                    dialog.setCancelable(false)
                    // Views are looked up only after show(), when the dialog's content is
                    // installed; each !! throws if the inflated layout lacks that id.
                    dialog.show()
                    dialog.findViewById<MaterialTextView>(R.id.text_content)!!
                        .text = getString(R.string.activate_your_business)
                    val btnYes = dialog.findViewById<MaterialButton>(R.id.btn_yes)!!
                    btnYes.text = getString(R.string.txt_activate)
                    val btnNo = dialog.findViewById<MaterialButton>(R.id.btn_no)!!
                    btnNo.text = getString(R.string.btn_cancel)
                    // Fragment-first argument order selects kind 0: the view model opens business
                    // details, then the dialog is dismissed.
                    btnYes.setOnClickListener(BusinessDialogClickListener(this, dialog))
                    btnNo.setOnClickListener { dialog.dismiss() }
                }
            }
            is ShowNoBusinessDialog -> {
                with(fragment) {
                    val builder =
                        MaterialAlertDialogBuilder(
                            requireContext(),
                            R.style.MaterialAlertDialog_Rounded
                        )
                    val dialog: AlertDialog = builder.setView(LayoutInflater.from(requireContext()).inflate(R.layout.dialog_success, null, false)).create()
                    // No setCancelable call here, so this dialog keeps the default and can be
                    // dismissed by back or an outside tap.
                    dialog.show()
                    dialog.findViewById<CircleImageView>(R.id.dialogIcon)!!.setImageDrawable(
                        ResourcesCompat.getDrawable(resources, R.drawable.ic_circle_business_dialog, null)
                    )
                    dialog.findViewById<MaterialTextView>(R.id.dialogDescription)!!
                        .text = getString(R.string.you_have_no_business_to_create_market_trading)
                    val dialogTitle = dialog.findViewById<MaterialTextView>(R.id.dialogTitle)!!
                    dialogTitle.text = getString(R.string.text_onboard_business)
                    dialogTitle.visibility = View.VISIBLE
                    dialogTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary2))
                    val dialogButton = dialog.findViewById<MaterialButton>(R.id.dialogButton)!!
                    dialogButton.text = getString(R.string.create_business)
                    // Dialog-first argument order selects kind 1: the dialog is dismissed, then
                    // the businesses list activity is started.
                    dialogButton.setOnClickListener(BusinessDialogClickListener(dialog, this))
                }
            }
            is OpenBusinessDetails -> {
                with(fragment) {
                    // The business id travels under a literal key, so the reading side must use
                    // the same spelling.
                    startActivity(
                        Intent(
                            requireActivity(),
                            MyBusinessesDetailsActivity::class.java
                        ).putExtra("BUSINESS_ID", action.businessId)
                    )
                }
            }
            is OpenTorneTo -> {
                with(fragment) {
                    // Starts the TorneTo screen with no extras.
                    startActivity(
                        Intent(
                            requireContext(),
                            TorneToActivity::class.java
                        )
                    )
                }
            }
        }
    }

}
