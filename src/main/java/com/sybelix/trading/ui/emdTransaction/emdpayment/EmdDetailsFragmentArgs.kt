/*
 * Reads the tradeLeadId navigation argument for the details screen out of a Bundle; equality and
 * hashing rest on that one value.
 */
package com.sybelix.trading.ui.emdTransaction.emdpayment

import android.os.Bundle
import androidx.navigation.NavArgs

class EmdDetailsFragmentArgs(
  val tradeLeadId: String
) : NavArgs {
  override fun toString(): String = "EmdDetailsFragmentArgs(tradeLeadId=$tradeLeadId)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EmdDetailsFragmentArgs) return false
    if (tradeLeadId != other.tradeLeadId) return false
    return true
  }

  /**
   * Matches equals, which compares only tradeLeadId.
   */
  override fun hashCode(): Int = tradeLeadId. hashCode()

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EmdDetailsFragmentArgs {
      // Done before reading, so the bundle unparcels with this app's class loader.
      bundle.setClassLoader(EmdDetailsFragmentArgs::class.java.classLoader)
      val __tradeLeadId : String?
      if (bundle.containsKey("tradeLeadId")) {
        __tradeLeadId = bundle.getString("tradeLeadId")
        // A key that is present but holds null is rejected; only an absent key falls back to the
        // default.
        if (__tradeLeadId == null) {
          throw IllegalArgumentException("Argument \"tradeLeadId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // missing argument falls back to its default value
        __tradeLeadId = "true"
      }
      return EmdDetailsFragmentArgs(__tradeLeadId)
    }
  }
}
