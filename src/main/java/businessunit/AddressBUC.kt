/*
 * Business unit client address, with area, first line and pincode.
 */
package businessunit

data class AddressBUC(
    val area: String,
    val line1: String,
    val pincode: Int
)
