/*
 * Mutable body for submitting a cart checkout, holding the amounts, business id, cart items and an
 * optional billing address, with equality, hashing and toString over all eight fields. Billing
 * address equality and hashing delegate to CheckOutCartListingBillingAddressRequest.
 */
package app.model.checkout

class CheckOutCartListingSubmitRequest {
    var GSTAmount: Double = 0.0
    var totalAmount: Double = 0.0
    var billingAddress: CheckOutCartListingBillingAddressRequest? = null
    /**
     * businessId and cartItems are lateinit, so equals, hashCode and toString throw if either is
     * still unset.
     */
    lateinit var businessId: String
    lateinit var cartItems: List<Any>
    var cartTotal: Double = 0.0
    var serviceFee: Double = 0.0
    var tax:Double = 0.0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckOutCartListingSubmitRequest) return false

        // Doubles are compared with compareTo rather than ==, which treats NaN as equal to itself
        // and 0.0 as different from -0.0, matching how Double.hashCode separates them.
        if (GSTAmount.compareTo(other.GSTAmount) != 0) return false
        if (totalAmount.compareTo(other.totalAmount) != 0) return false
        if (billingAddress != other.billingAddress) return false
        if (businessId != other.businessId) return false
        if (cartItems != other.cartItems) return false
        if (cartTotal.compareTo(other.cartTotal) != 0) return false
        if (serviceFee.compareTo(other.serviceFee) != 0) return false
        if (tax.compareTo(other.tax) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = GSTAmount.hashCode()
        result = 31 * result + totalAmount.hashCode()
        // A null billing address adds 0 to the hash.
        result = 31 * result + (billingAddress?.hashCode() ?: 0)
        result = 31 * result + businessId.hashCode()
        // The list hash depends on element order and on each element's own hashCode, in line with
        // the element-wise list comparison in equals.
        result = 31 * result + cartItems.hashCode()
        result = 31 * result + cartTotal.hashCode()
        result = 31 * result + serviceFee.hashCode()
        result = 31 * result + tax.hashCode()
        return result
    }

    override fun toString(): String {
        return "CheckOutCartListingSubmitRequest(GSTAmount=$GSTAmount, totalAmount=$totalAmount, billingAddress=$billingAddress, businessId=$businessId, cartItems=$cartItems, cartTotal=$cartTotal, serviceFee=$serviceFee, tax=$tax)"
    }
}
