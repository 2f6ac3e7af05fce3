/*
 * Holds the optional Address passed to a navigation destination and rebuilds it from a Bundle
 * through fromBundle, which reads the "address" key.
 */
package com.sybelix.common.ui.activities.address.addnewaddress

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sybelix.common.business.domain.model.address.Address
import java.io.Serializable

data class AddNewAddressFragmentArgs(
  public val address: Address?,
) : NavArgs {
  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): AddNewAddressFragmentArgs {
      // Sets the class loader so the Address stored in the bundle can be unmarshalled.
      bundle.setClassLoader(AddNewAddressFragmentArgs::class.java.classLoader)
      val __address : Address?
      if (bundle.containsKey("address")) {
        // A Bundle can only carry Parcelable or Serializable values, so any other Address type
        // makes fromBundle throw.
        if (Parcelable::class.java.isAssignableFrom(Address::class.java) ||
            Serializable::class.java.isAssignableFrom(Address::class.java)) {
          __address = bundle.get("address") as Address?
        } else {
          throw UnsupportedOperationException(Address::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key gives a null address rather than an error.
        __address = null
      }
      return AddNewAddressFragmentArgs(__address)
    }
  }
}
