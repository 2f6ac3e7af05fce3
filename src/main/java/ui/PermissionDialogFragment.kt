/*
 * Asks the user about the camera permission. OK routes to PermissionDialogListener option 0, which
 * requests the permission, and Cancel routes to option 1, which finishes the activity.
 */
package ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.project.sybelix.R

class PermissionDialogFragment : DialogFragment() {

    companion object {
        const val code = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog must be shown as a child fragment, because both listener options dereference
        // parentFragment with a non-null assertion.
        return AlertDialog.Builder(activity)
            .setMessage(R.string.requesting_permission)
            .setPositiveButton(android.R.string.ok, PermissionDialogListener(this, 0))
            .setNegativeButton(android.R.string.cancel, PermissionDialogListener(this, 1))
            .create()
    }

}
