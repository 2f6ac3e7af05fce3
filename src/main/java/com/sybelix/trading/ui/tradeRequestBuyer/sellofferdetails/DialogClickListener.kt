/*
 * A single click listener serves several dialog buttons, and an action code fixed at construction
 * picks its behaviour. Code 0 dismisses the dialog and finishes the host activity. Code 1
 * dismisses it and opens MyBusinessesActivity. Any other code asks the fragment's view model to
 * open business details, then dismisses. The two-argument constructor always uses code 2.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.project.sybelix.ui.myBusinesses.MyBusinessesActivity

class DialogClickListener(
    private val dialog: AlertDialog,
    private val fragment: InitiateBuyRequest,
    private val actionType: Int
) : View.OnClickListener {

    constructor(fragment: InitiateBuyRequest, dialog: AlertDialog) : this(dialog, fragment, 2)

    override fun onClick(v: View?) {
        when (actionType) {

            0 -> {
                dialog.dismiss()
                fragment.requireActivity().finish()

            }

            1 -> {
                dialog.dismiss()
                val intent = Intent(
                    fragment.requireActivity(),
                    MyBusinessesActivity::class.java
                )
                fragment.startActivity(intent)
            }
            else -> {
                fragment.viewModel.openBusinessDetails()
                dialog.dismiss()
            }
        }
    }

}
