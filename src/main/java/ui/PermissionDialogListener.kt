/*
 * Acts on a click in the permission dialog. Option 0 asks the parent fragment for the camera
 * permission with request code 1, and any other option finishes the parent's activity.
 */
package ui

import android.Manifest
import android.content.DialogInterface

class PermissionDialogListener(private val dialog: PermissionDialogFragment, private val option: Int) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        when (option) {
            0 -> dialog.parentFragment!!.requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
            else -> dialog.parentFragment!!.activity?.finish()
        }
    }

}
