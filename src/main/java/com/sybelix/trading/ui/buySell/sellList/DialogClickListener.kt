/*
 * Acts on a click in a sell list dialog, where a private mode picks the action. Mode 0 asks the
 * fragment's view model to open business details and then dismisses; mode 1 dismisses and starts
 * MyBusinessesActivity.
 */
package com.sybelix.trading.ui.buySell.sellList

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.project.sybelix.ui.myBusinesses.MyBusinessesActivity

class DialogClickListener private constructor(
    private val mode: Int,
    private val dialog: AlertDialog,
    private val fragment: SellListFragment
) :
    View.OnClickListener {
    /**
     * Only the argument order tells the two constructors apart: dialog first gives mode 1,
     * fragment first gives mode 0.
     */
    constructor(dialog: AlertDialog, fragment: SellListFragment) : this(1, dialog, fragment)

    constructor(fragment: SellListFragment, dialog: AlertDialog) : this(0, dialog, fragment)

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                fragment.viewModel.openBusinessDetails()
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
                val activity = fragment.requireActivity()
                fragment.startActivity(
                    Intent(
                        activity, MyBusinessesActivity::class.java
                    )
                )
            }
        }
    }
}
