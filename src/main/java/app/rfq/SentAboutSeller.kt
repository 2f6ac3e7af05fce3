/*
 * Describes a seller by image, company name, a nested SentAddress, a description and a GST flag.
 */
package app.rfq

data class SentAboutSeller(
    val image: String,
    val companyName: String,
    val address: SentAddress,
    val description: String,
    val gstFlag: Boolean
)
