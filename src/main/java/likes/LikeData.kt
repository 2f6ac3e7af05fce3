/*
 * Holds one liked product's id, name, thumbnail, company, address and price, all as strings.
 */
package likes

data class LikeData(
    val _id :String,
    val name: String,
    val thumbnail: String,
    val companyName: String,
    val address: String,
    val price : String

) {
    /**
     * Lists every field, in the form of a data class.
     */
    override fun toString(): String {
        return "LikeData(_id=$_id, name=$name, thumbnail=$thumbnail, companyName=$companyName, address=$address, price=$price)"
    }
}
