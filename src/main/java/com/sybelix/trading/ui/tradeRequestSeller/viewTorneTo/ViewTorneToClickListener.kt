/*
 * Handles a click on a dialog button by choosing one of three actions from a mode fixed at
 * construction: asking the fragment's view model for a business-details event, finishing the host
 * activity, or starting MyBusinessesActivity, always dismissing the dialog.
 */
package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.project.sybelix.ui.myBusinesses.MyBusinessesActivity

// mode 0: open business details, 1: close the screen, otherwise: open my businesses
class ViewTorneToClickListener (
    val dialog : AlertDialog,
    val fragment : ViewTorneToFragmentFragment,
    val mode : Int
) : View.OnClickListener{

    /**
     * Reorders the arguments and fixes mode to 0, so listeners built this way always take the
     * business-details path.
     */
    constructor(fragment : ViewTorneToFragmentFragment, dialog : AlertDialog) : this(dialog, fragment, 0)

    override fun onClick(v: View?)
    {
        when(mode)
        {
            0 ->
            {
                // This only asks the view model to send an event; navigation happens wherever
                // eventFlow is collected.
                fragment.viewTorneToViewModel.openBusinessDetails()
                dialog.dismiss()
            }
            1 ->
            {
                dialog.dismiss()
                fragment.requireActivity().finish()
            }
            else ->
            {
                dialog.dismiss()
                // requireActivity() throws if the fragment is no longer attached to an activity.
                fragment.startActivity(Intent(fragment.requireActivity(), MyBusinessesActivity::class.java))
            }
        }
    }

}
