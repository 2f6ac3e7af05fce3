package com.sybelix.trading.ui.buySell.torneToList

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.project.sybelix.ui.myBusinesses.MyBusinessesActivity

/**
 * A click listener for the buttons of the business-related dialogs.
 *
 * With kind 0 (the "Activate" button) it opens the business details and dismisses the dialog;
 * otherwise (the "Create business" button) it dismisses the dialog and opens the list of businesses.
 */
class BusinessDialogClickListener private constructor(
    private val dialog: AlertDialog,
    private val fragment: TorneToListFragment,
    private val kind: Int
) : View.OnClickListener {

    /**
     * Argument order alone picks the kind: dialog first gives 1, the "Create business" action.
     */
    constructor(dialog: AlertDialog, fragment: TorneToListFragment) : this(dialog, fragment, 1)

    /**
     * Fragment first gives 0, the "Activate" action.
     */
    constructor(fragment: TorneToListFragment, dialog: AlertDialog) : this(dialog, fragment, 0)

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Navigation goes through the view model, which emits the action that opens the
                // business details.
                fragment.getViewModel().openBusinessDetails()
                dialog.dismiss()
            }
            else -> {
                // Any kind other than 0 takes this branch.
                dialog.dismiss()
                fragment.startActivity(
                    Intent(
                        fragment.requireActivity(),
                        MyBusinessesActivity::class.java
                    )
                )
            }
        }
    }
}
