/*
 * Navigation action from the details view screen to the edit screen. actionId names the graph
 * action, and arguments stores userDetails under the "userDetails" key. A new Bundle is built each
 * time arguments is read. Parcelable is tried before Serializable, so a class that implements both
 * is stored as Parcelable. A class that implements neither throws UnsupportedOperationException.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsView

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.sybelix.common.business.domain.model.user.user
import java.io.Serializable
import com.sybelix.common.R.id as IdRes

/**
 * Navigation action from the personal details view to the edit screen, carrying the user details.
 */
data class ActionPersonalDetailsViewFragmentToPersonalDetailsEditFragment(val userDetails: com.sybelix.common.business.domain.model.user.user) : NavDirections {
    override val actionId: Int = IdRes.action_personalDetailsViewFragment_to_personalDetailsEditFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            // The "userDetails" key must match the key that
            // PersonalDetailsEditFragmentArgs.fromBundle reads, or that method throws because the
            // argument is missing.
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(user::class.java)) {
                result.putParcelable("userDetails", this.userDetails as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(user::class.java)) {
                result.putSerializable("userDetails", this.userDetails as Serializable)
            } else {
                throw UnsupportedOperationException(user::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
