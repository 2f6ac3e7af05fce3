/*
 * Holds one postal address as immutable values; pincode is numeric and only district may be null.
 */
package app.business2

data class Address2(
    val area: String,
    val city: String,
    val label: String,
    val landmark: String,
    val line1: String,
    val pincode: Int,
    val state: String,
    val district:String?
) {
    /**
     * Labels the output as Address, not Address2.
     */
    override fun toString(): String =
        "Address(area=$area, city=$city, label=$label, landmark=$landmark, line1=$line1, pincode=$pincode, state=$state, district=$district)"
}
