/*
 * Links a PAN number and client id to a list of GSTIN records.
 */
package soltatec

data class DataModel(
    val panNumber: String,
    val clientId: String,
    val gstinList: List<GstinDetails>
)
