/*
 * Holds a listing address in which only addressLine1, addressLine2 and district may be null, and
 * pincode is an Int.
 */
package app.parcel2

data class Location2(
    val _id: String,
    val addressLine1: String?,
    val addressLine2: String?,
    val area: String,
    val city: String,
    val landmark: String,
    val pincode: Int,
    val state: String,
    val district: String?
) {
    /**
     * A null field prints as the text null, for example district=null.
     */
    override fun toString(): String =
        "Location(_id=${_id}, addressLine1=$addressLine1, addressLine2=$addressLine2, area=$area, city=$city, " +
            "landmark=$landmark, pincode=$pincode, state=$state, district=$district)"
}
