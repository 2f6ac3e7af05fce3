/*
 * Click handler for a permission dialog that asks the system for the given permissions. It uses
 * permissionSource to decide which screen class owner is cast to. Fragments ask through their host
 * activity, and activities ask directly. The system reports the outcome, with requestCode, to that
 * activity's permission result callback.
 */
package com.sybelix.common.ui.activities.address.addnewaddress

import android.content.DialogInterface
import androidx.core.app.ActivityCompat
import com.sybelix.common.ui.activities.termsConditions.TermsConditionsActivity
import com.sybelix.listing.ui.main.ListingMainActivity
import com.sybelix.qc.ui.addBusinessUnit.AddBusinessUnitActivity
import com.sybelix.qc.ui.main.QcMainActivity
import com.project.sybelix.ui.home.HomeFragment

class PermissionRequestListener(
    private val owner: Any,
    private val permissions: Array<String>,
    private val requestCode: Int,
    // Tells which screen the owner is
    private val permissionSource: Int
) : DialogInterface.OnClickListener {
    /**
     * The pressed button (which) is ignored, so any button of the dialog starts the request.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // permissionSource must match owner's real class, or the cast throws ClassCastException.
        // For example, 0 needs an AddNewAddressFragment and 3 an AddBusinessUnitActivity.
        when (permissionSource) {
            0 -> ActivityCompat.requestPermissions(
                (owner as AddNewAddressFragment).requireActivity(),
                permissions,
                requestCode
            )
            1 -> ActivityCompat.requestPermissions(
                (owner as TermsConditionsActivity),
                permissions,
                requestCode
            )
            2 -> ActivityCompat.requestPermissions(
                (owner as ListingMainActivity),
                permissions,
                requestCode
            )
            3 -> ActivityCompat.requestPermissions(
                (owner as AddBusinessUnitActivity),
                permissions,
                requestCode
            )
            4 -> ActivityCompat.requestPermissions(
                (owner as QcMainActivity),
                permissions,
                requestCode
            )
            // HomeFragment's own warning dialog asks through its host activity the same way.
            else -> ActivityCompat.requestPermissions(
                (owner as HomeFragment).requireActivity(),
                permissions,
                requestCode
            )
        }
    }
}
