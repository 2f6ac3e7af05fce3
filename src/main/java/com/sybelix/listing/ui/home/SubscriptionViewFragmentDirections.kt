/*
 * Builds the navigation action from the subscription destination to the member splash destination,
 * carrying one Int argument under the key "type". Callers get it only through the companion
 * factory, since the outer class cannot be constructed.
 */
package com.sybelix.listing.ui.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.sybelix.listing.R

/** Directions to the subscription screen, reached from the listing home's subscribe button. */
class SubscriptionViewFragmentDirections private constructor() {
    private data class ActionNavigationSubscriptionToNavigationMemberSplash(
        val type: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_subscription_to_navigation_member_splash

        /**
         * A fresh Bundle is built on every read, holding only the type value.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putInt("type", type) }
    }

    companion object {
        fun actionNavigationSubscriptionToNavigationMemberSplash(type: Int): NavDirections =
            ActionNavigationSubscriptionToNavigationMemberSplash(type)
    }
}
