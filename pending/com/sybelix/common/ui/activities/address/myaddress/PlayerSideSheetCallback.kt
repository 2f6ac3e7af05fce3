package com.sybelix.common.ui.activities.address.myaddress

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.google.android.exoplayer2.b2_2
import com.google.android.exoplayer2.f1_2
import com.google.android.material.sidesheet.SideSheetBehavior
import events.ValueConsumer

// Library callbacks (a player listener event and a side sheet accessibility action) recovered into
// AddressMenuClickListener; split off from it, as nothing of the app builds them.
class PlayerSideSheetCallback(
    val owner: Any,
    val position: Int
) : ValueConsumer, AccessibilityViewCommand {

    /**
     * The player callback passes owner, which must be an f1_2, and position on to the b2_2
     * listener.
     */
    override fun invoke(listener: Any?) {
        val payload = owner as f1_2
        (listener as b2_2).y(payload, position)
    }

    /**
     * Here owner must be the side sheet behavior, and position carries the value handed on with
     * the action.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return SideSheetBehavior.a(owner as SideSheetBehavior<*>, position, view, arguments)
    }

}
