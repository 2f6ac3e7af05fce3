/*
 * Handles a click in a business dialog in one of two ways, chosen by the constructor that built
 * it. The fragment-first constructor makes it ask the fragment's view model to open business
 * details. The dialog-first one makes it start the businesses list activity. The dialog is
 * dismissed in both cases.
 */
package com.sybelix.trading.ui.home

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.project.sybelix.ui.myBusinesses.MyBusinessesActivity

class BusinessDialogClickListener : View.OnClickListener {
    // 0 opens the business details, 1 opens the businesses list
    private val mode: Int
    private val dialog: AlertDialog
    private val fragment: TradingHomeFragment

    constructor(fragment: TradingHomeFragment, AlertDialog: AlertDialog) {
        this.mode = 0
        this.fragment = fragment
        this.dialog = AlertDialog

    }

    constructor(AlertDialog: AlertDialog, fragment: TradingHomeFragment) {
        this.mode = 1
        this.fragment = fragment
        this.dialog = AlertDialog
    }
    override fun onClick(v: View?) {
        when(mode){
            0-> {
                fragment.getViewModel().openBusinessDetails()
                dialog.dismiss()
            }
            else->{
                // Here the dialog is dismissed before the activity starts, while in mode 0 the
                // view model call comes first.
                dialog.dismiss()
                fragment.startActivity(
                    Intent(
                        fragment.requireActivity(), MyBusinessesActivity::class.java
                    )
                )
            }
        }
    }

}
