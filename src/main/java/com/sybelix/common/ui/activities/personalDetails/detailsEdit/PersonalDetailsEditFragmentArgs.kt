/*
 * Rebuilds the edit screen's navigation argument from a Bundle. fromBundle needs a non-null
 * "userDetails" entry of type user and throws otherwise. It reads the key written by
 * ActionPersonalDetailsViewFragmentToPersonalDetailsEditFragment.arguments.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsEdit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sybelix.common.business.domain.model.user.user
import java.io.Serializable

/**
 * Navigation arguments of PersonalDetailsEditFragment.
 */
data class PersonalDetailsEditFragmentArgs(val userDetails: user) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PersonalDetailsEditFragmentArgs {
            // Sets the bundle's class loader so that a Parcelable or Serializable user can be
            // unmarshalled from the bundle.
            bundle.setClassLoader(PersonalDetailsEditFragmentArgs::class.java.classLoader)
            val __userDetails : user?
            if (bundle.containsKey("userDetails")) {
                // The check looks at the user class and not at the bundle's contents, so the
                // UnsupportedOperationException depends only on whether user implements one of the
                // two interfaces.
                if (Parcelable::class.java.isAssignableFrom(user::class.java) ||
                        Serializable::class.java.isAssignableFrom(user::class.java)) {
                    __userDetails = bundle.get("userDetails") as user?
                } else {
                    throw UnsupportedOperationException(user::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that holds null and a key that is missing both throw
                // IllegalArgumentException, each with its own message.
                if (__userDetails == null) {
                    throw IllegalArgumentException("Argument \"userDetails\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userDetails\" is missing and does not have an android:defaultValue")
            }
            return PersonalDetailsEditFragmentArgs(__userDetails)
        }
    }
}
