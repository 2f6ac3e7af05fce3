package com.sybelix.qc.ui.settings

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

/**
 * Records the tapped position in the shared holder; the caller reads it when OK is pressed.
 */
class ChoiceClickListener(
    val kind: Int,
    val position: Ref.ObjectRef<Int?>,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Each kind stores the chosen position for its own settings screen
        if (kind == 0) {
            position.element = which
        }
        else{
            position.element = which
        }
    }

}
