/*
 * One GSTIN entry with its state name, state code and active status.
 */
package soltatec

data class GstinDetails(
    val gstin: String,
    val state: String,
    val stateCode: String,
    val activeStatus: String
)
