/*
 * Mutable billing address for a cart checkout, with value-based equality, hashing and a readable
 * string over all six fields.
 */
package app.model.checkout

class CheckOutCartListingBillingAddressRequest {

    /**
     * The lateinit strings must be assigned before equals, hashCode or toString runs, because
     * reading an unset one throws UninitializedPropertyAccessException.
     */
    lateinit var addressLine1: String
    lateinit var addressLine2: String
    lateinit var city: String
    var pincode: Int = 0
    lateinit var state: String
    var district: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckOutCartListingBillingAddressRequest) return false

        if (addressLine1 != other.addressLine1) return false
        if (addressLine2 != other.addressLine2) return false
        if (city != other.city) return false
        if (pincode != other.pincode) return false
        if (state != other.state) return false
        if (district != other.district) return false

        return true
    }

    /**
     * Folds each field into the hash with a multiplier of 31, in the same order equals checks
     * them, so equal objects hash alike; a null district contributes 0.
     */
    override fun hashCode(): Int {
        var result = addressLine1.hashCode()
        result = 31 * result + addressLine2.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + pincode
        result = 31 * result + state.hashCode()
        result = 31 * result + (district?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CheckOutCartListingBillingAddressRequest(addressLine1=$addressLine1, addressLine2=$addressLine2, city=$city, pincode=$pincode, state=$state, district=$district)"
    }
}
