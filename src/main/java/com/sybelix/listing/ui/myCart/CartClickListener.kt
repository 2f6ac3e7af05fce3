/*
 * Handles clicks on the cart screen, choosing what to do by the clickAction code given when the
 * listener is built. Code 0 opens the address screen for a contact address through the activity's
 * paymentResultLauncher, so the result is delivered back to MyCartActivity. Any other code shows a
 * rounded dialog asking whether to continue with the checkout. That dialog's yes button is handled
 * by an ActionClickListener and its no button by a DismissDialogClickListener.
 */
package com.sybelix.listing.ui.myCart

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.sybelix.listing.R.id as IdRes
import com.sybelix.listing.R.layout as LayoutRes
import com.sybelix.listing.R.style as StyleRes
import app.resources6.StringResources
import com.sybelix.common.ui.activities.address.AddressActivity
import com.sybelix.listing.ui.createBusinessListing.specificationDetails.DismissDialogClickListener
import com.sybelix.listing.ui.customerReviews.ActionClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView

class CartClickListener(val activity: MyCartActivity, private val clickAction: Int) : View.OnClickListener {
    override fun onClick(v: View?) {

        when (clickAction) {
            0 -> {
                val addressIntent = Intent(activity, AddressActivity::class.java).apply {
                    putExtra("Type", "ContactAddress")
                }; activity.paymentResultLauncher.launch(addressIntent)
            }
            else -> {
                val builder = MaterialAlertDialogBuilder(activity, StyleRes.MaterialAlertDialog_Rounded)
                val dialogLayout = LayoutInflater.from(activity).inflate(LayoutRes.dialog_cart_success, null)
                builder.setView(dialogLayout)
                builder.setCancelable(false)
                val dialog: AlertDialog = builder.create()
                // With back press and outside touches both disabled, the dialog can close only
                // through what its button listeners do.
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
                // The views are looked up after show() so that they come from the layout already
                // attached to the dialog; the !! calls throw if the layout lacks these ids.
                val dialogMaterialTextView = dialog.findViewById<MaterialTextView>(IdRes.dialogDescription)
                val dialogTitleMaterialTextView = dialog.findViewById<MaterialTextView>(IdRes.dialogTitle)
                dialogMaterialTextView!!.text = activity.getString(StringResources.text_do_you_want_to_continue_with_the_checkout)
                dialogTitleMaterialTextView!!.text = activity.getString(StringResources.continue_checkout)
                val yesDialogButton = dialog.findViewById<MaterialButton>(IdRes.dialogYesButton)
                val noDialogButton = dialog.findViewById<MaterialButton>(IdRes.dialogNoButtonCancel)
                // Each listener is given the dialog along with its own action code, 10 for yes and
                // 15 for no.
                yesDialogButton!!.setOnClickListener(ActionClickListener(10, activity, dialog))
                noDialogButton!!.setOnClickListener(DismissDialogClickListener(dialog, 15))
            }
        }
    }
}
