/*
 * Shows a one-button message dialog, and pressing OK finishes the host activity through
 * ActionClickListener code 0.
 */
package ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

class MessageDialogFragment : DialogFragment() {

    companion object {
        const val code = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The arguments must contain a "message" string, and the non-null assertion throws if no
        // arguments were set.
        return AlertDialog.Builder(activity)
            .setMessage(arguments!!.getString("message"))
            .setPositiveButton(android.R.string.ok, ActionClickListener(this, code))
            .create()
    }

}
