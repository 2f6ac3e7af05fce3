/*
 * Handles taps on a bank account row and on its delete icon. Each instance holds the adapter, the
 * row position given at bind time and a type that picks the action. Type 0 opens a confirmation
 * dialog whose delete button passes the account id and the dialog to the activity's deleteAccount.
 * Any other type acts on the account status. A processed account is returned to the calling
 * screen. A cancelled, rejected or reversed account opens AddBankAccountActivity. Both paths need
 * the adapter's listener to be a BankAccountListActivity.
 */
package com.sybelix.common.ui.activities.bankAccount.bankaccountlist

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.sybelix.common.ui.activities.bankAccount.AddBankAccountActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sybelix.common.R

class BankAccountItemClickListener(
    private val adapter: BankAccountListAdapter,
    private val position: Int,
    private val type: Int,

    ) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // The account is read from visibleItems when the tap happens, using the position
                // stored when the row was bound.
                val bankAccount = adapter.visibleItems[position]
                val context = adapter.listener as BankAccountListActivity
                val builder = MaterialAlertDialogBuilder(
                    context,
                    R.style.MaterialAlertDialog_Rounded
                )
                val inflater = LayoutInflater.from(context)
                // No parent is given, so the dialog takes this view as its whole content.
                val dialogView: View = inflater.inflate(R.layout.dialog_bid_success, null)
                builder.setView(dialogView)
                val alertDialog = builder.create()

                // Touching outside the dialog does not close it, so it closes only through cancel
                // or through the delete flow.
                alertDialog.setCanceledOnTouchOutside(false)
                alertDialog.show()

                // The views are looked up after show(), once the dialog has installed its content,
                // and the ?. calls skip any view that isn't found.
                val title = alertDialog.findViewById<TextView>(R.id.text_title)
                val desc_title = alertDialog.findViewById<TextView>(R.id.text_content)
                val btnCamera = alertDialog.findViewById<MaterialButton>(R.id.btn_gallery)
                val btnGallery = alertDialog.findViewById<MaterialButton>(R.id.btn_camera)

                title?.text = context.getString(R.string.delete_confimation)
                desc_title?.text = context.getString(R.string.delete_account_cofirmation_msg)
                // The shared dialog's buttons read as the picker's; here they cancel and delete.
                btnGallery?.text = context.getString(R.string.cancel)
                btnCamera?.text = context.getString(R.string.text_delete)
                btnGallery?.setOnClickListener {
                    alertDialog.dismiss()
                }
                btnCamera?.setOnClickListener {
                    // The dialog is passed along with the id so the activity can close it as part
                    // of the delete.
                    context.deleteAccount(bankAccount._id, alertDialog)
                }

            }

            else -> {


                // Only a processed account can be picked, and picking it ends this screen with the
                // account as the result.
                if (adapter.visibleItems[position].status == BankAccountStatus.processed.label) {
                    val bankAccount = adapter.visibleItems[position]
                    val activity = adapter.listener as BankAccountListActivity

                    // When the list was opened from the profile, tapping a processed account does
                    // nothing.
                    if (!BankAccountListActivity.isFromProfile) {
                        val intent = Intent()
                        intent.putExtra("Bank_Account_Selected", bankAccount)
                        // Set the result for the current activity
                        activity.setResult(80, intent)
                        activity.finish()
                    }
                } else if ((adapter.visibleItems[position].status == BankAccountStatus.cancelled.label) ||
                    (adapter.visibleItems[position].status == BankAccountStatus.rejected.label) ||
                    (adapter.visibleItems[position].status == BankAccountStatus.reversed.label)
                ) {
                    val bankAccount = adapter.visibleItems[position]
                    val activity = adapter.listener as BankAccountListActivity
                    // The search field is cleared before the add screen opens, so the list is no
                    // longer filtered.
                    activity.binding.inputSearchQueryBank.setText("")

                    val intent = Intent(activity, AddBankAccountActivity::class.java)
                    intent.putExtra("Account_data", bankAccount)
                    activity.activityListener.launch(intent)
                }
            }
        }
    }
}
